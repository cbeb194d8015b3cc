/*
 * Builds a themed dialog from the dialog_cool_pen layout with a reconnect button and a cancel
 * button. A caller creates a Builder with a context, optionally sets positive and negative
 * listeners, then calls create(). Clicking either button passes the dialog and BUTTON_POSITIVE or
 * BUTTON_NEGATIVE to the stored listener and does nothing more, so closing the dialog is left to
 * the listener.
 */
package com.valrivik.yjj_tv.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valrivik.yjj_tv.R;

/**
 * 酷笔连接状态自定义dialog
 */
public class CustomCoolPenDialog extends Dialog {

    /**
     * Applies the dialog_custom style as the theme; the Builder always uses this constructor.
     */
    public CustomCoolPenDialog(Context context) {
        super(context, R.style.dialog_custom);
    }

    public CustomCoolPenDialog(Context context, int theme) {
        super(context, theme);

    }

    /**
     * Collects two optional click listeners; either may stay null, and a click on its button is
     * then ignored.
     */
    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveListener(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeListener(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomCoolPenDialog create() {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final CustomCoolPenDialog dialog = new CustomCoolPenDialog(context);

            View layout = inflater.inflate(R.layout.dialog_cool_pen, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            Button btnReConnect = ButterKnife.findById(layout, R.id.btn_re_connect);
            // The lambda reads the Builder's field when the click happens, so a listener set after
            // create() still takes effect.
            btnReConnect.setOnClickListener(v -> {
                if (positiveButtonClickListener != null) {
                    positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            Button btnCancel = ButterKnife.findById(layout, R.id.btn_cancel);
            btnCancel.setOnClickListener(v -> {
                if (negativeButtonClickListener != null) {
                    negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
