/*
 * Starts DifficultyVideoActivity with a bean from Host.difficultyVideo and checks playback, full
 * screen and the exercise link. The first test walks through play, pause, full screen, back and
 * exercise in one session. The order matters because back is expected to leave full screen before
 * it leaves the screen. The second test only enters and leaves full screen on a larger mdpi screen
 * and checks the windowed size computed from the design.
 */
package com.valrivik.yjj_tv.view.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lansarix.ijkplayer.IjkVideoView;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.host.Host;
import com.valrivik.yjj_tv.host.ServerRule;
import com.valrivik.yjj_tv.modle.res.UserInfoEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** DifficultyVideoActivity, which no code starts: the host starts it with one DifficultyVideoBean. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class DifficultyVideoActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    private final Host host = new Host();

    @Test
    public void playsPausesGoesFullScreenAndOpensTheExercise() throws Exception {
        UserManager.getInstance().addUserToDB(new Gson().fromJson("{\"openId\":\"stu1001\"}", UserInfoEntity.UserinfoBean.class));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DifficultyVideoActivity.class);
        i.putExtra("difficulty_point", Host.difficultyVideo("K3-2-02"));
        host.launch(i);
        IjkVideoView video = (IjkVideoView) host.view("ijk_video");
        assertEquals("两位数乘一位数", ((TextView) host.view("tv_course_name")).getText().toString());
        // Playback is expected to start right after launch, with the loading overlay hidden.
        assertEquals(View.GONE, host.view("ll_loading").getVisibility());
        assertTrue(video.isPlaying());

        host.click("btn_play_pause");
        assertFalse(video.isPlaying());
        assertEquals("播放", ((TextView) host.view("btn_play_pause")).getText().toString());
        host.click("btn_play_pause");
        assertTrue(video.isPlaying());

        host.click("btn_full_screen");
        // Full screen sets the container width to MATCH_PARENT; after back it is a positive pixel
        // width again.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, host.view("rl_video_container").getLayoutParams().width);
        host.key(KeyEvent.KEYCODE_BACK); // only leaves full screen
        assertTrue(host.current() instanceof DifficultyVideoActivity);
        assertTrue(host.view("rl_video_container").getLayoutParams().width > 0);

        host.click("btn_exercise");
        // The point id K3-2-02 reaches the link in lower case as videoIds.
        assertEquals("https://h5.tv-edu.example/tv/paper/video/accord?openId=stu1001&gradeCode=3&subjectCode=2&bookTypeCode=null&videoIds=k3-2-02",
                host.current().getIntent().getStringExtra("web_url"));
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land-television-mdpi")
    public void leftFullScreenTheWindowScalesWithTheScreen() throws Exception {
        // No user is stored here; only the layout is checked.
        host.launch(new Intent(RuntimeEnvironment.getApplication(), DifficultyVideoActivity.class)
                .putExtra("difficulty_point", Host.difficultyVideo("K3-2-02")));
        host.click("btn_full_screen");
        host.click("btn_full_screen");
        // 1300 x 720 of the 1920 x 1080 design
        assertEquals(866, host.view("rl_video_container").getLayoutParams().width);
        assertEquals(480, host.view("rl_video_container").getLayoutParams().height);
    }
}
