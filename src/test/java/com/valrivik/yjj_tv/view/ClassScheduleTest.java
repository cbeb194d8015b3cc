/*
 * Tests tab 2 of HomeActivity, the week's schedule, against the replacement server. openSchedule
 * logs in a server user, launches Home and moves right twice to reach the tab. Each day's
 * container, ll_<day>_container, is then read by joining the text of every TextView inside it. The
 * tests cover which course lands on which day, the live course's state text by clock time, locks
 * on later days, D-pad focus moves, a push-driven rebuild and an empty week. Two week screens that
 * the host launches directly are checked by their child counts.
 */
package com.valrivik.yjj_tv.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.host.Host;
import com.valrivik.yjj_tv.host.ServerRule;
import com.valrivik.yjj_tv.view.activity.ClassScheduleActivity;
import com.valrivik.yjj_tv.view.activity.HomeActivity;
import com.valrivik.yjj_tv.view.activity.TestActivity;
import com.valrivik.yjj_tv.view.activity.VideoActivity;
import com.valrivik.yjj_tv.view.fragment.ClassScheduleFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static android.view.KeyEvent.KEYCODE_DPAD_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** Home tab 2: the week's schedule from the server, its keys, its refresh, and the host-started week screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class ClassScheduleTest {
    /**
     * Index 0 is Monday, matching the "today" field and the container ids.
     */
    static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
    /**
     * Course titles that the assertions look for in the day texts.
     */
    static final String MATH = "三年级数学思维训练", CHINESE = "三年级语文阅读启蒙", ENGLISH = "三年级英语自然拼读";

    @Rule
    public ServerRule server = new ServerRule();
    private final Host host = new Host();
    /**
     * getDayOfWeek runs from Monday = 1 to Sunday = 7, so Wednesday (3) gives index 2.
     */
    private final int today = LocalDate.now().getDayOfWeek().getValue() - 1;

    /**
     * Walks the tree depth-first and appends each TextView's text followed by '|'. A day holding
     * one course with a title and a state reads "title|state|".
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        // The instanceof check in the loop condition makes a view that is not a group contribute
        // only its own text.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private ViewGroup day(int i) {
        return (ViewGroup) host.view("ll_" + DAYS[i] + "_container");
    }

    /**
     * The user is stored before Home is launched. Two right presses then move focus onto the
     * schedule tab, and the settle gives the server's schedule time to fill the days.
     */
    private void openSchedule(String openId) {
        ServerRule.logIn(openId);
        host.launch(HomeActivity.class);
        host.key(KEYCODE_DPAD_RIGHT);
        host.key(KEYCODE_DPAD_RIGHT);
        host.settle(500);
    }

    /** From the focused first item of a day to its video course: a live course of today comes first. */
    private void toVideoItem(int i) {
        // Per the comment above, a first item without tv_course_lock is today's live course, and
        // one right press moves from it to the video course.
        if (day(i).getChildAt(0).findViewById(R.id.tv_course_lock) == null) {
            host.key(KEYCODE_DPAD_RIGHT);
        }
    }

    @Test
    public void weekShowsCoursesOnTheirDaysAndAVideoCourseOpensTheVideo() throws Exception {
        openSchedule("stu1001");
        // The expected video course for each day index; Saturday (5) is null and is checked for
        // the English course on the next lines.
        String[] video = {MATH, CHINESE, MATH, CHINESE, MATH, null, MATH};
        for (int i = 0; i < 7; i++) {
            if (video[i] != null) {
                assertTrue(DAYS[i], texts(day(i)).contains(video[i]));
            }
        }
        // Adding '|' after the title requires the whole title as one text.
        assertTrue(texts(day(5)).contains(ENGLISH + "|"));
        LocalTime now = LocalTime.now();
        // The live course's state follows the clock. Before 10:00 it is unaction; after 23:59:00
        // it is course_playback; otherwise video_playing. At 09:30 it is unaction, and at 14:00 it
        // is video_playing.
        int state = now.isBefore(LocalTime.of(10, 0)) ? R.string.unaction
                : now.isAfter(LocalTime.of(23, 59)) ? R.string.course_playback : R.string.video_playing;
        // The start time's text has a leading space, as in "| 10:00|".
        String live = ENGLISH + "|" + RuntimeEnvironment.getApplication().getString(state) + "| 10:00|";
        assertTrue(texts(day(today)), texts(day(today)).contains(live));

        // From the tab, down enters Monday's first item, and up from there returns to the tab.
        host.key(KEYCODE_DPAD_DOWN);
        assertTrue(day(0).getChildAt(0).isFocused());
        host.key(KEYCODE_DPAD_UP);
        assertTrue(host.view("tv_home_2").isFocused());
        host.key(KEYCODE_DPAD_DOWN);
        toVideoItem(0);
        host.key(KEYCODE_DPAD_CENTER);

        // Monday's video course opens VideoActivity with these ids and types taken from the
        // server's data.
        assertEquals(VideoActivity.class, host.current().getClass());
        Bundle extras = host.current().getIntent().getExtras();
        assertEquals(3001, extras.getInt("student_course_id"));
        assertEquals(300101, extras.getInt("student_section_id"));
        assertEquals(1, extras.getInt("course_type"));
        assertEquals(1, extras.getInt("course_tier"));
    }

    @Test
    public void videoCoursesAfterTodayAreLockedAndOnlyToastWhenClicked() throws Exception {
        openSchedule("stu1001");
        for (int i = 0; i < 7; i++) {
            // Steps by two, so children 0, 2, 4 and so on are checked for a lock.
            for (int c = 0; c < day(i).getChildCount(); c += 2) {
                View lock = day(i).getChildAt(c).findViewById(R.id.tv_course_lock);
                if (lock != null) {
                    // A lock shows only on days strictly after today; on today and earlier days it
                    // is gone.
                    assertEquals(DAYS[i], i > today ? View.VISIBLE : View.GONE, lock.getVisibility());
                }
            }
        }
        // The first press moves from the tab onto Monday, and the next six move one day each,
        // ending on Sunday.
        for (int i = 0; i < 7; i++) {
            host.key(KEYCODE_DPAD_DOWN);
        }
        assertTrue(day(6).getChildAt(0).isFocused());
        toVideoItem(6);
        host.key(KEYCODE_DPAD_CENTER);
        // Unless today is Sunday, Sunday's course is locked, so the press stays on Home and only
        // toasts; on a Sunday it opens section 300104.
        if (today < 6) {
            assertEquals(HomeActivity.class, host.current().getClass());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.class_schedule_available),
                    ShadowToast.getTextOfLatestToast());
        } else {
            assertEquals(300104, host.current().getIntent().getIntExtra("student_section_id", 0));
        }
    }

    @Test
    public void pushedScheduleRefreshRebuildsTheWeekWithoutDuplicates() throws Exception {
        openSchedule("stu1001");
        // The first child, the child count and the text are kept so that the rebuilt day can be
        // compared with them.
        View first = day(today).getChildAt(0);
        int count = day(today).getChildCount();
        String before = texts(day(today));

        // Content type 5 is the push that MessagesTest sees posting the schedule refresh.
        host.push("MESSAGE_RECEIVED", "{\"contentType\":\"5\"}");
        host.settle(500);
        // A new first child shows the day was rebuilt; the same count and text show nothing was
        // appended twice.
        assertNotSame(first, day(today).getChildAt(0));
        assertEquals(count, day(today).getChildCount());
        assertEquals(before, texts(day(today)));
    }

    @Test
    public void emptyWeekShowsTheNoCourseLabelsAndKeepsFocusOnTheTab() throws Exception {
        // stu1003 has no courses, so each day holds only its no-course label.
        openSchedule("stu1003");
        for (int i = 0; i < 7; i++) {
            assertEquals(1, day(i).getChildCount());
            assertEquals(ClassScheduleFragment.no_course_label[i] + "|", texts(day(i)));
        }
        // With no items to move to, down leaves focus on the tab.
        host.key(KEYCODE_DPAD_DOWN);
        assertTrue(host.view("tv_home_2").isFocused());
    }

    @Test
    public void hostStartedWeekScreensFillEveryDay() {
        // Launched with no user logged in; every day row must hold 15 children.
        host.launch(ClassScheduleActivity.class);
        for (String d : DAYS) {
            assertEquals(15, ((ViewGroup) host.view("ll_" + d)).getChildCount());
        }
        host.launch(new Intent(RuntimeEnvironment.getApplication(), TestActivity.class));
        ViewGroup monday = (ViewGroup) host.view("ll_monday_container");
        assertEquals(10, monday.getChildCount());
        assertEquals(View.GONE, monday.getChildAt(0).getVisibility());
        // After the settle, focus is expected to land on child 0 even though child 5 asked for it,
        // and child 5 to be gone.
        monday.getChildAt(5).requestFocus();
        host.settle(0);
        assertTrue(monday.getChildAt(0).isFocused());
        assertEquals(View.GONE, monday.getChildAt(5).getVisibility());
        assertEquals(View.VISIBLE, host.view("tv_monday_day").getVisibility());
    }
}
