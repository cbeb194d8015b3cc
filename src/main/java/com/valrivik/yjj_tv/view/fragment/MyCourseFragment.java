/*
 * Shows the user's courses in a two-column grid and opens a course's row screen when a scheduled
 * course is clicked. View setup subscribes to a refresh string on the bus, creates the presenter
 * with this fragment as its MyCourseView, and asks for the list by the user's open id. Results
 * arrive in getMyCourseDetail, which toggles the empty placeholder and either builds the adapter
 * once or swaps its data. Clicking an unscheduled course shows a hint dialog that closes itself
 * after three seconds, and onDestroy cancels the presenter's request.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrivik.library.rxbus.RxBus;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.modle.res.MyCourseEntity;
import com.valrivik.yjj_tv.presenter.impl.MyCoursePresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.MyCoursePresenter;
import com.valrivik.yjj_tv.view.activity.RowCourseActivity;
import com.valrivik.yjj_tv.view.custom.CustomHintDialog;
import com.valrivik.yjj_tv.view.inf.MyCourseView;
import com.zhy.autolayout.utils.AutoUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyCourseFragment extends BaseFragment implements MyCourseView {


    @BindView(R.id.rv_my_course_list)
    RecyclerView rvMyCourseList;

    @BindView(R.id.rl_my_course_nothing)
    RelativeLayout rlMyCourseNothing;

    /**
     * Assigned in initViewsAndEvents after the bus subscription is set up, which is why the bus
     * handler checks it for null.
     */
    private MyCoursePresenter myCoursePresenter;
    /**
     * Null until the first result arrives; whether it exists decides between building the grid and
     * replacing its data.
     */
    private BaseQuickAdapter adapter;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_course;
    }

    @Override
    protected void initViewsAndEvents() {
        // The list takes focus at start so remote-control navigation begins in the grid.
        rvMyCourseList.setFocusable(true);
        rvMyCourseList.requestFocus();

        // The bus subscription is set up before the presenter exists; its handler guards against a
        // null presenter.
        initRxBus();

        myCoursePresenter=new MyCoursePresenterImpl(mContext, MyCourseFragment.this );
        myCoursePresenter.getMyCourse(UserManager.getInstance().getOpenId());
    }


    private void initRxBus(){
        // Only String events exactly equal to the refresh flag reload the list; other strings on
        // the bus are filtered out, and the subscription is handed to addDisposable with the
        // fragment's other subscriptions.
        Disposable disposable= RxBus.get().toFlowable(String.class)
                .filter(flag->"FRAGMENT_CLASS_SCHEDULE_REFRESH".equals(flag))
                .subscribe(flagString -> {
                    TLog.e(TAG,"更新我的课程界面--"+flagString);

                    if(myCoursePresenter!=null)
                        myCoursePresenter.getMyCourse(UserManager.getInstance().getOpenId());
                });
        addDisposable(disposable);
    }



    /**
     * 显示我的课程界面
     * @param myCourseEntityList
     */
    @Override
    public void getMyCourseDetail(List<MyCourseEntity> myCourseEntityList) {
        // An empty list shows the placeholder and also clears any existing rows. For example, an
        // empty first result shows the placeholder and then builds an adapter with zero items.
        if(myCourseEntityList.size()>0) showMyCourseNothing(false);
        else showMyCourseNothing(true);

        // The adapter is created only once; later results, such as those triggered by a bus
        // refresh, replace its data in place.
        if(adapter!=null){
            adapter.replaceData(myCourseEntityList);
        }else initRecycleView(myCourseEntityList);
    }

    @Override
    public void showViewToast(String toast) {
        showSystemToast(toast);
    }


    /**
     * Called only while adapter is null; it builds the item binder and attaches a two-column grid
     * layout.
     */
    private  void initRecycleView(List<MyCourseEntity> myCourseEntityList) {

        adapter = new BaseQuickAdapter<MyCourseEntity,
                 BaseViewHolder>(R.layout.item_my_course,myCourseEntityList ) {
             @Override
             protected void convert(BaseViewHolder holder, MyCourseEntity myCourseEntity) {
                 // AutoUtils sizing is applied to the item view each time it is bound, since
                 // holders are recycled.
                 AutoUtils.autoSize(holder.itemView);

                 SimpleDraweeView sdvMyCourseImage = holder.getView(R.id.sdv_my_course_image);
                 ImageView ivAlreadyFinished = holder.getView(R.id.iv_already_finished);
                 ImageView ivNoTimetable = holder.getView(R.id.iv_no_timetable);
                 ImageView ivArrangingCourses = holder.getView(R.id.iv_arranging_courses);
                 TextView tvMyCourseTitle = holder.getView(R.id.tv_my_course_title);
                 TextView tvMyCourseRemark = holder.getView(R.id.tv_my_course_remark);
                 TextView tvMyCoursePbNum = holder.getView(R.id.tv_my_course_pbnum);
                 ProgressBar pbMyCourse = holder.getView(R.id.pb_my_course);

                 Uri uri = Uri.parse(myCourseEntity.getImg());
                 sdvMyCourseImage.setImageURI(uri);
                 tvMyCourseTitle.setText(myCourseEntity.getName());
                 tvMyCourseRemark.setText(myCourseEntity.getDescription());
                 // Progress is treated as a fraction and truncated, so 0.5 gives 50 and 0.999
                 // gives 99; only a value that truncates to exactly 100 counts as finished below.
                 int progress= (int)( myCourseEntity.getProgress()*100.0);
                 pbMyCourse.setProgress(progress);
                 // The label repeats the same truncated calculation, so 0.5 shows "50%".
                 tvMyCoursePbNum.setText((int)( myCourseEntity.getProgress()*100.0)+"%");

                 // The schedule flag is a string; only "true" takes the scheduled look, and any
                 // other value shows the no-timetable badge and hides the progress bar and
                 // percentage.
                 String courseIsScheduled=myCourseEntity.getIsScheduled();
                 if(courseIsScheduled.equals("true")) {
                     ivArrangingCourses.setVisibility(View.VISIBLE);
                     ivNoTimetable.setVisibility(View.GONE);
                     tvMyCoursePbNum.setVisibility(View.VISIBLE);
                     pbMyCourse.setVisibility(View.VISIBLE);
                 }
                 else{
                     ivArrangingCourses.setVisibility(View.GONE);
                     ivNoTimetable.setVisibility(View.VISIBLE);
                     tvMyCoursePbNum.setVisibility(View.GONE);
                     pbMyCourse.setVisibility(View.GONE);
                 }


                 // Checked after the schedule branch, so a course at 100 shows the finished badge
                 // and hides the arranging badge whatever its flag; the progress views keep the
                 // visibility set above.
                 if(progress==100){
                     ivAlreadyFinished.setVisibility(View.VISIBLE);
                     ivArrangingCourses.setVisibility(View.GONE);
                 }
                 else  ivAlreadyFinished.setVisibility(View.GONE);


                 // Each tile is made focusable so the remote can select it.
                 holder.itemView.setFocusable(true);

                 holder.itemView.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {

                         // The click test matches "false" exactly while binding matches "true", so
                         // only the literal "false" opens the hint dialog; every other value opens
                         // RowCourseActivity.
                         if(courseIsScheduled.equals("false")){
                                 showNoTimetableDialog();
                         }
                         else {
                             // The schedule flag, tier and id are passed to RowCourseActivity
                             // under these three keys.
                             Bundle bundle=new Bundle();
                             bundle.putString("course_isScheduled",courseIsScheduled);
                             bundle.putString("course_tier",myCourseEntity.getTier());
                             bundle.putString("course_id",myCourseEntity.getId());
                             readyGo(RowCourseActivity.class, bundle);
                         }
                     }
                 });

             }

         };

        GridLayoutManager mgr = new GridLayoutManager(mContext, 2);
        rvMyCourseList.setLayoutManager(mgr);
        rvMyCourseList.setAdapter(adapter);
     }


    /**
     * 课程子类界面没有排课弹出框显示
     */
    private void showNoTimetableDialog(){
        // Builds the no-timetable hint with its message and image.
        CustomHintDialog.Builder hrbuilder = new CustomHintDialog.Builder(mContext);
        hrbuilder.setMessage(getResources().getString(R.string.no_timetable_course_hint));
        hrbuilder.setImageHint(R.drawable.no_timetable_hint);
        CustomHintDialog hrDialog;
        hrDialog = hrbuilder.create();
        // The dialog window is stretched to the stored screen width and height so it fills the
        // screen.
        WindowManager.LayoutParams lp = hrDialog.getWindow().getAttributes();
        lp.width = mScreenWidth;
        lp.height = mScreenHeight;
        hrDialog.getWindow().setAttributes(lp);
        hrDialog.show();

        // A three-second timer on the main thread dismisses the dialog; it is registered with
        // addDisposable like the other subscriptions.
        addDisposable(Flowable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    hrDialog.dismiss();
                }));
    }



    /**
     * When the placeholder is shown, existing rows are cleared so old courses do not stay in the
     * grid behind it.
     */
    private void showMyCourseNothing(boolean isShow){
        if(isShow&&adapter!=null)
            adapter.replaceData(new ArrayList<>());

        rlMyCourseNothing.setVisibility(isShow?View.VISIBLE:View.GONE);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's outstanding request once the fragment is destroyed.
        myCoursePresenter.cancelHttpRequest();
    }
}
