/*
 * Builds a hint dialog with no buttons. The Builder stores a message and a drawable id, and
 * create() inflates dialog_hint into a new CustomHintDialog. It then hands both values to
 * bindHint, which shows the image only for a non-zero id.
 */
package com.valrivik.yjj_tv.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrivik.yjj_tv.R;

/**
 * 提示dialog：一张提示图片和一段提示文字，没有按钮（调用者定时关闭）。
 */
public class CustomHintDialog extends Dialog {

    public CustomHintDialog(Context context) {
        super(context, R.style.dialog_custom);
    }

    public static class Builder {
        private Context context;
        private String message;
        /**
         * Stays 0 unless setImageHint is called, and 0 hides the image.
         */
        private int imageHint;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 提示图片
         *
         * @param imageHint drawable资源id，0表示不显示图片
         */
        public Builder setImageHint(int imageHint) {
            this.imageHint = imageHint;
            return this;
        }

        public CustomHintDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final CustomHintDialog dialog = new CustomHintDialog(context);

            View layout = inflater.inflate(R.layout.dialog_hint, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The values are read once here, so setters called after create() do not change this
            // dialog.
            bindHint(layout, imageHint, message);
            return dialog;
        }
    }

    /**
     * 填充dialog_hint布局：图片为0时隐藏图片。
     */
    private static void bindHint(View layout, int imageHint, String message) {
        ImageView ivHint = ButterKnife.findById(layout, R.id.iv_dialog_hint);
        if (imageHint != 0) {
            ivHint.setImageResource(imageHint);
            ivHint.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden image takes no space in the layout.
            ivHint.setVisibility(View.GONE);
        }
        TextView tvHint = ButterKnife.findById(layout, R.id.tv_dialog_hint);
        tvHint.setText(message);
    }
}
