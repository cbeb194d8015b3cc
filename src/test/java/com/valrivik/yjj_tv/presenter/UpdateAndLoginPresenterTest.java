package com.valrivik.yjj_tv.presenter;

import android.app.Application;

import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.host.ServerRule;
import com.valrivik.yjj_tv.modle.res.UpdateEntity;
import com.valrivik.yjj_tv.presenter.impl.LoginPresenterImpl;
import com.valrivik.yjj_tv.presenter.impl.UpdatePresenterImpl;
import com.valrivik.yjj_tv.view.inf.LoginView;
import com.valrivik.yjj_tv.view.inf.UpdateView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.valrivik.yjj_tv.host.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The update check and the QR login through their presenters against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndLoginPresenterTest {
    @Rule
    public ServerRule server = new ServerRule(1500);

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    private final UpdateView updateView = new UpdateView() {
        @Override
        public void showViewToast(String msg) {
            events.add("toast " + msg);
        }

        @Override
        public void getUpdateVerRemark(UpdateEntity entity) {
            events.add("update " + entity.getVersionCode() + " " + entity.getVerRemark());
        }

        @Override
        public void notUpdated() {
            events.add("notUpdated");
        }
    };

    private final LoginView loginView = new LoginView() {
        @Override
        public void showViewToast(String msg) {
            events.add("toast " + msg);
        }

        @Override
        public void showQrCode(String uuid) {
            events.add("qr " + uuid);
        }

        @Override
        public void expired_refresh() {
            events.add("expired");
        }

        @Override
        public void scanned() {
            events.add("scanned");
        }

        @Override
        public void loginIn() {
            events.add("loginIn");
        }
    };

    private String last() {
        return events.get(events.size() - 1);
    }

    @Test
    public void newerVersionIsOfferedAndSameVersionIsNot() throws Exception {
        new UpdatePresenterImpl(app, updateView).getUpdate(2);
        await(() -> !events.isEmpty());
        assertTrue(last(), last().startsWith("update 100 "));

        ServerRule.call("GET", "/admin/appVersion?versionCode=1");
        new UpdatePresenterImpl(app, updateView).getUpdate(2);
        await(() -> events.size() == 2);
        assertEquals("notUpdated", last());
    }

    @Test
    public void serverErrorCodeAndTransportFailureReachThePresenter() {
        new UpdatePresenterImpl(app, updateView).getUpdate(3);
        await(() -> !events.isEmpty());
        assertEquals("toast " + app.getString(R.string.get_update_failure) + 404, last());

        server.stop();
        new UpdatePresenterImpl(app, updateView).getUpdate(2);
        await(() -> events.size() == 2);
        assertEquals("toast " + app.getString(R.string.network_state_anomaly), last());
    }

    @Test
    public void qrLoginIsScannedThenConfirmedAndTheUserStored() throws Exception {
        assertNull(UserManager.getInstance().getOpenId());
        LoginPresenterImpl presenter = new LoginPresenterImpl(app, loginView);
        presenter.getUUID();
        await(() -> !events.isEmpty());
        String uuid = last().substring("qr ".length());

        ServerRule.call("GET", "/h5/login?uuid=" + uuid);
        presenter.getLoginStatus(uuid);
        await(() -> events.size() == 2);
        assertEquals("scanned", last());

        ServerRule.call("POST", "/h5/login/confirm?uuid=" + uuid + "&openId=stu1002");
        presenter.getLoginStatus(uuid);
        await(() -> events.size() == 3);
        assertEquals("loginIn", last());
        assertEquals("stu1002", UserManager.getInstance().getOpenId());
    }

    @Test
    public void expiredUuidAsksForANewOne() throws Exception {
        LoginPresenterImpl presenter = new LoginPresenterImpl(app, loginView);
        presenter.getUUID();
        await(() -> !events.isEmpty());
        String uuid = last().substring("qr ".length());
        Thread.sleep(1600);
        presenter.getLoginStatus(uuid);
        await(() -> events.size() == 2);
        assertEquals("expired", last());
    }
}
