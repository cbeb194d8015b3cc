/*
 * Exercises UpdateActivity as launched with the update extras: downloading the package, reporting
 * a failed download, and leaving the screen when the update is optional or forced. launch builds
 * the intent with a fixed package URL, remark, size and version, and only the force flag varies: 0
 * keeps the later button and 1 removes it. The download test compares the stored file byte for
 * byte with what the server serves, and it checks the install intent that Host records.
 */
package com.valrivik.yjj_tv.view.activity;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.host.Host;
import com.valrivik.yjj_tv.host.ServerRule;
import com.valrivik.yjj_tv.modle.res.UserInfoEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** UpdateActivity with the bundle SplashActivity gives it for the server's newer version. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class UpdateActivityTest {
    /**
     * The download and the direct read below fetch the same URL, so both see the same bytes.
     */
    private static final String APK_URL = Host.SERVER + "/files/yjj_tv.apk";

    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final Host host = new Host();

    private void launch(int isRenewalForce) {
        Intent intent = new Intent(app, UpdateActivity.class)
                .putExtra("update_apkUrl", APK_URL)
                .putExtra("update_verRemark", "1. 课表按周显示")
                .putExtra("update_isRenewalForce", isRenewalForce)
                .putExtra("update_apkSize", "0.004")
                .putExtra("update_version", "1.1.0");
        host.launch(intent);
    }

    @Test
    public void updateNowDownloadsTheApkAndStartsItsInstaller() throws Exception {
        byte[] served;
        // The expected bytes are read straight from the server before the app downloads them.
        try (InputStream in = new URL(APK_URL).openStream()) {
            served = in.readAllBytes();
        }
        launch(0);
        host.click("btn_now_upgrading");
        // The loop polls up to 20 times at 500 ms, about 10 s of settling, until the complete
        // button shows; it ends either way, so a failed download surfaces in the byte comparison.
        for (int i = 0; i < 20 && host.view("btn_update_complete").getVisibility() != View.VISIBLE; i++) {
            host.settle(500);
        }
        // CENTER presses the focused complete button, which starts the installer.
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);

        // The app saves the package under its files directory, using the file name from the URL.
        File apk = new File(app.getFilesDir(), "yjj_tv.apk");
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        // Exactly one intent left the app: the install request, a VIEW of the file's URI with the
        // package-archive type.
        assertEquals(1, host.otherIntents().size());
        Intent install = host.otherIntents().get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(apk), install.getData());
        // Starting the installer also closes the update screen.
        assertNull(host.current());
    }

    @Test
    public void aFailedDownloadSaysSo() {
        launch(0);
        // The server is stopped after launch, so only the download request fails.
        server.stop();
        host.click("btn_now_upgrading");
        // The failure toast is awaited rather than expected at once, because the download answers
        // asynchronously.
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.updateFail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void optionalUpdateLeavesForLoginOrHome() {
        launch(0);
        // With no stored user, "later" leads to LoginActivity.
        host.click("btn_later_upgrade");
        assertTrue(String.valueOf(host.current()), host.current() instanceof LoginActivity);

        // A stored user changes where leaving goes: BACK on an optional update then reaches
        // HomeActivity.
        UserManager.getInstance().addUserToDB(new Gson().fromJson(
                "{\"openId\":\"stu1001\",\"username\":\"小明\",\"gradeCode\":\"3\"}", UserInfoEntity.UserinfoBean.class));
        launch(0);
        host.key(KeyEvent.KEYCODE_BACK);
        assertTrue(String.valueOf(host.current()), host.current() instanceof HomeActivity);
    }

    @Test
    public void forcedUpdateHasNoLaterAndBackExits() {
        launch(1);
        assertEquals(View.GONE, host.view("btn_later_upgrade").getVisibility());
        host.key(KeyEvent.KEYCODE_BACK);
        // With a forced update, BACK leaves no current activity instead of moving on.
        assertNull(host.current());
    }
}
