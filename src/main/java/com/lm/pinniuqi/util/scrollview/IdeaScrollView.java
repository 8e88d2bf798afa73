package com.lm.pinniuqi.util.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.List;

/**
 * ScrollView split into sections by the offsets of setArrayDistance (read on every scroll, so
 * later additions count). It reports the section reached, the bottom, and how far (0..1) the
 * header fade has gone: scroll / the height given to setViewPager, or else / the second offset.
 */
public class IdeaScrollView extends ScrollView {
    private List<Integer> arrayDistance;
    private int headerHeight;
    private int position = -1;
    private OnSelectedIndicateChangedListener onSelectedIndicateChangedListener;
    private OnScrollChangedColorListener onScrollChangedColorListener;

    public interface OnSelectedIndicateChangedListener {
        void onSelectedChanged(int position);

        void onScroolButtom(int position);
    }

    public interface OnScrollChangedColorListener {
        void onChanged(float percentage);

        void onChangedFirstColor(float percentage);

        void onChangedSecondColor(float percentage);
    }

    public IdeaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public void setArrayDistance(List<Integer> arrayDistance) {
        this.arrayDistance = arrayDistance;
    }

    public void setPosition(int position) {
        if (arrayDistance != null && position < arrayDistance.size()) {
            smoothScrollTo(0, arrayDistance.get(position));
        }
    }

    public void setOnSelectedIndicateChangedListener(OnSelectedIndicateChangedListener listener) {
        this.onSelectedIndicateChangedListener = listener;
    }

    public void setOnScrollChangedColorListener(OnScrollChangedColorListener listener) {
        this.onScrollChangedColorListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (arrayDistance == null) {
            return;
        }
        if (onScrollChangedColorListener != null) {
            int fade = headerHeight > 0 ? headerHeight : arrayDistance.size() > 1 ? arrayDistance.get(1) : getHeight();
            onScrollChangedColorListener.onChanged(fade > 0 ? Math.min(1f, Math.max(0f, (float) t / fade)) : 1f);
        }
        if (onSelectedIndicateChangedListener == null) {
            return;
        }
        int current = 0;
        for (int i = 0; i < arrayDistance.size(); i++) {
            if (t >= arrayDistance.get(i)) {
                current = i;
            }
        }
        if (current != position) {
            position = current;
            onSelectedIndicateChangedListener.onSelectedChanged(current);
        }
        if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getHeight()) {
            // At the bottom the last section counts as reached; the last offset marks its end.
            onSelectedIndicateChangedListener.onScroolButtom(Math.max(0, arrayDistance.size() - 2));
        }
    }
}
