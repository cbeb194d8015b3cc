/*
 * Builds a confirm dialog from a message and two labelled buttons. The Builder stores the texts
 * and listeners, and create() inflates dialog_confirm into a new CustomDialog. It then wires each
 * button to its listener, which receives the dialog and DialogInterface.BUTTON_POSITIVE or
 * BUTTON_NEGATIVE. A button click only calls its listener, so dismissing the dialog is up to the
 * listener. setCancelButtonFocus has an effect only after create(), because create() is what
 * stores the negative button.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrivik.yjj_tv.R;

/**
 * 确认dialog：一段提示文字，加确定和取消两个按钮。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.dialog_custom);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        /**
         * Set by create(); a later create() call replaces it with the newer dialog's button.
         */
        private Button btnNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 确定按钮
         *
         * @param positiveButtonText 按钮文字
         * @param listener           点击回调，收到的是这个dialog
         */
        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * 取消按钮
         */
        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * 让取消按钮获得焦点，方便遥控器操作。在create()之后（通常是show()之后）调用。
         */
        public void setCancelButtonFocus() {
            // Before create() has run, the field is null and this call does nothing.
            if (btnNegative != null) {
                btnNegative.setFocusable(true);
                btnNegative.requestFocus();
                // Again once the window has its first layout, which otherwise focuses the first
                // button.
                btnNegative.post(() -> btnNegative.requestFocus());
            }
        }

        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final CustomDialog dialog = new CustomDialog(context);

            // Inflating with a null root drops the layout's own root params, so addContentView
            // supplies MATCH_PARENT on both axes.
            View layout = inflater.inflate(R.layout.dialog_confirm, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            TextView tvMessage = ButterKnife.findById(layout, R.id.tv_dialog_message);
            // The message and button texts are copied at this point, so setters called after
            // create() do not change the dialog already built.
            tvMessage.setText(message);

            Button btnPositive = ButterKnife.findById(layout, R.id.btn_dialog_positive);
            btnPositive.setText(positiveButtonText);
            // The lambda reads the listener field at click time, so a listener set after create()
            // still applies. A listener must be set before the button is clicked.
            btnPositive.setOnClickListener(v ->
                    positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));

            btnNegative = ButterKnife.findById(layout, R.id.btn_dialog_negative);
            btnNegative.setText(negativeButtonText);
            btnNegative.setOnClickListener(v ->
                    negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            return dialog;
        }
    }
}
