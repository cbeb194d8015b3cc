package com.valrivik.library.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round view filled with water up to a level, the surface drawn as two moving sine waves (a
 * paler one behind). {@link #DEFAULT_WATER_LEVEL_RATIO} places the surface measured from the top
 * of the view: 1 is empty, 0.1 is nearly full. {@link WaveHelper#start()} reads it and runs the
 * animations; the view stops them when it leaves the window and resumes the wave when it comes
 * back.
 */
public class WaveView extends View {

    /** Wave height as a share of the view's height. */
    private static final float AMPLITUDE_RATIO = 0.05f;
    private static final int FRONT_WAVE_COLOR = Color.parseColor("#80FFFFFF");
    private static final int BEHIND_WAVE_COLOR = Color.parseColor("#40FFFFFF");

    /** 水位(从顶部量起的比例)：1 为空，0 为满。{@link WaveHelper#start()} 读取它。 */
    public float DEFAULT_WATER_LEVEL_RATIO = 0.5f;

    /** Level being drawn, which WaveHelper animates towards DEFAULT_WATER_LEVEL_RATIO. */
    private float mWaterLevelRatio = 0.5f;
    /** Horizontal shift of the waves, 0..1 of one wave length. */
    private float mWaveShiftRatio = 0f;

    private final Paint mFrontPaint;
    private final Paint mBehindPaint;
    private final Paint mBorderPaint;
    private final Path mWavePath = new Path();
    private final Path mClipPath = new Path();

    private ValueAnimator mLevelAnimator;
    private ValueAnimator mShiftAnimator;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFrontPaint.setStyle(Paint.Style.FILL);
        mFrontPaint.setColor(FRONT_WAVE_COLOR);
        mBehindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBehindPaint.setStyle(Paint.Style.FILL);
        mBehindPaint.setColor(BEHIND_WAVE_COLOR);
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(0);
    }

    /**
     * 设置边框
     *
     * @param width 边框宽度(px)，0 为无边框
     * @param color 边框颜色
     */
    public void setBorder(int width, int color) {
        mBorderPaint.setStrokeWidth(Math.max(0, width));
        mBorderPaint.setColor(color);
        invalidate();
    }

    void setWaterLevelRatio(float waterLevelRatio) {
        if (mWaterLevelRatio != waterLevelRatio) {
            mWaterLevelRatio = waterLevelRatio;
            invalidate();
        }
    }

    void setWaveShiftRatio(float waveShiftRatio) {
        if (mWaveShiftRatio != waveShiftRatio) {
            mWaveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }

    /**
     * Takes over the animations of a new start(): the previous ones (an earlier bind of the same
     * view) are cancelled. They run only while the view is attached to a window.
     */
    void setAnimators(ValueAnimator levelAnimator, ValueAnimator shiftAnimator) {
        cancelAnimators();
        mLevelAnimator = levelAnimator;
        mShiftAnimator = shiftAnimator;
        if (isAttachedToWindow()) {
            startAnimators();
        }
    }

    private void startAnimators() {
        if (mLevelAnimator != null && !mLevelAnimator.isStarted()) {
            mLevelAnimator.start();
        }
        if (mShiftAnimator != null && !mShiftAnimator.isStarted()) {
            mShiftAnimator.start();
        }
    }

    private void cancelAnimators() {
        if (mLevelAnimator != null) {
            mLevelAnimator.cancel();
            mLevelAnimator = null;
        }
        if (mShiftAnimator != null) {
            mShiftAnimator.cancel();
            mShiftAnimator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimators();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The rise is skipped to its final level and not replayed; the endless wave stops and
        // starts again on the next attach.
        if (mLevelAnimator != null) {
            mLevelAnimator.end();
            mLevelAnimator = null;
        }
        if (mShiftAnimator != null) {
            mShiftAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float borderWidth = mBorderPaint.getStrokeWidth();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float radius = Math.min(width, height) / 2f;
        float innerRadius = Math.max(0f, radius - borderWidth);
        float left = cx - innerRadius;
        float top = cy - innerRadius;
        float size = innerRadius * 2f;

        if (size > 0) {
            int save = canvas.save();
            mClipPath.reset();
            mClipPath.addCircle(cx, cy, innerRadius, Path.Direction.CW);
            canvas.clipPath(mClipPath);

            float level = Math.max(0f, Math.min(1f, mWaterLevelRatio));
            // No wave pokes above an empty ball: the amplitude shrinks near the bottom.
            float amplitude = Math.min(AMPLITUDE_RATIO * size, (1f - level) * size);
            float surface = top + level * size;
            buildWave(left, size, surface, amplitude, mWaveShiftRatio + 0.25f);
            canvas.drawPath(mWavePath, mBehindPaint);
            buildWave(left, size, surface, amplitude, mWaveShiftRatio);
            canvas.drawPath(mWavePath, mFrontPaint);
            canvas.restoreToCount(save);
        }

        if (borderWidth > 0) {
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, mBorderPaint);
        }
    }

    /**
     * One wave length across the ball, shifted by shift wave lengths, closed along the bottom.
     */
    private void buildWave(float left, float size, float surface, float amplitude, float shift) {
        mWavePath.reset();
        float bottom = surface + size + amplitude;
        float step = Math.max(1f, size / 48f);
        double omega = 2 * Math.PI / size;
        mWavePath.moveTo(left, bottom);
        for (float x = 0; x <= size + step; x += step) {
            float px = Math.min(x, size);
            float y = surface + amplitude * (float) Math.sin(omega * px + 2 * Math.PI * shift);
            mWavePath.lineTo(left + px, y);
        }
        mWavePath.lineTo(left + size, bottom);
        mWavePath.close();
    }
}
