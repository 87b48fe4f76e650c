/*
 * Backs a RecyclerView list of anecdotes with one row layout, appending batches at the end and
 * slotting a single extra anecdote in front of the first unread item. Subclasses supply the
 * PreferenceManager whose text-size setting is read on every bind, so a changed setting shows on
 * rows as they are rebound. An extra anecdote that arrives before any rows exist is held, then
 * placed by the next addAnecdotes batch that contains an unread item.
 */
package net.prironia.anekdot.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.prironia.anekdot.R;
import net.prironia.anekdot.adapter.viewholder.AnecdoteViewHolder;
import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.manager.PreferenceManager;
import net.prironia.anekdot.utils.AnecdoteConst;
import net.prironia.anekdot.utils.AnecdoteTextSize;
import net.prironia.anekdot.view.OnAnecdoteAction;

public abstract class AnecdoteAdapter extends RecyclerView.Adapter<AnecdoteViewHolder> {

    /**
     * Passed unchanged to every bind and fixed at construction.
     */
    private boolean mReadableStyle;
    /**
     * Held while the list is empty, until a batch with an unread item arrives to place it in.
     */
    private Anecdote mExtraAnecdote;

    private OnAnecdoteAction mOnAnecdoteAction;

    protected List<Anecdote> anecdotes = new ArrayList<>();

    protected abstract PreferenceManager getPreferenceManager();

    public AnecdoteAdapter(boolean withReadableStyle) {
        mReadableStyle = withReadableStyle;
    }

    @Override
    public AnecdoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_anecdote, parent, false);

        return new AnecdoteViewHolder(item);
    }

    @Override
    public void onBindViewHolder(final AnecdoteViewHolder holder, int position) {
        // Maps the stored size setting to a float size; any value other than the three known ones
        // leaves NORMAL.
        float textSize = AnecdoteConst.AnecdoteTextSize.NORMAL;
        switch (getPreferenceManager().getAnecdoteTextSize()) {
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
        holder.bind(anecdotes.get(position), textSize, mReadableStyle, mOnAnecdoteAction);
    }

    @Override
    public int getItemCount() {
        return anecdotes.size();
    }

    public void clear() {
        anecdotes.clear();
        notifyDataSetChanged();
    }

    public void addAnecdotes(List<Anecdote> anecdotes) {
        // The held anecdote goes into the passed-in list itself, just before its first unread
        // item; if the batch has no unread item it stays held for a later batch.
        if (mExtraAnecdote != null) {
            for (int i = 0; i < anecdotes.size(); i++) {
                if (!anecdotes.get(i).isRead()) {
                    anecdotes.add(i, mExtraAnecdote);
                    mExtraAnecdote = null;
                    break;
                }
            }
        }
        // Example: 10 existing rows and a batch of 3 plus the placed extra make 14, so rows 10 to
        // 13 are announced as inserted.
        this.anecdotes.addAll(anecdotes);
        // The notified range is the appended rows at the end of the list.
        notifyItemRangeInserted(this.anecdotes.size() - anecdotes.size(), anecdotes.size());
    }

    public void addExtraAnecdote(Anecdote extraAnecdote) {
        // With rows present the anecdote is inserted before the first unread row; if every row is
        // read it is neither inserted nor kept.
        if (!anecdotes.isEmpty()) {
            for (int i = 0; i < anecdotes.size(); i++) {
                if (!anecdotes.get(i).isRead()) {
                    anecdotes.add(i, extraAnecdote);
                    notifyItemInserted(i);
                    break;
                }
            }
        } else {
            mExtraAnecdote = extraAnecdote;
        }
    }

    public Anecdote getAnecdoteByPosition(int position) {
        return anecdotes.get(position);
    }

    public void setAnecdoteActionListener(OnAnecdoteAction listener) {
        mOnAnecdoteAction = listener;
    }
}
