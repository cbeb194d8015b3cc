/*
 * Shows a QR code that encodes a small JSON object holding a fixed flag and the current user's
 * open id, drawn together with the app logo bitmap.
 */
package com.valrivik.yjj_tv.view.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.utils.BitmapUtils;
import com.valrivik.yjj_tv.utils.QrCodeUtils;

/**
 * 功能：用户意见反馈二维码
 */
public class FeedbackQRCodeActivity extends BaseActivity {

    @BindView(R.id.iv_feedback_code)
    ImageView ivFeedbackCode;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback_qrcode;
    }

    @Override
    protected void initViewsAndEvents() {
        String qrCodeString="{\"flag\":\"HXS-TV-FEEDBACK\", \"openId\":\""+ UserManager.getInstance().getOpenId()+"\"}";
        TLog.e(TAG, "用户意见反馈的二维码==" + qrCodeString);
        // The logo drawable is converted to a bitmap for the generator, which renders straight
        // into the image view.
        QrCodeUtils.CreatQrCode(qrCodeString, ivFeedbackCode, BitmapUtils.drawableToBitmap(getResources().getDrawable(R.drawable.logo)));
    }
}
