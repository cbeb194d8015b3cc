/*
 * Runs QR-code login against the server with a short QR lifetime, playing the phone's side through
 * host.scan and host.confirm. One test follows a scan and confirm through to Home and checks the
 * stored user and push alias. One lets a code expire in real time and checks that a new code
 * replaces it and that polling stays slow. One stops the server and checks the single failure
 * toast and that back leaves the app.
 */
package com.valrivik.yjj_tv.view.activity;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.host.Host;
import com.valrivik.yjj_tv.host.ServerRule;
import com.valrivik.yjj_tv.interactor.impl.LoginInteractorImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** QR-code login through LoginActivity, with the phone's side played against the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginActivityTest {
    /**
     * Lifetime of each QR code in ms, given to the server rule so that expiry can be reached
     * within a test; the expiry test sleeps past it.
     */
    private static final long QR_TTL_MS = 8000;

    @Rule
    public ServerRule server = new ServerRule(QR_TTL_MS);

    private final Host host = new Host();

    private String hint() {
        return ((TextView) host.view("tv_login_hint")).getText().toString();
    }

    private static String liveUuids() throws Exception {
        // The admin endpoint's data is kept as raw JSON text, so the before and after lists can be
        // compared as strings and searched for a status.
        return new JsonParser().parse(ServerRule.call("GET", "/admin/qr")).getAsJsonObject().get("data").toString();
    }

    @Test
    public void scannedAndConfirmedQrStoresTheUserAndOpensHome() throws Exception {
        host.launch(LoginActivity.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tv_login_hint), hint());

        host.scan();
        // Once the code is scanned, the hint text is cleared.
        assertEquals("", hint());

        host.confirm("stu1003");
        // Waits at most ten rounds of 1000 ms for Home to come up after confirming.
        for (int i = 0; i < 10 && !(host.current() instanceof HomeActivity); i++) {
            host.settle(1000);
        }
        assertTrue(String.valueOf(host.current()), host.current() instanceof HomeActivity);
        assertEquals("stu1003", UserManager.getInstance().getOpenId());
        // The push alias is set to the new user's openId.
        assertEquals("stu1003", JPushInterface.getCurrentAlias());
    }

    @Test
    public void expiredUuidBringsANewQrCode() throws Exception {
        host.launch(LoginActivity.class);
        String before = liveUuids();
        Drawable qr = ((ImageView) host.view("iv_login_qr")).getDrawable();

        // A real-time sleep 500 ms past the lifetime, followed by 2500 ms of settling during which
        // a new code is expected to be fetched.
        Thread.sleep(QR_TTL_MS + 500);
        host.settle(2500);

        String after = liveUuids();
        // The new code is live with status 0, the uuid list has changed, the QR image is a new
        // drawable, and expiry raised no toast.
        assertTrue(after, after.contains("\"status\":0"));
        assertNotEquals(before, after);
        assertNotSame(qr, ((ImageView) host.view("iv_login_qr")).getDrawable());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Only the new code's poll asks for the status: once each 2 s of real time (the poll keeps
        // to the clock), at most 3 times in 5 s.
        org.robolectric.shadows.ShadowLog.clear();
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            host.settle(500);
        }
        // Counts the LoginInteractorImpl log lines whose message starts with the status-query
        // text, logged during the 5 s loop after the log was cleared.
        long queries = org.robolectric.shadows.ShadowLog.getLogsForTag(LoginInteractorImpl.class.getName())
                .stream().filter(l -> l.msg.startsWith("查询登陆状态")).count();
        assertTrue(String.valueOf(queries), queries <= 3);
    }

    @Test
    public void otherFailuresToastOnceAndBackExits() {
        host.launch(LoginActivity.class);
        server.stop();
        host.settle(7000);
        assertEquals(1, ShadowToast.shownToastCount());
        // The toast text is the overtime string with -1 appended by string concatenation, and only
        // one toast appears across 7000 ms.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.qr_code_overtime) + -1,
                ShadowToast.getTextOfLatestToast());

        host.key(KeyEvent.KEYCODE_BACK);
        assertNull(host.current());
    }
}
