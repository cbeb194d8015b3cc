/*
 * Builds a weekly class-schedule screen driven by the remote-control D-pad, with one header column
 * and one course container for each day from Monday to Sunday. initViewsAndEvents records the
 * current time, fills the header dates, subscribes to a refresh message on RxBus and asks the
 * presenter for the current week's schedule. The presenter then calls back through the
 * ClassScheduleView methods to clear the containers and fill each day. Each course becomes a pair
 * of children in its day's container: a large focusable card at the even index and a compact card
 * at the odd index. Focus listeners swap which half of the pairs is visible and keep the header's
 * day text and indicator image in step. dispatchKeyEvent moves focus between days using
 * currentContainerNum, and uses isLastItem to stop the right key at the last card.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valrivik.library.rxbus.RxBus;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.modle.res.ClassScheduleEntity;
import com.valrivik.yjj_tv.presenter.impl.ClassSchedulePresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.ClassSchedulePresenter;
import com.valrivik.yjj_tv.utils.CalendarUtil;
import com.valrivik.yjj_tv.utils.NumberToWordUtil;
import com.valrivik.yjj_tv.view.activity.HomeActivity;
import com.valrivik.yjj_tv.view.activity.VideoActivity;
import com.valrivik.yjj_tv.view.inf.ClassScheduleView;
import com.zhy.autolayout.utils.AutoUtils;

import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 学习计划
 */

public class ClassScheduleFragment extends BaseFragment implements ClassScheduleView {

    /**
     * Root layout whose background setSmallBg switches between the small and the full schedule
     * image.
     */
    @BindView(R.id.rl_schedule_bg)
    RelativeLayout rlScheduleBg;

    /**
     * Day-of-month labels, one per weekday; initHeaderView sets their text, while linkedHeaderView
     * and setHeaderDate show and hide them as focus moves.
     */
    @BindView(R.id.tv_monday_day) TextView tvMondayDay;
    @BindView(R.id.tv_tuesday_day) TextView tvTuesdayDay;
    @BindView(R.id.tv_wednesday_day) TextView tvWednesdayDay;
    @BindView(R.id.tv_thursday_day) TextView tvThursdayDay;
    @BindView(R.id.tv_friday_day) TextView tvFridayDay;
    @BindView(R.id.tv_saturday_day) TextView tvSaturdayDay;
    @BindView(R.id.tv_sunday_day) TextView tvSundayDay;

    /**
     * Month labels; Monday's is always shown, and a later day's only when its month differs from
     * the last month shown to its left.
     */
    @BindView(R.id.tv_monday_month) TextView tvMondayMonth;
    @BindView(R.id.tv_tuesday_month) TextView tvTuesdayMonth;
    @BindView(R.id.tv_wednesday_month) TextView tvWednesdayMonth;
    @BindView(R.id.tv_thursday_month) TextView tvThursdayMonth;
    @BindView(R.id.tv_friday_month) TextView tvFridayMonth;
    @BindView(R.id.tv_saturday_month) TextView tvSaturdayMonth;
    @BindView(R.id.tv_sunday_month) TextView tvSundayMonth;

    /**
     * Backgrounds for the month labels, made visible together with them.
     */
    @BindView(R.id.tv_monday_month_bg) View tvMondayMonthBg;
    @BindView(R.id.tv_tuesday_month_bg) View tvTuesdayMonthBg;
    @BindView(R.id.tv_wednesday_month_bg) View tvWednesdayMonthBg;
    @BindView(R.id.tv_thursday_month_bg) View tvThursdayMonthBg;
    @BindView(R.id.tv_friday_month_bg) View tvFridayMonthBg;
    @BindView(R.id.tv_saturday_month_bg) View tvSaturdayMonthBg;
    @BindView(R.id.tv_sunday_month_bg) View tvSundayMonthBg;

    /**
     * Per-day indicator images: a small white line marks today, a big blue line marks the focused
     * day, and setHeaderDate puts a big white line on today when today is expanded by default.
     */
    @BindView(R.id.iv_monday_indicator) ImageView ivMondayIndicator;
    @BindView(R.id.iv_tuesday_indicator) ImageView ivTuesdayIndicator;
    @BindView(R.id.iv_wednesday_indicator) ImageView ivWednesdayIndicator;
    @BindView(R.id.iv_thursday_indicator) ImageView ivThursdayIndicator;
    @BindView(R.id.iv_friday_indicator) ImageView ivFridayIndicator;
    @BindView(R.id.iv_saturday_indicator) ImageView ivSaturdayIndicator;
    @BindView(R.id.iv_sunday_indicator) ImageView ivSundayIndicator;

    /**
     * Per-day course containers, reached by number through getContainerByNum (0 is Monday, 6 is
     * Sunday); children come in focused/normal pairs, or a single no-course label.
     */
    @BindView(R.id.ll_monday_container) LinearLayout llMondayContainer;
    @BindView(R.id.ll_tuesday_container) LinearLayout llTuesdayContainer;
    @BindView(R.id.ll_wednesday_container) LinearLayout llWednesdayContainer;
    @BindView(R.id.ll_thursday_container) LinearLayout llThursdayContainer;
    @BindView(R.id.ll_friday_container) LinearLayout llFridayContainer;
    @BindView(R.id.ll_saturday_container) LinearLayout llSaturdayContainer;
    @BindView(R.id.ll_sunday_container) LinearLayout llSundayContainer;

    @BindView(R.id.hsv_monday) HorizontalScrollView hsvMonday;
    @BindView(R.id.hsv_tuesday) HorizontalScrollView hsvTuesday;
    @BindView(R.id.hsv_wednesday) HorizontalScrollView hsvWednesday;
    @BindView(R.id.hsv_thursday) HorizontalScrollView hsvThursday;
    @BindView(R.id.hsv_friday) HorizontalScrollView hsvFriday;
    @BindView(R.id.hsv_saturday) HorizontalScrollView hsvSaturday;
    @BindView(R.id.hsv_sunday) HorizontalScrollView hsvSunday;

