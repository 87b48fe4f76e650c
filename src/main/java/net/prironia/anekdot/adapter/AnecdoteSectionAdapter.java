/*
 * Shows anecdotes in dated sections, keeping two views of the same data in step: mSectionAnecdotes
 * and mHeaders per section, and mTotalItems as a flat list where each header is a blank Anecdote
 * placeholder followed by that section's items. The first batch can open a section of already read
 * items under an empty title, while every later batch adds only its unread items as a new section.
 * readAnecdotes, getAnecdote and removeAnecdote take flat positions from mTotalItems, and
 * removeAnecdote maps them back to a section index and a relative position.
 */
package net.prironia.anekdot.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.prironia.anekdot.R;
import net.prironia.anekdot.adapter.viewholder.AnecdoteHeaderViewHolder;
import net.prironia.anekdot.adapter.viewholder.AnecdoteViewHolder;
import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.injection.PerActivity;
import net.prironia.anekdot.manager.PreferenceManager;
import net.prironia.anekdot.utils.AnecdoteConst;
import net.prironia.anekdot.utils.AnecdoteTextSize;
import net.prironia.anekdot.view.OnAnecdoteAction;

@PerActivity
public class AnecdoteSectionAdapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder> {
    /**
     * onCreateViewHolder inflates the header layout for this view type and the anecdote layout for
     * any other.
     */
    private static final int SECTION_TYPE_HEADER = -2;

    private PreferenceManager mPreferenceManager;

    /**
     * Keyed by section index 0, 1, 2 and so on in order of creation, so likeAnecdote and
     * getItemCount can look sections up by index.
     */
    private SparseArray<List<Anecdote>> mSectionAnecdotes;
    private List<Anecdote> mTotalItems;
    private List<String> mHeaders;

    private OnAnecdoteAction mOnAnecdoteAction;

    @Inject
    public AnecdoteSectionAdapter(PreferenceManager preferenceManager) {
        mPreferenceManager = preferenceManager;
        mSectionAnecdotes = new SparseArray<>();
        mTotalItems = new ArrayList<>();
        mHeaders = new ArrayList<>();
    }

    @Override
    public int getSectionCount() {
        return mHeaders.size();
    }

    @Override
    public int getItemCount(int section) {
        return mSectionAnecdotes.get(section).size();
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        ((AnecdoteHeaderViewHolder) holder).bind(mHeaders.get(section));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int section, int relativePosition, int absolutePosition) {
        float textSize = AnecdoteConst.AnecdoteTextSize.NORMAL;
        switch (mPreferenceManager.getAnecdoteTextSize()) {
            case AnecdoteTextSize.SMALL:
                textSize = AnecdoteConst.AnecdoteTextSize.SMALL;
                break;
            case AnecdoteTextSize.NORMAL:
                textSize = AnecdoteConst.AnecdoteTextSize.NORMAL;
                break;
            case AnecdoteTextSize.LARGE:
                textSize = AnecdoteConst.AnecdoteTextSize.LARGE;
                break;
        }

        ((AnecdoteViewHolder) holder).bind(mSectionAnecdotes.get(section).get(relativePosition), textSize, true, mOnAnecdoteAction);
    }

