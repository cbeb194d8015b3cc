/*
 * Shows up to three lecture cards for the current user's grade. initViewsAndEvents reads the grade
 * code, creates the presenter and requests the lectures. setAuditoriumWaresCover(pos, ...) fills
 * slot pos: it stores the lecture id, builds the launch Bundle, and sets the cover image and name.
 * A RxBus string event repeats the request with the same grade code. Clicks on a card open the
 * video only when that slot's id is non-zero; otherwise a hint dialog shows for two seconds.
 * onDestroy cancels any outstanding HTTP request.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valrivik.library.rxbus.RxBus;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.modle.bean.AuditoriumBean;
import com.valrivik.yjj_tv.modle.bean.AuditoriumTabBean;
import com.valrivik.yjj_tv.modle.res.AuditoriumEntity;
import com.valrivik.yjj_tv.presenter.impl.AuditoriumPresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.AuditoriumPresenter;
import com.valrivik.yjj_tv.view.activity.AuditoriumActivity;
import com.valrivik.yjj_tv.view.activity.VideoActivity;
import com.valrivik.yjj_tv.view.custom.CustomHintDialog;
import com.valrivik.yjj_tv.view.inf.AuditoriumView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/*大讲堂*/
public class AuditoriumFragment extends BaseFragment implements AuditoriumView {
    private String TAG = "AuditoriumFragment";
    /**
     * Lecture id per card slot, with indices 0 to 2 matching cards 1 to 3. The default 0 means the
     * slot is unfilled, and the click handlers treat 0 as "no course".
     */
    private int[] waresIdArray = new int[3];
    private String gradeCode;
    private AuditoriumPresenter auditoriumPresenter;
    /**
     * Each bundle stays null until setAuditoriumWaresCover fills its slot. The clicks reach
     * readyGo only after that method has also written a non-zero id for the slot.
     */
    private Bundle bundle1, bundle2, bundle3;
    @BindView(R.id.sdv_auditorium_1)
    SimpleDraweeView sdvAuditorium1;
    @BindView(R.id.tv_auditorium_name1)
    TextView tvAuditoriumName1;
    @BindView(R.id.sdv_auditorium_2)
    SimpleDraweeView sdvAuditorium2;
    @BindView(R.id.tv_auditorium_name2)
    TextView tvAuditoriumName2;
    @BindView(R.id.sdv_auditorium_3)
    SimpleDraweeView sdvAuditorium3;
    @BindView(R.id.tv_auditorium_name3)
    TextView tvAuditoriumName3;
    @BindView(R.id.ib_find_all)
    ImageButton ibFindAll;
    @BindView(R.id.ib_auditorium_schedule)
    ImageButton ibAuditoriumSchedule;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_auditorium;
    }

    @Override
    protected void initViewsAndEvents() {
        initRxBus();
        // The grade code is read once here and reused by every later refresh, so a grade change
        // needs a new fragment to take effect.
        gradeCode = UserManager.getInstance().getUserInfo().getGradeCode();
        auditoriumPresenter = new AuditoriumPresenterImpl(mContext, this);
        auditoriumPresenter.getAuditorium(gradeCode);
    }

    private void initRxBus() {
        // Only the exact refresh string passes the filter; other String events on the bus are
        // ignored.
        Disposable disposable = RxBus.get()
                .toFlowable(String.class)
                .filter((String s) -> "FRAGMENT_RECOMMEND_COURSE_REFRESH".equals(s))
                .subscribe((flagString) -> {
                    TLog.e(TAG, "大讲堂推荐课程界面--" + flagString);
                    auditoriumPresenter.getAuditorium(gradeCode);
                });
        // Registered with addDisposable together with the timer in nothingCourseDialog.
        addDisposable(disposable);
    }

    @OnClick({R.id.riv_auditorium_1, R.id.riv_auditorium_2, R.id.riv_auditorium_3, R.id.ib_auditorium_schedule, R.id.ib_find_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.riv_auditorium_1:
                //判断是否有课程
                if (waresIdArray[0] == 0) {
                    nothingCourseDialog();
                } else {
                    readyGo(VideoActivity.class, bundle1);
                }
                break;
            case R.id.riv_auditorium_2:
                if (waresIdArray[1] == 0) {
                    nothingCourseDialog();
                } else {
                    readyGo(VideoActivity.class, bundle2);
                }
                break;
            case R.id.riv_auditorium_3:
                if (waresIdArray[2] == 0) {
                    nothingCourseDialog();
                } else {
                    readyGo(VideoActivity.class, bundle3);
                }
                break;
            case R.id.ib_find_all:
                // "Find all" is gated only on the first slot: if slot 0 is empty, the whole list
                // is treated as having no courses.
                if (waresIdArray[0] == 0) {
                    nothingCourseDialog();
                } else {
                    readyGo(AuditoriumActivity.class);
                }
                break;
            // The schedule button reacts to focus scaling only; clicking it does nothing.
            case R.id.ib_auditorium_schedule:
                break;
        }
    }

    @OnFocusChange({R.id.riv_auditorium_1, R.id.riv_auditorium_2, R.id.riv_auditorium_3, R.id.ib_find_all, R.id.ib_auditorium_schedule})
    public void onFocusChange(View view, boolean hasFocus) {
        // Focus enlarges the view by 2%, so a 300 px wide card becomes 306 px; losing focus
        // restores 1.0.
        float scale = hasFocus ? 1.02f : 1.0f;//如果获取焦点则放大，否则缩小
        scaleView(view, scale);
    }

    private void nothingCourseDialog() {
        CustomHintDialog.Builder builder = new CustomHintDialog.Builder(mContext);
        builder.setMessage(getResources().getString(R.string.course_nothing_hint));
        builder.setImageHint(R.drawable.course_nothing_hint);

        final CustomHintDialog customHintDialog = builder.create();
        WindowManager.LayoutParams params = customHintDialog.getWindow().getAttributes();// 获取dialog的参数
        // The dialog window is sized to the full screen, so the hint covers the whole page.
        params.width = mScreenWidth;
        params.height = mScreenHeight;
        customHintDialog.getWindow().setAttributes(params);
        customHintDialog.show();

        // The timer emits once on the main thread after two seconds, which closes the dialog
        // without user input.
        Disposable disposable = Flowable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe((aLong) -> {
                    customHintDialog.dismiss();
                });
        addDisposable(disposable);
    }

    @Override
    public void initAuditoriumTabs(List<AuditoriumTabBean> auditoriumTabList) {

    }

    @Override
    public void setAuditoriumWaresCover(int pos, AuditoriumEntity.ListBean listBean, int size) {
        AuditoriumEntity.ListBean.ProductsBean.ProductModuleListBean.ResourceDataBean.ModulesBean.ModuleSectionBean moduleSectionBean;

        // pos must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException here before
        // any view changes. A lecture whose id is 0 still leaves the slot counted as empty.
        waresIdArray[pos] = listBean.getId();
        // Only the first cover is used; an empty covers list throws IndexOutOfBoundsException.
        String coverUrl = listBean.getCovers().get(0).getUrl();
        String waresName = listBean.getWaresName();
        AuditoriumBean auditoriumBean = new AuditoriumBean();
        auditoriumBean.setWaresName(listBean.getWaresName());
        auditoriumBean.setWaresDescribe(listBean.getWaresDescription());
        // Takes the first element at every nesting level, so an empty list at any level throws.
        // The section's name and videos become the module name and video list passed to the
        // player.
        moduleSectionBean = listBean.getProducts().get(0).getProductModuleList().get(0)
                .getResourceData().getModules().get(0).getModuleSection().get(0);
        auditoriumBean.setModuleName(moduleSectionBean.getName());
        auditoriumBean.setVideoList(moduleSectionBean.getVideo());
        switch (pos) {
            case 0:
                bundle1 = new Bundle();
                // Every slot uses course type 3 and the same "open_class_data" key, so the bundles
                // differ only in the bean they carry.
                bundle1.putInt("course_type", 3);
                bundle1.putSerializable("open_class_data", auditoriumBean);
                sdvAuditorium1.setImageURI(coverUrl);
                tvAuditoriumName1.setText(waresName);
                break;
            case 1:
                bundle2 = new Bundle();
                bundle2.putInt("course_type", 3);
                bundle2.putSerializable("open_class_data", auditoriumBean);
                sdvAuditorium2.setImageURI(coverUrl);
                tvAuditoriumName2.setText(waresName);
                break;
            case 2:
                bundle3 = new Bundle();
                bundle3.putInt("course_type", 3);
                bundle3.putSerializable("open_class_data", auditoriumBean);
                sdvAuditorium3.setImageURI(coverUrl);
                tvAuditoriumName3.setText(waresName);
                break;
        }
    }

    @Override
    public void setAuditoriumWaresCover(List<AuditoriumEntity.ListBean> listBean) {

    }

    @Override
    public void setAuditoriumWaresCoverAll(List<AuditoriumEntity.ListBean> listBeanList) {

    }

    @Override
    public void isShowNothing() {

    }

    @Override
    public void showViewToast(String toast) {
        showSystemToast(toast);
    }

    @Override
    public void onDestroy() {
        // Cancelling the presenter's request stops a late response from calling back into this
        // destroyed fragment; the null check covers destruction before initViewsAndEvents ran.
        super.onDestroy();
        if (auditoriumPresenter != null) {
            auditoriumPresenter.cancelHttpRequest();
        }
    }
}
