/*
 * Converts the dp gaps to pixels once and gives every item the same margins: the full horizontal
 * gap left and right, and half the vertical gap above and below.
 */
package com.lm.pinniuqi.util.moreimg;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps around the cells of the picked-photo grid: a horizontal and a vertical space, in dp.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public SpacesItemDecoration(int horizontal, int vertical) {
        // Uses the system display density. Example: 8 dp at density 3 gives 24 px, and the cast
        // truncates any fraction.
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.horizontal = (int) (horizontal * density);
        this.vertical = (int) (vertical * density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Halving the vertical gap means two stacked cells are one full gap apart. Side-by-side
        // cells get twice the horizontal gap between them.
        outRect.set(horizontal, vertical / 2, horizontal, vertical / 2);
    }
}
