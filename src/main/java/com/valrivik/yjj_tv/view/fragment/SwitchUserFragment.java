/*
 * Shows the saved accounts as a horizontal row to pick from, plus a login QR code that the screen
 * polls until another device confirms sign-in. Setup asks the presenter for a uuid, and the
 * presenter answers through the LoginView callbacks. showQrCode draws the code and starts a
 * two-second status poll, scanned swaps in a scanned image, expired_refresh asks for a new uuid,
 * and loginIn opens the home screen. A bus event pauses the poll while the screen is hidden, and a
 * confirm dialog signs the current user out.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrivik.library.rxbus.RxBus;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.Constant;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.modle.res.UserInfoEntity;
import com.valrivik.yjj_tv.presenter.impl.LoginPresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.LoginPresenter;
import com.valrivik.yjj_tv.utils.BitmapUtils;
import com.valrivik.yjj_tv.utils.QrCodeUtils;
import com.valrivik.yjj_tv.view.activity.HomeActivity;
import com.valrivik.yjj_tv.view.activity.LoginActivity;
import com.valrivik.yjj_tv.view.custom.CustomDialog;
import com.valrivik.yjj_tv.view.inf.LoginView;
import com.zhy.autolayout.utils.AutoUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SwitchUserFragment extends BaseFragment implements LoginView {
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.tv_personal_hint)
    TextView tvLoginHint;
    @BindView(R.id.iv_qr_code)
    ImageView ivQr_Code;
    @BindView(R.id.btn_personal_signout)
    Button btnPersonalSingOut;

    /**
     * Created in initViewsAndEvents; onDestroyView calls onViewDestroy on it.
     */
    private LoginPresenter mPresenter;
    private String TAG = "SwitchUserFragment";
    /**
     * uuid of the code now on screen; each poll tick reads it, so status requests always use the
     * latest code.
     */
    private String mUuid;
    UserManager userManager;

    private boolean flag = true;
    /**
     * Set from SWITCH_USER_VISIABLE bus events; while false the poll keeps ticking but sends no
     * status request.
     */
    private boolean isVisiable = true;
    /**
     * Handle to the running poll, kept so a new code can dispose the old poll rather than leave
     * two running.
     */
    private Disposable pollDisposable;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_switch_user;
    }

    @Override
    protected void initViewsAndEvents( ) {
        userManager = UserManager.getInstance();
        mPresenter = new LoginPresenterImpl(mContext, this);
        // The uuid arrives later through showQrCode, so the list and bus subscription are set up
        // without waiting for it.
        mPresenter.getUUID();
        initRecycleView();
        initRxBus();
    }

    private void initRecycleView() {
        List<UserInfoEntity.UserinfoBean> users = userManager.getUserList();
        BaseQuickAdapter<UserInfoEntity.UserinfoBean,BaseViewHolder> adapter = new BaseQuickAdapter<UserInfoEntity.UserinfoBean,BaseViewHolder>(
            R.layout.item_personal_user, users) {
            @Override
            protected void convert(BaseViewHolder holder, final UserInfoEntity.UserinfoBean item) {
                AutoUtils.autoSize(holder.itemView);
                // Only the item at layout position 0 shows the hint; because views are recycled,
                // every other position must set GONE explicitly or a reused view would keep the
                // hint.
                int position = holder.getLayoutPosition();
                SimpleDraweeView sdvUserImage = holder.getView(R.id.sdv_personal_icon);
                TextView tvUserName = holder.getView(R.id.tv_personal_user);
                TextView tvUserHint = holder.getView(R.id.tv_personal_user_hint);

                sdvUserImage.setImageURI(item.getHeadPortrait());
                tvUserName.setText(item.getUsername());
                if (position == 0) {
                    tvUserHint.setVisibility(View.VISIBLE);
                } else {
                    tvUserHint.setVisibility(View.GONE);
                }
                holder.itemView.setFocusable(true);
                // Draws a highlight behind the avatar while the row has focus; resource 0 removes
                // the background again.
                holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        sdvUserImage.setBackgroundResource(R.drawable.icon_personal_s);
                    } else {
                        sdvUserImage.setBackgroundResource(0);
                    }
                });
                // Picking an account stores it and registers its push alias before opening home;
                // unlike loginIn, the hosting activity is not finished here.
                holder.itemView.setOnClickListener(v -> {
                    userManager.addUserToDB(item);
                    userManager.registUserJPushAlias(mContext);
                    readyGo(HomeActivity.class);
                });
            }
        };
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvUser.setLayoutManager(linearLayoutManager);
        rvUser.setAdapter(adapter);
        rvUser.setFocusable(true);
        // Gives the user row initial focus so remote navigation starts there.
        rvUser.requestFocus();
    }

    private void initRxBus() {
        Flowable<RxBus.RxEvent> rxEventFlowable = RxBus.get().toFlowable(RxBus.RxEvent.class);
        // Handled on the main thread, the same thread the poll ticks run on, so isVisiable is
        // written and read on one thread.
        Disposable subscribe = rxEventFlowable.observeOn(AndroidSchedulers.mainThread()).subscribe(rxEvent -> {
            if ("SWITCH_USER_VISIABLE".equals(rxEvent.code)) {
                // Only the exact string "invisible" pauses polling; any other payload resumes it.
                if(rxEvent.obj.toString().equals("invisible")){
                    isVisiable = false ;
                }else{
                    isVisiable=true ;
                }
            }
        });
        addDisposable(subscribe);
    }

    @OnClick(R.id.btn_personal_signout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_personal_signout:
                showDialog();
                break;
        }
    }


    private void showDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setMessage(getResources().getString(R.string.exit_login));
        builder.setPositiveButton(getResources().getString(R.string.Confirm), (dialog, which) -> {
            try {
                // Deletes the current user and its alias, then opens login and finishes the
                // activity. If any step throws, the exception is printed and the remaining steps,
                // including the dismiss, are skipped.
                userManager.delUser(userManager.getUserInfo(), mContext);
                userManager.deleteUserJPushAlias(mContext);
                dialog.dismiss();
                readyGo(LoginActivity.class);
                getActivity().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.Cancel), (dialog, which) -> dialog.dismiss());
        builder.create().show();
        builder.setCancelButtonFocus();
    }


    @Override
    public void showViewToast(String toast) {
        showSystemToast(toast);
    }

    @Override
    public void showQrCode(String uuid) {
        mUuid = uuid;
        flag = true;
        // The QR payload carries the uuid and the build's product flavor as query parameters, with
        // the app logo drawn in.
        QrCodeUtils.CreatQrCode("http://login.example/h5/login?uuid=" + uuid+"&channel="+Constant.PRODUCT_FLAVOR, ivQr_Code,
                BitmapUtils.drawableToBitmap(getResources().getDrawable(R.drawable.logo)));
        TLog.e(TAG, "个人中心url==" + ("http://login.example/h5/login?uuid=" + uuid+"&channel="+Constant.PRODUCT_FLAVOR));
        tvLoginHint.setText(getResources().getString(R.string.tv_personal_hint));
        // Poll the login status every 2 seconds while the view is visible. A new code's poll
        // replaces the one of the code before.
        if (pollDisposable != null) {
            pollDisposable.dispose();
        }
        // The interval runs on the main-thread scheduler and fires its first tick after 2 seconds,
        // not immediately; each tick needs the view visible and a non-null presenter and uuid.
        Disposable subscribe = Flowable.interval(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe(aLong -> {
                if(isVisiable) {
                    if (mPresenter != null && mUuid != null)
                        mPresenter.getLoginStatus(mUuid);
                }
            });
        pollDisposable = subscribe;
        addDisposable(subscribe);
    }

    @Override
    public void loginIn() {
        // Finishes the hosting activity so Back does not return to this switcher.
        flag = false;
        readyGo(HomeActivity.class);
        getActivity().finish();
    }

    @Override
    public void scanned() {
        // Replaces the code with the scanned image and clears the hint; the next showQrCode call
        // puts the hint text back.
        ivQr_Code.setImageDrawable(getResources().getDrawable(R.drawable.scanned_bg));
        tvLoginHint.setText("");
    }

    @Override
    public void expired_refresh() {
        // The current poll keeps querying the old uuid until showQrCode receives the new one and
        // disposes it.
        flag = false;
        mPresenter.getUUID();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        flag = false;
        // The presenter is notified only after the base class has torn down the view.
        mPresenter.onViewDestroy();
    }
}
