/*
 * Adds nothing to CustomHintDialog, and the inherited Builder.create() still builds a
 * CustomHintDialog, not this class.
 */
package com.valrivik.yjj_tv.view.custom;

import android.content.Context;

/**
 * 没有消息时的提示dialog：与CustomHintDialog相同（同一布局）；返回键关闭。
 */
public class CustomMessageNullDialog extends CustomHintDialog {

    public CustomMessageNullDialog(Context context) {
        super(context);
    }

    public static class Builder extends CustomHintDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
