package com.valrivik.library.widgets;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Runs the animations of a {@link WaveView}.
 * <p/>
 * start() raises the water from empty to the view's DEFAULT_WATER_LEVEL_RATIO as it is at that
 * moment, and moves the waves sideways without end. The view cancels them when it leaves the
 * window or when a later start() replaces them.
 */
public class WaveHelper {

    private static final long LEVEL_DURATION = 1000;
    private static final long WAVE_SHIFT_DURATION = 1500;

    private final WaveView mWaveView;

    public WaveHelper(WaveView waveView) {
        mWaveView = waveView;
    }

    public void start() {
        final WaveView waveView = mWaveView;
        float level = waveView.DEFAULT_WATER_LEVEL_RATIO;
        waveView.setWaterLevelRatio(1f);

        ValueAnimator levelAnimator = ValueAnimator.ofFloat(1f, level);
        levelAnimator.setDuration(LEVEL_DURATION);
        levelAnimator.setInterpolator(new DecelerateInterpolator());
        levelAnimator.addUpdateListener(animation ->
                waveView.setWaterLevelRatio((Float) animation.getAnimatedValue()));

        ValueAnimator shiftAnimator = ValueAnimator.ofFloat(0f, 1f);
        shiftAnimator.setDuration(WAVE_SHIFT_DURATION);
        shiftAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shiftAnimator.setInterpolator(new LinearInterpolator());
        shiftAnimator.addUpdateListener(animation ->
                waveView.setWaveShiftRatio((Float) animation.getAnimatedValue()));

        waveView.setAnimators(levelAnimator, shiftAnimator);
    }
}
