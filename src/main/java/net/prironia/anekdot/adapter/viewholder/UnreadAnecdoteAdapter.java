/*
 * Keeps the unread anecdote list held by the AnecdoteAdapter base class in step with like, read
 * and remove events. Items are matched by guid rather than by object identity, so a different
 * instance of the same anecdote still finds its row. Removal requests that arrive while the list
 * is empty are parked in mMissingRemoveAnecdote, and checkForRemoveAnecdotes() must be called once
 * the list is filled to apply them. The injected PreferenceManager reaches the base class through
 * getPreferenceManager().
 */
package net.prironia.anekdot.adapter.viewholder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.prironia.anekdot.adapter.AnecdoteAdapter;
import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.injection.PerActivity;
import net.prironia.anekdot.manager.PreferenceManager;

@PerActivity
public class UnreadAnecdoteAdapter extends AnecdoteAdapter {

    private final PreferenceManager mPreferenceManager;
    // anecdotes whose removal was requested while the list was still empty
    private List<Anecdote> mMissingRemoveAnecdote = new ArrayList<>();

    @Inject
    public UnreadAnecdoteAdapter(PreferenceManager preferenceManager) {
        super(true);
        this.mPreferenceManager = preferenceManager;
    }

    @Override
    protected PreferenceManager getPreferenceManager() {
        return mPreferenceManager;
    }

    /**
     * Copies the liked flag onto the first row with the same guid and returns its position so the
     * caller can refresh that row; -1 means no row matched and nothing changed.
     */
    public int likeAnecdote(Anecdote likedAnecdote) {
        for (int i = 0; i < anecdotes.size(); i++) {
            if (anecdotes.get(i).getGuid().equals(likedAnecdote.getGuid())) {
                anecdotes.get(i).setLiked(likedAnecdote.isLiked());
                return i;
            }
        }
        return -1;
    }

    /**
     * Marks positions from startPosition up to but not including startPosition + size as read; for
     * example, 3 and 2 touch positions 3 and 4. The range must lie inside the list or get()
     * throws.
     */
    public void readAnecdotes(int startPosition, int size) {
        int endPosition = startPosition + size;
        for (int i = startPosition; i < endPosition; i++) {
            if (!anecdotes.get(i).isRead()) {
                anecdotes.get(i).setRead(true);
            }
        }
    }

    /**
     * Counts only the unbroken run of read items from the top: for read, read, unread, read the
     * loop stops at the third item and returns 2.
     */
    public int getReadAnecdoteCount() {
        int readCount = 0;
        for (Anecdote anecdote : anecdotes) {
            if (anecdote.isRead()) {
                readCount++;
            } else {
                break;
            }
        }
        return readCount;
    }

    public void checkForRemoveAnecdotes() {
        // Works on a copy and clears the queue first, because removeAnecdote() adds the item back
        // when the list is still empty, and adding to the list being iterated would throw
        // ConcurrentModificationException.
        List<Anecdote> pendingAnecdotes = new ArrayList<>(mMissingRemoveAnecdote);
        mMissingRemoveAnecdote.clear();
        for (Anecdote anecdote : pendingAnecdotes) {
            removeAnecdote(anecdote);
        }
    }

    public void removeAnecdote(Anecdote removeAnecdote) {
        int removePosition = -1;
        // Only an empty list queues the request; a non-empty list with no matching guid drops it
        // without effect.
        if (!anecdotes.isEmpty()) {
            for (int i = 0; i < anecdotes.size(); i++) {
                if (removeAnecdote.getGuid().equals(anecdotes.get(i).getGuid())) {
                    removePosition = i;
                    break;
                }
            }
        } else {
            mMissingRemoveAnecdote.add(removeAnecdote);
        }
        if(removePosition != -1) {
            anecdotes.remove(removePosition);
            // Notifies just the removed position so RecyclerView can animate that row instead of
            // rebinding everything.
            notifyItemRemoved(removePosition);
        }
    }
}