    //没有课程的信息提示
    public static final String[] no_course_label = new String[] {
            "天将降大任于斯人也，必先打开手机，选其课程。然后静坐、思过、读书、神笔答题，而后必成大器也。",
            "无敌是多么多么寂寞，无敌是多么多么空虚。。。只想说一句：今天没课？",
            "说走咱就走啊，TV手机全都有啊，考试不会有木有，私教答疑带你走啊！",
            "只要锄头舞的好，哪有墙角挖不倒？只要课程选的好，在家也能全辅导。",
            "老师：“同学们，今天是星期五，看你们平时这么辛苦，特意送你们已知豪华作业大礼包！”怎么样，开心吧！",
            "课程如此炫酷，看完恍然大悟。看你进步神速，让人怎不佩服。",
            "今天有点懒，而且没灵感，不想再做题，爱咋地咋地！"};

    /**
     * Created in initViewsAndEvents; the RxBus handler, updateClassScheduleStatus and onDestroy
     * all dereference it, so they depend on initViewsAndEvents having run first.
     */
    private ClassSchedulePresenter classSchedulePresenter;

    // 当前获得焦点的容器序号，-1表示没有容器获得焦点
    private int currentContainerNum = -1;
    // 当前所有课程日期中，需要默认首先获得焦点的容器顺序号，从星期一到星期天为0~6
    private int firstExpandableContainerNum = 0;
    // 当前日期的容器ID
    private int currentDayContainerId = 0;

