/*
 * Shows three recommended courses on a TV home screen and sends remote-control clicks to the right
 * screen or hint. initViewsAndEvents creates the presenter and asks it for recommendations.
 * setWaresCover fills one slot's cover, name and buy badge, and stores that slot's id and buy flag
 * in fields. onViewClicked reads those fields to pick a hint dialog or the detail screen. A
 * refresh string on RxBus asks for the recommendations again, and a focused item grows slightly.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valrivik.library.rxbus.RxBus;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.modle.res.RcommendClassEntity;
import com.valrivik.yjj_tv.presenter.impl.RecommendPresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.RecommendPresenter;
import com.valrivik.yjj_tv.view.activity.ClassAllActivity;
import com.valrivik.yjj_tv.view.activity.CourseDetailActivity;
import com.valrivik.yjj_tv.view.activity.HomeActivity;
import com.valrivik.yjj_tv.view.custom.CustomHintDialog;
import com.valrivik.yjj_tv.view.inf.MainView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * description:推荐课程界面
 */

public class MainFragment extends BaseFragment implements MainView {
    private String TAG = "MainFragment";
    /**
     * Slot N of the three recommendations uses rivMainCourseN as its clickable container,
     * sdvCourseN for the cover, tvMainNameN for the name and ivBuyHintN for the buy badge.
     */
    @BindView(R.id.ib_open_class_schedule)
    ImageButton ibOpenClassSchedule;
    @BindView(R.id.ib_find_all)
    ImageButton ibFindAll;

    @BindView(R.id.sdv_course_1)
    SimpleDraweeView sdvCourse1;
    @BindView(R.id.sdv_course_2)
    SimpleDraweeView sdvCourse2;
    @BindView(R.id.sdv_course_3)
    SimpleDraweeView sdvCourse3;
    @BindView(R.id.tv_main_name1)
    TextView tvMainName1;
    @BindView(R.id.tv_main_name2)
    TextView tvMainName2;
    @BindView(R.id.tv_main_name3)
    TextView tvMainName3;
    @BindView(R.id.riv_course_1)
    RelativeLayout rivMainCourse1;
    @BindView(R.id.riv_course_2)
    RelativeLayout rivMainCourse2;
    @BindView(R.id.riv_course_3)
    RelativeLayout rivMainCourse3;
    @BindView(R.id.iv_buy_hint1)
    ImageView ivBuyHint1;
    @BindView(R.id.iv_buy_hint2)
    ImageView ivBuyHint2;
    @BindView(R.id.iv_buy_hint3)
    ImageView ivBuyHint3;
    @BindView(R.id.rl_main_fragment)
    RelativeLayout rlMainFragment;

    /**
     * Assigned in initViewsAndEvents; the RxBus refresh handler and onDestroy both go through it.
     */
    private RecommendPresenter recommendPresenter;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 三个推荐的课程
     */
    private int[] waresIdArray = new int[3];

    /**
     * Buy flag of each slot as last set by setWaresCover: 1 shows the buy hint, 0 opens details.
     * An unfilled slot never reaches this check, because its id of 0 in waresIdArray is caught
     * first.
     */
    private int isBuyFlag1, isBuyFlag2, isBuyFlag3;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initViewsAndEvents() {
        mContext = getActivity();
        // The subscription only reads recommendPresenter when an event arrives, by which point the
        // next lines have assigned it.
        initRxBus();
        //初始化推荐课程
        recommendPresenter = new RecommendPresenterImpl(mContext, this);
        // setWaresCover and showViewToast are the MainView callbacks this fragment offers for the
        // result.
        recommendPresenter.getCommendClass();

        ibOpenClassSchedule.setImageResource(R.drawable.no_function);
        ibFindAll.setImageResource(R.drawable.find_all);
    }

