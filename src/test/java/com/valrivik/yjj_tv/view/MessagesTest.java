/*
 * Tests the message list, the message detail screen, and Home's red dot against the replacement
 * server. The server holds stu1001's messages and accepts admin posts of new ones and read marks
 * made as the phone. Each test stores a minimal user (openId and grade only) and then builds its
 * Host. Rows are read through the adapter, while unread marks are read from the visible child
 * views. Push tests call host.push with a receiver action and a JSON payload. RxBus subscriptions
 * capture the strings the app posts in answer, and each is disposed before its assertions.
 */
package com.valrivik.yjj_tv.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valrivik.library.rxbus.RxBus;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.host.Host;
import com.valrivik.yjj_tv.host.ServerRule;
import com.valrivik.yjj_tv.modle.res.MessageListEntity.MessageBean;
import com.valrivik.yjj_tv.modle.res.UserInfoEntity;
import com.valrivik.yjj_tv.view.activity.HomeActivity;
import com.valrivik.yjj_tv.view.activity.MessageActivity;
import com.valrivik.yjj_tv.view.activity.MessageDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** The message centre and the push receiver, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class MessagesTest {
    @Rule
    public ServerRule server = new ServerRule();

    private Host host;

    /**
     * The user is stored before the Host is built, and only its openId and gradeCode are set.
     */
    private void login(String openId) {
        UserManager.getInstance().addUserToDB(new Gson().fromJson("{\"openId\":\"" + openId + "\",\"gradeCode\":\"3\"}",
                UserInfoEntity.UserinfoBean.class));
        host = new Host();
    }

    /** A new unread message for stu1001 on the server (the push service tells of it on its own). */
    private static void newMessage(String text) throws IOException {
        // The content is URL-encoded because it travels in the query string.
        ServerRule.call("POST", "/admin/message?openId=stu1001&content=" + URLEncoder.encode(text, "UTF-8"));
    }

    private ListView list() {
        return (ListView) host.view("lv_message_detail");
    }

    private String row(int position) {
        // Reads the adapter's item, so it works for rows that are off screen.
        return ((MessageBean) list().getItemAtPosition(position)).getMsgText();
    }

    private int unreadMark(int position) {
        // getChildAt counts from the first visible row, so the row must be on screen: row 13 with
        // first visible row 8 is child 5.
        return list().getChildAt(position - list().getFirstVisiblePosition()).findViewById(R.id.iv_message_unread).getVisibility();
    }

    private String text(String id) {
        TextView t = (TextView) host.view(id);
        // Any state other than VISIBLE reads as "hidden", which lets the tests assert that the
        // count label is hidden.
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "hidden";
    }

    /** Presses down until that row is selected (a press may only scroll the next row into view). */
    private void downTo(int position) {
        // Capped at 30 presses, so a selection that never reaches the row fails at the assert
        // instead of looping forever.
        for (int i = 0; i < 30 && list().getSelectedItemPosition() < position; i++) {
            host.key(KEYCODE_DPAD_DOWN);
        }
        assertEquals(position, list().getSelectedItemPosition());
    }

    @Test
    public void listShowsTheServersMessagesAndLoadsTheNextPageAtTheLastRow() throws IOException {
        // These ten are added to the server's own messages. The unread count of 13 is these 10
        // plus the 3 unread that the next test starts with.
        for (int i = 1; i <= 10; i++) {
            newMessage("通知" + i);
        }
        login("stu1001");
        host.launch(MessageActivity.class);
        // The first page holds 10 rows, newest first.
        assertEquals(10, list().getCount());
        assertEquals("通知10", row(0));
        assertEquals(View.VISIBLE, unreadMark(0));
        assertEquals("未读消息：13", text("tv_message_num"));

        // Selecting row 9, the last of page one, loads the next page. That brings in the server's
        // 5 original messages for 15 rows in all.
        downTo(9);
        assertEquals(15, list().getCount());
        assertEquals("《数字迷宫》作业已批改。", row(14));
        // At the last row no page follows, so the list toasts and keeps 15 rows, and row 13 is
        // among the read messages.
        downTo(14);
        assertEquals(View.GONE, unreadMark(13));
        assertEquals("已显示全部消息", getTextOfLatestToast());
        assertEquals(15, list().getCount());
    }

    @Test
    public void openingAnUnreadMessageMarksItReadAndLowersTheCount() throws IOException {
        login("stu1001");
        host.launch(MessageActivity.class);
        // The first row is selected at launch, so a center press opens it.
        assertEquals("未读消息：3", text("tv_message_num"));

        host.key(KEYCODE_DPAD_CENTER);
        assertTrue(host.current() instanceof MessageDetailActivity);
        assertEquals("课程提醒", text("tv_message_detail_title"));
        assertEquals("今晚19:00《找规律填数》开课，请准时观看。", text("tv_message_detail_d"));
        // The server's own count response must show the read mark from opening the message.
        assertTrue(ServerRule.call("GET", "/msg/msgcount?openId=stu1001&isTeacher=0").contains("[0,1,1]"));
        host.key(KEYCODE_BACK);
        assertEquals("未读消息：2", text("tv_message_num"));
        assertEquals(View.GONE, unreadMark(0));

        // A parent-binding message only tells where to handle it and stays unread.
        downTo(2);
        host.key(KEYCODE_DPAD_CENTER);
        assertTrue(host.current() instanceof MessageActivity);
        assertEquals("家长绑定消息,请到手机端进行操作", getTextOfLatestToast());
        assertEquals(View.VISIBLE, unreadMark(2));

        // A message read before opens without lowering the count.
        downTo(3);
        host.key(KEYCODE_DPAD_CENTER);
        assertEquals("新学期公开课已上线。", text("tv_message_detail_d"));
        host.key(KEYCODE_BACK);
        assertEquals("未读消息：2", text("tv_message_num"));
    }

    @Test
    public void theListScreenToastsItsFailedRequestsToo() {
        login("stu1001");
        // Stopped before launch, so each of the list screen's requests fails and two toasts are
        // awaited.
        server.stop();
        host.launch(MessageActivity.class);
        ServerRule.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("网络异常，请检查网络连接", getTextOfLatestToast());
    }

    @Test
    public void aPushReloadsPageOneWithTheNewMessage() throws IOException {
        login("stu1001");
        host.launch(MessageActivity.class);
        // stu1001 starts with 5 messages on the server.
        assertEquals(5, list().getCount());
        newMessage("明天的课改到周六。");
        // After the admin post, a type 1 push reloads page one with the new message on top and the
        // count up from 3 to 4.
        host.push("MESSAGE_RECEIVED", "{\"contentType\":\"1\"}");
        assertEquals(6, list().getCount());
        assertEquals("明天的课改到周六。", row(0));
        assertEquals("未读消息：4", text("tv_message_num"));

        // Read on the phone: the count hides, and shows again with the next new message.
        for (int id : new int[]{1, 2, 3, 8}) {
            ServerRule.call("POST", "/msg/setread?id=" + id);
        }
        host.push("MESSAGE_RECEIVED", "{\"contentType\":\"1\"}");
        assertEquals("hidden", text("tv_message_num"));
        newMessage("周六的课取消。");
        host.push("MESSAGE_RECEIVED", "{\"contentType\":\"1\"}");
        assertEquals("未读消息：1", text("tv_message_num"));
    }

    @Test
    public void aPushLightsHomesRedDotAndContentTypesPostTheirRefreshes() {
        // stu1003 has no unread messages, so the red dot starts gone.
        login("stu1003");
        host.launch(HomeActivity.class);
        assertEquals(View.GONE, host.view("iv_message_unread").getVisibility());
        List<String> posts = new ArrayList<>();
        Disposable d = RxBus.get().toFlowable(String.class).subscribe(posts::add);
        // In the expected list, each push posts JPUSH_MESSAGE_COMING first, then its own
        // refreshes. Type 5 adds the schedule refresh, type 6 the recommend and knowledge map
        // refreshes, type 8 the recommend refresh, and type 1 nothing more.
        for (String type : new String[]{"5", "6", "8", "1"}) {
            host.push("MESSAGE_RECEIVED", "{\"contentType\":\"" + type + "\"}");
        }
        d.dispose();
        assertEquals(View.VISIBLE, host.view("iv_message_unread").getVisibility());
        String coming = "JPUSH_MESSAGE_COMING", recommend = "FRAGMENT_RECOMMEND_COURSE_REFRESH";
        assertEquals(Arrays.asList(coming, "FRAGMENT_CLASS_SCHEDULE_REFRESH", coming, recommend,
                "FRAGMENT_KNOWLEDGE_MAP_REFRESH", coming, recommend, coming), posts);
    }

    @Test
    public void aReconnectRefreshesEveryPageAndHomesRedDotFromTheServer() throws IOException {
        login("stu1001");
        host.launch(HomeActivity.class);
        assertEquals(View.VISIBLE, host.view("iv_message_unread").getVisibility());
        // Reading the three unread messages on the server alone leaves the dot lit until the app
        // asks the server again.
        for (int id = 1; id <= 3; id++) {
            ServerRule.call("POST", "/msg/setread?id=" + id);
        }
        // A disconnect changes nothing; only the reconnect below refreshes every page and clears
        // the dot from the server's count.
        host.push("CONNECTION", "{\"cn.jpush.android.CONNECTION_CHANGE\":false}");
        assertEquals(View.VISIBLE, host.view("iv_message_unread").getVisibility());
        List<String> posts = new ArrayList<>();
        Disposable d = RxBus.get().toFlowable(String.class).subscribe(posts::add);
        host.push("CONNECTION", "{\"cn.jpush.android.CONNECTION_CHANGE\":true}");
        d.dispose();
        assertEquals(View.GONE, host.view("iv_message_unread").getVisibility());
        assertEquals(Arrays.asList("FRAGMENT_RECOMMEND_COURSE_REFRESH", "FRAGMENT_KNOWLEDGE_MAP_REFRESH",
                "FRAGMENT_CLASS_SCHEDULE_REFRESH", "ACTIVITY_MESSAGE_RED_REFRESH"), posts);
    }
}
