/*
 * Checks where SplashActivity sends the user after its delay: to UpdateActivity when the server
 * reports a newer version, and otherwise to LoginActivity when no user is stored. Each test first
 * sets the version the server will report with ServerRule.call, then launches the splash and
 * advances the looper 4000 ms to get past that delay. The last test replaces RxJava's io scheduler
 * with a TestScheduler, so the version reply arrives only after the delay has passed.
 */
package com.valrivik.yjj_tv.view.activity;

import android.widget.TextView;

import com.valrivik.yjj_tv.host.Host;
import com.valrivik.yjj_tv.host.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Where the splash leads: the update check against the server, then the stored user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class SplashRoutingTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Host host = new Host();

    @Test
    public void noNewerVersionAndNoStoredUserReachesLogin() throws Exception {
        // versionCode 1 is not newer than the app, so the splash goes on to login.
        ServerRule.call("GET", "/admin/appVersion?versionCode=1");
        host.launch(SplashActivity.class);
        // 4000 ms covers the splash's timed step before it routes.
        host.settle(4000);
        assertTrue(String.valueOf(host.current()), host.current() instanceof LoginActivity);
    }

    @Test
    public void newerVersionReachesUpdateWithItsRemark() throws Exception {
        // The remark is URL-encoded because it travels in the query string, and the update screen
        // must show it decoded.
        ServerRule.call("GET", "/admin/appVersion?versionCode=7&version=1.0.7&verRemark="
                + URLEncoder.encode("修复播放卡顿", "UTF-8"));
        host.launch(SplashActivity.class);
        host.settle(4000);
        assertTrue(String.valueOf(host.current()), host.current() instanceof UpdateActivity);
        assertEquals("1.0.7", ((TextView) host.view("tv_update_version")).getText().toString());
        assertEquals("修复播放卡顿", ((TextView) host.view("tv_update_version_detail")).getText().toString());
    }

    @Test
    public void anUpdateAnsweredAfterTheZoomStillLeadsToUpdateOnly() throws Exception {
        ServerRule.call("GET", "/admin/appVersion?versionCode=7");
        TestScheduler slowNetwork = new TestScheduler();
        // Every io-scheduled call now waits on slowNetwork, so the version reply is held until
        // triggerActions runs.
        RxJavaPlugins.setIoSchedulerHandler(s -> slowNetwork);
        try {
            host.launch(SplashActivity.class);
            host.settle(4000);
            // While the reply is held, the splash must not move on to login after its delay.
            assertTrue(String.valueOf(host.current()), host.current() instanceof SplashActivity);
            // Releasing the reply after the delay must still lead to UpdateActivity.
            slowNetwork.triggerActions();
            host.settle(300);
            assertTrue(String.valueOf(host.current()), host.current() instanceof UpdateActivity);
        } finally {
            // The handler is reset in finally, so the replaced scheduler never reaches later
            // tests, even when an assertion fails.
            RxJavaPlugins.reset();
        }
    }
}
