/*
 * Tests Home's knowledge-map tab under Robolectric, against the data that ServerRule serves for
 * each openId. openKnowledgeMap stores a user, launches HomeActivity and moves right onto the tab.
 * cards turns each card of rv_knowledge_map_h into one line of text plus its WaveView level, so a
 * whole tab can be compared as one string. The tests cover how the server's counts and rates are
 * shown and the URL a clicked card opens in WebActivity. They also cover the reload after a
 * connection push while the server is down, and the toast for a server error.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valrivik.library.widgets.WaveView;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.host.Host;
import com.valrivik.yjj_tv.host.ServerRule;
import com.valrivik.yjj_tv.modle.res.UserInfoEntity;
import com.valrivik.yjj_tv.view.activity.HomeActivity;
import com.valrivik.yjj_tv.view.activity.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Home's tab 1: one card per subject from the server, the refresh push, and a card's web page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class KnowledgeMapFragmentTest {
    /**
     * Kept as a field so the refresh test can stop the server partway through.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private final Host host = new Host();

    /** Stores the user, starts Home and moves focus right along the tab bar to the knowledge map. */
    private void openKnowledgeMap(String openId, String grade, int city, int area) {
        // Only openId, gradeCode, cityCode and areaCode are set, and the cards the server returns
        // depend on them; for example, stu9999 gets an error.
        UserManager.getInstance().addUserToDB(new Gson().fromJson("{\"openId\":\"" + openId + "\",\"gradeCode\":\""
                + grade + "\",\"cityCode\":" + city + ",\"areaCode\":" + area + "}", UserInfoEntity.UserinfoBean.class));
        host.launch(HomeActivity.class);
        // One DPAD_RIGHT from Home's starting focus lands on the knowledge-map tab, and the tests
        // read its cards straight after.
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
    }

    /** Each card as "subject grade+book rate master/total level". */
    private List<String> cards() {
        RecyclerView rv = (RecyclerView) host.view("rv_knowledge_map_h");
        List<String> out = new ArrayList<>();
        // Only the child views attached at this moment are read, so the list holds the cards the
        // RecyclerView currently has laid out.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            out.add(text(c, R.id.tv_subject) + " " + text(c, R.id.tv_grade_version) + " " + text(c, R.id.tv_master_rate)
                    + " " + text(c, R.id.tv_master_number) + text(c, R.id.tv_total_number)
                    + " " + ((WaveView) c.findViewById(R.id.wv_knowledge_percent)).DEFAULT_WATER_LEVEL_RATIO);
        }
        return out;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void cardsShowTheServersCountsAndRatesAsWaterLevels() {
        // Chongqing (500100) sends the area code as region, so English is the region's own book.
        openKnowledgeMap("stu1001", "3", 500100, 500103);
        assertEquals("[语文 三年级人教版 30% 36/120 0.65, 数学 三年级人教版 60% 58/96 0.45, "
                + "英语 三年级重庆版 25% 12/48 0.65]", cards().toString());
    }

    @Test
    public void aCardOpensTheKnowledgeMapPageWithItsOwnValues() {
        openKnowledgeMap("stu1001", "3", 500100, 500103);
        // Down moves focus from the tab bar into the first card, Chinese with subjectCode 1, and
        // centre then clicks it.
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        // The last card drawn is English (重庆版); the clicked Chinese card keeps its own book type.
        assertTrue(host.current() instanceof WebActivity);
        // regionCode is the area code 500103, as sent for Chongqing, and booktypeCode rj stays the
        // clicked card's own book type.
        assertEquals("https://h5.host.example/tv/knowledgeMap?openId=stu1001&gradeCode=3&subjectCode=1"
                        + "&regionCode=500103&booktypeCode=rj&booktypeName=人教版",
                host.current().getIntent().getStringExtra("web_url"));
    }

    @Test
    public void theRefreshPushReloadsAndANetworkFailureShowsPlaceholders() {
        openKnowledgeMap("stu1003", "4", 110100, 110105);
        assertEquals("[语文 四年级人教版 0% 0/130 1.0, 数学 四年级北师大版 20% 20/100 0.7, "
                + "英语 四年级人教版 0% 0/64 1.0]", cards().toString());
        // Stopping the server makes the reload fail, and the CONNECTION push with its
        // connection-change flag set to true is what triggers that reload.
        server.stop();
        host.push("CONNECTION", "{\"cn.jpush.android.CONNECTION_CHANGE\":true}");
        host.settle(500);
        // On failure every count and rate becomes a dash placeholder and every level becomes 1.0,
        // while the subject names stay.
        assertEquals("[语文 —— —— ——/—— 1.0, 数学 —— —— ——/—— 1.0, 英语 —— —— ——/—— 1.0]", cards().toString());
    }

    @Test
    public void aServerErrorIsToldWithItsCode() {
        openKnowledgeMap("stu9999", "3", 330100, 330106);
        // The toast carries the status code the server answered with.
        assertTrue(ShadowToast.showedToast("获取知识图谱失败：404"));
    }
}
