/*
 * Shows a splash image that slowly scales up while an app update check runs, then opens the update
 * screen, login or home. The animation's end and the check's result each set a flag, and each
 * navigates only if the other has already finished, so whichever of the two comes second triggers
 * the move. The result arrives through the UpdateView callbacks: update details, no update, or a
 * toast, which is then handled like no update. The pending check is cancelled through the
 * presenter when the activity is destroyed, and analytics are told of resume and pause.
 */
package com.valrivik.yjj_tv.view.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.modle.res.UpdateEntity;
import com.valrivik.yjj_tv.presenter.impl.UpdatePresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.UpdatePresenter;
import com.valrivik.yjj_tv.view.inf.UpdateView;

public class SplashActivity extends BaseActivity implements UpdateView {
	@BindView(R.id.iv_splash)
	ImageView ivSplash;

	private String TAG = SplashActivity.this.getClass().getSimpleName();
	/**
	 * Passed unchanged to the update check as the app type.
	 */
	private int appType = 2;
	private UpdatePresenter updatePresenter;

	/**
	 * Set only by the animation's end; each result callback reads it to decide whether to navigate
	 * right away or leave it to the animation.
	 */
	private boolean isAnimationEnd = false;

	private String apkUrl;
	private String verRemark;
	private int isRenewalForce;
	private String packageSize;
	private String version;
	/**
	 * isUpdate is set by an update result, isChecked only by the no-update path; the animation's
	 * end tests isUpdate first, so an update takes priority.
	 */
	private boolean isUpdate = false;
	private boolean isChecked = false;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_splash;
	}

	@Override
	protected void initViewsAndEvents() {
		// 实现动画View
		setAnimationScale(ivSplash);

		updatePresenter = new UpdatePresenterImpl(this, this);
		// The check starts after the animation, so its result may come before or after the three
		// seconds end; the flags handle both orders.
		updatePresenter.getUpdate(appType);
	}

	/**
	 * Scales the image from 1.0 to 1.05 about its centre over 3000 ms, keeps the enlarged frame
	 * after the end, and hooks the end into the navigation logic.
	 */
	public void setAnimationScale(final ImageView imageView) {
		// 定义一个动画对象,从一倍图,放大到1.05倍
		ScaleAnimation scaleAnimation = new ScaleAnimation(
				1.0f, 1.05f, 1.0f, 1.05f,
				Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// 保持动画结束之后的状态
		scaleAnimation.setFillAfter(true);
		// 修改动画的执行时间
		scaleAnimation.setDuration(3000);
		// 给ImageView设置动画
		imageView.setAnimation(scaleAnimation);

		scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The flag is set before branching so that a check result arriving later navigates
				// by itself. If no result has come yet, nothing happens here.
				isAnimationEnd = true;
				if (isUpdate) {
					toUpdate();
				} else if (isChecked) {
					toLoginOrHome();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		// 调用start方法让android开始执行动画
		scaleAnimation.startNow();
	}

	@Override
	public void getUpdateVerRemark(UpdateEntity client) {
		// Stores the update details for toUpdate; isChecked is not needed here because the
		// animation's end checks isUpdate first.
		isUpdate = true;
		apkUrl = client.getDownUrl();
		verRemark = client.getVerRemark();
		isRenewalForce = client.getIsRenewalForce();
		packageSize = client.getPackageSize();
		version = client.getVersion();
		if (isAnimationEnd) {
			toUpdate();
		}
	}

	@Override
	public void notUpdated() {
		isUpdate = false;
		isChecked = true;
		if (isAnimationEnd) {
			toLoginOrHome();
		}
	}

	/**
	 * A null open id means no signed-in user, so login is opened; any other value opens home.
	 */
	private void toLoginOrHome() {
		if (UserManager.getInstance().getOpenId() == null) {
			readyGoThenKill(LoginActivity.class);
		} else {
			readyGoThenKill(HomeActivity.class);
		}
	}

	/**
	 * Packs the stored update details under fixed keys, which the update screen must read by the
	 * same names; the package size goes under "update_apkSize".
	 */
	public void toUpdate() {
		Bundle bundleData = new Bundle();
		bundleData.putString("update_apkUrl", apkUrl);
		bundleData.putString("update_verRemark", verRemark);
		bundleData.putInt("update_isRenewalForce", isRenewalForce);
		bundleData.putString("update_apkSize", packageSize);
		bundleData.putString("update_version", version);
		readyGoThenKill(UpdateActivity.class, bundleData);
	}

	/**
	 * 获得渠道的名字
	 *
	 * @param context 上下文
	 * @return 渠道号
	 */
	private String getChannelName(Context context) {
		// Returns null for a null context, a missing package manager or metadata, or a failed
		// lookup. If the metadata lacks the key, String.valueOf on the null object gives the text
		// "null", not null.
		if (context == null) return null;
		String channelName = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			if (packageManager != null) {
				ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				if (applicationInfo != null && applicationInfo.metaData != null) {
					channelName = String.valueOf(applicationInfo.metaData.get("UMENG_CHANNEL"));
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return channelName;
	}

	@Override
	public void showViewToast(String viewToast) {
		showSystemToast(viewToast);
		// Only a failed update check shows a toast here; it goes on as with no update.
		notUpdated();
	}

	//友盟统计
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	//友盟统计
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		updatePresenter.cancelHttpRequest();
	}
}
