/*
 * Plays course videos on a TV screen and shows a side menu whose kind is set by the course type
 * from the launch extras: 0 live, 1 on-demand sections, 2 difficulty points, 3 open class. The
 * presenter fetches on-demand sections and difficulty videos and calls back into
 * setVideoCourseData, setDifficultyCourseData or showViewToast. Menu picks, D-pad and menu keys
 * run the show and dismiss animations. When the dismiss animation ends, the menu is hidden, a
 * pending pick is played, or a queued exercise page is opened. The controller's next-video
 * callback moves through the list using position fields that the menu handlers also update.
 */
package com.valrivik.yjj_tv.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lansarix.ijkplayer.IjkMediaController;
import com.lansarix.ijkplayer.IjkVideoView;
import com.umeng.analytics.MobclickAgent;
import com.valrivik.library.utils.TLog;
import com.valrivik.library.widgets.AnimatedExpandableListView;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.modle.bean.AuditoriumBean;
import com.valrivik.yjj_tv.modle.bean.DifficultyKnowledgeBean;
import com.valrivik.yjj_tv.modle.bean.DifficultyVideoBean;
import com.valrivik.yjj_tv.modle.bean.LiveCourseMenuBean;
import com.valrivik.yjj_tv.modle.bean.MSPapersBean;
import com.valrivik.yjj_tv.modle.bean.MSVideoBean;
import com.valrivik.yjj_tv.modle.bean.ModuleSection;
import com.valrivik.yjj_tv.presenter.impl.VideoPresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.VideoPresenter;
import com.valrivik.yjj_tv.view.adapter.DifficultyCourseMenuAdapter;
import com.valrivik.yjj_tv.view.adapter.LiveCourseMenuAdapter;
import com.valrivik.yjj_tv.view.adapter.OpenClassMenuAdapter;
import com.valrivik.yjj_tv.view.adapter.VideoCourseMenuAdapter;
import com.valrivik.yjj_tv.view.inf.VideoView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class VideoActivity extends BaseActivity implements VideoView {

    String TAG = "VideoActivity";

    /**
     * 视频播放器
     */
    @BindView(R.id.ijk_video)
    IjkVideoView ijkVideo;
    /**
     * 视频播放控制器
     */
    private IjkMediaController ijkMediaController;
    private String mLivePath = "http://ivi.bupt.edu.cn/hls/cctv1hd.m3u8";
    /**
     * Built in initViewsAndEvents; onRestart and onDestroy rely on it being set by then, and
     * onRestart checks it for null.
     */
    private VideoPresenter videoPresenter;

    /**
     * 课程菜单数据:1.直播-点播
     */
    //直播菜单
    @BindView(R.id.ll_live_course_menu)
    LinearLayout llLiveCourseMenu;
    @BindView(R.id.lv_live_course_menu)
    ListView lvLiveCourseMenu;
    //点播菜单
    @BindView(R.id.ll_video_course_menu)
    LinearLayout llVideoCourseMenu;
    @BindView(R.id.aelv_video_course_menu)
    AnimatedExpandableListView aelvVideoCourseMenu;
    //直播菜单->直播课程名称
    @BindView(R.id.tv_live_course_name)
    TextView tvLiveCourseName;
    //点播菜单->点播课程名称
    @BindView(R.id.tv_video_course_name)
    TextView tvVideoCourseName;
    //点播菜单->等待观看课程名称
    @BindView(R.id.tv_label_course)
    TextView tvLabelCourse;
    //直播菜单->等待观看直播
    @BindView(R.id.tv_label_live_course)
    TextView tvLabelLiveCourse;
    //点播菜单->课程分割线
    @BindView(R.id.view_course_line)
    View viewCourseLine;
    //点播菜单->锁定小节
    @BindView(R.id.iv_section_locked)
    ImageView ivSectionLocked;

    /**
     * 课程菜单数据:2.难点攻克
     */
    //难点攻克菜单
    @BindView(R.id.ll_difficulty_menu)
    LinearLayout llDifficultyMenu;
    @BindView(R.id.lv_difficulty_menu)
    ListView lvDifficultyMenu;

    /**
     * 课程菜单数据:3.公开课
     */
    @BindView(R.id.ll_open_class_menu)
    LinearLayout llOpenClassMenu;
    @BindView(R.id.lv_open_class_menu)
    ListView lvOpenClassMenu;
    //公开课当前课程名称
    @BindView(R.id.tv_open_class_name)
    TextView tvOpenClassName;


    /**
     * activity通用业务数据
     */
    private String courseName = "课程名";
    /**
     * Its end listener posts a focus request to the current menu list so the D-pad lands on it
     * once it has slid in.
     */
    private Animation showAnim;
    /**
     * Shared by every menu type; its end listener hides the current menu, plays a pending
     * on-demand pick and opens webUrl if one was queued.
     */
    Animation dismissAnim;
    //动画监听加载网页URL
    String webUrl;
    //菜单锁定样式
    private Date currentDate;
    /**
     * Parses schedule dates as yyyy-MM-dd; used with currentDate by getSectionIsLocked, so
     * initBasicData must run before any lock check.
     */
    private SimpleDateFormat simpleDateFormat;
    private VideoCourseMenuAdapter videoCourseMenuAdapter;
    /**
     * Cache of fetched difficulty videos, indexed like difficultyKnowledgeBeanList; a null slot
     * means that point's video has not been fetched yet.
     */
    private DifficultyVideoBean[] difficultyVideoArray;
    //当前播放的小节与视频位置
    int currentSectionPosition;
    /**
     * Index within the current section's video list; onNextVideo advances it and onChildClicked
     * overwrites it with the picked child.
     */
    int currentVideoPosition;
    /**
     * Index of the open-class video now playing; the menu and onNextVideo both set it.
     */
    private int currentAuditoriumPosition;
    /**
     * Moves in step with currentAuditoriumPosition; when the last video ends, onNextVideo compares
     * it with the last index to choose between a restart and the finished toast.
     */
    private int currentSectionAuditoriumPosition;

    /**
     * Pending on-demand pick: set by onChildClicked and played, then cleared, when the dismiss
     * animation ends, so the video starts only after the menu is gone.
     */
    MSVideoBean msVideoBean;
    /**
     * Set as soon as an animation starts rather than when it ends, so key handling treats the menu
     * as gone while it is still sliding out.
     */
    boolean isMenuShow = false;

    //课程类型:0.直播 1.点播 2.难点攻克 3.公开课
    int courseType = 1;
    /**
     * Read once in initBasicData and put into homework and exercise page addresses.
     */
    String openId;
    //难点攻克操作类型:0.播放视频 1.请求练习题
    int difficultyHandleType;

    /**
     * 菜单设置必备参数
     */
    private List<DifficultyKnowledgeBean> difficultyKnowledgeBeanList;
    /**
     * Open-class data from the extras; initViewsAndEvents reads its video list straight away, so
     * type 3 needs it present.
     */
    private AuditoriumBean auditoriumBean;

    /**
     * 我的课程播放点播课程
     * 学生课程ID:studentCourseId
     * 课程阶段:courseTier
     * 所点击的小节ID:studentSectionId
     */
    private int courseTier = 0;
    private int studentCourseId = 0;
    private int studentSectionId = 0;
    /**
     * True until the first section list arrives; later lists, such as the refresh from onRestart,
     * only replace the adapter data and leave the player alone.
     */
    private boolean isFirstShow = true;
    /**
     * Slot that setDifficultyCourseData fills, so it must still point at the requested item when
     * the response comes back.
     */
    private int currentDifficultyPosition;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video;
    }

    /**
     * Reads only the extras the chosen course type needs; type 0 reads nothing more.
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, so a launch without this extra takes the live
        // path.
        courseType = bundle.getInt("course_type");

        switch (courseType) {
            case 1:
                courseTier = bundle.getInt("course_tier");
                studentCourseId = bundle.getInt("student_course_id");
                studentSectionId = bundle.getInt("student_section_id");
                TLog.e(TAG, "视频播放界面:courseType==" + courseType + ",courseTier==" + courseTier + ",studentCourseId==" + studentCourseId + ",studentSectionId==" + studentSectionId);
                break;
            case 2:
                //接收难点知识点列表
                difficultyKnowledgeBeanList = bundle.getParcelableArrayList("difficulty_point");
                break;
            case 3:
                //公开课
                auditoriumBean = (AuditoriumBean) bundle.getSerializable("open_class_data");
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: initBasicData sets up date parsing for lock checks, and initVideoController
     * attaches the controller, both before any presenter callback can arrive.
     */
    @Override
    protected void initViewsAndEvents() {
        initBasicData();
        initAnimation();
        initVideoController();
        //1.获取课程数据
        videoPresenter = new VideoPresenterImpl(this, this);

        //2.获取对应课程UI
        showLoading();
        switch (courseType) {
            case 1:
                videoPresenter.getVideoCourseData(studentCourseId + "", courseTier, studentSectionId);
                break;
            case 2:
                // Sized before any request goes out, because setDifficultyCourseData writes into
                // it. Only the first active point is requested; if none is active, nothing is
                // fetched and currentDifficultyPosition stays 0.
                difficultyVideoArray = new DifficultyVideoBean[difficultyKnowledgeBeanList.size()];
                //查找默认选中项，并请求其视频
                for (int i = 0; i < difficultyKnowledgeBeanList.size(); i++) {
                    DifficultyKnowledgeBean knowledgeBean = difficultyKnowledgeBeanList.get(i);
                    if (knowledgeBean.isActive()) {
                        currentDifficultyPosition = i;
                        videoPresenter.getDifficultyCourseVideo(knowledgeBean);
                        break;
                    }
                }
                initDifficultyCourseMenu();
                break;
            case 3:
                // get(0) inside setOpenClassVideo needs a non-empty video list. setOpenClassData
                // below is what installs the next-video listener.
                if (0 < auditoriumBean.getVideoList().size()) {
                    setOpenClassVideo(auditoriumBean, 0);
                }
                initOpenClassMenu(auditoriumBean);
                setOpenClassData(auditoriumBean.getWaresName(), auditoriumBean);
                hideLoading();
                break;
            default:
                break;
        }
    }

    /**
     * currentDate is fixed here, so lock states reflect the moment the screen opened and do not
     * change if it stays open past midnight.
     */
    private void initBasicData() {
        openId = UserManager.getInstance().getOpenId();
        currentDate = Calendar.getInstance().getTime();
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    private void initAnimation() {
        //菜单显/隐动画
        showAnim = AnimationUtils.loadAnimation(this, R.anim.menu_show);
        dismissAnim = AnimationUtils.loadAnimation(this, R.anim.menu_dismiss);
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted so the focus request runs after the layout pass that follows the
                // animation.
                switch (courseType) {
                    case 0:
                        lvLiveCourseMenu.post(() -> lvLiveCourseMenu.requestFocus());
                        break;
                    case 1:
                        aelvVideoCourseMenu.post(() -> aelvVideoCourseMenu.requestFocus());
                        break;
                    case 2:
                        lvDifficultyMenu.post(() -> lvDifficultyMenu.requestFocus());
                        break;
                    case 3:
                        lvOpenClassMenu.post(() -> lvOpenClassMenu.requestFocus());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        dismissAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                switch (courseType) {
                    case 0:
                        llLiveCourseMenu.setVisibility(View.GONE);
                        break;
                    case 1:
                        llVideoCourseMenu.setVisibility(View.GONE);
                        //消失的同时，对之前的点击操作做相关处理
                        if (msVideoBean != null) {
                            setVideoPlayer(msVideoBean);
                            msVideoBean = null;
                        }
                        break;
                    case 2:
                        llDifficultyMenu.setVisibility(View.GONE);
                        break;
                    case 3:
                        llOpenClassMenu.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

                // webUrl is queued by the homework, exercise and difficulty handlers; it is reset
                // to an empty string after use so a later plain dismissal does not open the page
                // again.
                if (webUrl != null && !webUrl.isEmpty()) {
                    //跳转网页-数据请求加载
                    Bundle bundle = new Bundle();
                    bundle.putString("web_url", webUrl);
                    readyGo(WebActivity.class, bundle);
                    webUrl = "";
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Sets the controller style from courseType before it is attached to the video view.
     */
    private void initVideoController() {
        ijkMediaController = new IjkMediaController(this);
        /**
         * 根据不同的课程类型:
         * 设置不同的刷新风格
         */
        switch (courseType) {
            case 0:
                ijkMediaController.setCourseType(IjkMediaController.TYPE_LIVE_COURSE);
                break;
            case 1:
                ijkMediaController.setCourseType(IjkMediaController.TYPE_VIDEO_COURSE);
                break;
            case 2:
                ijkMediaController.setCourseType(IjkMediaController.TYPE_DIFFICULTY_COURSE);
                break;
            case 3:
                ijkMediaController.setCourseType(IjkMediaController.TYPE_OPEN_CLASS_COURSE);
                break;
            default:
                break;
        }
        ijkVideo.setMediaController(ijkMediaController);
    }

    /**
     * Fills the live menu with a fixed list of six entries whose last field is 0, 1 or 2; the
     * adapter decides how each entry looks.
     */
    private void initLiveCourseMenu() {
        List<LiveCourseMenuBean> listGroup = new ArrayList<>();
        listGroup.add(new LiveCourseMenuBean("21", "9月", "12:00", "写景-彩虹老师教你画画", 0));
        listGroup.add(new LiveCourseMenuBean("21", "9月", "13:00", "写景-彩虹老师教你画画", 1));
        listGroup.add(new LiveCourseMenuBean("21", "9月", "14:00", "写景-彩虹老师教你画画", 2));
        listGroup.add(new LiveCourseMenuBean("21", "9月", "15:00", "写景-彩虹老师教你画画", 2));
        listGroup.add(new LiveCourseMenuBean("21", "9月", "16:00", "写景-彩虹老师教你画画", 2));
        listGroup.add(new LiveCourseMenuBean("21", "9月", "17:00", "写景-彩虹老师教你画画", 2));

        LiveCourseMenuAdapter liveCourseMenuAdapter = new LiveCourseMenuAdapter(mContext, listGroup);
        lvLiveCourseMenu.setAdapter(liveCourseMenuAdapter);
        lvLiveCourseMenu.setItemsCanFocus(true);
    }

    /**
     * Presenter callback for on-demand data. childMap keys are section indexes, so child lists
     * line up with the adapter's groups.
     */
    @Override
    public void setVideoCourseData(String courseName, List<ModuleSection> sectionList) {
        //课程信息装载:1.课程名称，2.课程章节，3.课程小节
        Map<Integer, List<MSVideoBean>> childMap = new HashMap<>();
        for (int i = 0; i < sectionList.size(); i++) {
            childMap.put(i, sectionList.get(i).getVideo());
        }
        // On the first call, the section whose id matches the launch extra is found and played,
        // then the menu is built. If no id matches, the menu is built but nothing plays and no
        // next-video listener is installed.
        if (isFirstShow) {
            this.courseName = courseName;
            int videoSectionPosition = -1;
            /**
             * 循环遍历，找出被选中的小节进行播放
             */
            for (int i = 0; i < sectionList.size(); i++) {
                if (studentSectionId == sectionList.get(i).getStudentSectionId()) {
                    videoSectionPosition = i;
                    TLog.e(TAG, "第一个播放的位置:" + videoSectionPosition + "==" + videoSectionPosition);
                    break;
                }
            }
            if (videoSectionPosition != -1) {
                // A locked starting section shows the lock image instead of playing. The next-video
                // listener is installed either way, for a video picked later in the menu.
                boolean isLocked = getSectionIsLocked(sectionList.get(videoSectionPosition).getScheduleDate());
                if (isLocked) {
                    //设置锁定小节
                    ivSectionLocked.setVisibility(View.VISIBLE);
                }
                initVideoPlayer(sectionList, videoSectionPosition);
            }
            initVideoCourseMenu(sectionList, childMap);
            isFirstShow = false;
        } else {
            // Only reached after a first call, so videoCourseMenuAdapter already exists.
            videoCourseMenuAdapter.replaceData(sectionList, childMap);
        }

        hideLoading();
    }

    /**
     * Requires the start section to have at least one video, because of get(0). It resets the
     * position fields and installs the next-video listener, which reads the section list it is
     * given.
     */
    public void initVideoPlayer(List<ModuleSection> sectionList, int currentPosition) {
        currentSectionPosition = currentPosition;
        currentVideoPosition = 0;
        MSVideoBean msVideoBean = sectionList.get(currentPosition).getVideo().get(0);
        // A locked section plays nothing, and "next" goes on from its last video to the next
        // section's lock check, until a video is picked in the menu.
        if (getSectionIsLocked(sectionList.get(currentPosition).getScheduleDate())) {
            currentVideoPosition = sectionList.get(currentPosition).getVideo().size() - 1;
        } else {
            setVideoPlayer(msVideoBean);
        }

        ijkMediaController.setOnCotrollerClickListener(new IjkMediaController.OnCotrollerClickListener() {
            @Override
            public void onNextVideo() {
                // Example: sections A with 2 videos and B with 3, playing A[1]. Since 1 is not
                // below 1, it checks B; if B is unlocked it plays B[0], otherwise it shows a toast
                // and the positions stay the same.
                List<MSVideoBean> videoList = sectionList.get(currentSectionPosition).getVideo();
                if (currentVideoPosition < videoList.size() - 1) {
                    //下一个视频正常播放
                    setVideoPlayer(videoList.get(++currentVideoPosition));
                } else if (currentSectionPosition < sectionList.size() - 1) {
                    //下一个小节存在，切换至下一个小节
                    ModuleSection nextSection = sectionList.get(currentSectionPosition + 1);
                    boolean isLocked = getSectionIsLocked(nextSection.getScheduleDate());
                    if (!isLocked) {
                        currentSectionPosition++;
                        videoList = nextSection.getVideo();
                        currentVideoPosition = 0;
                        setVideoPlayer(videoList.get(currentVideoPosition));
                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.next_video_unlocked), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached when the last video of the last section has already been played.
                    Toast.makeText(mContext, getResources().getString(R.string.video_all_play_finished), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRefresh() {

            }
        });
    }

    /**
     * The divider visibility follows only the first section's lock state; groupList must not be
     * empty.
     */
    private void initVideoCourseMenu(List<ModuleSection> groupList, Map<Integer, List<MSVideoBean>> childMap) {
        tvVideoCourseName.setText(courseName);

        boolean isLocked = getSectionIsLocked(groupList.get(0).getScheduleDate());
        if (isLocked) {
            viewCourseLine.setVisibility(View.GONE);
        } else {
            viewCourseLine.setVisibility(View.VISIBLE);
        }
        // Callbacks from the menu adapter. Homework and exercise picks only queue webUrl and start
        // the dismissal; the page opens when the dismiss animation ends.
        videoCourseMenuAdapter = new VideoCourseMenuAdapter(mContext, groupList, childMap, new VideoCourseMenuAdapter.OnItemClickListener() {
            @Override
            public void onGroupExpanded(int groupPosition) {
                System.gc();
                aelvVideoCourseMenu.expandGroupWithAnimation(groupPosition);
                // Posted so the selection is applied after the expand or collapse has gone through
                // the list's layout.
                aelvVideoCourseMenu.post(() -> aelvVideoCourseMenu.setSelectedGroup(groupPosition));
            }

            @Override
            public void onGroupCollapsed(int groupPosition) {
                aelvVideoCourseMenu.collapseGroupWithAnimation(groupPosition);
                aelvVideoCourseMenu.post(() -> aelvVideoCourseMenu.setSelectedGroup(groupPosition));
            }

            @Override
            public void onGroupLocked(int groupPosition) {
                showSystemToast(getResources().getString(R.string.course_unlocked));
            }

            @Override
            public void onHomeworkClicked(int groupPosition) {
                //判断小节是否解锁
                boolean isLocked = getSectionIsLocked(groupList.get(groupPosition).getScheduleDate());
                if (!isLocked) {
                    /**
                     * 处理思路:
                     * 1.没有作业:提示
                     * 2.作业已完成:请求作业解析URL
                     * 3.作业未完成:请求作业URL
                     * 菜单消失后跳转网页
                     */
                    ModuleSection moduleSection = groupList.get(groupPosition);
                    // Only the first paper of the section is used, so the papers list must not be
                    // empty.
                    MSPapersBean msPapersBean = moduleSection.getPapers().get(0);
                    if (msPapersBean.getPapersId() == null) {
                        showSystemToast("此课程暂无作业");
                    } else {
                        TLog.e(TAG, "该作业已经是否做过==" + moduleSection.getHomeworkStatus());
                        // Status 2 leads to the answer analysis page using the homework id; any
                        // other status leads to the paper itself.
                        if (moduleSection.getHomeworkStatus() == 2) {
                            webUrl = "https://h5.example/tv/paper/video/analysis?answerId=" + moduleSection.getHomeworkId();
                            TLog.e(TAG, "请求作业解析URL==" + webUrl);
                        } else {
                            webUrl = "https://h5.example/tv/paper/video?pid=" + msPapersBean.getPapersId() +
                                    "&subjectCode=" +
                                    msPapersBean.getSubjectCode() +
                                    "&openId=" +
                                    openId +
                                    "&submitType=1" +
                                    "&studentSectionId=" +
                                    moduleSection.getStudentSectionId();
                            TLog.e(TAG, "请求作业URL==" + webUrl);
                        }
                    }
                    // Runs even when there is no paper. webUrl is then left as it was, which after
                    // a previous use is the empty string, so no page opens.
                    llVideoCourseMenu.startAnimation(dismissAnim);
                    isMenuShow = false;
                } else {
                    showSystemToast(getResources().getString(R.string.course_unlocked));
                }
            }

            @Override
            public void onChildClicked(int groupPosition, int childPosition) {
                //选中的视频在菜单消失时播放
                currentSectionPosition = groupPosition;
                currentVideoPosition = childPosition;
                // Not played here; the dismiss listener plays it once the menu is gone.
                msVideoBean = childMap.get(groupPosition).get(childPosition);
                // Hides the lock image that may have been shown for a locked starting section.
                ivSectionLocked.setVisibility(View.GONE);
                llVideoCourseMenu.startAnimation(dismissAnim);
                isMenuShow = false;
            }

            @Override
            public void onChildLocked(int groupPosition, int childPosition) {
                showSystemToast(getResources().getString(R.string.course_unlocked));
            }

            @Override
            public void onExerciseClicked(int groupPosition, int childPosition) {
                //判断小节是否解锁
                boolean isLocked = getSectionIsLocked(groupList.get(groupPosition).getScheduleDate());
                if (!isLocked) {
                    /**
                     * 处理思路:
                     * 1.没有练习:提示
                     * 2.练习已提交:请求练习解析URL
                     * 3.练习未提交:请求练习URL
                     * 菜单消失后跳转网页
                     */
                    MSVideoBean videoBean = childMap.get(groupPosition).get(childPosition);

                    // A submitted exercise opens its analysis by homework id; one not yet
                    // submitted opens the paper with the student video id.
                    if (videoBean.getPapersId() == null) {
                        showSystemToast("此课程暂无练习");
                    } else {
                        TLog.e(TAG, "该练习是否做过==" + videoBean.isStudentVideoIsSubmit());
                        TLog.e(TAG, "该练习bean==" + videoBean.toString());
                        if (videoBean.isStudentVideoIsSubmit()) {
                            webUrl = "https://h5.example/tv/paper/video/analysis?answerId=" + videoBean.getHomeworkId();
                            TLog.e(TAG, "请求练习的解析URL==" + webUrl);
                        } else {
                            webUrl = "https://h5.example/tv/paper/video?pid=" + videoBean.getPapersId() +
                                    "&subjectCode=" +
                                    videoBean.getSubjectCode() +
                                    "&openId=" +
                                    openId +
                                    "&submitType=1" +
                                    "&studentVideoId=" +
                                    videoBean.getStudentVideoId();
                            TLog.e(TAG, "请求练习URL==" + webUrl);
                        }
                    }
                    llVideoCourseMenu.startAnimation(dismissAnim);
                    isMenuShow = false;
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.exercise_unlocked), Toast.LENGTH_SHORT).show();
                }
            }
        });
        aelvVideoCourseMenu.setAdapter(videoCourseMenuAdapter);
        aelvVideoCourseMenu.setGroupIndicator(null);
        aelvVideoCourseMenu.setItemsCanFocus(true);
    }

    /**
     * 通用工具方法：
     * 判断小节是否解锁
     *
     * @param scheduleDate 小节上课的时间
     * @return boolean
     */
    final boolean getSectionIsLocked(String scheduleDate) {

        // A section counts as locked only if its date is after currentDate. A date equal to today
        // parses to midnight, which is not after the current time, so it is unlocked. An
        // unparseable date is caught and counts as unlocked.
        boolean after = false;
        try {
            Date formatDate = simpleDateFormat.parse(scheduleDate);
            after = formatDate.after(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return after;
    }


    /**
     * The text updates are posted to the controller's view queue, while the path and start are set
     * directly on the player.
     */
    private void setVideoPlayer(MSVideoBean msVideoBean) {
        ijkMediaController.post(() -> {
            ijkMediaController.setCourseName(courseName);
            ijkMediaController.setCourseDetail(getResources().getString(R.string.playing_video) + msVideoBean.getVideoName());
            ijkMediaController.setCourseKnowledge(getResources().getString(R.string.knowledge_points) + msVideoBean.getKnowledgeNames());
        });

        ijkVideo.setVideoPath(msVideoBean.getVideoUrl());
        ijkVideo.start();
    }

    /**
     * 难点攻克
     *
     * @param videoBean
     */
    @Override
    public void setDifficultyCourseData(DifficultyVideoBean videoBean) {
        // Stores the response in the slot that was current when it was requested and then reruns
        // the pending action. For handle type 0 that plays it; for type 1 it builds webUrl.
        difficultyVideoArray[currentDifficultyPosition] = videoBean;
        handleDifficultyOperation(currentDifficultyPosition);
        // An exercise asked for before its video was fetched: the menu has already gone, so the
        // page opens now rather than on a later dismissal.
        if (difficultyHandleType == 1 && llDifficultyMenu.getVisibility() == View.GONE) {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", webUrl);
            readyGo(WebActivity.class, bundle);
            webUrl = "";
        }
        hideLoading();
    }

    /**
     * Play picks hide the menu 600 ms later through a timer registered with addDisposable.
     * Exercise picks start the dismissal at once.
     */
    private void initDifficultyCourseMenu() {
        DifficultyCourseMenuAdapter difficultyCourseMenuAdapter = new DifficultyCourseMenuAdapter(mContext, difficultyKnowledgeBeanList);
        difficultyCourseMenuAdapter.setOnDifficultyClickListener(new DifficultyCourseMenuAdapter.OnDifficultyClickListener() {
            @Override
            public void onDifficultyClick(int position) {
                difficultyHandleType = 0;
                handleDifficultyOperation(position);
                //延迟600毫秒后隐藏菜单
                Disposable timer1 = Flowable.timer(600L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            llDifficultyMenu.startAnimation(dismissAnim);
                            isMenuShow = false;
                        });
                addDisposable(timer1);
            }

            @Override
            public void onExerciseClick(int position) {
                difficultyHandleType = 1;
                handleDifficultyOperation(position);
                // If this item's video is not cached yet, webUrl is set only when the response
                // arrives. If that is after this dismissal has ended, setDifficultyCourseData opens
                // the page.
                llDifficultyMenu.startAnimation(dismissAnim);
                isMenuShow = false;
            }
        });
        lvDifficultyMenu.setAdapter(difficultyCourseMenuAdapter);
        lvDifficultyMenu.setItemsCanFocus(true);
    }

    /**
     * Uses the cached video if there is one, otherwise asks the presenter; setDifficultyCourseData
     * calls back here once it arrives. difficultyHandleType must be set before the call.
     */
    final void handleDifficultyOperation(int position) {
        currentDifficultyPosition = position;
        DifficultyVideoBean videoBean = difficultyVideoArray[position];
        if (videoBean != null) {
            switch (difficultyHandleType) {
                case 0:
                    //点击播放
                    ijkMediaController.post(() -> {
                        ijkMediaController.setCourseName("难点攻克");
                        ijkMediaController.setCourseDetail(getResources().getString(R.string.playing_video) + " " + videoBean.getVideoName());
                        ijkMediaController.setCourseKnowledge(getResources().getString(R.string.knowledge_points) + " " + videoBean.getKnowledgeName());
                    });

                    ijkVideo.setVideoPath(videoBean.getVideoUrl());
                    ijkVideo.start();
                    break;
                // Only queues webUrl; the page opens when a dismiss animation ends or, if the menu
                // is already gone, in setDifficultyCourseData.
                case 1:
                    //点击习题
                    webUrl = "https://h5.example/tv/paper/video/accord?openId=" +
                            UserManager.getInstance().getOpenId() + "&gradeCode=" +
                            videoBean.getGradeCode() + "&subjectCode=" +
                            videoBean.getSubjectCode() + "&bookTypeCode=" +
                            videoBean.getBookTypeCode() + "&videoIds=" +
                            videoBean.getId();
                    TLog.e(TAG, "难点攻克的练习题==" + webUrl);
                    break;
                default:
                    break;
            }
        } else {
            videoPresenter.getDifficultyCourseVideo(difficultyKnowledgeBeanList.get(position));
        }
    }

    /**
     * Starts the first open-class video if the list has any, which also installs the next-video
     * listener, then builds the menu and hides the loading layer.
     */
    public void setOpenClassData(String courseName, AuditoriumBean auditoriumBean) {
        this.courseName = courseName;
        int videoSectionPosition = -1;
        TLog.e(TAG, "长度==" + auditoriumBean.getVideoList().size());
        //存在视频时从第一个开始播放
        if (0 < auditoriumBean.getVideoList().size()) {
            videoSectionPosition = 0;
            TLog.e(TAG, "第一个播放的位置:" + videoSectionPosition + "==" + videoSectionPosition);
        }
        if (videoSectionPosition != -1) {
            initOpenClassPlayer(auditoriumBean, videoSectionPosition);
        }
        initOpenClassMenu(auditoriumBean);
        hideLoading();
    }

    /**
     * Both position fields start at currentPosition and 0, and the listener keeps reading them as
     * the menu changes them.
     */
    public void initOpenClassPlayer(AuditoriumBean auditoriumBean, int currentPosition) {
        currentSectionAuditoriumPosition = currentPosition;
        currentAuditoriumPosition = 0;
        setOpenClassVideo(auditoriumBean, currentPosition);

        ijkMediaController.setOnCotrollerClickListener(new IjkMediaController.OnCotrollerClickListener() {
            @Override
            public void onNextVideo() {
                TLog.e(TAG, "currentAuditoriumPosition==" + currentAuditoriumPosition
                        + ",videoList1.size()==" + (auditoriumBean.getVideoList().size() - 1)
                        + ",currentSectionAuditoriumPosition==" + currentSectionAuditoriumPosition);
                // Example with 3 videos starting at 0: next plays 1, then 2, with both fields
                // moving 0 to 1 to 2. The next press finds the current position at the last index
                // and the other field not below it, so it shows the finished toast.
                if (currentAuditoriumPosition < auditoriumBean.getVideoList().size() - 1) {
                    //下一个视频正常播放
                    setOpenClassVideo(auditoriumBean, ++currentAuditoriumPosition);
                    // Raises the field only while it is at most the last index, so it can go one
                    // past the end but no further.
                    if (currentSectionAuditoriumPosition <= auditoriumBean.getVideoList().size() - 1) {
                        currentSectionAuditoriumPosition++;
                    }
                } else {
                    TLog.e(TAG, "currentSectionAuditoriumPosition==" + currentSectionAuditoriumPosition
                    + ",auditoriumBean.getVideoList().size()==" + (auditoriumBean.getVideoList().size() - 1));
                    if (currentSectionAuditoriumPosition < auditoriumBean.getVideoList().size() - 1) {
                        //从第一个视频重新播放
                        currentAuditoriumPosition = 0;
                        setOpenClassVideo(auditoriumBean, currentAuditoriumPosition);
                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.video_all_play_finished), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onRefresh() {

            }
        });
    }

    /**
     * currentPosition must be a valid index into the video list; the title and description come
     * from the course, the detail line from the chosen video.
     */
    private void setOpenClassVideo(AuditoriumBean auditoriumBean, int currentPosition) {
        ijkMediaController.post(() -> {
            ijkMediaController.setCourseName(auditoriumBean.getWaresName());
            ijkMediaController.setCourseDetail(getResources().getString(R.string.playing_video) + " " + auditoriumBean.getVideoList().get(currentPosition).getVideoName());
            ijkMediaController.setCourseKnowledge("课程描述: " + auditoriumBean.getWaresDescribe());
        });
        ijkVideo.setVideoPath(auditoriumBean.getVideoList().get(currentPosition).getVideoUrl());
        ijkVideo.start();
    }


    private void initOpenClassMenu(AuditoriumBean auditoriumBean) {
        tvOpenClassName.setText(auditoriumBean.getWaresName());
        OpenClassMenuAdapter openClassMenuAdapter = new OpenClassMenuAdapter(mContext, auditoriumBean.getVideoList());
        // A pick plays at once, unlike the on-demand menu, and sets both position fields so
        // next-video continues from the picked item.
        openClassMenuAdapter.setOnOpenClassClickListener(position -> {
            setOpenClassVideo(auditoriumBean, position);
            currentAuditoriumPosition = position;
            currentSectionAuditoriumPosition = position;
            llOpenClassMenu.startAnimation(dismissAnim);
            isMenuShow = false;
        });
        lvOpenClassMenu.setAdapter(openClassMenuAdapter);
        lvOpenClassMenu.setItemsCanFocus(true);
    }

    /**
     * Presenter error and message path; it also clears the loading layer so a failed request does
     * not leave it showing.
     */
    @Override
    public void showViewToast(String toast) {
        hideLoading();
        showSystemToast(toast);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Only the first down event of a press is handled here; key repeats and up events go
        // straight to super.
        boolean uniqueDown = event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN;
        if (uniqueDown) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                //1.控制器显示时交给控制器处理，不进行菜单显示
                if (ijkMediaController.isShowing()) {
                    // While the playback controller is visible, left and right go to the views so
                    // the controller gets them.
                    return super.dispatchKeyEvent(event);
                }
                //2.菜单状态:显示状态不做响应
                if (isMenuShow) {
                    // Returns without calling super, so left and right are not passed to the views
                    // while the menu is open.
                    return false;
                } else {
                    toggleCourseMenu();
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_MENU) {
                // Unlike left and right, the menu key toggles even while the controller is
                // showing.
                toggleCourseMenu();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                /**
                 * 批注:处理返回键控制
                 * 1.当子菜单处于显示状态:隐藏菜单
                 * 2.当子菜单处于隐藏状态:交给super方法处理
                 */
                if (isMenuShow) {
                    // Back closes an open menu and is consumed; only when no menu is open does it
                    // reach super and leave the screen.
                    switch (courseType) {
                        case 0:
                            llLiveCourseMenu.startAnimation(dismissAnim);
                            break;
                        case 1:
                            llVideoCourseMenu.startAnimation(dismissAnim);
                            break;
                        case 2:
                            llDifficultyMenu.startAnimation(dismissAnim);
                            break;
                        case 3:
                            llOpenClassMenu.startAnimation(dismissAnim);
                            break;
                        default:
                            break;
                    }
                    isMenuShow = false;
                    return true;
                } else {
                    return super.dispatchKeyEvent(event);
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Showing sets the menu VISIBLE before the slide-in animation; hiding leaves it visible until
     * the dismiss listener sets it GONE.
     */
    private void toggleCourseMenu() {
        if (isMenuShow) {
            switch (courseType) {
                case 0:
                    llLiveCourseMenu.startAnimation(dismissAnim);
                    break;
                case 1:
                    llVideoCourseMenu.startAnimation(dismissAnim);
                    break;
                case 2:
                    llDifficultyMenu.startAnimation(dismissAnim);
                    break;
                case 3:
                    llOpenClassMenu.startAnimation(dismissAnim);
                    break;
                default:
                    break;
            }
            isMenuShow = false;
        } else {
            switch (courseType) {
                case 0:
                    llLiveCourseMenu.setVisibility(View.VISIBLE);
                    llLiveCourseMenu.startAnimation(showAnim);
                    break;
                case 1:
                    llVideoCourseMenu.setVisibility(View.VISIBLE);
                    llVideoCourseMenu.startAnimation(showAnim);
                    break;
                case 2:
                    llDifficultyMenu.setVisibility(View.VISIBLE);
                    llDifficultyMenu.startAnimation(showAnim);
                    break;
                case 3:
                    llOpenClassMenu.setVisibility(View.VISIBLE);
                    llOpenClassMenu.startAnimation(showAnim);
                    break;
                default:
                    break;
            }
            isMenuShow = true;
        }
    }


    /**
     * 3.公用加载效果方法开发
     */
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    private void showLoading() {
        rlLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        rlLoading.setVisibility(View.GONE);
    }

    /**
     * Coming back from the web page reloads on-demand data, which reaches setVideoCourseData with
     * isFirstShow false and only refreshes the menu, so homework and exercise state is updated.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        //返回界面时，刷新点播课程数据
        if (videoPresenter != null) {
            switch (courseType) {
                case 1:
                    videoPresenter.getVideoCourseData(studentCourseId + "", courseTier, studentSectionId);
                    break;
                default:
                    break;
            }
        }

        //播放视频
        if (ijkVideo != null) {
            // Resumes playback paused by onStop without changing the video path.
            if (!ijkVideo.isPlaying()) {
                ijkVideo.start();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(VideoActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 与onResume成对调用
        MobclickAgent.onPause(VideoActivity.this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses only; the path stays set so onRestart can resume it.
        if (ijkVideo != null) {
            ijkVideo.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ijkVideo != null) {
            ijkVideo.stopPlayback();
        }
        // Cancels requests still in flight so presenter callbacks do not reach this screen after
        // it is destroyed.
        videoPresenter.cancelHttpRequest();
    }
}
