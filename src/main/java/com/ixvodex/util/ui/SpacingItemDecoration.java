/*
 * Adds spacing around RecyclerView items. It either puts the same offset on all four sides or lays
 * out a two-column grid with a larger bottom gap and a top gap on the first row.
 */
package com.ixvodex.util.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * uniform stays false with the one-argument constructor, which selects the grid-style branch.
     */
    int spacing;
    boolean uniform;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    public SpacingItemDecoration(int spacing, boolean uniform) {
        this.spacing = spacing;
        this.uniform = uniform;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if(uniform){
            outRect.bottom = spacing;
            outRect.right = spacing;
            outRect.left = spacing;
            outRect.top = spacing;
        } else{
            // Bottom and first-row top are 1.3 times the spacing, truncated: a spacing of 10 gives
            // 13.
            outRect.bottom = new Double(spacing*1.3).intValue();
            int itemPosition = parent.getChildAdapterPosition(view);
            // Two-column layout: odd positions get a right margin, the first row a top margin.
            if(itemPosition%2 != 0)
                outRect.right = spacing;
            if(itemPosition<2)
                outRect.top = new Double(spacing*1.3).intValue();
            // Every item gets a left offset. A view with no adapter position (-1) counts as odd
            // and as first row, so it gets right and top offsets too.
            outRect.left = spacing;
        }
    }
}
