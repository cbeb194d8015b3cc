// Stand-in for the AutoLayout library's AutoUtils (com.zhy.autolayout): a small working
// replacement with only the member this app calls.
package com.zhy.autolayout.utils;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Scales sizes written in pixels for the 1920x1080 design screen to the real screen: horizontal
 * values by screenWidth/1920, vertical values by screenHeight/1080.
 */
public class AutoUtils {

    private static final int DESIGN_WIDTH = 1920;
    private static final int DESIGN_HEIGHT = 1080;

    /** Views already scaled: adapters call autoSize on every bind, and a view is scaled once. */
    private static final Set<View> SCALED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private AutoUtils() {
    }

    /**
     * Scales the view's own LayoutParams width/height (only fixed sizes, not MATCH_PARENT or
     * WRAP_CONTENT), its margins, its paddings and, for a TextView, its text size. A view without
     * LayoutParams (inflated with a null parent) is left alone and may be scaled on a later call.
     */
    public static void autoSize(View view) {
        if (view == null || SCALED.contains(view)) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        // The design is landscape; a screen reported in portrait is measured on its long side.
        int screenWidth = Math.max(metrics.widthPixels, metrics.heightPixels);
        int screenHeight = Math.min(metrics.widthPixels, metrics.heightPixels);
        float scaleX = screenWidth / (float) DESIGN_WIDTH;
        float scaleY = screenHeight / (float) DESIGN_HEIGHT;

        if (params.width > 0) {
            params.width = scale(params.width, scaleX);
        }
        if (params.height > 0) {
            params.height = scale(params.height, scaleY);
        }
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.leftMargin = scale(margins.leftMargin, scaleX);
            margins.rightMargin = scale(margins.rightMargin, scaleX);
            margins.topMargin = scale(margins.topMargin, scaleY);
            margins.bottomMargin = scale(margins.bottomMargin, scaleY);
        }
        view.setLayoutParams(params);
        view.setPadding(scale(view.getPaddingLeft(), scaleX), scale(view.getPaddingTop(), scaleY),
                scale(view.getPaddingRight(), scaleX), scale(view.getPaddingBottom(), scaleY));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scaleY);
        }
        SCALED.add(view);
    }

    /** Rounds to the nearest pixel, keeping the sign, and keeps a non-zero value at least 1 px. */
    private static int scale(int value, float factor) {
        if (value == 0) {
            return 0;
        }
        int scaled = Math.round(Math.abs(value) * factor);
        if (scaled == 0) {
            scaled = 1;
        }
        return value < 0 ? -scaled : scaled;
    }
}
