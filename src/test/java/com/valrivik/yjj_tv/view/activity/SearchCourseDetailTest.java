/*
 * Drives SearchActivity, CourseDetailActivity and WaresDetailActivity under Robolectric against
 * the server that ServerRule provides, checking what each screen shows and what it sends. Each
 * test first picks the signed-in user with ServerRule.logIn, then launches a screen through Host.
 * It then waits with until, because the server answers in real time rather than on the looper.
 * search and detail are the shared entry points: search focuses the field, types, submits and
 * waits for the loading view to go, and detail opens a course by its wares_id and waits for its
 * name. The purchase tests read orders back with ServerRule.call to check what the app created on
 * the server.
 */
package com.valrivik.yjj_tv.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.valrivik.yjj_tv.host.Host;
import com.valrivik.yjj_tv.host.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search by spelling, the course detail with its price and tabs, and buying through the pay stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchCourseDetailTest {
    /**
     * JUnit makes a new test instance, and so a new rule, for each test method.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * All view lookups by id name, key presses, launches and looper advances go through this
     * object.
     */
    private final Host host = new Host();

    private void search(String text) {
        // UP is sent only when the field lacks focus, so a repeated search, as in the empty-view
        // test that searches three times, starts from the field again.
        if (!host.view("et_search_text").isFocused()) {
            host.key(KeyEvent.KEYCODE_DPAD_UP);
        }
        host.text("et_search_text", text);
        // ENTER submits the typed text, and the result list is filled from the server's answer.
        host.key(KeyEvent.KEYCODE_ENTER);
        // Waiting for the loading view to leave VISIBLE, rather than for results, covers both
        // outcomes: a filled list and the empty view.
        until(() -> host.view("rl_search_loading").getVisibility() != View.VISIBLE);
    }

    /** Lets the app run until the condition holds (the server answers in real time). */
    private void until(BooleanSupplier condition) {
        // This is a wall-clock budget of 10 000 ms, and the condition is polled between 100 ms
        // settles, so a condition that never holds fails with "timed out" instead of looping
        // forever.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked before each settle, so a condition that already holds
            // returns at once without advancing the app.
            assertTrue("timed out", System.currentTimeMillis() < end);
            host.settle(100);
        }
    }

    private String text(String id) {
        // The cast is unchecked, so this suits only ids of TextView views or their subclasses.
        return ((TextView) host.view(id)).getText().toString();
    }

    /** Started as SearchActivity and MainFragment start it: the int extra wares_id. */
    private void detail(int waresId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        intent.putExtra("wares_id", waresId);
        host.launch(intent);
        // The detail is filled only after the server answers, so an empty course name means the
        // response has not arrived yet.
        until(() -> !text("tv_course_name").isEmpty());
    }

    @Test
    public void searchFindsCourseBySpellingAndOpensItsDetail() {
        ServerRule.logIn("stu1001");
        host.launch(SearchActivity.class);
        // The query is a spelling rather than the name's own characters, and it must match exactly
        // one course.
        search("jsxns");
        RecyclerView list = (RecyclerView) host.view("rv_search_result");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("三年级计算小能手", ((TextView) list.getChildAt(0).findViewById(
                com.valrivik.yjj_tv.R.id.tv_search_name)).getText().toString());
        assertEquals(View.GONE, host.view("rl_search_nothing").getVisibility());
        list.getChildAt(0).performClick();
        // The click starts the detail screen asynchronously, so the test waits for Host to report
        // it as current.
        until(() -> host.current() instanceof CourseDetailActivity);
        // The row hands on its wares id as the int extra, and with 0 as the default a missing
        // extra fails the check.
        assertEquals(107, host.current().getIntent().getIntExtra("wares_id", 0));
    }

    @Test
    public void searchWithoutMatchOrTextShowsTheEmptyView() {
        ServerRule.logIn("stu1001");
        host.launch(SearchActivity.class);
        // "sx" hits two courses, so the list is non-empty before the cases below, and their zero
        // counts then show the list being cleared, not merely never filled.
        search("sx");
        assertEquals(2, ((RecyclerView) host.view("rv_search_result")).getAdapter().getItemCount());
        search("qwerty");
        assertEquals(View.VISIBLE, host.view("rl_search_nothing").getVisibility());
        assertEquals(0, ((RecyclerView) host.view("rv_search_result")).getAdapter().getItemCount());
        // Text made only of spaces must behave like a query with no match: the empty view shows
        // and the list is cleared.
        search("   ");
        assertEquals(View.VISIBLE, host.view("rl_search_nothing").getVisibility());
        assertEquals(0, ((RecyclerView) host.view("rv_search_result")).getAdapter().getItemCount());
    }

    @Test
    public void boughtCourseInSearchShowsHintInsteadOfDetail() {
        ServerRule.logIn("stu1001");
        host.launch(SearchActivity.class);
        // This query finds a course that stu1001 already owns, so its row shows the bought marker.
        search("sxswxl");
        RecyclerView list = (RecyclerView) host.view("rv_search_result");
        View item = list.getChildAt(0);
        assertEquals(View.VISIBLE, item.findViewById(com.valrivik.yjj_tv.R.id.iv_buy_hint_all).getVisibility());
        item.performClick();
        // A fixed settle is used instead of until, because the expected outcome is that nothing
        // navigates and a hint dialog opens on this screen instead.
        host.settle(300);
        assertTrue(host.current() instanceof SearchActivity);
        assertEquals("您已购买过该课程，请到学习计划中学习", text("tv_dialog_hint"));
    }

    @Test
    public void priceFollowsChannelThenProvinceThenChannelZero() {
        // The prices trace the lookup order: the app's channel in the user's province, then that
        // channel countrywide, then channel "0" countrywide, and a course with none of these gets
        // an error toast and no price.
        ServerRule.logIn("stu1001");
        detail(107);   // channel 1 in the user's province (500000)
        assertEquals("¥49.00", text("tv_total_pay"));
        ServerRule.logIn("stu1003");
        detail(107);   // none for channel 1 in 110000 nor countrywide: channel "0", countrywide
        assertEquals("¥59.00", text("tv_total_pay"));
        detail(101);   // channel 1, countrywide
        // Course 101's price is read from tv_total_qr, the total shown with the purchase QR code.
        assertEquals("¥189.00", text("tv_total_qr"));
        detail(108);   // only a channel-2 price
        assertEquals("价格错误", ShadowToast.getTextOfLatestToast());
        // With no usable price the pay total stays empty, so no amount is offered.
        assertEquals("", text("tv_total_pay"));
    }

    @Test
    public void courseDetailFeedsItsThreeTabsAndThePurchaseQr() {
        ServerRule.logIn("stu1003");
        detail(101);
        assertEquals("三年级数学思维训练", text("tv_course_name"));
        assertEquals("学科 ∶ 数学", text("tv_subject_name"));
        assertEquals("课时 ∶ 4讲", text("tv_class_hour"));
        assertEquals("学期 ∶ 2周", text("tv_term"));
        assertEquals("教材版本 ∶ 《数学思维练习册（三年级）》", text("tv_book_type"));
        assertEquals("授课老师 ∶ 陈老师", text("tv_teacher"));
        assertEquals(2, ((RecyclerView) host.view("rv_course_label")).getAdapter().getItemCount());
        // UP moves focus to the tab row and each RIGHT moves to the next tab, first the outline
        // and then the book; the isShown checks prove that only one tab's content is visible at a
        // time.
        host.key(KeyEvent.KEYCODE_DPAD_UP);
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        RecyclerView outline = (RecyclerView) host.view("rl_syllabus");
        assertTrue(outline.isShown() && !host.view("tv_course_name").isShown());
        // The outline has one row per lesson, matching the 4 lessons in the class-hour line.
        assertEquals(4, outline.getAdapter().getItemCount());
        assertEquals("找规律填数", ((TextView) outline.getChildAt(0).findViewById(
                com.valrivik.yjj_tv.R.id.tv_course_syllabus_name)).getText().toString());
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(host.view("tv_coach_class").isShown() && !outline.isShown());
        assertEquals("数学思维练习册（三年级）", text("tv_coach_class"));
        assertEquals("ISBN：9787000001011", text("tv_coach_isbn"));
        // For this user and course the pay button stays GONE, leaving the QR code as the way to
        // buy.
        assertEquals(View.GONE, host.view("btn_dangbei_pay").getVisibility());
        String qr = host.qrText();
        // Parsing and re-serialising with Gson strips whitespace differences, so only the keys,
        // their order and their values are compared: the buy flag, the user's openId, the wares id
        // as a string and productFlavor 1.
        assertEquals("{\"flag\":\"TV-BUY-COURSE\",\"openId\":\"stu1003\",\"waresId\":\"101\",\"productFlavor\":1}",
                new Gson().toJson(new JsonParser().parse(qr)));
    }

    @Test
    public void waresDetailShowsTheCourseInItsPager() {
        ServerRule.logIn("stu1003");
        // WaresDetailActivity takes the same int wares_id extra as the course detail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaresDetailActivity.class);
        intent.putExtra("wares_id", 101);
        host.launch(intent);
        // The wait is on the book title, which is filled only from the server's answer.
        until(() -> !text("tv_coach_class").isEmpty());
        assertEquals("¥189.00", text("tv_total"));
        // The pager holds three pages, and the course name and book title below are read from
        // them.
        assertEquals(3, ((ViewPager) host.view("vp_order")).getAdapter().getCount());
        assertEquals("三年级数学思维训练", text("tv_course_name"));
        assertEquals("数学思维练习册（三年级）", text("tv_coach_class"));
        // The QR text is passed as the failure message, so a wrong payload shows what was encoded.
        assertTrue(host.qrText(), host.qrText().contains("\"waresId\":\"101\""));
    }

    @Test
    public void buyingCreatesTheOrderAndFollowsTheStoresAnswer() throws Exception {
        ServerRule.logIn("stu1001");
        detail(107);
        // Pressing pay creates an order on the server before any payment is made, and the wait
        // ends at the first toast, whatever it says.
        host.click("btn_dangbei_pay");
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The new order is read back under status 0; it must name wares 107 and a transactionPrice
        // of 4900, which is the ¥49.00 detail price counted in hundredths.
        String orders = ServerRule.call("GET", "/order/user/orders?openId=stu1001&status=0&pageNo=1&pageSize=10");
        assertTrue(orders, orders.contains("\"waresId\":107") && orders.contains("\"transactionPrice\":4900"));
        // The (?s) flag lets .* cross line breaks, and the greedy leading .* makes the group
        // capture the last orderNo in the body; if nothing matches, replaceFirst returns the whole
        // body unchanged.
        String orderNo = orders.replaceFirst("(?s).*\"orderNo\":\"(\\w+)\".*", "$1");
        assertTrue(host.current() instanceof CourseDetailActivity);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // A store that took the payment answers back 1 for the order.
        Activity detail = host.current();
        // receiveResult hands the detail screen a RESULT_OK answer as if it came from the pay
        // activity, with back=1 and the order number read from the server as Out_trade_no.
        shadowOf(detail).receiveResult(new Intent(detail, DangBeiPayActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("back", 1).putExtra("Out_trade_no", orderNo));
        host.settle(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A confirmed payment finishes the detail screen, so Host reports no current activity.
        assertTrue(host.current() == null);
    }

    @Test
    public void freeCourseIsBoughtWithoutThePayActivity() throws Exception {
        ServerRule.logIn("stu1003");
        // Course 103 is the free course for stu1003.
        detail(103);
        host.click("btn_dangbei_pay");
        // With nothing to pay, the detail screen closes itself without going through the pay
        // activity.
        until(() -> host.current() == null);
        assertEquals("您已购买成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() == null);
        // The finished order of the free course is listed under status 1.
        String orders = ServerRule.call("GET", "/order/user/orders?openId=stu1003&status=1&pageNo=1&pageSize=10");
        assertTrue(orders, orders.contains("\"waresId\":103"));
    }
}
