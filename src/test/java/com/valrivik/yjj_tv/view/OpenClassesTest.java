/*
 * Checks the open-classes tab of Home and the all-classes screen for users of different grades.
 * Each test stores a user and creates the Host through login(), then moves focus by key codes and
 * reads cell names with names(), which walks the laid-out children of a list. openedClass() is the
 * common end point: it checks that VideoActivity was started for course type 3 and returns the
 * class it was given. The last test seeds the tab cache in Hawk before login to see how
 * AuditoriumActivity orders cached tabs.
 */
package com.valrivik.yjj_tv.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.orhanobut.hawk.Hawk;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.host.Host;
import com.valrivik.yjj_tv.host.ServerRule;
import com.valrivik.yjj_tv.modle.bean.AuditoriumBean;
import com.valrivik.yjj_tv.modle.bean.AuditoriumTabBean;
import com.valrivik.yjj_tv.modle.res.UserInfoEntity;
import com.valrivik.yjj_tv.view.activity.AuditoriumActivity;
import com.valrivik.yjj_tv.view.activity.HomeActivity;
import com.valrivik.yjj_tv.view.activity.VideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Open classes: Home's tab 3 and AuditoriumActivity, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class OpenClassesTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by login, so login must run before any launch or key in a test.
     */
    private Host host;

    private void login(String openId, String gradeCode) {
        // The JSON is built by concatenation with no escaping, so openId and gradeCode must not
        // contain quotes.
        UserManager.getInstance().addUserToDB(new Gson().fromJson("{\"openId\":\"" + openId
                + "\",\"gradeCode\":\"" + gradeCode + "\"}", UserInfoEntity.UserinfoBean.class));
        host = new Host();
    }

    private void keys(int... codes) {
        for (int code : codes) {
            host.key(code);
        }
    }

    /** The names on the cells of a grid or row, in order. */
    private static List<String> names(View group, int nameId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) {
            // Counts only the children the group has attached; for a RecyclerView those are the
            // shown cells, not every adapter item. Each child must hold a TextView with nameId, or
            // the lookup fails with a NullPointerException.
            names.add(((TextView) ((ViewGroup) group).getChildAt(i).findViewById(nameId)).getText().toString());
        }
        return names;
    }

    private View page(int position) {
        // Assumes the pager's adapter is a FragmentPagerItemAdapter and that the page at that
        // position has a fragment with a view.
        return ((FragmentPagerItemAdapter) ((ViewPager) host.view("vp_auditorium")).getAdapter()).getPage(position).getView();
    }

    private AuditoriumBean openedClass() {
        assertTrue(host.current() instanceof VideoActivity);
        // A missing course_type reads as 0 and fails, as does any type other than 3.
        assertEquals(3, host.current().getIntent().getIntExtra("course_type", 0));
        return (AuditoriumBean) host.current().getIntent().getSerializableExtra("open_class_data");
    }

    @Test
    public void homeTabShowsFiveOfTheGradesClassesAndOpensOneInVideoActivity() {
        login("stu1001", "3");
        host.launch(HomeActivity.class);
        keys(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT);
        // Five class cells plus the view-all cell, in the server's order for grade 3.
        assertEquals(Arrays.asList("趣味乘法口诀", "古诗里的四季", "错题本怎么用", "预习四步法", "陪孩子写作业", "查看全部 >>"),
                names(host.view("rv_auditorium_wares"), R.id.tv_auditorium_name));

        keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
        AuditoriumBean bean = openedClass();
        assertEquals("趣味乘法口诀", bean.getWaresName());
        assertEquals(2, bean.getVideoList().size());
    }

    @Test
    public void aGradeWithFewClassesGetsPlaceholdersThatOnlyShowAHint() {
        login("stu1003", "4");
        host.launch(HomeActivity.class);
        keys(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT);
        // Grade 4 has three classes, so the two remaining slots are filled with placeholder cells
        // before the view-all cell.
        assertEquals(Arrays.asList("小数的意义", "陪孩子写作业", "护眼小常识", "暂无其他课程", "暂无其他课程", "查看全部 >>"),
                names(host.view("rv_auditorium_wares"), R.id.tv_auditorium_name));

        // Two downs land on a placeholder; centre keeps Home on screen and only puts the no-course
        // hint into the view tree.
        keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
        assertTrue(host.current() instanceof HomeActivity);
        assertTrue(host.describe().contains(host.current().getString(R.string.course_nothing_hint)));
    }

    @Test
    public void viewAllShowsTheTabsHomeCachedInOrderWithEachTabsClasses() {
        login("stu1001", "3");
        host.launch(HomeActivity.class);
        // Launching Home has already stored the server's three tabs under this Hawk key.
        assertEquals(3, Hawk.<List<AuditoriumTabBean>>get("tab_auditorium").size());
        // This key path ends by opening AuditoriumActivity from the Home tab.
        keys(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT,
                KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER);
        assertTrue(host.current() instanceof AuditoriumActivity);
        assertEquals(Arrays.asList("学习方法", "名师讲堂", "家长课堂"), names(host.view("ll_auditorium_container"), R.id.tv_tab));
        assertEquals(Arrays.asList("错题本怎么用", "预习四步法"), names(page(0).findViewById(R.id.rv_open_class_list), R.id.tv_open_class_name));

        // Two rights move from the first tab's page to the second tab, whose page lists grade 3's
        // other classes.
        keys(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT);
        assertEquals(Arrays.asList("趣味乘法口诀", "古诗里的四季"), names(page(1).findViewById(R.id.rv_open_class_list), R.id.tv_open_class_name));
        keys(KEYCODE_DPAD_CENTER);
        assertEquals("趣味乘法口诀", openedClass().getWaresName());
    }

    @Test
    public void cachedTabsAreSortedAndATabWithoutClassesShowsTheEmptyView() {
        // An older cache than the server's three tabs, stored out of order.
        Hawk.put("tab_auditorium", Arrays.asList(new Gson().fromJson("[{\"id\":3,\"name\":\"家长课堂\",\"sort\":3},"
                + "{\"id\":2,\"name\":\"学习方法\",\"sort\":1}]", AuditoriumTabBean[].class)));
        // Launched directly, the screen shows the two cached tabs, not the server's three. They
        // are ordered by their sort field (1 before 3) rather than by the order they were stored
        // in.
        login("stu1002", "5");
        host.launch(AuditoriumActivity.class);
        assertEquals(Arrays.asList("学习方法", "家长课堂"), names(host.view("ll_auditorium_container"), R.id.tv_tab));
        // No grade 5 class falls under the first tab, so its page shows the empty view.
        assertEquals(View.VISIBLE, page(0).findViewById(R.id.rl_open_class_nothing).getVisibility());
        assertEquals(Arrays.asList("陪孩子写作业", "护眼小常识"), names(page(1).findViewById(R.id.rv_open_class_list), R.id.tv_open_class_name));
    }
}
