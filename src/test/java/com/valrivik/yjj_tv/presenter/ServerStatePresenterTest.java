package com.valrivik.yjj_tv.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.valrivik.yjj_tv.constant.Constant;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.host.ServerRule;
import com.valrivik.yjj_tv.modle.req.PayReportBody;
import com.valrivik.yjj_tv.modle.res.KnowledgeMapEntity;
import com.valrivik.yjj_tv.modle.res.OrderInfoEntity;
import com.valrivik.yjj_tv.modle.res.UserInfoEntity;
import com.valrivik.yjj_tv.presenter.impl.CourseDetailPresenterImpl;
import com.valrivik.yjj_tv.presenter.impl.KnowledgeMapPresenterImpl;
import com.valrivik.yjj_tv.presenter.impl.MessagePresenterImpl;
import com.valrivik.yjj_tv.presenter.impl.OrderPresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.OrderView;
import com.valrivik.yjj_tv.view.inf.CourseDetailView;
import com.valrivik.yjj_tv.view.inf.KnowledgeMapView;
import com.valrivik.yjj_tv.view.inf.MessageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.valrivik.yjj_tv.host.ServerRule.await;
import static org.junit.Assert.assertEquals;

/** Presenters whose answers come from the server's state: orders, unread messages, knowledge counts. */
@RunWith(RobolectricTestRunner.class)
public class ServerStatePresenterTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /** Each call a view gets: its method name and arguments. */
    private final List<Object[]> calls = new ArrayList<>();

    @Before
    public void storeUser() {
        UserManager.getInstance().addUserToDB(new Gson().fromJson("{\"openId\":\"stu1001\",\"gradeCode\":\"3\","
                + "\"provinceCode\":500000,\"cityCode\":500100,\"areaCode\":500103}", UserInfoEntity.UserinfoBean.class));
    }

    private <T> T view(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            List<Object> call = new ArrayList<>();
            call.add(method.getName());
            if (args != null) {
                Collections.addAll(call, args);
            }
            calls.add(call.toArray());
            return null;
        }));
    }

    private Object[] awaitCall(String name) {
        await(() -> calls.stream().anyMatch(c -> c[0].equals(name)));
        Object[] call = calls.stream().filter(c -> c[0].equals(name)).findFirst().get();
        calls.remove(call);
        return call;
    }

    @Test
    public void orderIsCreatedThenCancelledOnTheServer() {
        PayReportBody body = new PayReportBody();
        body.setOwnerOpenId("stu1001");
        body.setPayerOpenId("stu1001");
        body.setChannelId(Constant.PRODUCT_FLAVOR);
        PayReportBody.WaresBean wares = new PayReportBody.WaresBean();
        wares.setWaresId(107);
        wares.setCount(1);
        body.setWares(Collections.singletonList(wares));
        new CourseDetailPresenterImpl(app, view(CourseDetailView.class)).courseDetailPay(body);
        String orderNo = (String) awaitCall("getOrderNumber")[1];

        OrderPresenterImpl orders = new OrderPresenterImpl(view(OrderView.class));
        orders.orderDetails(orderNo);
        assertEquals(0, ((OrderInfoEntity) awaitCall("orderDetails")[1]).getStatus());
        orders.orderCancel(orderNo);
        awaitCall("refreshOrderList");
        orders.orderDetails(orderNo);
        assertEquals(2, ((OrderInfoEntity) awaitCall("orderDetails")[1]).getStatus());

        orders.orderCancel("no-such-order");
        assertEquals("unknown orderNo: no-such-order", awaitCall("showViewToast")[1]);
    }

    @Test
    public void readingAMessageLowersTheUnreadCount() {
        MessagePresenterImpl presenter = new MessagePresenterImpl(app, view(MessageView.class));
        presenter.getUnReadMsgCount();
        assertEquals(3, awaitCall("initUnReadMsgCount")[1]);
        presenter.setMessageReaded(1);
        await(() -> {
            presenter.getUnReadMsgCount();
            return (int) awaitCall("initUnReadMsgCount")[1] == 2;
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    public void knowledgeCountsPerSubjectAndNoDataWithoutServer() {
        KnowledgeMapPresenterImpl presenter = new KnowledgeMapPresenterImpl(app, view(KnowledgeMapView.class));
        presenter.getAllKnowledgeMap();
        List<KnowledgeMapEntity> cards = (List<KnowledgeMapEntity>) awaitCall("setAllKnowledgeMap")[1];
        assertEquals("语文", cards.get(0).getSubjectName());
        assertEquals(36, cards.get(0).getAcquireCount());
        assertEquals(120, cards.get(0).getTotalCount());
        assertEquals("30%", cards.get(0).getAcquireRate());

        server.stop();
        presenter.getAllKnowledgeMap();
        awaitCall("showNoDataView");
    }
}
