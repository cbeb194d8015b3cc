/*
 * Presents lesson video data to a VideoView by driving a VideoInteractorImpl that reports back
 * through this class's callbacks. Course requests are dispatched by tier. Their success handlers
 * gather ModuleSection lists, keep only those scheduled inside the current week window, and hand
 * them to the view with a course name. Difficulty requests build a body from a knowledge bean and
 * remember that bean, so the success handler can copy its codes onto one randomly chosen
 * recommended video. Both failure handlers show a toast, and error code -1 gets the network
 * message.
 */
package com.valrivik.yjj_tv.presenter.impl;

import android.content.Context;

import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.interactor.impl.VideoInteractorImpl;
import com.valrivik.yjj_tv.interactor.inf.VideoInteractor;
import com.valrivik.yjj_tv.modle.bean.DifficultyKnowledgeBean;
import com.valrivik.yjj_tv.modle.bean.DifficultyVideoBean;
import com.valrivik.yjj_tv.modle.bean.ModuleSection;
import com.valrivik.yjj_tv.modle.req.DifficultyVideoBody;
import com.valrivik.yjj_tv.modle.res.DifficultyCourseVideoEntity;
import com.valrivik.yjj_tv.modle.res.SyllabusDetailTier2Entity;
import com.valrivik.yjj_tv.modle.res.SyllabusDetailTier3Entity;
import com.valrivik.yjj_tv.presenter.inf.VideoPresenter;
import com.valrivik.yjj_tv.utils.CalendarUtil;
import com.valrivik.yjj_tv.view.inf.VideoView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoPresenterImpl implements VideoPresenter, VideoInteractor.Callback {
    private String TAG = VideoPresenterImpl.class.getSimpleName();
    private Context context;
    private VideoInteractor videoInteractor;
    private VideoView videoView;
    private int studentSectionId;
    /**
     * Set by getDifficultyCourseVideo and read by onGetDifficultyVideoSuccess, so that request
     * must come before the callback; overlapping requests leave only the latest bean here.
     */
    private DifficultyKnowledgeBean currentDifficulty;

    public VideoPresenterImpl(Context context, VideoView videoView) {
        this.context = context;
        this.videoView = videoView;
        // The interactor gets this presenter as its Callback, so every server result comes back
        // through the on... methods below.
        videoInteractor = new VideoInteractorImpl(this);
    }

    @Override
    public void getVideoCourseData(String studentCourseId, int courseTier, int studentSectionId) {
        this.studentSectionId = studentSectionId;
        // Only tiers 2 and 3 send a request; any other tier returns without a request and the view
        // gets nothing.
        switch (courseTier) {
            case 2:
                videoInteractor.getCourseDetail2FromServer(studentCourseId);
                break;
            case 3:
                videoInteractor.getCourseDetail3FromServer(studentCourseId);
                break;
            default:
                break;
        }
    }

    @Override
    public void getDifficultyCourseVideo(DifficultyKnowledgeBean entity) {
        currentDifficulty = entity;
        // The body carries one grade, subject and book type, plus a one-element knowledge list
        // holding this bean's code.
        DifficultyVideoBody difficultyVideoBody = new DifficultyVideoBody();
        List<String> knowledges = new ArrayList<>();
        difficultyVideoBody.setGradeCode(Integer.valueOf(entity.getGradeCode()));
        difficultyVideoBody.setSubjectCode(Integer.valueOf(entity.getSubjectCode()));
        difficultyVideoBody.setBookTypeCode(entity.getBookTypeCode());
        knowledges.add(entity.getCode());
        difficultyVideoBody.setKnowledges(knowledges);
        TLog.e(TAG, "难点攻克推荐视频的请求体==" + difficultyVideoBody.toString());
        videoInteractor.getDifficultyVideoFromServer(difficultyVideoBody);
    }

    @Override
    public void cancelHttpRequest() {
        videoInteractor.cancelHttpRequest();
    }

    @Override
    public void onGetCourseDetail2Success(SyllabusDetailTier2Entity tier2Entity) {
        List<ModuleSection> moduleSectionList = tier2Entity.getResourceData().getModuleSection();
        String courseName = tier2Entity.getResourceData().getCourseName();
        // The view gets the filtered list, while the loop below logs every section, including
        // those outside the week.
        videoView.setVideoCourseData(courseName, filterCurrentWeekCourse(moduleSectionList));
        for (ModuleSection moduleSection : moduleSectionList) {
            TLog.e(TAG, "课程详情2级结构ModuleSection:" + moduleSection.toString());
        }
    }

    @Override
    public void onGetCourseDetail3Success(SyllabusDetailTier3Entity tier3Entity) {
        List<ModuleSection> moduleSectionList = new ArrayList<>();
        List<SyllabusDetailTier3Entity.ResourceDataBean.ModulesBean> modulesBeanList = tier3Entity.getResourceData().getModules();
        // A null or empty modules list skips setVideoCourseData entirely, unlike the tier 2
        // handler, which always updates the view.
        if (modulesBeanList != null && modulesBeanList.size() > 0) {
            for (SyllabusDetailTier3Entity.ResourceDataBean.ModulesBean modulesBean : modulesBeanList) {
                if (modulesBean.getModuleSection().size() > 0) {
                    // Sections of all modules are joined in module order before the week filter
                    // runs.
                    moduleSectionList.addAll(modulesBean.getModuleSection());
                }
            }
            videoView.setVideoCourseData(tier3Entity.getName(), filterCurrentWeekCourse(moduleSectionList));
        }
        for (ModuleSection moduleSection : moduleSectionList) {
            TLog.e(TAG, "课程详情3级结构ModuleSection:" + moduleSection.toString());
        }
    }

    @Override
    public void onGetCourseDetailFailure(int errorCode, String errorMsg) {
        // Code -1 maps to the network message; any other code is appended to the failure text, so
        // 404 shows that text followed by 404.
        if (errorCode == -1) {//网络状态异常
            videoView.showViewToast(context.getString(R.string.network_state_anomaly));
        } else {
            videoView.showViewToast(context.getString(R.string.get_course_detail_failure) + errorCode);
        }
    }

    @Override
    public void onGetDifficultyVideoSuccess(List<DifficultyCourseVideoEntity> difficultyCourseVideoEntities) {
        if (difficultyCourseVideoEntities.size() > 0 && difficultyCourseVideoEntities.get(0).getResourceVideoList().size() > 0) {
            // Only the first entity is used; without videos it gets the same toast as no entity.
            DifficultyCourseVideoEntity difficultyCourseVideoEntity = difficultyCourseVideoEntities.get(0);
            for (DifficultyVideoBean difficultyVideoBean : difficultyCourseVideoEntity.getResourceVideoList()) {
                TLog.e(TAG, "难点攻克的推荐视频==" + difficultyVideoBean.toString());
            }
            List<DifficultyVideoBean> videoList = difficultyCourseVideoEntity.getResourceVideoList();
            // Math.random() lies in [0, 1), so position spans 0 to size-1; with 3 videos a draw of
            // 0.7 gives 2.1, which truncates to index 2.
            int position = (int) (Math.random() * videoList.size());
            DifficultyVideoBean difficultyVideoBean = videoList.get(position);
            // Grade, subject and book type come from the remembered request bean, while the
            // knowledge fields come from the response entity.
            difficultyVideoBean.setGradeCode(currentDifficulty.getGradeCode());
            difficultyVideoBean.setSubjectCode(currentDifficulty.getSubjectCode());
            difficultyVideoBean.setBookTypeCode(currentDifficulty.getBookTypeCode());
            difficultyVideoBean.setKnowledge(difficultyCourseVideoEntity.getKnowledge());
            difficultyVideoBean.setKnowledgeName(difficultyCourseVideoEntity.getKnowledgeName());
            videoView.setDifficultyCourseData(difficultyVideoBean);
        } else {
            videoView.showViewToast("暂无推荐视频");
        }
    }

    @Override
    public void onGetDifficultyVideoFailure(int errorCode, String errorMsg) {
        if (errorCode == -1) {//网络状态异常
            videoView.showViewToast(context.getString(R.string.network_state_anomaly));
        } else {
            videoView.showViewToast("获取难点攻克课程失败:" + errorCode);
        }
    }

    //筛选出本周的课程日程
    private List<ModuleSection> filterCurrentWeekCourse(List<ModuleSection> moduleSectionList) {
        List<ModuleSection> moduleSections = new ArrayList<>();
        // The pattern has no time part, so every parsed date falls at midnight and comparisons
        // work per day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date startFilterDate = format.parse(CalendarUtil.getLastSundayDate());
            Date endFilterDate = format.parse(CalendarUtil.getNextMondayDate());
            for (ModuleSection moduleSection : moduleSectionList) {
                Date currentDate = format.parse(moduleSection.getScheduleDate());
                // Both bounds are exclusive: a section dated exactly on the getLastSundayDate or
                // getNextMondayDate value is dropped.
                if (currentDate.after(startFilterDate) && currentDate.before(endFilterDate)) {
                    moduleSections.add(moduleSection);
                }
            }
        } catch (ParseException e) {
            // Reached when a bound or any section date fails to parse; sections matched before
            // that are still returned, later ones are lost, and a failed bound gives an empty
            // result.
            e.printStackTrace();
        }
        return moduleSections;
    }

}
