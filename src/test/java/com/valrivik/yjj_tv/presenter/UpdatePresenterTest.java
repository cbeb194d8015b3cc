/*
 * Checks how UpdatePresenterImpl reports two kinds of failure to its UpdateView. With the server
 * running, getUpdate(3) must produce a toast of get_update_failure followed by 404. After the
 * server is stopped, getUpdate(2) must toast network_state_anomaly instead. The view records every
 * callback as a string in events, so the test can wait for the list's size and then compare the
 * latest entry.
 */
package com.valrivik.yjj_tv.presenter;

import android.app.Application;

import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.host.ServerRule;
import com.valrivik.yjj_tv.modle.res.UpdateEntity;
import com.valrivik.yjj_tv.presenter.impl.UpdatePresenterImpl;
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

/** A server error code and a transport failure, as the update presenter tells them. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePresenterTest {
    /**
     * The rule starts the server before the test, and after() skips stopping it when the test has
     * already stopped it.
     */
    @Rule
    public ServerRule server = new ServerRule();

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

    /**
     * The latest callback; only called once await has seen at least one event.
     */
    private String last() {
        return events.get(events.size() - 1);
    }

    @Test
    public void serverErrorCodeAndTransportFailureReachThePresenter() {
        new UpdatePresenterImpl(app, updateView).getUpdate(3);
        // The presenter's callback arrives on the main looper, which await runs until an event is
        // recorded.
        await(() -> !events.isEmpty());
        // The status code is appended straight after the resource text, with no separator.
        assertEquals("toast " + app.getString(R.string.get_update_failure) + 404, last());

        server.stop();
        new UpdatePresenterImpl(app, updateView).getUpdate(2);
        // Waits for the second event so that the first, stale toast is not taken as the answer.
        await(() -> events.size() == 2);
        assertEquals("toast " + app.getString(R.string.network_state_anomaly), last());
    }
}
