package net.prironia.anekdot.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Reports the rows in view on every scroll (RecyclerView also reports a layout as a scroll of 0, 0)
 * and asks for the next page once the last row in view is near the end of the list.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 2;

    private final LinearLayoutManager mLayoutManager;

    private int mPage;
    /**
     * Item count when the last page was asked for; no new request until the list has grown.
     */
    private int mRequestedAtCount;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLayoutManager.getItemCount();
        if (firstVisibleItem == RecyclerView.NO_POSITION || totalItemCount == 0) {
            return;
        }

        readItems(firstVisibleItem, lastVisibleItem - firstVisibleItem + 1);

        if (totalItemCount > mRequestedAtCount && lastVisibleItem + VISIBLE_THRESHOLD >= totalItemCount) {
            mRequestedAtCount = totalItemCount;
            loadMoreItems(++mPage, totalItemCount);
        }
    }

    protected abstract void readItems(int firstItem, int itemsCount);

    protected abstract void loadMoreItems(int page, int totalItemsCount);
}
