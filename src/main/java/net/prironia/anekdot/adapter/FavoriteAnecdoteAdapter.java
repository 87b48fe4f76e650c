/*
 * Adapter whose list gains anecdotes through likedAnecdote and has liked flags changed in place,
 * using the non-readable row style and the injected PreferenceManager for text size.
 */
package net.prironia.anekdot.adapter;

import javax.inject.Inject;

import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.injection.PerActivity;
import net.prironia.anekdot.manager.PreferenceManager;

@PerActivity
public class FavoriteAnecdoteAdapter extends AnecdoteAdapter {

    private final PreferenceManager mPreferenceManager;

    @Inject
    public FavoriteAnecdoteAdapter(PreferenceManager preferenceManager) {
        super(false);
        mPreferenceManager = preferenceManager;
    }

    @Override
    protected PreferenceManager getPreferenceManager() {
        return mPreferenceManager;
    }

    /**
     * Matches by GUID: a present item is flagged liked, otherwise the given anecdote is put at the
     * top; the whole list is then redrawn.
     */
    public void likedAnecdote(Anecdote likedAnecdote) {
        boolean isExist = false;

        for (Anecdote anecdote : anecdotes) {
            if (anecdote.getGuid().equals(likedAnecdote.getGuid())) {
                anecdote.setLiked(true);
                isExist = true;
                break;
            }
        }

        if (!isExist) {
            anecdotes.add(0, likedAnecdote);
        }

        notifyDataSetChanged();
    }

    /**
     * Only clears the liked flag on the first GUID match; the row stays in the list and the whole
     * list is redrawn.
     */
    public void unlikeAnecdote(Anecdote unlikedAnecdote) {

        for (Anecdote anecdote : anecdotes) {
            if (anecdote.getGuid().equals(unlikedAnecdote.getGuid())) {
                anecdote.setLiked(false);
                break;
            }
        }

        notifyDataSetChanged();
    }
}
