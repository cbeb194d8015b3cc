/*
 * Builds a weekly class timetable for the view. getClassSchedule forwards a date range to the
 * interactor. onGetClassScheduleSuccess groups the returned entries into runs sharing one
 * effective date, then walks the current week's dates, giving each day container either its run or
 * a no-class state. Today's run is kept in currentDayCourseList, so updateCurrentDayCourseStatus
 * can redraw today's container later without a new request. Runs are consumed only from the front,
 * so they must arrive in the same order as the week's dates.
 */
package com.valrivik.yjj_tv.presenter.impl;

import android.content.Context;

import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.interactor.impl.ClassScheduleInteractorImpl;
import com.valrivik.yjj_tv.interactor.inf.ClassScheduleInteractor;
import com.valrivik.yjj_tv.modle.res.ClassScheduleEntity;
import com.valrivik.yjj_tv.presenter.inf.ClassSchedulePresenter;
import com.valrivik.yjj_tv.utils.CalendarUtil;
import com.valrivik.yjj_tv.view.inf.ClassScheduleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：课表业务逻辑实现
 */
public class ClassSchedulePresenterImpl implements ClassSchedulePresenter, ClassScheduleInteractor.Callback {

    private String TAG = ClassSchedulePresenterImpl.class.getSimpleName();

    private Context context;

    // ******************************* View ***********************************
    private ClassScheduleView classScheduleView;


    private ClassScheduleInteractor classScheduleInteractor;

    // ********************************* 业务逻辑参数 ******************************************
    /**
     * 当前天的课程列表
     */
    private List<ClassScheduleEntity> currentDayCourseList = new ArrayList<>();

    /**
     * 当前天的位置
     */
    private int currentDayPosition;

    public ClassSchedulePresenterImpl(Context context, ClassScheduleView classScheduleView) {
        this.context = context;
        this.classScheduleView = classScheduleView;

        classScheduleInteractor = new ClassScheduleInteractorImpl(this);
        // Shifted by one so it can be compared with the zero-based loop index over
        // getCurrentWeekAllDaysXX. It is computed only here, so a long-lived presenter keeps the
        // day on which it was created.
        currentDayPosition = CalendarUtil.getDayOfWeek() - 1;
    }

    // ************************************* 释放Presenter ***********************************************


    @Override
    public void onViewDestroy() {

    }

    // ************************************* 数据请求 ***********************************************

    /**
     * 获取课表
     *
     * @param beginDate 开始时间
     * @param endDate   结束时间
     */
    @Override
    public void getClassSchedule(String beginDate, String endDate) {
        // The result arrives at onGetClassScheduleSuccess or onGetClassScheduleFailure.
        classScheduleInteractor.getClassScheduleFromServer(beginDate, endDate);
    }

    /**
     * 更新当天的课程状态
     */
    @Override
    public void updateCurrentDayCourseStatus() {
        // Nothing is redrawn when today has no courses or no successful load has happened yet.
        if (currentDayCourseList.size() > 0) {
            classScheduleView.setClassInContainer(currentDayPosition, currentDayCourseList);
        }
    }

    // ************************************* 数据处理 ***********************************************

    /**
     * View层生命周期结束时取消网络请求
     */
    @Override
    public void cancelHttpRequest() {
        classScheduleInteractor.cancelHttpRequest();
    }

    /**
     * 请求课表列表成功
     *
     * @param pClassScheduleEntityList 返回课表的集合
     */
    @Override
    public void onGetClassScheduleSuccess(List<ClassScheduleEntity> pClassScheduleEntityList) {

        // 清空课程容器
        classScheduleView.clearContainerView();
        // Success can arrive more than once. Without this clear, today's list would keep courses
        // from an earlier load.
        currentDayCourseList.clear();

        // 将课表信息按日期进行分类
        List<List<ClassScheduleEntity>> classifyDataList = classifyDataByDay(pClassScheduleEntityList);

        // 将每天的课程放入对应的日期容器中
        List<String> weekDayList = CalendarUtil.getCurrentWeekAllDaysXX();
        // Example: the week holds dates D0 to D6 and the groups are [D1 x2], [D3 x1]. Day 0 gets
        // no class, day 1 takes the first group, days 2, 4, 5 and 6 get no class, and day 3 takes
        // the second group. If a group's date is not in the week, it stays at the front and every
        // later day shows no class.
        for (int i = 0; i < weekDayList.size(); i++) {
            if (classifyDataList.size() > 0) {
                // Every group built by classifyDataByDay has at least one entry, so reading the
                // head entry of the head group gives that group's date.
                String effectiveClassDate = getEffectiveClassDate(classifyDataList.get(0).get(0));
                if (weekDayList.get(i).equals(effectiveClassDate)) {
                    // Today's courses are copied before the remove below takes the group out of
                    // classifyDataList.
                    if (currentDayPosition == i) {
                        // 将当天的课程列表放入集合，用于判断课程状态
                        currentDayCourseList.addAll(classifyDataList.get(0));
                    }
                    // remove(0) both hands the group to the view and moves the next group to the
                    // front for the following days.
                    classScheduleView.setClassInContainer(i, classifyDataList.remove(0));
                } else {
                    classScheduleView.setNoClassInContainer(i);
                }
            } else {
                classScheduleView.setNoClassInContainer(i);
            }
        }

        // 展开第一个容器
        classScheduleView.setFirstExpandableContainer();

        // 查看当周周课表集合是否为空
        if (pClassScheduleEntityList.size() == 0) {
            // The small background depends only on whether the raw response was empty, not on
            // whether any group matched a day of this week.
            classScheduleView.setSmallBg(true);
        } else {
            classScheduleView.setSmallBg(false);
        }
    }

