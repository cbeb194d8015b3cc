/*
 * Drives VideoActivity in its three modes, chosen by the course_type extra: 1 for a section from
 * the user's schedule, 2 for a list of difficulty points and 3 for an open class. Each test
 * launches with the extras its mode needs, then uses keys, clicks and Host.describe to check what
 * plays, what the menu lists and which screen is current. Several schedule tests depend on today's
 * weekday, because a section unlocks only on its day, so they branch on it or skip with
 * assumeTrue. The server from ServerRule supplies the sections, points and videos.
 */
package com.valrivik.yjj_tv.view.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lansarix.ijkplayer.IjkVideoView;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.host.Host;
import com.valrivik.yjj_tv.host.ServerRule;
import com.valrivik.yjj_tv.modle.bean.AuditoriumBean;
import com.valrivik.yjj_tv.modle.bean.DifficultyKnowledgeBean;
import com.valrivik.yjj_tv.modle.res.AuditoriumEntity;
import com.valrivik.yjj_tv.modle.res.UserInfoEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

/** VideoActivity started with the extras its callers give (schedule, H5 knowledge map, auditorium). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class VideoActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    private final Host host = new Host();

    /** As ClassScheduleFragment starts a video item of the user's schedule. */
    private void startCourse(String openId, int studentCourseId, int studentSectionId) {
        // A stored user holding only an openId is enough, and the activity takes the user from
        // this store, since the intent carries no openId.
        UserManager.getInstance().addUserToDB(new Gson().fromJson("{\"openId\":\"" + openId + "\"}", UserInfoEntity.UserinfoBean.class));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        i.putExtra("student_course_id", studentCourseId);
        i.putExtra("student_section_id", studentSectionId);
        // course_type 1 selects schedule playback, which uses the two schedule ids above.
        i.putExtra("course_type", 1);
        i.putExtra("course_tier", 2);
        host.launch(i);
    }

    private boolean playing() {
        // The cast is unchecked, so this works only while the current screen holds the video view.
        return ((IjkVideoView) host.view("ijk_video")).isPlaying();
    }

    private String text(String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    @Test
    public void videoCoursePlaysTheSectionAndNextMovesOn() {
        startCourse("stu1002", 3004, 300401); // Monday's section of this week
        assertTrue(playing());
        assertEquals("正在播放：写人", text("ijk_course_detail"));

        host.click("ijk_seek_next");
        // the next video is the next section's (Wednesday), locked until its day
        if (LocalDate.now().getDayOfWeek().compareTo(DayOfWeek.WEDNESDAY) >= 0) {
            assertTrue(host.describe().contains("正在播放：记事"));
        } else {
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.next_video_unlocked), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void nextStaysBeforeALockedSection() {
        // getValue is 1 for Monday, so day runs from 0 on Monday to 6 on Sunday, the same
        // numbering as the section days.
        int day = LocalDate.now().getDayOfWeek().getValue() - 1; // the course's sections are on days 0, 2, 4 and 6
        // On Sunday every section is open and nothing lies locked ahead, so the test is skipped.
        assumeTrue(day < 6);
        // day / 2 picks the last section unlocked today; for example, Thursday gives day 3, and 3
        // / 2 = 1 gives section 300102, the one on day 2.
        startCourse("stu1001", 3001, 300101 + day / 2); // the last one unlocked today
        TextView detail = (TextView) host.view("ijk_course_detail");
        View next = host.view("ijk_seek_next"); // pressed as the controller shows it
        // The test presses next once, or twice when day / 2 is 2 for the Friday section with its
        // two videos, before the presses that must hit the lock.
        for (int i = day / 2 == 2 ? 2 : 1; i > 0; i--) { // Friday's section has two videos
            next.performClick();
            host.settle(300);
        }
        // The title is kept so the test can show that the locked presses change nothing.
        String playing = detail.getText().toString();
        // Two more presses, each followed by a settle, must both stop at the lock.
        next.performClick();
        host.settle(300);
        next.performClick();
        host.settle(300);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.next_video_unlocked), ShadowToast.getTextOfLatestToast());
        assertEquals(playing, detail.getText().toString());
    }

    @Test
    public void afterALockedStartNextGoesOnFromTheVideoPickedInTheMenu() {
        // On Sunday the Sunday section is itself unlocked, so there is no locked start to test.
        assumeTrue(LocalDate.now().getDayOfWeek() != DayOfWeek.SUNDAY);
        startCourse("stu1001", 3001, 300104); // Sunday's section
        host.key(KeyEvent.KEYCODE_MENU);
        host.key(KeyEvent.KEYCODE_DPAD_CENTER); // Monday's section opens
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        host.key(KeyEvent.KEYCODE_DPAD_CENTER); // its video
        host.click("ijk_seek_next"); // on to Wednesday's section, or its lock
        // Either outcome passes, because whether Wednesday's section is open depends on today;
        // what matters is that next continues from the video picked in the menu, not from the
        // locked start.
        assertTrue(host.describe().contains("正在播放：数字迷宫")
                || RuntimeEnvironment.getApplication().getString(R.string.next_video_unlocked).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void menuListsOnlyThisWeeksSections() {
        // Section 300202 falls in this week, while the course's first section was last week.
        startCourse("stu1001", 3002, 300202); // its first section was last week
        host.key(KeyEvent.KEYCODE_MENU);
        String screen = host.describe();
        // The menu shows this week's sections and leaves out last week's.
        assertTrue(screen.contains("童话故事") && screen.contains("中心句"));
        assertFalse(screen.contains("写景短文"));
    }

    @Test
    public void homeworkOpensThePaperWhileTheVideoPausesThenResumes() {
        startCourse("stu1002", 3004, 300401);
        IjkVideoView video = (IjkVideoView) host.view("ijk_video");
        host.key(KeyEvent.KEYCODE_MENU);
        host.click("tv_homework"); // the first section's

        assertTrue(host.current() instanceof WebActivity);
        // The paper URL carries the paper id, subject, user, submit type and section id, and it is
        // compared whole.
        assertEquals("https://h5.example/tv/paper/video?pid=P105-1&subjectCode=1&openId=stu1002&submitType=1&studentSectionId=300401",
                host.current().getIntent().getStringExtra("web_url"));
        // Opening the paper pauses the video, and BACK resumes the same view.
        assertFalse(video.isPlaying());
        host.key(KeyEvent.KEYCODE_BACK);
        assertTrue(host.current() instanceof VideoActivity);
        assertTrue(video.isPlaying());
    }

    @Test
    public void controllerPausesSeeksAndPlaysWhileLeftRightOpenTheMenuOnlyWhenItIsHidden() {
        startCourse("stu1002", 3004, 300401);
        IjkVideoView video = (IjkVideoView) host.view("ijk_video");
        // Two seconds of play give a current time that can then be compared while paused.
        host.settle(2000);
        host.key(KeyEvent.KEYCODE_DPAD_CENTER); // the shown controller's pause button has the focus
        assertFalse(video.isPlaying());
        String paused = text("ijk_seek_cur_time");
        host.settle(2000);
        // While paused, the current time must stand still across another 2000 ms.
        assertEquals(paused, text("ijk_seek_cur_time"));
        // The end time shows that the video served for this section lasts one minute.
        assertEquals("/00:01:00", text("ijk_seek_end_time"));

        // While the controller shows, RIGHT moves focus to the seek bar and does not open the
        // menu.
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT); // to the seek bar, no menu
        assertEquals(View.GONE, host.view("ll_video_course_menu").getVisibility());
        int before = video.getCurrentPosition();
        // A second RIGHT, with the seek bar focused, seeks forward.
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(video.getCurrentPosition() > before);
        host.click("ijk_seek_pause");
        assertTrue(video.isPlaying());

        // After 6000 ms without input the controller hides, and only then does LEFT open the
        // course menu.
        host.settle(6000); // the controller hides
        host.key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(View.VISIBLE, host.view("ll_video_course_menu").getVisibility());
        // The first BACK only closes the menu, and the second leaves the activity.
        host.key(KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, host.view("ll_video_course_menu").getVisibility());
        host.key(KeyEvent.KEYCODE_BACK);
        assertFalse(host.current() instanceof VideoActivity);
        assertFalse(video.isPlaying()); // stopped with the screen
    }

    @Test
    public void theExerciseOfAPointNotFetchedYetOpensOnce() {
        // Only the first point is marked active, so the second one is fetched only when it is
        // picked.
        ArrayList<DifficultyKnowledgeBean> points = new Gson().fromJson("[{\"name\":\"找规律\",\"code\":\"K3-2-01\",\"gradeCode\":\"3\",\"subjectCode\":\"2\",\"active\":true},"
                + "{\"name\":\"两位数乘一位数\",\"code\":\"K3-2-02\",\"gradeCode\":\"3\",\"subjectCode\":\"2\"}]", new TypeToken<ArrayList<DifficultyKnowledgeBean>>() { }.getType());
        host.launch(new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("course_type", 2).putParcelableArrayListExtra("difficulty_point", points));
        host.key(KeyEvent.KEYCODE_MENU);
        ((ViewGroup) host.view("lv_difficulty_menu")).getChildAt(1).findViewById(R.id.rl_exercise).performClick();
        host.settle(1000);
        // The page URL ends with the point's code in lower case as videoIds.
        assertTrue(host.current().getIntent().getStringExtra("web_url").endsWith("&videoIds=k3-2-02"));
        host.key(KeyEvent.KEYCODE_BACK);
        // After returning, two MENU presses open and close the menu without starting the exercise
        // page again.
        host.key(KeyEvent.KEYCODE_MENU);
        host.key(KeyEvent.KEYCODE_MENU);
        assertTrue(host.current() instanceof VideoActivity);
    }

    @Test
    public void difficultyPointsFetchAndPlayThePointsVideo() {
        // what the knowledge-map page hands to AndroidInterface.startDifficultyActivity
        String json = "[{\"name\":\"找规律\",\"code\":\"K3-2-01\",\"gradeCode\":\"3\",\"subjectCode\":\"2\",\"bookTypeCode\":\"rj\",\"rate\":60,\"active\":true},"
                + "{\"name\":\"两位数乘一位数\",\"code\":\"K3-2-02\",\"gradeCode\":\"3\",\"subjectCode\":\"2\",\"bookTypeCode\":\"rj\",\"rate\":40},"
                + "{\"name\":\"无视频\",\"code\":\"K3-2-99\",\"gradeCode\":\"3\",\"subjectCode\":\"2\",\"bookTypeCode\":\"rj\",\"rate\":0},"
                + "{\"name\":\"分数的初步认识\",\"code\":\"K3-2-03\",\"gradeCode\":\"3\",\"subjectCode\":\"2\",\"bookTypeCode\":\"rj\",\"rate\":0}]";
        ArrayList<DifficultyKnowledgeBean> points = new Gson().fromJson(json, new TypeToken<ArrayList<DifficultyKnowledgeBean>>() { }.getType());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        i.putExtra("course_type", 2);
        i.putParcelableArrayListExtra("difficulty_point", points);
        host.launch(i);
        // The active first point starts playing at launch.
        assertTrue(playing());
        assertTrue(text("ijk_course_detail").startsWith("正在播放： 找规律（")); // one of the point's two, at random

        host.key(KeyEvent.KEYCODE_MENU);
        // DOWN then CENTER picks the next row, and the second point's video plays under its name.
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("正在播放： 两位数乘一位数", text("ijk_course_detail"));
        host.settle(1000); // the menu closes 600 ms after a pick

        // The third point, K3-2-99, has no videos, so picking it toasts and changes nothing.
        host.key(KeyEvent.KEYCODE_MENU);
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("暂无推荐视频", ShadowToast.getTextOfLatestToast());

        // a point the server knows, still without videos
        host.settle(1000);
        host.key(KeyEvent.KEYCODE_MENU);
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        // A count of 2 shows that each pick without videos toasted once, and that nothing else
        // toasted.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("暂无推荐视频", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPointPickedWhenNoneIsActivePlays() {
        String json = "[{\"name\":\"找规律\",\"code\":\"K3-2-01\",\"gradeCode\":\"3\",\"subjectCode\":\"2\",\"rate\":60},"
                + "{\"name\":\"两位数乘一位数\",\"code\":\"K3-2-02\",\"gradeCode\":\"3\",\"subjectCode\":\"2\",\"rate\":40}]";
        ArrayList<DifficultyKnowledgeBean> points = new Gson().fromJson(json, new TypeToken<ArrayList<DifficultyKnowledgeBean>>() { }.getType());
        host.launch(new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("course_type", 2).putParcelableArrayListExtra("difficulty_point", points));
        // With no point marked active, nothing plays at launch.
        assertFalse(playing());
        host.key(KeyEvent.KEYCODE_MENU);
        host.settle(500); // the list takes the focus when the menu is in
        // CENTER picks the focused first row and starts it.
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(playing());
    }

    @Test
    public void openClassPlaysTheChosenVideoAndEndsAfterTheLast() throws Exception {
        // the auditorium's open class, put together as AuditoriumNewFragment does
        String body = ServerRule.call("GET", "/wares/auditoriums3?gradeCode=3");
        List<AuditoriumEntity.ListBean> list = new Gson().fromJson(new JsonParser().parse(body).getAsJsonObject().get("data"),
                new TypeToken<List<AuditoriumEntity.ListBean>>() { }.getType());
        AuditoriumEntity.ListBean listBean = list.get(0);
        AuditoriumBean auditoriumBean = new AuditoriumBean();
        auditoriumBean.setWaresName(listBean.getWaresName());
        auditoriumBean.setWaresDescribe(listBean.getWaresDescription());
        // The module name and video list are taken from the first element at each level of the
        // first product's module tree.
        auditoriumBean.setModuleName(listBean.getProducts().get(0).getProductModuleList().get(0).getResourceData().getModules().get(0).getModuleSection().get(0).getName());
        auditoriumBean.setVideoList(listBean.getProducts().get(0).getProductModuleList().get(0).getResourceData().getModules().get(0).getModuleSection().get(0).getVideo());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        // course_type 3 selects open-class playback, which reads the AuditoriumBean from
        // open_class_data.
        i.putExtra("course_type", 3);
        i.putExtra("open_class_data", auditoriumBean);
        host.launch(i);
        // The first video of the list plays at launch.
        assertEquals("正在播放： 口诀歌", text("ijk_course_detail"));

        host.key(KeyEvent.KEYCODE_MENU);
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        // The video picked from the menu is the last in the list, so next has nothing after it.
        assertEquals("正在播放： 口诀练习", text("ijk_course_detail"));
        assertTrue(playing());

        host.click("ijk_seek_next");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.video_all_play_finished), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOpenClassWithoutVideosOpens() {
        AuditoriumBean empty = new AuditoriumBean();
        // The video list is empty rather than null, and the loading view must still be GONE once
        // the screen opens.
        empty.setVideoList(new ArrayList<>());
        host.launch(new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("course_type", 3).putExtra("open_class_data", empty));
        assertEquals(View.GONE, host.view("rl_loading").getVisibility());
    }
}
