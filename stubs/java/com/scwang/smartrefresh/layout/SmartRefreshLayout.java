// Stand-in for SmartRefreshLayout 1.x: a FrameLayout around its content; pulling down at the top refreshes, pulling up at the bottom loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * decide() claims a drag that passes the touch slop toward an edge the first visible scrolling
 * child cannot scroll past; onTouchEvent then shifts the content and, on a release far enough out,
 * sets the busy flag and calls the listener, with no header or footer drawn.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private final int mTouchSlop;
    private final float mTrigger;
    private float mDownY;
    private int mDragDir; // 1 pulls down to refresh, -1 pulls up to load more

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = 60 * getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public boolean autoRefresh() {
        if (mRefreshing || mRefreshListener == null) return false;
        mRefreshing = true;
        post(() -> mRefreshListener.onRefresh(this));
        return true;
    }

    /**
     * success is ignored and no finish animation plays, unlike the library.
     */
    public RefreshLayout finishRefresh(boolean success) {
        mRefreshing = false;
        return this;
    }

    public RefreshLayout finishLoadMore(boolean success) {
        mLoadingMore = false;
        return this;
    }

    /** The first shown scrolling view inside the content decides whether the content is at its edge. */
    private View scrollTarget() {
        View content = getChildAt(0);
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v.getVisibility() != VISIBLE) continue;
            if (v instanceof ScrollingView || v instanceof ScrollView || v instanceof AbsListView || v instanceof WebView) return v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) queue.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return content;
    }

    private void decide(float dy) {
        if (mDragDir != 0 || Math.abs(dy) <= mTouchSlop) return;
        View target = scrollTarget();
        if (dy > 0 && mRefreshListener != null && !mRefreshing && !target.canScrollVertically(-1)) {
            mDragDir = 1;
        } else if (dy < 0 && mLoadMoreListener != null && !mLoadingMore && !target.canScrollVertically(1)) {
            mDragDir = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragDir = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            decide(ev.getY() - mDownY);
        }
        return mDragDir != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) return false;
        View content = getChildAt(0);
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDir = 0;
                return mRefreshListener != null || mLoadMoreListener != null;
            case MotionEvent.ACTION_MOVE:
                decide(dy);
                if (mDragDir != 0) {
                    // The content moves half the finger distance, capped at twice mTrigger (60dp):
                    // at density 2, mTrigger is 120px, so a 300px pull shifts it 150px, and the
                    // release fires because 150 ≥ 120.
                    float pulled = Math.min(Math.abs(dy) / 2, mTrigger * 2);
                    content.setTranslationY(mDragDir > 0 ? pulled : -pulled);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean fire = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(content.getTranslationY()) >= mTrigger;
                content.animate().translationY(0).setDuration(200).start();
                if (fire && mDragDir > 0) {
                    mRefreshing = true;
                    mRefreshListener.onRefresh(this);
                } else if (fire && mDragDir < 0) {
                    mLoadingMore = true;
                    mLoadMoreListener.onLoadMore(this);
                }
                mDragDir = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
