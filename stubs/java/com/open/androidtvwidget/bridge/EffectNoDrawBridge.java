// Stand-in for the androidtvwidget library's EffectNoDrawBridge (com.open.androidtvwidget.bridge):
// a small working replacement with only the members this app calls.
package com.open.androidtvwidget.bridge;

/**
 * Settings of the focus frame's move effect, handed to MainUpView.setEffectBridge: how long the
 * frame takes to travel from the old focus to the new one.
 */
public class EffectNoDrawBridge {

    /** Move time used when none is set, in milliseconds. */
    public static final int DEFAULT_TRAN_DUR_ANIM_TIME = 300;

    private int tranDurAnimTime = DEFAULT_TRAN_DUR_ANIM_TIME;

    public EffectNoDrawBridge() {
    }

    public void setTranDurAnimTime(int timeMs) {
        this.tranDurAnimTime = Math.max(0, timeMs);
    }

    public int getTranDurAnimTime() {
        return tranDurAnimTime;
    }
}
