/*
 * Turns per-section item counts into the single flat list that RecyclerView sees, where each
 * section takes one header row plus its items. The final overrides map a flat position to a
 * section and a relative position through locate, then dispatch to header or item binding.
 * Subclasses supply only the counts and the binding. Positions are recomputed by walking the
 * sections on every call, so the counts must stay in step with the data shown.
 */
package net.prironia.anekdot.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Adapter over sections: each section is a header row followed by its items, so a flat position
 * counts the headers too.
 */
public abstract class SectionedRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected static final int VIEW_TYPE_HEADER = -2;
    protected static final int VIEW_TYPE_ITEM = -1;

    public abstract int getSectionCount();

    public abstract int getItemCount(int section);

    public abstract void onBindHeaderViewHolder(VH holder, int section);

    public abstract void onBindViewHolder(VH holder, int section, int relativePosition, int absolutePosition);

    public int getItemViewType(int section, int relativePosition, int absolutePosition) {
        return VIEW_TYPE_ITEM;
    }

    public boolean isHeader(int position) {
        return locate(position)[1] == -1;
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            // The +1 is the header row; for example, sections of 2 and 3 items give 3 + 4 = 7
            // rows.
            count += getItemCount(section) + 1;
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        int[] location = locate(position);
        if (location[1] == -1) {
            return VIEW_TYPE_HEADER;
        }
        return getItemViewType(location[0], location[1], position);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        int[] location = locate(position);
        if (location[1] == -1) {
            onBindHeaderViewHolder(holder, location[0]);
        } else {
            onBindViewHolder(holder, location[0], location[1], position);
        }
    }

    /**
     * Returns the section of a flat position and the position inside it, -1 for the header row.
     */
    private int[] locate(int position) {
        int sectionStart = 0;
        int section = 0;
        // With sections of 2 and 3 items and position 4: 4 > 0 + 2, so sectionStart becomes 3 and
        // section becomes 1. Then 4 > 3 + 3 fails, giving {1, 0}, while position 3 gives {1, -1},
        // the header. Positions must be below getItemCount(), or the walk runs past the last
        // section.
        while (position > sectionStart + getItemCount(section)) {
            sectionStart += getItemCount(section) + 1;
            section++;
        }
        return new int[] {section, position - sectionStart - 1};
    }
}