    /**
     * 请求课表列表失败
     *
     * @param statusCode     状态码
     * @param errorMsgString 错误信息
     */
    @Override
    public void onGetClassScheduleFailure(int statusCode, String errorMsgString) {
        // 除了网络异常外，所有接口错误码一律弹框提示。
        if (statusCode == -1) {
            // On a network failure, seven containers are cleared with a fixed count rather than
            // the week list size. Other codes only show a toast and leave the containers as they
            // were.
            for (int i = 0; i < 7; i++) {
                classScheduleView.setNoClassInContainer(i);
            }
        } else {
            classScheduleView.showViewToast(context.getString(R.string.get_class_schedule_failure) + statusCode);
        }
    }

    /**
     * 按天进行分类
     *
     * @param pClassScheduleList 课表未分类的集合
     * @return 已分类的课表集合
     */
    private List<List<ClassScheduleEntity>> classifyDataByDay(List<ClassScheduleEntity> pClassScheduleList) {
        // Groups consecutive entries with equal effective dates, so equal dates that are not
        // adjacent form separate groups. For example, dates A, A, B, A give [[A, A], [B], [A]]. An
        // empty input gives an empty list.
        List<List<ClassScheduleEntity>> classDateClassScheduleList = new ArrayList<>();
        if (pClassScheduleList.size() != 0) {
            List<ClassScheduleEntity> classScheduleList = new ArrayList<>();
            String currentDateString = "";
            for (int i = 0; i < pClassScheduleList.size(); i++) {
                ClassScheduleEntity classScheduleEntity = pClassScheduleList.get(i);
                String tempDateString = getEffectiveClassDate(classScheduleEntity);
                if (i == 0) {
                    currentDateString = tempDateString;
                    classScheduleList.add(classScheduleEntity);
                    // The final-flush check further down lives only in the else branch, so a
                    // one-entry list must be flushed here.
                    if (pClassScheduleList.size() == 1) {
                        classDateClassScheduleList.add(classScheduleList);
                    }
                } else {
                    if (currentDateString.equals(tempDateString)) {
                        classScheduleList.add(classScheduleEntity);
                    } else {
                        // The date changed, so the finished group is stored and a new one starts
                        // with this entry.
                        classDateClassScheduleList.add(classScheduleList);
                        classScheduleList = new ArrayList<>();
                        classScheduleList.add(classScheduleEntity);
                        currentDateString = tempDateString;
                    }
                    // The last entry's group is never followed by a date change, so it is flushed
                    // explicitly.
                    if (i == pClassScheduleList.size() - 1) {
                        classDateClassScheduleList.add(classScheduleList);
                    }
                }
            }
        }
        return classDateClassScheduleList;
    }


    /**
     * 获取课程有效时间
     *
     * @param classScheduleEntity 课表数据
     * @return 有效时间
     */
    private String getEffectiveClassDate(ClassScheduleEntity classScheduleEntity) {
        String tempDateString = "";
        // Type 0 takes the first 10 characters of getStartTime(), which must be at least that
        // long. Type 1 uses getScheduleDate(). Any other type yields an empty string.
        switch (classScheduleEntity.getCourseType()) {
            case 0:
                tempDateString = classScheduleEntity.getStartTime().substring(0, 10);
                break;
            case 1:
                tempDateString = classScheduleEntity.getScheduleDate();
                break;
        }
        return tempDateString;
    }

}
