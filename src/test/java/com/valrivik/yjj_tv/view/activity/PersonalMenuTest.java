/*
 * Checks the personal menu with stu1001, stored before each test, as the starting account. It
 * covers adding and switching accounts by QR, signing out, orders and their details, paying,
 * feedback, and back navigation. Orders are made straight on the server by createOrder, then
 * reached through the menu's order list or by starting OrderDetailsActivity with the order number.
 * The server is queried again afterwards to see the status the app left. Lists are read and
 * clicked through their laid-out children.
 */
package com.valrivik.yjj_tv.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.host.Host;
import com.valrivik.yjj_tv.host.ServerRule;
import com.valrivik.yjj_tv.modle.res.UserInfoEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The personal menu: accounts, orders and feedback (issue 15). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalMenuTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Host host = new Host();

    @Before
    public void storeUser() {
        UserManager.getInstance().addUserToDB(new Gson().fromJson(
                "{\"openId\":\"stu1001\",\"username\":\"李小明\",\"gradeCode\":\"3\"}", UserInfoEntity.UserinfoBean.class));
    }

    private String text(String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /**
     * Clicks the child laid out at that position, not the adapter item, then waits 300 ms.
     */
    private void clickItem(String listId, int position) {
        ((RecyclerView) host.view(listId)).getChildAt(position).performClick();
        host.settle(300);
    }

    @Test
    public void accountAddedByQrBecomesCurrentAndSwitchingBackWorks() throws Exception {
        host.launch(PersonalMenuActivity.class);
        // Scanning and confirming stu1002 goes to Home with stu1002 as the current account.
        host.scan();
        host.confirm("stu1002");
        assertTrue(host.current() instanceof HomeActivity);
        assertEquals("stu1002", UserManager.getInstance().getOpenId());

        host.click("sdv_portrait");
        RecyclerView users = (RecyclerView) host.view("rv_user");
        // Both accounts are listed with 王芳芳 first, so the row at position 1 is stu1001; clicking
        // it returns to Home with stu1001 current again.
        assertEquals(2, users.getChildCount());
        assertEquals("王芳芳", ((TextView) users.getChildAt(0).findViewById(com.valrivik.yjj_tv.R.id.tv_personal_user)).getText());
        clickItem("rv_user", 1);
        assertTrue(host.current() instanceof HomeActivity);
        assertEquals("stu1001", UserManager.getInstance().getOpenId());
    }

    @Test
    public void signingOutRemovesTheCurrentAccountOnlyAfterConfirming() {
        host.launch(PersonalMenuActivity.class);
        host.click("btn_personal_signout");
        // Cancelling the dialog keeps the account. Confirming removes it, leaves no stored user
        // and opens the login screen.
        host.click("btn_dialog_negative");
        assertEquals("stu1001", UserManager.getInstance().getOpenId());

        host.click("btn_personal_signout");
        host.click("btn_dialog_positive");
        assertTrue(host.current() instanceof LoginActivity);
        assertEquals(0, UserManager.getInstance().getUserList().size());
    }

    @Test
    public void orderFromTheListShowsItsDetailsAndCancellingReachesTheServer() throws Exception {
        String orderNo = createOrder(0);
        host.launch(PersonalMenuActivity.class);
        // Two downs bring the order list into view.
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(host.view("order_list").isShown());
        clickItem("order_list", 0);

        assertTrue(host.current() instanceof OrderDetailsActivity);
        assertEquals("订单状态:待支付", text("order_details_status"));
        assertEquals("订单编号     " + orderNo, text("order_details_number"));
        // With no freight the amount is the ware's 189.00.
        assertEquals("订单金额:" + "189.00" + "元", text("order_details_cost"));
        assertEquals("三年级数学思维训练", text("course_name"));

        host.click("cancel");
        host.click("btn_dialog_positive");
        assertEquals("订单状态:已取消", text("order_details_status"));
        assertEquals(View.GONE, host.view("pay").getVisibility());
        // Status 2 on the server matches the cancelled state the screen shows, and the pay button
        // is hidden.
        assertTrue(ServerRule.call("GET", "/order/detail?orderNo=" + orderNo).contains("\"status\":2"));

        // An order number the server does not know: its message is shown as it is.
        host.launch(new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("ORDER_NO", "no-such-order"));
        // The server's error message is toasted unchanged.
        assertEquals("unknown orderNo: no-such-order", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payingThroughTheStoreThatAnswersUnpaidLeavesTheOrderPending() throws Exception {
        // Freight of 50 fen adds 0.50, so the store is asked for 189.50, as the pay activity's log
        // shows. The payment comes back unpaid, so the app toasts a failure, stays on the details,
        // and the server keeps status 0.
        String orderNo = createOrder(50);
        host.launch(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("ORDER_NO", orderNo));
        host.click("pay");
        assertTrue(host.current() instanceof OrderDetailsActivity);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("DangBeiPayActivity").get(0).msg.contains(" Pprice=189.50 "));
        assertTrue(ServerRule.call("GET", "/order/detail?orderNo=" + orderNo).contains("\"status\":0"));
    }

    @Test
    public void feedbackOpensTheQrScreenWithTheOpenIdAndSubmitNeedsATick() {
        host.launch(PersonalMenuActivity.class);
        for (int i = 0; i < 3; i++) {
            host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        }
        // Submitting with no bug ticked only toasts a reminder; after the third bug is ticked,
        // submit succeeds and clears the tick.
        host.click("btn_submit");
        assertEquals("请勾选所遇到的bug", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) host.view("rv_bugs")).getChildAt(2).findViewById(com.valrivik.yjj_tv.R.id.tv_bug).performClick();
        host.click("btn_submit");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, ((RecyclerView) host.view("rv_bugs")).getChildAt(2)
                .findViewById(com.valrivik.yjj_tv.R.id.iv_bug_selected).getVisibility());

        host.click("btn_other_bugs");
        assertTrue(host.current() instanceof FeedbackQRCodeActivity);
        // The feedback QR code carries the flag and the current openId as JSON.
        assertEquals("{\"flag\":\"HXS-TV-FEEDBACK\", \"openId\":\"stu1001\"}", host.qrText());
    }

    @Test
    public void backInAPageReturnsToItsTabAndBackThereLeaves() {
        host.launch(PersonalMenuActivity.class);
        // Right moves focus into the page, away from the tab. The first back puts focus on
        // tv_switch_user, and the second finishes the menu.
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertFalse(host.view("tv_switch_user").hasFocus());
        host.key(KeyEvent.KEYCODE_BACK);
        assertTrue(host.view("tv_switch_user").isFocused());
        host.key(KeyEvent.KEYCODE_BACK);
        assertNull(host.current());
    }

    /** A pending order for ware 101 with that freight (fen), made as the course page's purchase makes it. */
    private static String createOrder(int freight) throws Exception {
        String body = ServerRule.call("POST", "/order/create?freightCharge=" + freight,
                "{\"ownerOpenId\":\"stu1001\",\"channelId\":\"1\",\"wares\":[{\"waresId\":101,\"count\":1}]}");
        // Pulls the order number out of the data field. The pattern's dot does not match line
        // breaks, so a body spread over several lines, or one with no string data, is returned
        // whole instead.
        return body.replaceAll(".*\"data\":\"([^\"]+)\".*", "$1");
    }
}
