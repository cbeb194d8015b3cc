/*
 * Lists a course's sections in a two-column grid and, when the course is already scheduled, shows
 * a hint with the number of weeks the schedule spans. The bundle supplies the scheduled flag, the
 * course tier and the course id. initViewsAndEvents asks the presenter for details according to
 * the tier. The presenter answers through one of the three initCourseDetails callbacks, and each
 * one flattens its sections into clist and then calls initDate to build the grid and the hint.
 * requestCourseDetail reads courseTier, so getBundleExtras must have stored it first.
 */
package com.valrivik.yjj_tv.view.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.modle.res.CourseDetails1Entity;
import com.valrivik.yjj_tv.modle.res.CourseDetails2Entity;
import com.valrivik.yjj_tv.modle.res.CourseDetailsEntity;
import com.valrivik.yjj_tv.presenter.impl.RowCoursePresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.RowCoursePresenter;
import com.valrivik.yjj_tv.view.adapter.RowCourseAdapter;
import com.valrivik.yjj_tv.view.inf.RowCourseView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class RowCourseActivity extends BaseActivity implements RowCourseView{
    private String TAG = "RowCourseActivity";
    @BindView(R.id.rv_row_course_list)
    RecyclerView rvRowCourseList;
    @BindView(R.id.tv_row_course_hint)
    TextView tvRowCourseHint;

    private RowCoursePresenter mRowCoursePresenter;
    private RowCourseAdapter rowCourseAdapter;
    /**
     * Rows shown by the grid, one per section in response order. Callbacks only append to it and
     * it is never cleared here, so a second callback adds to the earlier rows. initDate treats the
     * first and last rows' dates as the schedule's start and end.
     */
    private List<Scheduling> clist = new ArrayList<>();

    /**
     * Compared with the string "true" in initDate, so a missing extra (null) throws there.
     */
    private String isScheduled;
    /**
     * Only "1", "2" or "3" trigger a request; any other value leaves the screen empty, and null
     * throws in requestCourseDetail.
     */
    private String courseTier;
    private String courseId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_row_course;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        isScheduled = extras.getString("course_isScheduled");
        courseTier = extras.getString("course_tier");
        courseId = extras.getString("course_id");
        TLog.e(TAG,"isScheduled==="+isScheduled+",courseTier==="+courseTier+",courseId==="+courseId);
    }

    @Override
    protected void initViewsAndEvents() {
        rvRowCourseList.setFocusable(true);
        rvRowCourseList.requestFocus();
        mRowCoursePresenter = new RowCoursePresenterImpl(this,this);
        requestCourseDetail();
    }

    private void requestCourseDetail(){
        // Tier 1 uses CourseDetails, tier 2 uses CourseDetails1 and tier 3 uses CourseDetails2,
        // and each reports back through its matching initCourseDetails callback.
        if (courseTier.equals("1")){
            mRowCoursePresenter.CourseDetails(courseId);
        }else if (courseTier.equals("2")){
            mRowCoursePresenter.CourseDetails1(courseId);
        }else if (courseTier.equals("3")){
            mRowCoursePresenter.CourseDetails2(courseId);
        }
    }

    @Override
    public void initCourseDetails(CourseDetailsEntity response) {
        // Walks every module and then every section inside it, so rows keep module order first and
        // section order second.
        for (int i=0;i<response.getResourceData().getModules().size();i++){
            for (int j=0;j<response.getResourceData().getModules().get(i).getModuleSection().size();j++){
                int sectionId = response.getResourceData().getModules().get(i).getModuleSection().get(j).getStudentSectionId();
                // Appending "" turns the date into text, and a null date becomes "null", which
                // later fails to parse and suppresses the week hint.
                String scheduleDate = response.getResourceData().getModules().get(i).getModuleSection().get(j).getScheduleDate()+"";
                // Every row starts with the flag false; none of these callbacks sets it.
                Boolean isScheduling = false;
                String name = response.getResourceData().getModules().get(i).getModuleSection().get(j).getName();
                Scheduling scheduling = new Scheduling(sectionId,scheduleDate,isScheduling,name);
                clist.add(scheduling);
            }
        }
        initDate();

    }

    @Override
    public void initCourseDetails1(CourseDetails1Entity response) {
        // The tier-2 response holds its sections directly, with no module level to walk.
        for (int j=0;j<response.getResourceData().getModuleSection().size();j++){
            int sectionId = response.getResourceData().getModuleSection().get(j).getStudentSectionId();
            String scheduleDate = response.getResourceData().getModuleSection().get(j).getScheduleDate()+"";
            Boolean isScheduling = false;
            String name = response.getResourceData().getModuleSection().get(j).getName();
            Scheduling scheduling = new Scheduling(sectionId,scheduleDate,isScheduling,name);
            clist.add(scheduling);
        }
        initDate();
    }

    @Override
    public void initCourseDetails2(CourseDetails2Entity response) {
        for (int i=0;i<response.getResourceData().getModules().size();i++){
            for (int j=0;j<response.getResourceData().getModules().get(i).getModuleSection().size();j++){
                int sectionId = response.getResourceData().getModules().get(i).getModuleSection().get(j).getStudentSectionId();
                String scheduleDate = response.getResourceData().getModules().get(i).getModuleSection().get(j).getScheduleDate()+"";
                // Logs each section's start date while rows are built.
                TLog.e(TAG,"课程开始时间: "+scheduleDate);
                Boolean isScheduling = false;
                String name = response.getResourceData().getModules().get(i).getModuleSection().get(j).getName();
                Scheduling scheduling = new Scheduling(sectionId,scheduleDate,isScheduling,name);
                clist.add(scheduling);
            }
        }
        initDate();
    }

    private void initDate(){
        rowCourseAdapter = new RowCourseAdapter(this,clist);
        // Two columns per row.
        GridLayoutManager mgr=new GridLayoutManager(mContext, 2);
        rvRowCourseList.setLayoutManager(mgr);
        rvRowCourseList.setAdapter(rowCourseAdapter);
        // When the course is not scheduled, the grid is still shown, but the hint's visibility is
        // left untouched.
        if (isScheduled.equals("true")){
            rowCourseAdapter.setIsshow(true);
            rowCourseAdapter.notifyDataSetChanged();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            long startTime = 0,endTime = 0;
            try {
                // An empty clist throws IndexOutOfBoundsException, which this catch does not
                // handle. A parse failure shows no week hint.
                startTime = simpleDateFormat.parse(clist.get(0).scheduleDate).getTime();
                endTime = simpleDateFormat.parse(clist.get(clist.size()-1).scheduleDate).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }
            // number of weeks spanned, counting the last day and rounding up
            long week = (((endTime - startTime) + 24*60*60*1000)/1000 /60/60/24)/7;
            // A leftover part of a week, in milliseconds, adds one more week. Both products fit in
            // int (604,800,000 for a week).
            if (((endTime - startTime) + 24*60*60*1000) % (7 *24*60*60*1000 ) > 0){
                week += 1;
            }
            String weekHint = "你已排课成功，本课程预计"+week+"周学完";
            SpannableStringBuilder style = new SpannableStringBuilder(weekHint);
            // The fixed prefix "你已排课成功，本课程预计" is 12 characters and the suffix "周学完" is 3, so the
            // colour span covers exactly the week number's digits.
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_row_course_num)), 12,weekHint.length()-3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvRowCourseHint.setText(style);
            tvRowCourseHint.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showViewToast(String toast) {
        showSystemToast(toast);
    }

    /**
     * One grid row: a section's student-section id, its date as text, a scheduling flag and its
     * name. As an inner class, each instance holds a reference to the activity.
     */
    public class Scheduling{
        public int sectionId;
        public String scheduleDate;
        public Boolean isScheduling;
        public String name;

        public Scheduling(int sectionId,String scheduleDate,Boolean isScheduling,String name){
            this.sectionId = sectionId;
            this.scheduleDate = scheduleDate;
            this.isScheduling = isScheduling;
            this.name = name;
        }
    }

}
