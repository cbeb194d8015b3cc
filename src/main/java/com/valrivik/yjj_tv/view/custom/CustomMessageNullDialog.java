package com.valrivik.yjj_tv.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valrivik.yjj_tv.R;

/**
 * 没有消息时的提示dialog，与CustomHintDialog共用布局；返回键关闭。
 */
public class CustomMessageNullDialog extends Dialog {

    public CustomMessageNullDialog(Context context) {
        super(context, R.style.dialog_custom);
    }

    public CustomMessageNullDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String message;
        private int imageHint;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * @param imageHint drawable资源id，0表示不显示图片
         */
        public Builder setImageHint(int imageHint) {
            this.imageHint = imageHint;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public CustomMessageNullDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final CustomMessageNullDialog dialog = new CustomMessageNullDialog(context);

            View layout = inflater.inflate(R.layout.dialog_hint, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            CustomHintDialog.bindHint(layout, imageHint, message);
            return dialog;
        }
    }
}
