// Stand-in for the androidtvwidget library's MainUpView (com.open.androidtvwidget.view): a small
// working replacement with only the members this app calls.
package com.open.androidtvwidget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.open.androidtvwidget.bridge.EffectNoDrawBridge;

/**
 * An overlay that draws a frame image around the focused view and moves it, animated, from the
 * old focus to the new one. Place it over the tiles (for example as the last child of the
 * screen's root, sized like it); it takes no focus and no touches.
 */
public class MainUpView extends View {

    private final Rect drawPadding = new Rect();
    private final RectF frame = new RectF();
    private final RectF animFrom = new RectF();
    private final RectF animTo = new RectF();
    private final int[] location = new int[2];
    private final int[] ownLocation = new int[2];

    private Drawable upRectDrawable;
    private EffectNoDrawBridge effectBridge;
    private ValueAnimator animator;
    private boolean hasFrame;

    public MainUpView(Context context) {
        this(context, null);
    }

    public MainUpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(false);
        setClickable(false);
        setWillNotDraw(false);
    }

    /** The frame image, a drawable resource (usually a nine-patch). */
    public void setUpRectResource(@DrawableRes int resId) {
        upRectDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    /**
     * Distance between the focused view's edges and the frame's edges; negative values draw the
     * frame outside the view.
     */
    public void setDrawUpRectPadding(Rect rect) {
        drawPadding.set(rect);
        invalidate();
    }

    /** Supplies the move effect's settings (its animation time). */
    public void setEffectBridge(EffectNoDrawBridge bridge) {
        this.effectBridge = bridge;
    }

    /**
     * Moves the frame to {@code newFocus}, scaled by {@code scale} about its centre, starting from
     * where the frame is now (or from {@code oldFocus} when no frame is shown yet).
     */
    public void setFocusView(View newFocus, View oldFocus, float scale) {
        if (newFocus == null) {
            hasFrame = false;
            invalidate();
            return;
        }
        keepOnTop();
        boundsOf(newFocus, scale, animTo);
        if (hasFrame) {
            animFrom.set(frame);
        } else if (oldFocus != null) {
            boundsOf(oldFocus, 1f, animFrom);
        } else {
            animFrom.set(animTo);
        }
        hasFrame = true;
        if (animator != null) {
            animator.cancel();
        }
        int duration = effectBridge != null
                ? effectBridge.getTranDurAnimTime() : EffectNoDrawBridge.DEFAULT_TRAN_DUR_ANIM_TIME;
        if (duration == 0 || animFrom.equals(animTo)) {
            frame.set(animTo);
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            frame.set(animFrom.left + (animTo.left - animFrom.left) * t,
                    animFrom.top + (animTo.top - animFrom.top) * t,
                    animFrom.right + (animTo.right - animFrom.right) * t,
                    animFrom.bottom + (animTo.bottom - animFrom.bottom) * t);
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasFrame || upRectDrawable == null) {
            return;
        }
        upRectDrawable.setBounds(
                Math.round(frame.left) + drawPadding.left,
                Math.round(frame.top) + drawPadding.top,
                Math.round(frame.right) - drawPadding.right,
                Math.round(frame.bottom) - drawPadding.bottom);
        upRectDrawable.draw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /** The view's bounds in this view's coordinates, scaled about their centre. */
    private void boundsOf(View view, float scale, RectF out) {
        view.getLocationInWindow(location);
        getLocationInWindow(ownLocation);
        float left = location[0] - ownLocation[0];
        float top = location[1] - ownLocation[1];
        float width = view.getWidth() * scale;
        float height = view.getHeight() * scale;
        float centerX = left + view.getWidth() / 2f;
        float centerY = top + view.getHeight() / 2f;
        out.set(centerX - width / 2f, centerY - height / 2f, centerX + width / 2f, centerY + height / 2f);
    }

    /**
     * The app brings the focused tile to the front before moving the frame; when the tile shares
     * this view's parent, this view is brought back above it.
     */
    private void keepOnTop() {
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent.indexOfChild(this) != parent.getChildCount() - 1) {
                bringToFront();
            }
        }
    }
}
