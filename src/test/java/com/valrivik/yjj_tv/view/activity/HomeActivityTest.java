/*
 * Checks HomeActivity against the server's users: recommended courses and their bought marks,
 * focus moving between tabs, pages and the top bar, the exit dialog, course clicks, a push that
 * reloads courses, and the all-courses list. home() stores a user with grade and region codes,
 * launches Home and waits 500 ms. Most tests then drive the screen with keys or clicks through
 * Host and check the current activity, focus or visibility. page() finds a tab's fragment so tests
 * can see which page is shown through isHidden.
 */
package com.valrivik.yjj_tv.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.host.Host;
import com.valrivik.yjj_tv.host.ServerRule;
import com.valrivik.yjj_tv.modle.res.UserInfoEntity;
import com.valrivik.yjj_tv.view.fragment.AuditoriumNewFragment;
import com.valrivik.yjj_tv.view.fragment.ClassScheduleFragment;
import com.valrivik.yjj_tv.view.fragment.MainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home screen with its recommended courses, and the all-courses screen it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class HomeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Host host = new Host();

    /** Logs in the server's user (stu1001 grade 3, stu1002 grade 5, stu1003 grade 4) and opens Home. */
    private void home(String openId, String grade, int city, int area, int province) {
        // Gson parses leniently here, so the unquoted openId and the single-quoted grade are
        // accepted; the region codes go in as numbers.
        UserManager.getInstance().addUserToDB(new Gson().fromJson("{openId:" + openId + ",gradeCode:'" + grade
                + "',cityCode:" + city + ",areaCode:" + area + ",provinceCode:" + province + "}",
                UserInfoEntity.UserinfoBean.class));
        host.launch(HomeActivity.class);
        host.settle(500);
    }

    private String text(String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    private boolean shown(String id) {
        return host.view(id).getVisibility() == View.VISIBLE;
    }

    private Fragment page(Class<? extends Fragment> cls) {
        // Returns the first fragment of that class that the support fragment manager holds. If
        // there is none, an AssertionError names the class.
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @Test
    public void homeShowsRecommendedCoursesAndUnreadDot() {
        home("stu1001", "3", 500100, 500103, 500000);
        assertEquals("三年级数学思维训练", text("tv_main_name1"));
        assertEquals("三年级语文阅读启蒙", text("tv_main_name2"));
        assertEquals("三年级计算小能手", text("tv_main_name3"));
        // stu1001 owns 101 and 102, not 107.
        assertTrue(shown("iv_buy_hint1") && shown("iv_buy_hint2"));
        assertFalse(shown("iv_buy_hint3"));
        assertTrue(shown("iv_message_unread"));
        // Only the HH:mm shape is checked, since the clock value changes.
        assertTrue(text("tv_time").matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void focusMovesAlongTabsShowingTheirPagesAndJumpsToTheTopBar() {
        home("stu1001", "3", 500100, 500103, 500000);
        assertFalse(page(MainFragment.class).isHidden());
        // Three rights move focus from tab 0 to tab 3 and switch the shown page with it.
        for (int i = 0; i < 3; i++) {
            host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        assertTrue(host.view("tv_home_3").isFocused());
        assertFalse(page(AuditoriumNewFragment.class).isHidden());
        assertTrue(page(MainFragment.class).isHidden());
        // Right from the last tab goes to notifications; down goes back to the open page's tab only.
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(host.view("ib_notification").isFocused());
        // While the top bar has focus the other tabs are not focusable, so down can only return to
        // the open page's tab.
        assertFalse(host.view("tv_home_0").isFocusable());
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(host.view("tv_home_3").isFocused());
        assertFalse(page(AuditoriumNewFragment.class).isHidden());
    }

    @Test
    public void penButtonKeepsTheFocusFromATabAndTheScheduleButtonSwitchesPages() {
        home("stu1001", "3", 500100, 500103, 500000);
        host.view("ib_cool_pen").requestFocus();
        assertTrue(host.view("ib_cool_pen").isFocused());

        // Two downs take focus from the pen button into the page. Clicking the schedule button
        // then moves focus to tab 2 and shows ClassScheduleFragment in place of the main page.
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        host.key(KeyEvent.KEYCODE_DPAD_DOWN); // focus in the page
        host.click("ib_open_class_schedule");
        assertTrue(host.view("tv_home_2").isFocused());
        assertFalse(page(ClassScheduleFragment.class).isHidden());
        assertTrue(page(MainFragment.class).isHidden());
    }

    @Test
    public void backOpensExitDialogWhoseConfirmExits() {
        home("stu1001", "3", 500100, 500103, 500000);
        host.key(KeyEvent.KEYCODE_DPAD_DOWN); // focus in the page, whose views go first on exit
        host.key(KeyEvent.KEYCODE_BACK);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.exit_main), text("tv_dialog_message"));
        host.key(KeyEvent.KEYCODE_DPAD_CENTER); // Cancel has the focus
        assertTrue(host.current() instanceof HomeActivity);
        host.key(KeyEvent.KEYCODE_BACK);
        // Left moves from Cancel to the confirm button; pressing it finishes Home, leaving no
        // current activity.
        host.key(KeyEvent.KEYCODE_DPAD_LEFT);
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertNull(host.current());
    }

    @Test
    public void courseOpensDetailUnlessBoughtOrMissing() {
        home("stu1001", "3", 500100, 500103, 500000);
        host.click("riv_course_1");
        // Clicking an owned course shows the bought hint and stays on Home. After a 2500 ms wait,
        // the unowned third course (ware 107) opens its detail.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.course_buy_hint), text("tv_dialog_hint"));
        assertTrue(host.current() instanceof HomeActivity);
        host.settle(2500);
        host.click("riv_course_3");
        assertTrue(host.current() instanceof CourseDetailActivity);
        assertEquals(107, host.current().getIntent().getIntExtra("wares_id", 0));

        // stu1002 has one recommended course: the second slot is empty.
        home("stu1002", "5", 330100, 330106, 330000);
        // The empty second slot shows the no-course hint instead of opening anything.
        host.click("riv_course_2");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.course_nothing_hint), text("tv_dialog_hint"));
        assertTrue(host.current() instanceof HomeActivity);
    }

    @Test
    public void refreshPushReloadsRecommendedCourses() throws Exception {
        home("stu1001", "3", 500100, 500103, 500000);
        assertFalse(shown("iv_buy_hint3"));
        // Buys ware 107 for stu1001 through the server's order and admin pay endpoints. The push
        // with content type 8 then makes Home reload, and the third course shows its bought mark.
        String orderNo = new JsonParser().parse(ServerRule.call("POST", "/order/create",
                "{\"ownerOpenId\":\"stu1001\",\"wares\":[{\"waresId\":107,\"count\":1}]}"))
                .getAsJsonObject().get("data").getAsString();
        ServerRule.call("POST", "/admin/pay?orderNo=" + orderNo);
        host.push("MESSAGE_RECEIVED", "{\"contentType\":\"8\"}");
        assertTrue(shown("iv_buy_hint3"));
    }

    @Test
    public void topBarOpensPersonalMenuSearchAndMessages() {
        home("stu1001", "3", 500100, 500103, 500000);
        String[] buttons = {"sdv_portrait", "ib_search", "ib_notification"};
        Class<?>[] screens = {PersonalMenuActivity.class, SearchActivity.class, MessageActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            host.click(buttons[i]);
            assertEquals(screens[i], host.current().getClass());
            // Each screen is finished and settled so that Home is current again before the next
            // button is clicked.
            host.current().finish();
            host.settle(0);
        }
    }

    @Test
    public void findAllListsTheGradesCourses() {
        home("stu1001", "3", 500100, 500103, 500000);
        host.click("ib_find_all");
        assertTrue(host.current() instanceof ClassAllActivity);
        RecyclerView list = (RecyclerView) host.view("rv_class_all_list");
        List<String> names = new ArrayList<>();
        // Collects the names of the cells attached to the list, in order; with four courses, all
        // of them are laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_class_all_name)).getText().toString());
        }
        assertEquals("[三年级数学思维训练, 三年级语文阅读启蒙, 三年级英语自然拼读, 三年级计算小能手]", names.toString());
        // The fourth cell is 三年级计算小能手, ware 107; the detail screen is checked after 300 ms.
        list.getChildAt(3).performClick();
        host.settle(300);
        assertTrue(host.current() instanceof CourseDetailActivity);
        assertEquals(107, host.current().getIntent().getIntExtra("wares_id", 0));
    }
}