    @Override
    public int getItemViewType(int section, int relativePosition, int absolutePosition) {
        // Rows of section 1 report view type 0, which onCreateViewHolder turns into an anecdote
        // row; other rows take the base class's type.
        if (section == 1) return 0;
        return super.getItemViewType(section, relativePosition, absolutePosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == SECTION_TYPE_HEADER) {
            View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_anecdote_header, parent, false);
            holder = new AnecdoteHeaderViewHolder(header);
        } else {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_anecdote, parent, false);
            holder = new AnecdoteViewHolder(item);
        }

        return holder;
    }

    public void addAnecdotes(String date, List<Anecdote> anecdotes) {
        int startInsertPosition = mTotalItems.size();
        List<Anecdote> unreadAnecdote = new ArrayList<>();
        List<Anecdote> readAnecdote = new ArrayList<>();

        // Example for a first batch of two read and three unread items: mTotalItems becomes
        // [header, r1, r2, header, u1, u2, u3], mHeaders holds an empty title then the date, and
        // sections 0 and 1 hold the read and unread items.
        if (startInsertPosition == 0) {
            for (Anecdote anecdote : anecdotes) {
                if (!anecdote.isRead()) {
                    unreadAnecdote.add(anecdote);
                } else {
                    readAnecdote.add(anecdote);
                }
            }
            if (!readAnecdote.isEmpty()) {
                mHeaders.add("");
                mTotalItems.add(new Anecdote());
                mSectionAnecdotes.append(0, readAnecdote);
                mTotalItems.addAll(readAnecdote);
            }
            if (!unreadAnecdote.isEmpty()) {
                mHeaders.add(date);
                mTotalItems.add(new Anecdote());
                mTotalItems.addAll(unreadAnecdote);
                mSectionAnecdotes.append(mSectionAnecdotes.size(), unreadAnecdote);
            }
            notifyDataSetChanged();
        } else {
            // Later batches drop read items, so an all-read batch adds nothing and sends no
            // notification.
            for (Anecdote anecdote : anecdotes) {
                if (!anecdote.isRead()) {
                    unreadAnecdote.add(anecdote);
                }
            }
            if (!unreadAnecdote.isEmpty()) {
                mHeaders.add(date);
                mTotalItems.add(new Anecdote());
                mTotalItems.addAll(unreadAnecdote);
                mSectionAnecdotes.append(mSectionAnecdotes.size(), unreadAnecdote);
                // The extra one counts the header row; 7 existing rows and 4 unread items insert
                // rows 7 to 11.
                notifyItemRangeInserted(startInsertPosition, unreadAnecdote.size() + 1);
            }
        }
    }

    public void likeAnecdote(Anecdote likedAnecdote) {
        for (int i = 0; i < mSectionAnecdotes.size(); i++) {
            // The first item with a matching GUID takes the liked flag; no change notification is
            // sent.
            for (Anecdote anecdote : mSectionAnecdotes.get(i)) {
                if (anecdote.getGuid().equals(likedAnecdote.getGuid())) {
                    anecdote.setLiked(likedAnecdote.isLiked());
                    return;
                }
            }
        }
    }

    /**
     * Marks flat positions start to start plus count minus one as read, skipping rows for which
     * isHeader is true; no notification is sent.
     */
    public void readAnecdotes(int start, int count) {
        int endPosition = start + count;
        for (int i = start; i < endPosition; i++) {
            if (!isHeader(i) && !getAnecdote(i).isRead()) {
                getAnecdote(i).setRead(true);
            }
        }
    }

    public void removeAnecdote(Anecdote anecdote) {
        int removePosition = -1;
        int headerCount = 0;

        // Rows with an empty GUID are counted as header placeholders, so after the loop
        // headerCount minus one is the section holding the match.
        for (int i = 0; i < mTotalItems.size(); i++) {
            if (!TextUtils.isEmpty(mTotalItems.get(i).getGuid())) {
                if (anecdote.getGuid().equals(mTotalItems.get(i).getGuid())) {
                    removePosition = i;
                    break;
                }
            } else {
                headerCount++;
            }
        }

        // When no GUID matches, nothing changes and no notification is sent.
        if (removePosition != -1) {
            mTotalItems.remove(removePosition);

            // Converts the flat position to one inside its section by dropping the first header,
            // then each earlier section's items and header. Example: with [header, r1, r2, header,
            // u1, u2, u3], removing u2 at 5 gives 4, then 4 minus 2 minus 1 is 1, u2's place in
            // section 1.
            int removePositionForSection = removePosition - 1;
            if (removePositionForSection > mSectionAnecdotes.get(0).size()) {
                for (int i = 0; i < headerCount - 1; i++) {
                    removePositionForSection = removePositionForSection - mSectionAnecdotes.get(i).size() - 1;
                }
            }
            mSectionAnecdotes.get(headerCount - 1).remove(removePositionForSection);
            // Flat positions count the header rows, as the adapter's rows do.
            notifyItemRemoved(removePosition);
        }
    }

    public Anecdote getAnecdote(int position) {
        return mTotalItems.get(position);
    }

    public void setAnecdoteActionListener(OnAnecdoteAction listener) {
        mOnAnecdoteAction = listener;
    }

    public int getReadAnecdoteCount() {
        int count = 0;
        // An empty first title marks the read section; the count includes its header row, so two
        // read items give 3. At least one section must exist, since the first header is read.
        if (mHeaders.get(0).isEmpty()) {
            count = mSectionAnecdotes.get(0).size() + 1;
        }
        return count;
    }
}
