/*
 * Drives QR-code login: it asks the presenter for a uuid, shows a QR code of a login URL carrying
 * that uuid and the product channel, and then polls the login status every two seconds. The
 * presenter calls back into the view: scanned changes the image, expired_refresh pauses polling
 * and asks for a new uuid, and the new uuid arrives through showQrCode, which restarts polling.
 * loginIn registers the push alias and replaces this screen with the home screen. The flag field
 * gates each poll request without cancelling the timer.
 */
package com.valrivik.yjj_tv.view.activity;

import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.App;
import com.valrivik.yjj_tv.constant.Constant;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.presenter.impl.LoginPresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.LoginPresenter;
import com.valrivik.yjj_tv.utils.BitmapUtils;
import com.valrivik.yjj_tv.utils.QrCodeUtils;
import com.valrivik.yjj_tv.view.inf.LoginView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 功能：登陆页面
 */
public class LoginActivity extends BaseActivity implements LoginView {
    private String TAG = "LoginActivity";
    @BindView(R.id.iv_login_qr)
    ImageView ivLoginQr;
    @BindView(R.id.tv_login_hint)
    TextView tvLoginHint;
    @BindView(R.id.vv_login_video)
    ImageView vvLoginVideo;
    private LoginPresenter mPresenter;
    private String mUuid;
    /**
     * Cleared on login, on expiry and on destroy, and set again only when a fresh uuid is shown.
     */
    private boolean flag = true;//是否允许访问接口查询登陆状态
    private Disposable poll;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }


    @Override
    protected void initViewsAndEvents() {
        vvLoginVideo.setFocusable(true);
        vvLoginVideo.requestFocus();
        mPresenter = new LoginPresenterImpl(this, this);
        // The first uuid comes back through showQrCode, which draws the code and starts polling.
        mPresenter.getUUID();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back exits the whole app, and the event still goes on to the base handling
                // below.
                App.getInstance().exitApp();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showViewToast(String toast) {
        showSystemToast(toast);
    }

    @Override
    public void showQrCode(String uuid) {
        mUuid = uuid;
        flag = true;
        String qrCodeString = "http://h5.tv-edu.example" + "/h5/login?uuid=" + uuid + "&channel=" + Constant.PRODUCT_FLAVOR;
        QrCodeUtils.CreatQrCode(qrCodeString, ivLoginQr, BitmapUtils.drawableToBitmap(getResources().getDrawable(R.drawable.logo)));
        TLog.e(TAG, "登录url==" + qrCodeString);
        tvLoginHint.setText(getResources().getString(R.string.tv_login_hint));
        //轮询查询 登录成功状态
        // A new uuid's poll replaces the previous one, so only one poll runs.
        if (poll != null) {
            poll.dispose();
        }
        // The interval first fires after two seconds and ticks on the main thread, so the
        // presenter call and the view updates it triggers run there.
        addDisposable(poll = Flowable.interval(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // A tick that arrives while flag is false, or before a uuid exists, sends
                        // no request.
                        if (flag&&mPresenter != null && mUuid != null) {
                            mPresenter.getLoginStatus(mUuid);
                        }
                    }
                }));
    }

    @Override
    public void loginIn() {
        // Polling is stopped before leaving, so a tick still pending cannot request the status
        // again.
        flag = false;
        UserManager.getInstance().registUserJPushAlias(mContext);
        readyGoThenKill(HomeActivity.class);
    }

    @Override
    public void scanned() {
        // The QR code is swapped for the scanned image and the hint is cleared. Polling continues
        // until login succeeds or the uuid expires.
        ivLoginQr.setImageDrawable(getResources().getDrawable(R.drawable.scanned_bg));
        tvLoginHint.setText("");
    }

    @Override
    public void expired_refresh() {
        // Requests stop until showQrCode receives the new uuid and sets flag back to true.
        flag = false;
        mPresenter.getUUID();
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is told the view is gone before flag is cleared, so any tick still pending
        // makes no further request.
        mPresenter.onViewDestroy();
        flag = false;
        super.onDestroy();
    }
}
