/*
 * Fragment that lists liked anecdotes in a vertical RecyclerView through an injected presenter and
 * adapter. On first creation it asks the presenter for favorites, and the presenter answers
 * through the AnecdoteView callbacks, which append items or update like state in the adapter. Like
 * and share taps in the adapter come back through OnAnecdoteAction; likes go to the presenter, and
 * both are passed on to the host listener. The read, missing, network-error and extra-anecdote
 * callbacks do nothing here.
 */
package net.prironia.anekdot.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import net.prironia.anekdot.R;
import net.prironia.anekdot.activity.Layout;
import net.prironia.anekdot.adapter.FavoriteAnecdoteAdapter;
import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.injection.component.AnecdoteComponent;
import net.prironia.anekdot.presenter.AnecdotePresenter;
import net.prironia.anekdot.presenter.Presenter;
import net.prironia.anekdot.view.AnecdoteView;
import net.prironia.anekdot.view.OnAnecdoteAction;

@Layout(id = R.layout.fragment_anecdote)
public class FavoriteAnecdoteFragment extends BaseAnecdoteFragment implements AnecdoteView, OnAnecdoteAction {

    @Inject protected AnecdotePresenter mAnecdotePresenter;

    @Inject FavoriteAnecdoteAdapter mFavoriteAnecdoteAdapter;

    @BindView(R.id.anecdote_list) RecyclerView mRecyclerView;

    public FavoriteAnecdoteFragment() {
    }

    public static FavoriteAnecdoteFragment newInstance() {
        return new FavoriteAnecdoteFragment();
    }

    // AnecdoteBaseFragment

    @Override
    protected void initInjector() {
        // Fills the presenter and adapter @Inject fields from the AnecdoteComponent.
        getComponent(AnecdoteComponent.class).inject(this);
    }

    @NonNull
    @Override
    protected Presenter getPresenter() {
        return mAnecdotePresenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Favorites are requested only when there is no saved state, so recreating the view does
        // not load them again. The RecyclerView is still set up on every view creation.
        if (savedInstanceState == null) {
            mAnecdotePresenter.initFavoriteAnecdotes();
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The listener is set before the adapter is attached, so adapter taps reach onLikeClick
        // and onShareClick.
        mFavoriteAnecdoteAdapter.setAnecdoteActionListener(this);
        mRecyclerView.setAdapter(mFavoriteAnecdoteAdapter);
    }

    // AnecdoteView methods

    @Override
    public void renderAnecdotes(List<Anecdote> anecdotes, String date) {
        mFavoriteAnecdoteAdapter.addAnecdotes(anecdotes);
    }

    @Override
    public void changeAnecdoteSize(float textSize, boolean isQuantityChanged) {
        mFavoriteAnecdoteAdapter.notifyDataSetChanged();
    }

    @Override
    public void likeAnecdote(Anecdote anecdote) {
        // The anecdote's current liked flag decides which adapter method is called: likedAnecdote
        // when it is liked, unlikeAnecdote when it is not.
        if (mFavoriteAnecdoteAdapter != null) {
            if (anecdote.isLiked()) {
                mFavoriteAnecdoteAdapter.likedAnecdote(anecdote);
            } else {
                mFavoriteAnecdoteAdapter.unlikeAnecdote(anecdote);
            }
        }
    }

    @Override
    public void readAnecdote(Anecdote anecdote, boolean isNewAnecdote) {
        // do nothing
    }

    @Override
    public void missingNewAnecdote() {
        // do nothing
    }

    @Override
    public void onNetworkErrorOccurs() {
        // do nothing
    }

    @Override
    public void showExtraAnecdote(Anecdote anecdote) {
        // do nothing
    }

    // OnAnecdoteAction

    @Override
    public void onLikeClick(Anecdote anecdote) {
        // This list passes true to the presenter, while the new-anecdotes list passes false. The
        // host is then notified, and anecdoteListener is used here without a null check.
        mAnecdotePresenter.like(anecdote, true);
        anecdoteListener.onLike(anecdote);
    }

    @Override
    public void onShareClick(Anecdote anecdote) {
        anecdoteListener.onShare(anecdote);
    }
}
