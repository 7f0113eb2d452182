/*
 * Reserves space after each item in getItemOffsets and draws the divider into that same space in
 * onDraw; both use hasDivider and thickness, so the gap and the line always match. A vertical list
 * gets a horizontal line under each item, and a horizontal list gets a vertical line to the right.
 * Nothing is drawn or reserved until setDrawable is called.
 */
package com.zenvano.sfdriver.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 分割线。orientation 为 RecyclerView.VERTICAL（1）时画在条目下方，HORIZONTAL 时画在右侧；
 * showLast 为 false 时最后一项后面不画。分割线用 setDrawable 给出，其固有高（宽）为线的粗细，
 * 没有固有尺寸（如纯色）时为 1px。setMargin 让线两端（竖排时为左右）各缩进一段。
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final boolean showLast;
    private Drawable divider;
    private int marginStart;
    private int marginEnd;

    public ItemDecoration(Context context, int orientation, boolean showLast) {
        this.orientation = orientation;
        this.showLast = showLast;
    }

    public void setDrawable(@NonNull Drawable drawable) {
        divider = drawable;
    }

    public void setMargin(int start, int end) {
        marginStart = start;
        marginEnd = end;
    }

    private int thickness() {
        // A ColorDrawable reports an intrinsic size of -1, so it gives a 1px line.
        int size = orientation == RecyclerView.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return size > 0 ? size : 1;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // Checking divider for null first means thickness is only reached once setDrawable has
        // been called. NO_POSITION skips views that are leaving the adapter.
        return divider != null && position != RecyclerView.NO_POSITION
                && (showLast || position < parent.getAdapter().getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.setEmpty();
        } else if (orientation == RecyclerView.VERTICAL) {
            // The gap below each item is exactly one divider thick, so the line drawn in onDraw
            // fills it.
            outRect.set(0, 0, 0, thickness());
        } else {
            outRect.set(0, 0, thickness(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (orientation == RecyclerView.VERTICAL) {
                // Adding translationY makes the line follow an item while it is animating.
                int top = child.getBottom() + Math.round(child.getTranslationY());
                // Horizontal extent is the parent's inner width minus the start and end margins.
                divider.setBounds(parent.getPaddingLeft() + marginStart, top, parent.getWidth() - parent.getPaddingRight() - marginEnd, top + thickness());
            } else {
                int left = child.getRight() + Math.round(child.getTranslationX());
                // Vertical extent is the parent's inner height minus the start and end margins.
                divider.setBounds(left, parent.getPaddingTop() + marginStart, left + thickness(), parent.getHeight() - parent.getPaddingBottom() - marginEnd);
            }
            divider.draw(c);
        }
    }
}
