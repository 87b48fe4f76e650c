/*
 * Renders one anecdote row with its text, like toggle and share button, and forwards taps to an
 * OnAnecdoteAction listener. The constructor binds the three views once. bind() restyles them for
 * each anecdote and replaces both click listeners, so a recycled holder acts only on the anecdote
 * it last bound. updateLikeStatus() changes only the like icon, for updates that arrive without a
 * full rebind.
 */
package net.prironia.anekdot.adapter.viewholder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.prironia.anekdot.R;
import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.view.OnAnecdoteAction;

public class AnecdoteViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.body) TextView body;
    @BindView(R.id.like) ImageView like;
    @BindView(R.id.share) ImageView share;

    public AnecdoteViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Anecdote anecdote, float textSize, boolean withReadableStyle, final OnAnecdoteAction listener) {
        body.setText(anecdote.getDescription());
        body.setTextSize(textSize);
        // Read anecdotes get the read color only when the caller asks for the readable style;
        // every other case falls back to black, which also resets recycled rows.
        body.setTextColor(withReadableStyle && anecdote.isRead() ?
                body.getContext().getResources().getColor(R.color.anecdote_read_color) : Color.BLACK);
        like.setSelected(anecdote.isLiked());
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like flag is flipped on the Anecdote object itself before the listener runs,
                // so the listener receives the new state; for example, an item that was liked
                // arrives with isLiked() false.
                anecdote.setLiked(!anecdote.isLiked());
                like.setSelected(anecdote.isLiked());
                // A null listener is allowed; the toggle then changes only the local object and
                // the icon.
                if(listener != null) listener.onLikeClick(anecdote);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) listener.onShareClick(anecdote);
            }
        });
    }

    public void updateLikeStatus(boolean isLiked) {
        like.setSelected(isLiked);
    }
}
