/*
 * Fragment that shows new anecdotes in dated sections and loads more pages as the user scrolls. An
 * anecdote given through the arguments is placed first on the first render. A scroll listener
 * reports the items that became visible; it marks them read through the presenter, the host and
 * the adapter, and it asks the presenter for further pages. renderAnecdotes then scrolls to
 * position readCount. If every item shown is already read, it keeps requesting pages until some
 * are unread.
 */
package net.prironia.anekdot.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import net.prironia.anekdot.R;
import net.prironia.anekdot.activity.Layout;
import net.prironia.anekdot.adapter.AnecdoteSectionAdapter;
import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.injection.component.AnecdoteComponent;
import net.prironia.anekdot.presenter.AnecdotePresenter;
import net.prironia.anekdot.presenter.Presenter;
import net.prironia.anekdot.view.AnecdoteView;
import net.prironia.anekdot.view.OnAnecdoteAction;
import net.prironia.anekdot.widget.PaginationScrollListener;

@Layout(id = R.layout.fragment_anecdote)
public class NewAnecdoteFragment extends BaseAnecdoteFragment implements AnecdoteView, OnAnecdoteAction {

    @Inject AnecdotePresenter mAnecdotePresenter;

    @Inject AnecdoteSectionAdapter mAnecdoteSectionAdapter;

    @BindView(R.id.anecdote_list) RecyclerView mRecyclerView;

    /**
     * Set in onCreateView from the arguments of newInstance(Anecdote), and added to the list only
     * on the first render.
     */
    private Anecdote mExtraAnecdote;

    /**
     * Page number passed to loadMoreNewAnecdotes while searching for unread items. It starts at 0
     * and is only incremented during that search.
     */
    private int mScrollMore;
    /**
     * True while pages keep arriving with every item already read, so each render requests another
     * page instead of scrolling.
     */
    private boolean mIsShouldScrollMore;

    public NewAnecdoteFragment() {
    }

    public static NewAnecdoteFragment newInstance() {
        return new NewAnecdoteFragment();
    }

    public static NewAnecdoteFragment newInstance(Anecdote anecdote) {
        final NewAnecdoteFragment fragment = new NewAnecdoteFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreateView.
        args.putParcelable("extra_anecdote", anecdote);
        fragment.setArguments(args);
        return fragment;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read before the view is built, so mExtraAnecdote is already set when
        // the first page renders.
        final Bundle arguments = getArguments();
        if (arguments != null) {
            mExtraAnecdote = arguments.getParcelable("extra_anecdote");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            mAnecdotePresenter.initNewAnecdotes();
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // enable pagination
        mRecyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void readItems(int firstItem, int itemsCount) {
                // Visits positions firstItem up to firstItem + itemsCount - 1. For example,
                // firstItem 3 with itemsCount 2 visits positions 3 and 4.
                int endItem = firstItem + itemsCount;
                for (int i = firstItem; i < endItem; i++) {
                    // Header rows and anecdotes with an empty guid are not passed to the presenter
                    // or the host. The adapter still receives the whole range below.
                    if (!mAnecdoteSectionAdapter.isHeader(i) && !TextUtils.isEmpty(mAnecdoteSectionAdapter.getAnecdote(i).getGuid())) {
                        mAnecdotePresenter.readNewAnecdote(mAnecdoteSectionAdapter.getAnecdote(i));
                        anecdoteListener.onRead(mAnecdoteSectionAdapter.getAnecdote(i), true);
                    }
                }
                mAnecdoteSectionAdapter.readAnecdotes(firstItem, itemsCount);
            }

            @Override
            protected void loadMoreItems(int page, int totalItemsCount) {
                mAnecdotePresenter.loadMoreNewAnecdotes(page);
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mAnecdoteSectionAdapter.setAnecdoteActionListener(this);
        mRecyclerView.setAdapter(mAnecdoteSectionAdapter);
    }

    // AnecdoteView methods

    @Override
    public void renderAnecdotes(List<Anecdote> anecdotes, String date) {
        // A render counts as the first one when the adapter is empty before this page is added.
        boolean isFirstRender = false;
        if (mAnecdoteSectionAdapter.getItemCount() == 0) {
            isFirstRender = true;
            if (mExtraAnecdote != null) {
                // The extra anecdote is inserted into the list that was passed in.
                anecdotes.add(0, mExtraAnecdote);
            }
        }
        mAnecdoteSectionAdapter.addAnecdotes(date, anecdotes);
        int readCount  = mAnecdoteSectionAdapter.getReadAnecdoteCount();

        if (isFirstRender) {
            // If every item is read (for example 10 read out of 10 items), there is nothing unread
            // to show, so the page in mScrollMore (0 at first) is requested instead. Otherwise the
            // list scrolls to position readCount, for example position 4 when 4 items are read.
            if (readCount == mAnecdoteSectionAdapter.getItemCount()) {
                mIsShouldScrollMore = true;
                mAnecdotePresenter.loadMoreNewAnecdotes(mScrollMore);
            } else {
                mRecyclerView.scrollToPosition(readCount);
            }
        } else if (mIsShouldScrollMore) {
            // Later renders continue the search. If all items are still read, the page number goes
            // up and another page is requested. Otherwise the search ends and position readCount
            // is placed at the top with offset 0.
            if (readCount == mAnecdoteSectionAdapter.getItemCount()) {
                mScrollMore++;
                mIsShouldScrollMore = true;
                mAnecdotePresenter.loadMoreNewAnecdotes(mScrollMore);
            } else {
                mIsShouldScrollMore = false;
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(readCount, 0);
            }
        }
    }

    @Override
    public void changeAnecdoteSize(float textSize, boolean isQuantityChanged) {
        mAnecdoteSectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void likeAnecdote(Anecdote anecdote) {
        if (mAnecdoteSectionAdapter != null) {
            mAnecdoteSectionAdapter.likeAnecdote(anecdote);
        }
    }

    @Override
    public void readAnecdote(Anecdote anecdote, boolean isNewAnecdote) {
        // Only reads reported as not new remove the anecdote from this list. The scroll listener
        // reports its reads with true.
        if (!isNewAnecdote) {
            mAnecdoteSectionAdapter.removeAnecdote(anecdote);
        }
    }

    @Override
    public void missingNewAnecdote() {
        // Unlike the favorites list, this fragment passes missing-anecdote and network-error
        // events on to the host.
        anecdoteListener.onMissingNewAnecdotes();
    }

    @Override
    public void onNetworkErrorOccurs() {
        anecdoteListener.onNetworkErrorOccurs();
    }

    @Override
    public void showExtraAnecdote(Anecdote anecdote) {
        // do nothing
    }

    // OnAnecdoteAction

    @Override
    public void onLikeClick(Anecdote anecdote) {
        // Passes false to the presenter, where the favorites list passes true, and then notifies
        // the host.
        mAnecdotePresenter.like(anecdote, false);
        anecdoteListener.onLike(anecdote);
    }

    @Override
    public void onShareClick(Anecdote anecdote) {
        anecdoteListener.onShare(anecdote);
    }
}
