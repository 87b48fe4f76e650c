/*
 * Common base for the anecdote list fragments. It shows and hides a bound progress layout as the
 * loading state, and it keeps the host activity as an AnecdoteListener while the fragment is
 * attached. Subclasses report likes, shares, reads, missing anecdotes and network errors to that
 * listener.
 */
package net.prironia.anekdot.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import net.prironia.anekdot.R;
import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.view.AnecdoteLoadDataView;

public abstract class BaseAnecdoteFragment extends BaseFragment implements AnecdoteLoadDataView {

    @BindView(R.id.progress) RelativeLayout progressView;

    protected AnecdoteListener anecdoteListener;

    // CallBacks

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is only set when the host activity implements AnecdoteListener. Otherwise
        // the field stays null.
        if (activity instanceof AnecdoteListener) {
            anecdoteListener = (AnecdoteListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment keeps no reference to an activity it has left.
        anecdoteListener = null;
    }

    // AnecdoteLoadDataView methods

    @Override
    public void showLoading() {
        // progressView is filled by the view binding, so showLoading and hideLoading only work
        // while the view is bound.
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressView.setVisibility(View.GONE);
    }

    /**
     * Interface for listening user actions from the AnecdoteFragments.
     */
    public interface AnecdoteListener {

        void onLike(Anecdote anecdote);

        void onShare(Anecdote anecdote);

        void onMissingNewAnecdotes();

        void onRead(Anecdote anecdote, boolean isNewAnecdote);

        void onNetworkErrorOccurs();
    }

}
