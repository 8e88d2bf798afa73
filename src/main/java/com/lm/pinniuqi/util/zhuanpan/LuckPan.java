/*
 * Draws the items as equal sectors on a canvas rotated by rotation. startAnim animates that angle
 * through six full turns plus the offset that brings sector luckNumber under the top pointer. It
 * then reports that sector's name to the callback. setItems and setLuckNumber need to come before
 * startAnim, since both the sweep and the index are read from them.
 */
package com.lm.pinniuqi.util.zhuanpan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Prize wheel drawn on a canvas: one sector per item, sector 0 centred under the pointer at the
 * top. startAnim spins several turns and stops with the sector of setLuckNumber at the top.
 */
public class LuckPan extends View {
    /**
     * Sectors alternate the first two colours. The third is used only for the last sector when n
     * is odd and above 1, where it would otherwise match sector 0 beside it. Example with 5
     * sectors: colours 0, 1, 0, 1, 2.
     */
    private static final int[] COLORS = {Color.parseColor("#FFD24D"), Color.parseColor("#FF8A3D"), Color.parseColor("#FFF1C2")};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final RectF textOval = new RectF();
    private final Path path = new Path();
    private List<String> items = new ArrayList<>();
    private int luckNumber;
    /**
     * Clockwise canvas rotation in degrees. It is kept below 360 between spins.
     */
    private float rotation;
    private LuckPanAnimEndCallBack luckPanAnimEndCallBack;

    public LuckPan(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#E83A30"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setItems(List<String> items) {
        // Copies the list, so later edits to the caller's list don't change the wheel.
        this.items = new ArrayList<>(items);
        invalidate();
    }

    public void setLuckNumber(int luckNumber) {
        this.luckNumber = luckNumber;
    }

    public void setLuckPanAnimEndCallBack(LuckPanAnimEndCallBack luckPanAnimEndCallBack) {
        this.luckPanAnimEndCallBack = luckPanAnimEndCallBack;
    }

    public void startAnim() {
        float sweep = 360f / items.size();
        // Sector i is centred i*sweep degrees clockwise from the top, so turning by 360 minus that
        // amount brings it back to the top. Example with 8 items and luckNumber 2: sweep is 45 and
        // (360 - 90) % 360 = 270, so end = 2160 + 270 = 2430.
        float end = 360 * 6 + (360 - luckNumber * sweep) % 360;
        // Starts from the angle the last spin left behind, which is under 360. The spin therefore
        // always moves forward by more than five turns.
        ValueAnimator animator = ValueAnimator.ofFloat(rotation, end);
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            rotation = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Folding back into 0..360 keeps the same visible angle while making the next spin
                // start small.
                rotation = end % 360;
                if (luckPanAnimEndCallBack != null) {
                    luckPanAnimEndCallBack.onAnimEnd(items.get(luckNumber));
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = items.size();
        if (n == 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        // The text circle is inset by 1.5 text heights, so labels sit inside the rim.
        float tr = r - textPaint.getTextSize() * 1.5f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        textOval.set(cx - tr, cy - tr, cx + tr, cy + tr);
        float sweep = 360f / n;
        // Saving and restoring keeps the rotation from affecting anything drawn after the wheel.
        canvas.save();
        canvas.rotate(rotation, cx, cy);
        for (int i = 0; i < n; i++) {
            // In canvas angles -90 is the top. Subtracting half a sweep centres sector 0 there.
            float start = -90 - sweep / 2 + i * sweep;
            paint.setColor(COLORS[n > 1 && i == n - 1 && i % 2 == 0 ? 2 : i % 2]);
            canvas.drawArc(oval, start, sweep, true, paint);
            path.reset();
            path.addArc(textOval, start, sweep);
            String name = items.get(i);
            // Arc length is pi*r*degrees/180, for example tr 200 and sweep 45 give about 157 px.
            // Half the space left over centres the name along the arc.
            float arc = (float) (Math.PI * tr * sweep / 180);
            canvas.drawTextOnPath(name, path, (arc - textPaint.measureText(name)) / 2, 0, textPaint);
        }
        canvas.restore();
    }
}
