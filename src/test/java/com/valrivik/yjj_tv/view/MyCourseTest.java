/*
 * Drives the personal menu into the logged-in student's course list and checks what each course
 * opens, comparing against dates computed from the current week. openMyCourses logs in and walks
 * the focus into the list. sections() then reads the tier, id and schedule flag the course screen
 * was started with, followed by its hint and section texts, so each expectation is one joined
 * string. One test follows two of stu1001's courses; the other checks that stu1003's unscheduled
 * course stays on the menu behind a dialog that closes by itself.
 */
package com.valrivik.yjj_tv.view;

import android.os.Bundle;
import android.view.View;

import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.host.Host;
import com.valrivik.yjj_tv.host.ServerRule;
import com.valrivik.yjj_tv.view.activity.PersonalMenuActivity;
import com.valrivik.yjj_tv.view.activity.RowCourseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;

import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static com.valrivik.yjj_tv.view.ClassScheduleTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The personal menu's "my courses" and the sections of a course by its tier. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class MyCourseTest {
    @Rule
    public ServerRule server = new ServerRule();
    private final Host host = new Host();
    /**
     * Monday of the current ISO week, found on each run, so on a Sunday it lies six days back;
     * every expected section date is an offset from it.
     */
    private final LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);

    private void openMyCourses(String openId) throws Exception {
        ServerRule.logIn(openId);
        host.launch(PersonalMenuActivity.class);
        host.key(KEYCODE_DPAD_DOWN);
        host.settle(500);
        host.key(KEYCODE_DPAD_RIGHT);
    }

    private String sections() {
        // Reads from the intent that started the current screen, so it must run after a course has
        // been opened; the hint text comes before the list texts.
        Bundle extras = host.current().getIntent().getExtras();
        return extras.getString("course_tier") + " " + extras.getString("course_id") + " "
                + extras.getString("course_isScheduled") + " " + texts(host.view("tv_row_course_hint")) + texts(host.view("rv_row_course_list"));
    }

    @Test
    public void myCoursesLeadToTheSectionsOfATierOneAndATierTwoCourse() throws Exception {
        openMyCourses("stu1001");
        String list = texts(host.view("rv_my_course_list"));
        long past = LocalDate.now().getDayOfWeek().getValue() - 1;
        // On a Thursday past is 3: (3 + 1) / 2 is 2 by long division, and 2 / 4.0 * 100 gives 50.
        // On a Monday past is 0, which gives 0. The halving is done in integers before the 4.0
        // turns the value to floating point.
        int mathProgress = (int) ((past + 1) / 2 / 4.0 * 100); // sections on Mon, Wed, Fri, Sun before today
        assertTrue(list, list.startsWith("三年级数学思维训练|每周两课，用游戏和图形打开数学思维。|" + mathProgress + "%|三年级语文阅读启蒙|"));

        // Centre on the first course opens RowCourseActivity with tier 1, id 3001 and the
        // scheduled flag true; its four sections fall on Monday, Wednesday, Friday and Sunday of
        // this week.
        host.key(KEYCODE_DPAD_CENTER);
        assertEquals(RowCourseActivity.class, host.current().getClass());
        assertEquals("1 3001 true 你已排课成功，本课程预计1周学完|第一讲|找规律填数|" + monday + "|第二讲|数字迷宫|" + monday.plusDays(2)
                + "|第三讲|数图形|" + monday.plusDays(4) + "|第四讲|巧拼七巧板|" + monday.plusDays(6) + "|", sections());

        // Back returns to the list and right moves to the second course, whose first lecture falls
        // on the previous week's Thursday (Monday minus four days).
        host.key(KEYCODE_BACK);
        host.key(KEYCODE_DPAD_RIGHT);
        host.key(KEYCODE_DPAD_CENTER);
        assertEquals("2 3002 true 你已排课成功，本课程预计2周学完|第一讲|写景短文|" + monday.minusDays(4) + "|第二讲|童话故事|"
                + monday.plusDays(1) + "|第三讲|中心句|" + monday.plusDays(3) + "|", sections());
    }

    @Test
    public void unscheduledCourseShowsTheHintDialogInsteadOfItsSections() throws Exception {
        openMyCourses("stu1003");
        // Reads the first course cell as laid out; it must show the no-timetable mark and hide its
        // progress bar.
        View item = ((android.view.ViewGroup) host.view("rv_my_course_list")).getChildAt(0);
        assertEquals(View.VISIBLE, item.findViewById(R.id.iv_no_timetable).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.pb_my_course).getVisibility());

        host.key(KEYCODE_DPAD_CENTER);
        assertEquals(PersonalMenuActivity.class, host.current().getClass());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(RuntimeEnvironment.getApplication().getString(R.string.no_timetable_course_hint)));
        // The dialog is expected to close by itself within 3000 ms, without any key.
        host.settle(3000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
