// Stand-in for the androidtvwidget library's ReflectItemView (com.open.androidtvwidget.view): a
// small working replacement with only what this app uses.
package com.open.androidtvwidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A focusable tile of a TV screen. The mirror reflection under the tile of the original widget is
 * not drawn.
 */
public class ReflectItemView extends FrameLayout {

    public ReflectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }
}
