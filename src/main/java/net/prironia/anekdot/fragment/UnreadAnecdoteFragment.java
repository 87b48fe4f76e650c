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
import net.prironia.anekdot.adapter.viewholder.UnreadAnecdoteAdapter;
import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.injection.component.AnecdoteComponent;
import net.prironia.anekdot.presenter.AnecdotePresenter;
import net.prironia.anekdot.presenter.Presenter;
import net.prironia.anekdot.view.AnecdoteView;
import net.prironia.anekdot.view.OnAnecdoteAction;
import net.prironia.anekdot.widget.PaginationScrollListener;

/**
 * Best tab: a mix of unread anecdotes from the database, loaded at once, with the read reserve
 * first; rows scrolled into view are marked read.
 */
@Layout(id = R.layout.fragment_anecdote)
public class UnreadAnecdoteFragment extends BaseAnecdoteFragment implements AnecdoteView, OnAnecdoteAction {

    @Inject UnreadAnecdoteAdapter mUnreadAnecdoteAdapter;

    @Inject AnecdotePresenter mAnecdotePresenter;

    @BindView(R.id.anecdote_list) RecyclerView mRecyclerView;

    public UnreadAnecdoteFragment() {
    }

    public static UnreadAnecdoteFragment newInstance() {
        return new UnreadAnecdoteFragment();
    }

    // AnecdoteBaseFragment

    @Override
    protected void initInjector() {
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
        if (savedInstanceState == null) {
            mAnecdotePresenter.initUnreadAnecdotes();
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void readItems(int firstItem, int itemsCount) {
                int endItem = firstItem + itemsCount;
                for (int i = firstItem; i < endItem; i++) {
                    Anecdote anecdote = mUnreadAnecdoteAdapter.getAnecdoteByPosition(i);
                    if (!anecdote.isRead()) {
                        mAnecdotePresenter.readUnreadAnecdote(anecdote);
                        anecdoteListener.onRead(anecdote, false);
                    }
                }
                mUnreadAnecdoteAdapter.readAnecdotes(firstItem, itemsCount);
            }

            @Override
            protected void loadMoreItems(int page, int totalItemsCount) {
                // do nothing: the whole mix is loaded at once
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mUnreadAnecdoteAdapter.setAnecdoteActionListener(this);
        mRecyclerView.setAdapter(mUnreadAnecdoteAdapter);
    }

    // AnecdoteView methods

    @Override
    public void renderAnecdotes(List<Anecdote> anecdotes, String date) {
        mUnreadAnecdoteAdapter.addAnecdotes(anecdotes);
        // Removals asked for before the list was loaded are applied now.
        mUnreadAnecdoteAdapter.checkForRemoveAnecdotes();
        // The read reserve comes first, so the first unread row is shown on top.
        mRecyclerView.scrollToPosition(mUnreadAnecdoteAdapter.getReadAnecdoteCount());
    }

    @Override
    public void changeAnecdoteSize(float textSize, boolean isQuantityChanged) {
        mUnreadAnecdoteAdapter.notifyDataSetChanged();
    }

    @Override
    public void likeAnecdote(Anecdote anecdote) {
        if (mUnreadAnecdoteAdapter != null) {
            int position = mUnreadAnecdoteAdapter.likeAnecdote(anecdote);
            if (position != -1) {
                mUnreadAnecdoteAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void readAnecdote(Anecdote anecdote, boolean isNewAnecdote) {
        // A new anecdote read in the New tab leaves this list.
        if (isNewAnecdote) {
            mUnreadAnecdoteAdapter.removeAnecdote(anecdote);
        }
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
        mUnreadAnecdoteAdapter.addExtraAnecdote(anecdote);
    }

    // OnAnecdoteAction

    @Override
    public void onLikeClick(Anecdote anecdote) {
        // True marks the like as coming from the unread list, so its stored copy is updated too.
        mAnecdotePresenter.like(anecdote, true);
        anecdoteListener.onLike(anecdote);
    }

    @Override
    public void onShareClick(Anecdote anecdote) {
        anecdoteListener.onShare(anecdote);
    }
}
