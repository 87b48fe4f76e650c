/*
 * Shows or hides the date header row of an anecdote list. The holder binds its single TextView
 * once in the constructor, and bind() either hides it for a null or empty date or fills it with
 * the formatted date.
 */
package net.prironia.anekdot.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.prironia.anekdot.R;
import net.prironia.anekdot.utils.DateUtils;

public class AnecdoteHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.header)
    TextView header;

    public AnecdoteHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(String date) {
        if (TextUtils.isEmpty(date)) {
            header.setVisibility(View.GONE);
        } else {
            header.setText(DateUtils.convertToAnecdoteHeaderFormat(header.getContext(), date));
            // Visibility is set back to VISIBLE every time because a recycled holder may still be
            // GONE from an earlier empty date.
            header.setVisibility(View.VISIBLE);
        }
    }
}
