/*
 * Drives WebActivity and the personal menu's about-us tab under Robolectric, using Host to launch
 * activities, send keys and settle, with a ServerRule in place for each test. openPage starts
 * WebActivity with the URL in the web_url extra and returns the shadow of its WebView. The tests
 * use that shadow to fire page-load callbacks and to reach the object registered as "android".
 * Before each test storeUser saves one user, so the interface has a user to hand back. The tests
 * then check what opens, what is toasted, where focus lands and what Back does.
 */
package com.valrivik.yjj_tv.view.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.host.Host;
import com.valrivik.yjj_tv.host.ServerRule;
import com.valrivik.yjj_tv.modle.bean.DifficultyKnowledgeBean;
import com.valrivik.yjj_tv.modle.res.UserInfoEntity;
import com.valrivik.yjj_tv.view.inf.AndroidInterface;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WebActivity and the about-us page: the host plays the page's part (its load events and its calls
 * into the JavaScript interface "android"); the page's script itself is not run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class WebPagesTest {
    /**
     * The first test checks getLastLoadedUrl against this exact string, and the Back tests pass
     * the same string to the page callbacks.
     */
    private static final String URL = "http://h5.host.example/tv/knowledgeMap?openId=stu1001";

    @Rule
    public ServerRule server = new ServerRule();

    private final Host host = new Host();
    private final String userJson = "{\"openId\":\"stu1001\",\"username\":\"李小明\",\"gradeCode\":\"3\","
            + "\"provinceCode\":500000,\"cityCode\":500100,\"areaCode\":500103}";

    @Before
    public void storeUser() {
        // Runs before every test so the stored user exists when the page asks for it. The first
        // test expects getUserInfo to return exactly userJson, so the stored user must serialise
        // back to the same fields in the same order.
        UserManager.getInstance().addUserToDB(new Gson().fromJson(userJson, UserInfoEntity.UserinfoBean.class));
    }

    private ShadowWebView openPage() {
        host.launch(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("web_url", URL));
        // The WebView is looked up in the current activity's decor view, so this only works after
        // launch has made WebActivity current.
        return shadowOf(Host.webView(host.current().getWindow().getDecorView()));
    }

    @Test
    public void thePageGetsTheStoredUserAndOpensDifficultyVideos() {
        ShadowWebView page = openPage();
        assertEquals(URL, page.getLastLoadedUrl());
        AndroidInterface android = (AndroidInterface) page.getJavascriptInterface("android");
        assertEquals(userJson, android.getUserInfo());

        android.startDifficultyActivity("[{\"name\":\"找规律\",\"code\":\"K3-2-01\",\"gradeCode\":\"3\","
                + "\"subjectCode\":\"2\",\"bookTypeCode\":\"rj\",\"rate\":40}]");
        // Settling before the checks lets the activity started by the interface call become
        // current before its intent is read.
        host.settle(300);
        Intent video = host.current().getIntent();
        assertTrue(host.current() instanceof VideoActivity);
        // course_type 2 is the value this path sends, and the parsed points arrive as the
        // parcelable difficulty_point extra with the single point's code intact.
        assertEquals(2, video.getIntExtra("course_type", 0));
        List<DifficultyKnowledgeBean> points = video.getParcelableArrayListExtra("difficulty_point");
        assertEquals(1, points.size());
        assertEquals("K3-2-01", points.get(0).getCode());
    }

    @Test
    public void aPointListThatIsNotThereIsToldAndNothingOpens() {
        ShadowWebView page = openPage();
        ((AndroidInterface) page.getJavascriptInterface("android")).startDifficultyActivity("null");
        // The JSON text "null" yields no list, so the web page stays current and only the
        // JSON-error toast is shown.
        host.settle(300);
        assertTrue(host.current() instanceof WebActivity);
        assertTrue(ShadowToast.showedToast("难点攻克json出错!"));
    }

    @Test
    public void backGoesToThePageOnlyOnceItHasLoaded() {
        ShadowWebView page = openPage();
        WebView webView = Host.webView(host.current().getWindow().getDecorView());
        // Every method of this proxy returns false, so isForMainFrame() is false and the 404
        // counts as a failed side resource, which must not bring up the error overlay.
        WebResourceRequest icon = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> false); // not the main frame
        page.getWebViewClient().onReceivedHttpError(webView, icon, new WebResourceResponse("image/png", null, 404, "Not Found", null, null));
        page.getWebViewClient().onPageFinished(webView, URL);
        host.settle(500);
        // No loading text may remain after onPageFinished, even though a side resource failed.
        assertFalse(host.describe().contains("正在加载"));
        host.key(KeyEvent.KEYCODE_BACK);
        assertTrue(host.current() instanceof WebActivity);
        // While the page is loaded, Back stays in WebActivity and calls the page's back() function
        // instead of closing.
        assertEquals("back()", page.getLastEvaluatedJavascript());

        // A failed load keeps the error overlay with the focus on its refresh button, and Back closes.
        page.getWebViewClient().onPageStarted(webView, URL, null);
        // An error reported for the page URL itself, between start and finish, makes this load a
        // failed one.
        page.getWebViewClient().onReceivedError(webView, -2, "net error", URL);
        page.getWebViewClient().onPageFinished(webView, URL);
        host.settle(500);
        // Settling first lets the overlay take focus before focus is checked.
        assertTrue(host.view("btn_refresh").isFocused());
        host.key(KeyEvent.KEYCODE_BACK);
        assertNull(host.current());
    }

    @Test
    public void closingRightAfterTheLoadFinishes() {
        ShadowWebView page = openPage();
        page.getWebViewClient().onPageFinished(Host.webView(host.current().getWindow().getDecorView()), URL);
        // Finishing right after onPageFinished checks that work queued by the load neither keeps
        // nor reopens the activity once settled.
        host.current().finish();
        host.settle(500);
        assertNull(host.current());
    }

    @Test
    public void theAboutUsPageIsTheLastTabOfThePersonalMenu() {
        host.launch(PersonalMenuActivity.class);
        // Four DPAD_DOWN presses move the menu's focus onto the about-us tab, whose WebView sits
        // inside the rl_web container.
        for (int i = 0; i < 4; i++) {
            host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        }
        ShadowWebView page = shadowOf(Host.webView(host.view("rl_web")));
        assertEquals("https://tv-portal.example/tv/aboutus", page.getLastLoadedUrl());
        // The about-us page registers an AndroidInterface under "android", just as WebActivity
        // does.
        assertTrue(page.getJavascriptInterface("android") instanceof AndroidInterface);
    }
}
