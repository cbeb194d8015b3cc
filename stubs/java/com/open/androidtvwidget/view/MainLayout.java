// Stand-in for the androidtvwidget library's MainLayout (com.open.androidtvwidget.view): a small
// working replacement with only what this app uses.
package com.open.androidtvwidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The container of a TV screen's tiles (a RelativeLayout). The app listens to focus changes in it
 * through its ViewTreeObserver.
 */
public class MainLayout extends RelativeLayout {

    public MainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