    /**
     * Only the exact string FRAGMENT_RECOMMEND_COURSE_REFRESH passes the filter and re-requests
     * the recommendations; any other String posted on the bus is ignored.
     */
    private void initRxBus() {
        Disposable rxSubscription = RxBus.get().toFlowable(String.class).filter(flag -> {
            return "FRAGMENT_RECOMMEND_COURSE_REFRESH".equals(flag);
        }).subscribe(flagString -> {
            //更新推荐课程
            recommendPresenter.getCommendClass();
        });
        addDisposable(rxSubscription);
    }

    /**
     * Each course slot follows the same order. An id of 0 means the slot was never filled, since
     * waresIdArray starts as zeros, and shows the no-course dialog. Otherwise flag 1 shows the buy
     * hint and flag 0 opens CourseDetailActivity with the id under wares_id, while any other flag
     * does nothing. Example: waresIdArray[1] = 42 and isBuyFlag2 = 0 opens the detail screen with
     * wares_id = 42.
     */
    @OnClick({R.id.riv_course_1, R.id.riv_course_2, R.id.riv_course_3, R.id.ib_open_class_schedule, R.id.ib_find_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.riv_course_1:
                if (waresIdArray[0] == 0) {
                    nothingCourseDialog();
                } else {
                    TLog.e(TAG, "更新推荐课程界面----1=" + isBuyFlag1);
                    if (isBuyFlag1 == 1) {
                        showHintDialog();
                    } else if (isBuyFlag1 == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("wares_id", waresIdArray[0]);
                        readyGo(CourseDetailActivity.class, bundle);
                    }
                }
                break;
            case R.id.riv_course_2:
                if (waresIdArray[1] == 0) {
                    nothingCourseDialog();
                } else {
                    TLog.e(TAG, "更新推荐课程界面----2=" + isBuyFlag2);
                    if (isBuyFlag2 == 1) {
                        showHintDialog();
                    } else if (isBuyFlag2 == 0) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("wares_id", waresIdArray[1]);
                        readyGo(CourseDetailActivity.class, bundle2);
                    }
                }
                break;
            case R.id.riv_course_3:
                if (waresIdArray[2] == 0) {
                    nothingCourseDialog();
                } else {
                    TLog.e(TAG, "更新推荐课程界面----3=" + isBuyFlag3);
                    if (isBuyFlag3 == 1) {
                        showHintDialog();
                    } else if (isBuyFlag3 == 0) {
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("wares_id", waresIdArray[2]);
                        readyGo(CourseDetailActivity.class, bundle3);
                    }
                }
                break;
            // Only the first slot is tested: with no recommendation at position 0, the no-course
            // dialog appears instead of ClassAllActivity.
            case R.id.ib_find_all:
                if (waresIdArray[0] == 0) {
                    nothingCourseDialog();
                } else {
                    readyGo(ClassAllActivity.class);
                }
                break;
            case R.id.ib_open_class_schedule:
                // The cast requires the host to be HomeActivity; any other host throws
                // ClassCastException.
                HomeActivity activity = (HomeActivity) getActivity();
                activity.goToClassSchedule();
                break;
            default:
                break;
        }
    }

    /**
     * Focused items grow to 102% and go back to 100% when focus leaves; scaleView comes from
     * BaseFragment.
     */
    @OnFocusChange({R.id.riv_course_1, R.id.riv_course_2, R.id.riv_course_3, R.id.ib_open_class_schedule, R.id.ib_find_all})
    public void onFocusChange(View v, boolean hasFocus) {
        float zoomRatio = hasFocus ? 1.02f : 1f;
        scaleView(v, zoomRatio);
    }

    /**
     * Full-screen hint sized by mScreenWidth and mScreenHeight, closed by a two-second timer on
     * the main thread that is registered with addDisposable.
     */
    private void nothingCourseDialog() {
        CustomHintDialog.Builder builder = new CustomHintDialog.Builder(mContext);
        builder.setMessage(getResources().getString(R.string.course_nothing_hint));
        builder.setImageHint(R.drawable.course_nothing_hint);
        CustomHintDialog customHintDialog = builder.create();
        WindowManager.LayoutParams params = customHintDialog.getWindow().getAttributes();
        params.width = mScreenWidth;
        params.height = mScreenHeight;
        customHintDialog.getWindow().setAttributes(params);
        customHintDialog.show();
        // Example: shown at time t, dismissed at t + 2 s unless the disposable is disposed first.
        addDisposable(Flowable.timer(2L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
            customHintDialog.dismiss();
        }));
    }

    /**
     * Same full-screen, two-second dialog as nothingCourseDialog but with the buy hint text and
     * image; used for slots whose flag is 1.
     */
    private void showHintDialog() {
        CustomHintDialog.Builder builder = new CustomHintDialog.Builder(mContext);
        builder.setMessage(getResources().getString(R.string.course_buy_hint));
        builder.setImageHint(R.drawable.course_buy_hint);
        CustomHintDialog customHintDialog = builder.create();
        WindowManager.LayoutParams params = customHintDialog.getWindow().getAttributes();
        params.width = mScreenWidth;
        params.height = mScreenHeight;
        customHintDialog.getWindow().setAttributes(params);
        customHintDialog.show();
        addDisposable(Flowable.timer(2L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
            customHintDialog.dismiss();
        }));
    }

    /**
     * Position must be 0, 1 or 2, because it indexes the three-element waresIdArray before the
     * switch; any other value throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void setWaresCover(int position, RcommendClassEntity rcommendClassEntity, int size) {
        TLog.e(TAG, "更新推荐课程界面----111");
        //ID
        int waresId = rcommendClassEntity.getId();
        waresIdArray[position] = waresId;
        //是否已购
        int isBuyFlag = rcommendClassEntity.getBuyFlag();
        //封面
        String ImageUrl = "";
        //名字
        String waresName = rcommendClassEntity.getWaresName();
        List<RcommendClassEntity.CoversBean> coversBeanList = rcommendClassEntity.getCovers();
        // Only the first cover is used; an empty list leaves ImageUrl as the empty string.
        if (coversBeanList.size() > 0) {
            RcommendClassEntity.CoversBean coversBean = coversBeanList.get(0);
            ImageUrl = coversBean.getUrl();
        }
        switch (position) {
            case 0:
                sdvCourse1.setImageURI(ImageUrl);
                tvMainName1.setText(waresName);
                isBuyFlag1 = isBuyFlag;
                // A flag other than 0 or 1 leaves the badge's previous visibility as it was.
                if (isBuyFlag1 == 1) {
                    ivBuyHint1.setVisibility(View.VISIBLE);
                } else if (isBuyFlag1 == 0) {
                    ivBuyHint1.setVisibility(View.GONE);
                }
                break;
            case 1:
                sdvCourse2.setImageURI(ImageUrl);
                tvMainName2.setText(waresName);
                isBuyFlag2 = isBuyFlag;

                if (isBuyFlag2 == 1) {
                    ivBuyHint2.setVisibility(View.VISIBLE);
                } else if (isBuyFlag2 == 0) {
                    ivBuyHint2.setVisibility(View.GONE);
                }
                break;
            case 2:
                sdvCourse3.setImageURI(ImageUrl);
                tvMainName3.setText(waresName);
                isBuyFlag3 = isBuyFlag;

                if (isBuyFlag3 == 1) {
                    ivBuyHint3.setVisibility(View.VISIBLE);
                } else if (isBuyFlag3 == 0) {
                    ivBuyHint3.setVisibility(View.GONE);
                }
                break;
        }

    }

    @Override
    public void setWaresCoverAll(List<RcommendClassEntity> recommendAllClassEntityList) {

    }

    @Override
    public void showViewToast(String toast) {
        showSystemToast(toast);
    }

    /**
     * The null check covers a destroy that happens before initViewsAndEvents created the
     * presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recommendPresenter != null) {
            recommendPresenter.cancelHttpRequest();
        }
    }
}