    // 解析课程计划日期的格式
    private SimpleDateFormat simpleDateFormat;
    /**
     * Captured once in initViewsAndEvents; getItemIsLocked compares every schedule date against
     * this same instant, including after a refresh.
     */
    private Date currentDate;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_class_schedule;
    }

    @Override
    protected void initViewsAndEvents() {
        //初始化当前时间和格式化
        currentDate = Calendar.getInstance().getTime();
        // Date-only pattern, so getItemIsLocked parses a schedule date to midnight of that day.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // Subscribing before the presenter is assigned still works, because the handler reads
        // classSchedulePresenter only when a message arrives.
        initRxBus();
        initHeaderView();

        classSchedulePresenter = new ClassSchedulePresenterImpl(mContext,ClassScheduleFragment.this);
        // Requests the schedule for Monday through Sunday of the current week; the results come
        // back through setClassInContainer and the other view callbacks.
        classSchedulePresenter.getClassSchedule(CalendarUtil.getCurrentMondayDate(),CalendarUtil.getCurrentSundayDate());
    }

    //订阅刷新更新计划数据的消息
    private void initRxBus() {
        // Listens for String events on the bus; the filter lets through only the exact text
        // FRAGMENT_CLASS_SCHEDULE_REFRESH.
        Disposable subscribe = RxBus.get().toFlowable(String.class)
                .filter(FlagString -> "FRAGMENT_CLASS_SCHEDULE_REFRESH".equals(FlagString))
                .subscribe(FlagString -> {
                    TLog.e(TAG,"更新知识图谱课程界面--"+FlagString);
                    // Reloads the same current-week range that the first request used.
                    classSchedulePresenter.getClassSchedule(CalendarUtil.getCurrentMondayDate(),CalendarUtil.getCurrentSundayDate());
                });

        // The subscription is handed to addDisposable rather than kept in a field.
        addDisposable(subscribe);
    }

    /**
     * 初始化header头，即第一行的七天星期几的标识
     */
    private void initHeaderView() {
        // The checks below compare currentDayOfWeek - 1 with 0 for Monday up to 6 for Sunday, so
        // this value is treated as 1 for Monday through 7 for Sunday.
        int currentDayOfWeek = CalendarUtil.getDayOfWeek();

        List<String> dateList = CalendarUtil.getCurrentWeekAllDays();
        // Each entry is split on hyphens and read as year, month, day, so index 1 is the month and
        // index 2 is the day of month; dateList must hold at least seven entries.
        String[] mondayData = dateList.get(0).split("-");
        String lastShownMonth = mondayData[1];  //用来比较这周有没有2个月的日期

        tvMondayDay.setText(mondayData[2] + getResources().getString(R.string.day));  //设置显示的 几号
        tvMondayMonth.setText(mondayData[1] + getResources().getString(R.string.month)); //设置显示的月份

        // Monday is the first column, so its month is always shown as the starting reference.
        tvMondayMonth.setVisibility(View.VISIBLE);
        tvMondayMonthBg.setVisibility(View.VISIBLE);
        // Only the column that matches today gets setHeaderIndicator, which also stores that
        // container's id in currentDayContainerId.
        if (currentDayOfWeek - 1 == 0){
            setHeaderIndicator(R.id.ll_monday_container); //设置顶部指示器
        }

        String[] tuesdayData = dateList.get(1).split("-");

        tvTuesdayDay.setText(tuesdayData[2] + getResources().getString(R.string.day)); //设置显示的 几号

        // Shows the month again only when it changes. For example, in a week whose Thursday starts
        // a new month, Tuesday and Wednesday match Monday's month and show none, Thursday shows
        // the new month and updates lastShownMonth, and Friday through Sunday then match it and
        // show none.
        if (!tuesdayData[1].equals(lastShownMonth)){
            tvTuesdayMonth.setText(tuesdayData[1] + getResources().getString(R.string.month)); //设置显示的月份
            tvTuesdayMonth.setVisibility(View.VISIBLE);
            tvTuesdayMonthBg.setVisibility(View.VISIBLE);
            lastShownMonth = tuesdayData[1];
        }
        if (currentDayOfWeek - 1 == 1){
            setHeaderIndicator(R.id.ll_tuesday_container); //设置顶部指示器
        }

        String[] wednesdayData = dateList.get(2).split("-");

        tvWednesdayDay.setText(wednesdayData[2] + getResources().getString(R.string.day)); //设置显示的 几号

        if (!wednesdayData[1].equals(lastShownMonth)){
            tvWednesdayMonth.setText(wednesdayData[1] + getResources().getString(R.string.month)); //设置显示的月份
            tvWednesdayMonth.setVisibility(View.VISIBLE);
            tvWednesdayMonthBg.setVisibility(View.VISIBLE);
            lastShownMonth = wednesdayData[1];
        }
        if (currentDayOfWeek - 1 == 2){
            setHeaderIndicator(R.id.ll_wednesday_container); //设置顶部指示器
        }

        String[] thursdayData = dateList.get(3).split("-");

        tvThursdayDay.setText(thursdayData[2] + getResources().getString(R.string.day)); //设置显示的 几号

        if (!thursdayData[1].equals(lastShownMonth)){
            tvThursdayMonth.setText(thursdayData[1] + getResources().getString(R.string.month)); //设置显示的月份
            tvThursdayMonth.setVisibility(View.VISIBLE);
            tvThursdayMonthBg.setVisibility(View.VISIBLE);
            lastShownMonth = thursdayData[1];
        }
        if (currentDayOfWeek - 1 == 3) {
            setHeaderIndicator(R.id.ll_thursday_container); //设置顶部指示器
        }

        String[] fridayData = dateList.get(4).split("-");

        tvFridayDay.setText(fridayData[2] + getResources().getString(R.string.day)); //设置显示的 几号

        if (!fridayData[1].equals(lastShownMonth)){
            tvFridayMonth.setText(fridayData[1] + getResources().getString(R.string.month)); //设置显示的月份
            tvFridayMonth.setVisibility(View.VISIBLE);
            tvFridayMonthBg.setVisibility(View.VISIBLE);
            lastShownMonth = fridayData[1];
        }
        if (currentDayOfWeek - 1 == 4) {
            setHeaderIndicator(R.id.ll_friday_container); //设置顶部指示器
        }

        String[] saturdayData = dateList.get(5).split("-");

        tvSaturdayDay.setText(saturdayData[2] + getResources().getString(R.string.day)); //设置显示的 几号

        if (!saturdayData[1].equals(lastShownMonth)){
            tvSaturdayMonth.setText(saturdayData[1] + getResources().getString(R.string.month)); //设置显示的月份
            tvSaturdayMonth.setVisibility(View.VISIBLE);
            tvSaturdayMonthBg.setVisibility(View.VISIBLE);
            lastShownMonth = saturdayData[1];
        }
        if (currentDayOfWeek - 1 == 5) {
            setHeaderIndicator(R.id.ll_saturday_container); //设置顶部指示器
        }

        String[] sundayData = dateList.get(6).split("-");

        tvSundayDay.setText(sundayData[2] + getResources().getString(R.string.day)); //设置显示的 几号

        // Sunday is the last day, so lastShownMonth is not updated after it.
        if (!sundayData[1].equals(lastShownMonth)) {
            tvSundayMonth.setText(sundayData[1] + getResources().getString(R.string.month)); //设置显示的月份
            tvSundayMonth.setVisibility(View.VISIBLE);
            tvSundayMonthBg.setVisibility(View.VISIBLE);
        }
        if (currentDayOfWeek - 1 == 6) {
            setHeaderIndicator(R.id.ll_sunday_container); //设置顶部指示器
        }
    }

    /**
     * 动态添加各个课程的条目到对应的父容器中（课程：直播、普通视频）
     *
     * @param llContainer 课程的父容器
     */
    private void addCoursesToContainer(LinearLayout llContainer, List<ClassScheduleEntity> classScheduleList) {
        // The loop index and the list size are passed to the focused-card builders so that they
        // can tell which card is the last one.
        for (int i = 0; i < classScheduleList.size(); i++) {
            ClassScheduleEntity classScheduleEntity = classScheduleList.get(i);
            // Course type 0 builds a live pair and 1 builds a video pair; any other type adds no
            // children, so the even/odd pairing of the container is kept.
            switch (classScheduleEntity.getCourseType()) {
                case 0:  //添加直播课程
                    // The focused card is added before its normal card. For example, three courses
                    // give children 0 to 5, with focused cards at 0, 2 and 4 and normal cards at
                    // 1, 3 and 5.
                    llContainer.addView(createFocusedLiveCourse(llContainer,classScheduleEntity,i,classScheduleList.size()));
                    llContainer.addView(createNormalLiveCourse(classScheduleEntity));
                    break;
                case 1:  //添加普通课程
                    llContainer.addView(createFocusedVideoCourse(llContainer,classScheduleEntity,i,classScheduleList.size()));
                    llContainer.addView(createNormalVideoCourse(classScheduleEntity));
                    break;
            }
        }
    }

    //有焦点的直播条目
    private View createFocusedLiveCourse(LinearLayout parent, ClassScheduleEntity classScheduleEntity,
                                         int position, int totalNumber) {
        // Inflated against the container without attaching it, so the root layout params come from
        // the container type; addCoursesToContainer does the adding.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_schedule_focused_live, parent,false);
        AutoUtils.autoSize(itemView);
        // The day starts collapsed; setFocusedCourseVisibility reveals these cards when the day
        // expands.
        itemView.setVisibility(View.GONE); //默认先隐藏
        itemView.setFocusable(true);

        SimpleDraweeView sdvCourseCover = ButterKnife.findById(itemView, R.id.sdv_course_cover);
        TextView tvSectionNum = ButterKnife.findById(itemView, R.id.tv_section_num);
        TextView tvCourseName = ButterKnife.findById(itemView, R.id.tv_course_name);
        TextView tvStartTime = ButterKnife.findById(itemView, R.id.tv_start_time);

        // The section line is the di string, then the section sort number passed through
        // NumberToWordUtil.transfer, then the course string.
        sdvCourseCover.setImageURI(classScheduleEntity.getCourseImg());
        tvSectionNum.setText(getResources().getString(R.string.di) +
                NumberToWordUtil.transfer(String.valueOf(classScheduleEntity.getSectionSort())) + getResources().getString(R.string.course));
        tvCourseName.setText(classScheduleEntity.getCourseName());
        // For a start time shaped yyyy-MM-dd HH:mm:ss, characters 10 to 15 are the space after the
        // date followed by HH:mm; a shorter string throws here.
        tvStartTime.setText(getResources().getString(R.string.course_action_time) + classScheduleEntity.getStartTime().substring(10,16));

        //设置有焦点的直播条目的焦点监听
        itemView.setOnFocusChangeListener((v, b) -> {
            // The parent is looked up when focus changes rather than when the card is built,
            // because the card is only added to the container after this method returns.
            LinearLayout containerLayout = (LinearLayout) itemView.getParent();

            if (b) { //处理获得焦点
                // isLastItem is true only while the last card of its own day holds focus;
                // dispatchKeyEvent then consumes the right key.
                if (position == totalNumber -1){ //判定列表中最后一个条目
                    isLastItem = true;
                }
                linkedHeaderView(containerLayout.getId(),true);
            } else { //处理失去焦点
                if (position == totalNumber -1){ //判定列表中最后一个条目
                    isLastItem = false;
                }
                // The day collapses back to its normal cards, and its header is reset, only when
                // isContainerHasFocus finds no focused card left in the container.
                if (!isContainerHasFocus(containerLayout)) { //判定该天父布局中的条目不再获得焦点
                    setFocusedCourseVisibility(containerLayout, false);
                    setNormalCourseVisibility(containerLayout, true);
                    linkedHeaderView(containerLayout.getId(), false);
                }
            }
        });
        return itemView;
    }

    //普通的直播条目
    private View createNormalLiveCourse(ClassScheduleEntity classScheduleEntity) {
        // Inflating with a null root leaves the view without layout params from its XML root, so
        // wrap-content params are set just below.
        View itemView = View.inflate(mContext, R.layout.item_schedule_normal_live, null);
        AutoUtils.autoSize(itemView);

        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(rllp);

        // Focusable so that D-pad navigation, and the requestFocus in
        // setUp/setDownFocusableContainer, can land on this compact card and trigger the expand
        // listener.
        itemView.setFocusable(true);

        TextView tvCourseName = ButterKnife.findById(itemView, R.id.tv_course_name);
        TextView tvCourseStatus = ButterKnife.findById(itemView, R.id.tv_course_status);
        TextView tvStartTime = ButterKnife.findById(itemView, R.id.tv_start_time);

        tvCourseName.setText(classScheduleEntity.getCourseName());

        //判定课程正在直播或者回放
        Date timeDate = null;
        Date startDate = null;
        Date endDate = null;

        try {
            // The status is chosen by comparing the current time with the course's start and end
            // times, both parsed with second precision.
            timeDate = new Date(System.currentTimeMillis()); //获取当前时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            startDate = sdf.parse(classScheduleEntity.getStartTime());
            endDate = sdf.parse(classScheduleEntity.getEndTime());

            // If the end time is before now the course shows the playback icon and text; this
            // branch is checked first, so a course that has already ended never reaches the
            // not-started check.
            if (endDate.compareTo(timeDate) == -1) {  //结束时间早于当前时间==回放
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_live_restart);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCourseStatus.setCompoundDrawables(drawable,null,null,null);
                tvCourseStatus.setText(getResources().getString(R.string.course_playback));
                TLog.e(TAG, "设置正常的直播条目==课程回放");
            } else if (startDate.compareTo(timeDate) == 1) {  //课程开始时间晚于当前时间==未开始
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_live_not_start);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCourseStatus.setCompoundDrawables(drawable,null,null,null);
                tvCourseStatus.setText(getResources().getString(R.string.unaction));
                TLog.e(TAG, "设置正常的直播条目==未开始");
            } else {  //当前时间处于开始时间和结束时间之间==直播中
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_live_now);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCourseStatus.setCompoundDrawables(drawable,null,null,null);
                tvCourseStatus.setText(getResources().getString(R.string.video_playing));
                TLog.e(TAG, "设置正常的直播条目==直播中");
            }
        } catch (ParseException e) {
            // If either time fails to parse, no status text or icon is set and the view keeps its
            // layout defaults; the start time below is still cut from the raw string.
            e.printStackTrace();
        }

        // The same character slice as the focused card, shown here without the action-time prefix.
        tvStartTime.setText(classScheduleEntity.getStartTime().substring(10,16));

        itemView.setOnFocusChangeListener((v, b) -> {
            if (b) {
                LinearLayout containerLayout = (LinearLayout) itemView.getParent();

                setFocusedCourseVisibility(containerLayout, true); //显示有焦点的条目
                // Expanding the day shows the focused cards, then child 0 (the first focused card)
                // takes focus from this compact card, and then the compact cards are hidden; the
                // focused cards must be visible before they can take focus.
                containerLayout.getChildAt(0).requestFocus();
                setNormalCourseVisibility(containerLayout, false);  //隐藏普通条目
            }
        });

        return itemView;
    }

    //有焦点的普通视频条目
    private View createFocusedVideoCourse(LinearLayout parent,ClassScheduleEntity classScheduleEntity,
                                          int position, int totalNumber) {
        // Built like the focused live card, but with a lock label and a click action in place of a
        // start time.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_schedule_focused_video, parent,false);
        AutoUtils.autoSize(itemView);
        itemView.setVisibility(View.GONE); //默认先隐藏
        itemView.setFocusable(true);

        SimpleDraweeView sdvCourseCover = ButterKnife.findById(itemView, R.id.sdv_course_cover);
        TextView tvSectionNum = ButterKnife.findById(itemView, R.id.tv_section_num);
        TextView tvCourseName = ButterKnife.findById(itemView, R.id.tv_course_name);
        TextView tvCourseLock = ButterKnife.findById(itemView, R.id.tv_course_lock);

        sdvCourseCover.setImageURI(classScheduleEntity.getCourseImg());
        // Ends with a literal suffix instead of the course string used by the live card.
        tvSectionNum.setText(getResources().getString(R.string.di) +
                NumberToWordUtil.transfer(String.valueOf(classScheduleEntity.getSectionSort())) + "讲     ");
        tvCourseName.setText(classScheduleEntity.getCourseName());
        //显示上锁
        final boolean itemIsLocked = getItemIsLocked(classScheduleEntity.getScheduleDate());
        // The lock is decided once, when the card is built, from the schedule date and
        // currentDate.
        tvCourseLock.setVisibility(itemIsLocked ? View.VISIBLE : View.GONE);

        //设置有焦点的视频条目的焦点监听
        itemView.setOnFocusChangeListener((v, b) -> {
            LinearLayout containerLayout = (LinearLayout) itemView.getParent();

            if (b) { //处理获得焦点
                if (position == totalNumber -1){ //判定列表中最后一个条目
                    isLastItem = true;
                }
                linkedHeaderView(containerLayout.getId(),true);
            } else { //处理失去焦点
                if (position == totalNumber -1){ //判定列表中最后一个条目
                    isLastItem = false;
                }
                if (!isContainerHasFocus(containerLayout)) { //判定该天父布局中的条目不再获得焦点
                    setFocusedCourseVisibility(containerLayout, false);
                    setNormalCourseVisibility(containerLayout, true);
                    linkedHeaderView(containerLayout.getId(), false);
                }
            }
        });

        //直接点击
        itemView.setOnClickListener(v -> {
            //处理点击事件
            if (!itemIsLocked){
                // An unlocked card opens VideoActivity with the course, section, type and tier ids
                // taken from the entity.
                Bundle bundle = new Bundle();
                bundle.putInt("student_course_id",classScheduleEntity.getStudentCourseId());
                bundle.putInt("student_section_id", classScheduleEntity.getStudentSectionId());
                bundle.putInt("course_type",classScheduleEntity.getCourseType());
                bundle.putInt("course_tier",classScheduleEntity.getCourseTier());
                readyGo(VideoActivity.class,bundle);
            }else {
                // A locked card shows only a toast and does not navigate.
                Toast.makeText(mContext,getResources().getString(R.string.class_schedule_available),Toast.LENGTH_SHORT).show();
            }
        });

        return itemView;
    }

    //普通的视频条目
    private View createNormalVideoCourse(ClassScheduleEntity classScheduleEntity) {
        // Compact video card; it differs from the live one by showing only the name, with no
        // status or time.
        View itemView = View.inflate(mContext, R.layout.item_schedule_norma_video, null);
        AutoUtils.autoSize(itemView);

        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(rllp);

        itemView.setFocusable(true);

        TextView tvCourseName = ButterKnife.findById(itemView, R.id.tv_course_name);
        tvCourseName.setText(classScheduleEntity.getCourseName());

        // Same expand behaviour as the compact live card: gaining focus opens the day and moves
        // focus to its first focused card.
        itemView.setOnFocusChangeListener((v, b) -> {
            if (b) {
                LinearLayout containerLayout = (LinearLayout) itemView.getParent();

                setFocusedCourseVisibility(containerLayout, true); //显示有焦点的条目
                containerLayout.getChildAt(0).requestFocus();
                setNormalCourseVisibility(containerLayout, false);  //隐藏普通条目
            }
        });
        return itemView;
    }

    // 添加没有普通课程的标签提示
    private View createNoCourseLabel(String noCourseLabel) {
        View itemView = View.inflate(mContext, R.layout.item_schedule_no_course, null);
        AutoUtils.autoSize(itemView);

        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(rllp);

        // Not focusable, so D-pad focus never lands on an empty day's message.
        itemView.setFocusable(false); //设置为不能获得焦点


        TextView tvNoCourse = ButterKnife.findById(itemView, R.id.tv_no_course);
        // A day holding this label has exactly one child, which the getChildCount() > 1 checks
        // treat as a day with no courses.
        tvNoCourse.setText(noCourseLabel);

        return itemView;
    }

    // 课程计划日期在当前日期之后则上锁，日期解析失败时不上锁
    private boolean getItemIsLocked(String scheduleDate) {

        boolean isLock;

        try {
            // Example: a schedule date of tomorrow parses to tomorrow at midnight, which is after
            // currentDate, so the card is locked; today's date parses to today at midnight, which
            // is not after currentDate, so it is unlocked.
            Date scheduleCourseDate = simpleDateFormat.parse(scheduleDate);
            isLock = scheduleCourseDate.after(currentDate);

        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable date leaves the card unlocked.
            isLock = false;
        }

        return isLock;
    }

    // 初始化默认的获得焦点的条目父布局
    private void initFirstFocusableContainerExpand(int currentFocusableContainerNum) {

        if (currentFocusableContainerNum <= 5) { //这里默认只会到周六，没给周日分配焦点获取
            // Called only with numbers 0 to 5 here, so getContainerByNum never returns null on
            // this path.
            LinearLayout containerLayout = getContainerByNum(currentFocusableContainerNum);
            int nextFocusableContainerNum = currentFocusableContainerNum + 1;

            // More than one child means at least one course pair; a single child is the no-course
            // label.
            if (containerLayout.getChildCount() > 1) { //表示该父布局有数据，显示和获得焦点
                setFocusedCourseVisibility(containerLayout, true);
                setNormalCourseVisibility(containerLayout, false);
                // Passes today's day of week, so setHeaderDate shows the big white line only when
                // the expanded day is today.
                setHeaderDate(containerLayout.getId(), CalendarUtil.getDayOfWeek());
            } else {  //递归寻找下一个有视频数据的父布局
                // Steps forward one day at a time. For example, if Monday and Tuesday hold only
                // labels, calls with 0, 1 and 2 end by expanding Wednesday; if days 0 to 5 all
                // lack courses, nothing is expanded.
                initFirstFocusableContainerExpand(nextFocusableContainerNum);
            }
        }
    }

    // 显示或隐藏有焦点的课程条目（偶数位置）
    private void setFocusedCourseVisibility(LinearLayout containerLayout, boolean isVisible) {
        // Visits indexes 0, 2, 4 and so on, which are the focused cards under the pairing made by
        // addCoursesToContainer.
        for (int i = 0; i < containerLayout.getChildCount(); i += 2) {
            containerLayout.getChildAt(i).setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    // 显示或隐藏普通的课程条目（奇数位置）
    private void setNormalCourseVisibility(LinearLayout containerLayout, boolean isVisible) {
        // Visits indexes 1, 3, 5 and so on, which are the normal cards.
        for (int i = 1; i < containerLayout.getChildCount(); i += 2) {
            containerLayout.getChildAt(i).setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置展开背后的Header的头部日期
     *
     * @param containerId  对应的容器ID
     * @param currentDay   当前的天
     */
    private void setHeaderDate(int containerId, int currentDay) {
        // Only makes the day label visible and, for today, swaps in the big white line; it never
        // hides anything, which linkedHeaderView does on focus loss.
        switch (containerId) {
            case R.id.ll_monday_container:
                tvMondayDay.setVisibility(View.VISIBLE);
                if (currentDay - 1 == 0){ //周一
                    setIvWhiteLineBig(ivMondayIndicator);
                }
                break;
            case R.id.ll_tuesday_container:
                tvTuesdayDay.setVisibility(View.VISIBLE);
                if (currentDay - 1 == 1){ //周二
                    setIvWhiteLineBig(ivTuesdayIndicator);
                }
                break;
            case R.id.ll_wednesday_container:
                tvWednesdayDay.setVisibility(View.VISIBLE);
                if (currentDay - 1 == 2){ //周三
                    setIvWhiteLineBig(ivWednesdayIndicator);
                }
                break;
            case R.id.ll_thursday_container:
                tvThursdayDay.setVisibility(View.VISIBLE);
                if (currentDay - 1 == 3){ //周四
                    setIvWhiteLineBig(ivThursdayIndicator);
                }
                break;
            case R.id.ll_friday_container:
                tvFridayDay.setVisibility(View.VISIBLE);
                if (currentDay - 1 == 4){ //周五
                    setIvWhiteLineBig(ivFridayIndicator);
                }
                break;
            case R.id.ll_saturday_container:
                tvSaturdayDay.setVisibility(View.VISIBLE);
                if (currentDay - 1 == 5){ //周六
                    setIvWhiteLineBig(ivSaturdayIndicator);
                }
                break;
            case R.id.ll_sunday_container:
                tvSundayDay.setVisibility(View.VISIBLE);
                if (currentDay - 1 == 6){ //周日
                    setIvWhiteLineBig(ivSundayIndicator);
                }
                break;
        }
    }

    //设置大的白色竖线条
    private void setIvWhiteLineBig(ImageView ivWhiteLineBig) {
        ivWhiteLineBig.setImageResource(R.drawable.white_line_vertical_big);
    }

    /**
     * 设置顶部指示器，并记录当前日期的容器ID
     */
    private void setHeaderIndicator(int id ){
        // Runs from initHeaderView for today's column only; the stored id lets linkedHeaderView
        // return today to the small white line instead of hiding its indicator.
        switch (id){
            case R.id.ll_monday_container:
                currentDayContainerId = R.id.ll_monday_container;
                ivMondayIndicator.setImageResource(R.drawable.white_line_vertical_small);
                ivMondayIndicator.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_tuesday_container:
                currentDayContainerId = R.id.ll_tuesday_container;
                ivTuesdayIndicator.setImageResource(R.drawable.white_line_vertical_small);
                ivTuesdayIndicator.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_wednesday_container:
                currentDayContainerId = R.id.ll_wednesday_container;
                ivWednesdayIndicator.setImageResource(R.drawable.white_line_vertical_small);
                ivWednesdayIndicator.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_thursday_container:
                currentDayContainerId = R.id.ll_thursday_container;
                ivThursdayIndicator.setImageResource(R.drawable.white_line_vertical_small);
                ivThursdayIndicator.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_friday_container:
                currentDayContainerId = R.id.ll_friday_container;
                ivFridayIndicator.setImageResource(R.drawable.white_line_vertical_small);
                ivFridayIndicator.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_saturday_container:
                currentDayContainerId = R.id.ll_saturday_container;
                ivSaturdayIndicator.setImageResource(R.drawable.white_line_vertical_small);
                ivSaturdayIndicator.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_sunday_container:
                currentDayContainerId = R.id.ll_sunday_container;
                ivSundayIndicator.setImageResource(R.drawable.white_line_vertical_small);
                ivSundayIndicator.setVisibility(View.VISIBLE);
                break;
        }
    }

    //每天父布局容器中的条目是否有焦点
    private boolean isContainerHasFocus(LinearLayout containerLayout) {
        boolean isFocus = false;
        // Checks only the even (focused) children, since normal cards move focus on to child 0 as
        // soon as they gain it.
        for (int i = 0; i < containerLayout.getChildCount(); i += 2) {
            if (containerLayout.getChildAt(i).hasFocus()){
                isFocus = true;
                break;
            }
        }
        return isFocus;
    }

    //联动顶部的日期和指示器的显示
    private void linkedHeaderView(int containerId, boolean isHasFocus) {
        // On focus gain it shows the day number and the big blue line; on focus loss today's
        // column goes back to the small white line, other columns lose their indicator, and the
        // day number is hidden in both cases.
        switch (containerId) {
            case R.id.ll_monday_container:
                if (isHasFocus) {
                    tvMondayDay.setVisibility(View.VISIBLE);
                    ivMondayIndicator.setImageResource(R.drawable.blue_line_vertical_big);
                    ivMondayIndicator.setVisibility(View.VISIBLE);
                } else {
                    // currentDayContainerId stays 0 if initHeaderView matched no column, and then
                    // every column hides its indicator on focus loss.
                    if (currentDayContainerId == R.id.ll_monday_container){
                        ivMondayIndicator.setImageResource(R.drawable.white_line_vertical_small); //设置长短是小短的
                    }else {
                        ivMondayIndicator.setVisibility(View.GONE);
                    }
                    tvMondayDay.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_tuesday_container:
                if (isHasFocus) {
                    tvTuesdayDay.setVisibility(View.VISIBLE);
                    ivTuesdayIndicator.setImageResource(R.drawable.blue_line_vertical_big);
                    ivTuesdayIndicator.setVisibility(View.VISIBLE);
                } else {
                    if (currentDayContainerId == R.id.ll_tuesday_container){
                        ivTuesdayIndicator.setImageResource(R.drawable.white_line_vertical_small); //设置长短是小短的
                    }else {
                        ivTuesdayIndicator.setVisibility(View.GONE);
                    }
                    tvTuesdayDay.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_wednesday_container:
                if (isHasFocus) {
                    tvWednesdayDay.setVisibility(View.VISIBLE);
                    ivWednesdayIndicator.setImageResource(R.drawable.blue_line_vertical_big);
                    ivWednesdayIndicator.setVisibility(View.VISIBLE);
                } else {
                    if (currentDayContainerId == R.id.ll_wednesday_container){
                        ivWednesdayIndicator.setImageResource(R.drawable.white_line_vertical_small); //设置长短是小短的
                    }else {
                        ivWednesdayIndicator.setVisibility(View.GONE);
                    }
                    tvWednesdayDay.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_thursday_container:
                if (isHasFocus) {
                    tvThursdayDay.setVisibility(View.VISIBLE);
                    ivThursdayIndicator.setVisibility(View.VISIBLE);
                    ivThursdayIndicator.setImageResource(R.drawable.blue_line_vertical_big);
                } else {
                    if (currentDayContainerId == R.id.ll_thursday_container){
                        ivThursdayIndicator.setImageResource(R.drawable.white_line_vertical_small); //设置长短是小短的
                    }else {
                        ivThursdayIndicator.setVisibility(View.GONE);
                    }
                    tvThursdayDay.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_friday_container:
                if (isHasFocus) {
                    tvFridayDay.setVisibility(View.VISIBLE);
                    ivFridayIndicator.setVisibility(View.VISIBLE);
                    ivFridayIndicator.setImageResource(R.drawable.blue_line_vertical_big);
                } else {
                    if (currentDayContainerId == R.id.ll_friday_container){
                        ivFridayIndicator.setImageResource(R.drawable.white_line_vertical_small); //设置长短是小短的
                    }else {
                        ivFridayIndicator.setVisibility(View.GONE);
                    }
                    tvFridayDay.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_saturday_container:
                if (isHasFocus) {
                    tvSaturdayDay.setVisibility(View.VISIBLE);
                    ivSaturdayIndicator.setVisibility(View.VISIBLE);
                    ivSaturdayIndicator.setImageResource(R.drawable.blue_line_vertical_big);
                } else {
                    if (currentDayContainerId == R.id.ll_saturday_container){
                        ivSaturdayIndicator.setImageResource(R.drawable.white_line_vertical_small); //设置长短是小短的
                    }else {
                        ivSaturdayIndicator.setVisibility(View.GONE);
                    }
                    tvSaturdayDay.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_sunday_container:
                if (isHasFocus) {
                    tvSundayDay.setVisibility(View.VISIBLE);
                    ivSundayIndicator.setVisibility(View.VISIBLE);
                    ivSundayIndicator.setImageResource(R.drawable.blue_line_vertical_big);
                } else {
                    if (currentDayContainerId == R.id.ll_sunday_container){
                        ivSundayIndicator.setImageResource(R.drawable.white_line_vertical_small); //设置长短是小短的
                    }else {
                        ivSundayIndicator.setVisibility(View.GONE);
                    }
                    tvSundayDay.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Written only by the focus listeners of the last focused card in a day, and read by
     * dispatchKeyEvent.
     */
    private boolean isLastItem = false;  //是否是所有条目中的最后一个

    /**
     * Returns true when the key has been handled here; up and down are always consumed, and right
     * only while the last card has focus.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = false;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // Moves to the nearest earlier day that has courses, starting from
                // currentContainerNum, which is -1 before any day has been entered.
                setUpFocusableContainer(currentContainerNum);
                result = true;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // From -1 the first down press goes to Monday, or to the next later day that has
                // courses.
                setDownFocusableContainer(currentContainerNum);
                result = true;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Consuming the right key at the last card keeps focus from leaving the row; all
                // other keys return false.
                if (isLastItem) {
                    result = true;
                }
                break;
            default:
                break;
        }
        return result;
    }

    // 根据编号获取对应的容器，0~6即周一至周日
    private LinearLayout getContainerByNum(int containerNum) {
        // Any number outside 0 to 6 falls through the switch and gives null.
        LinearLayout containerLayout = null;
        switch (containerNum) {
            case 0:
                containerLayout = llMondayContainer;
                break;
            case 1:
                containerLayout = llTuesdayContainer;
                break;
            case 2:
                containerLayout = llWednesdayContainer;
                break;
            case 3:
                containerLayout = llThursdayContainer;
                break;
            case 4:
                containerLayout = llFridayContainer;
                break;
            case 5:
                containerLayout = llSaturdayContainer;
                break;
            case 6:
                containerLayout = llSundayContainer;
                break;
        }
        return containerLayout;
    }

    /**
     * 上跳至前面并且有课程的条目
     *
     * @param containerNum 当前所有日期中已选中的索引， 为0~6即周一至周日
     */
    private void setUpFocusableContainer(int containerNum) {
        // Example: with currentContainerNum 3 and Wednesday empty, the target is 2, then the
        // recursion moves to 1 and focuses Tuesday if it has courses.
        int currentFocusableContainerNum = containerNum - 1;

        // Going up from the first day with courses (the target drops below 0) hands focus to
        // HomeActivity's schedule tab, so the host must be a HomeActivity; the default expansion
        // is then restored and the position reset to -1.
        if (currentFocusableContainerNum >= 0) {
            LinearLayout containerLayout = getContainerByNum(currentFocusableContainerNum);

            if (containerLayout.getChildCount() > 1) { //如果有数据，则显示和获得焦点
                int visibleItemNum = getFirstVisiblePosition(containerLayout);
                // Focuses child 0 if the day is already expanded, or otherwise the first compact
                // card, whose listener then expands the day.
                containerLayout.getChildAt(visibleItemNum).requestFocus();
                currentContainerNum = currentFocusableContainerNum;
            } else {  //递归里面的调用
                setUpFocusableContainer(currentFocusableContainerNum);
            }
        } else {
            ((HomeActivity) getActivity()).setClassScheduleTabFocus();

            //恢复默认周的显示条目
            initFirstFocusableContainerExpand(firstExpandableContainerNum);
            currentContainerNum = -1;
        }
    }

    /**
     * 下跳至后面并且有课程条目
     *
     * @param containerNum 当前所有日期中已选中的索引， 为0~6即周一至周日
     */
    private void setDownFocusableContainer(int containerNum) {
        int currentFocusableContainerNum = containerNum + 1;

        // If no later day has courses, the recursion stops past 6 and leaves both focus and
        // currentContainerNum unchanged, while the key is still consumed.
        if (currentFocusableContainerNum <= 6) {
            LinearLayout containerLayout = getContainerByNum(currentFocusableContainerNum);

            if (containerLayout.getChildCount() > 1) { //如果有数据，则显示和获得焦点
                int visibleItemNum = getFirstVisiblePosition(containerLayout);

                containerLayout.getChildAt(visibleItemNum).requestFocus();
                currentContainerNum = currentFocusableContainerNum;

            } else {  //递归里面的调用
                setDownFocusableContainer(currentFocusableContainerNum);
            }
        }
    }

    /**
     * 获取展示的条目序号，即父容器每天其中的child序号
     *
     * @param containerLayout 父容器
     * @return 得到该天子容器展示条目的序号
     */
    private int getFirstVisiblePosition(LinearLayout containerLayout) {
        // Only child 0 is checked: it is visible when the day is expanded, and otherwise child 1,
        // the first compact card, is the one that can take focus.
        int visiblePosition = 0;
        if (containerLayout.getChildAt(0).getVisibility() == View.VISIBLE) {
            visiblePosition = 0;
        } else {
            visiblePosition = 1;
        }
        return visiblePosition;
    }

    // 修改当前天数课程的状态
    public void updateClassScheduleStatus() {
        // Today's container is found as day of week minus one, matching the 0 to 6 numbering.
        LinearLayout containerLayout = getContainerByNum(CalendarUtil.getDayOfWeek() - 1);
        // Today's views are cleared and reloaded only if none of its focused cards holds focus, so
        // a card the user is on is never removed.
        if (!isContainerHasFocus(containerLayout)){
            //清空原先的条目
            containerLayout.removeAllViews();
            //获取最新的计划数据
            classSchedulePresenter.updateCurrentDayCourseStatus();
        }
    }

    @Override
    public void setClassInContainer(int containerPosition,List<ClassScheduleEntity> classList) {
        // Appends to the container without clearing it; clearContainerView is what empties the
        // containers before a full reload.
        LinearLayout containerLayout = getContainerByNum(containerPosition);

        addCoursesToContainer(containerLayout, classList);
    }

    @Override
    public void clearContainerView() {
        // 清空原有的视图
        llMondayContainer.removeAllViews();
        // All seven days are emptied, so the next fill starts again with index 0 as the first
        // focused card.
        llTuesdayContainer.removeAllViews();
        llWednesdayContainer.removeAllViews();
        llThursdayContainer.removeAllViews();
        llFridayContainer.removeAllViews();
        llSaturdayContainer.removeAllViews();
        llSundayContainer.removeAllViews();
    }

    @Override
    public void setNoClassInContainer(int containerPosition) {
        LinearLayout containerLayout = getContainerByNum(containerPosition);
        // Each weekday gets its own fixed message by index; the array has seven entries, one for
        // each container number 0 to 6.
        containerLayout.addView(createNoCourseLabel(no_course_label[containerPosition]));
    }

    @Override
    public void setSmallBg(boolean isSmall) {
        // true selects the small schedule background and false the full one.
        if (isSmall){
            rlScheduleBg.setBackgroundResource(R.drawable.bg_class_schedule_s);
        }else {
            rlScheduleBg.setBackgroundResource(R.drawable.bg_class_schedule);
        }
    }

    @Override
    public void setFirstExpandableContainer() {
        // Expands the first day from firstExpandableContainerNum onward that has courses, checking
        // no further than Saturday.
        initFirstFocusableContainerExpand(firstExpandableContainerNum);
    }

    @Override
    public void showViewToast(String toastMsg) {
        showSystemToast(toastMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any HTTP request the presenter still has running once the fragment is destroyed.
        classSchedulePresenter.cancelHttpRequest();
    }
}
