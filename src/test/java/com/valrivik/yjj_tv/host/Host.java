package com.valrivik.yjj_tv.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.newchinese.coolpensdk.manager.BluetoothLe;
import com.valrivik.yjj_tv.modle.bean.DifficultyVideoBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app in Robolectric, for the start command and the tests: it
 * launches activities, follows each activity the app starts (and hands results back), feeds remote
 * keys, clicks and texts, plays the phone's side of QR login and the push service, and describes
 * the server's video URLs to the MediaPlayer shadow.
 */
public class Host {
    public static final String SERVER = "http://127.0.0.1:" + ServerRule.PORT;
    private static final String APP_PACKAGE = "com.valrivik.yjj_tv";

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> otherIntents = new ArrayList<>();
    private String lastUuid;
    private int toastsShown;
    private Object jsReturned;
    private final Map<WebView, String> lastJs = new java.util.WeakHashMap<>();

    public Host() {
        // A TV is driven by keys, never in touch mode, so views take focus as on the device (and
        // TvResources keeps views out of touch mode before their window shows).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // DataSource has no toString of its path; its one field holds it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> ReflectionHelpers.<String>getField(source, "dataSource").startsWith(SERVER + "/media/")
                ? new ShadowMediaPlayer.MediaInfo(60000, 0) : null);
    }

    /** Launches an activity as the launcher or the host starts it, then follows what it starts. */
    public Activity launch(Intent intent) {
        push(intent);
        settle(0);
        return current();
    }

    public Activity launch(Class<? extends Activity> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Intents the app started that are not its own activities (installer, browser…). */
    public List<Intent> otherIntents() {
        return otherIntents;
    }

    /**
     * Lets the app run: the main looper's clock moves on by virtualMs (timers, animations, polls),
     * background requests get real time to answer, and started or finished activities are followed.
     */
    public void settle(long virtualMs) {
        long step = 50;
        for (long t = 0; t < virtualMs; t += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            frame();
            pause(20);
            follow();
        }
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pause(15);
            follow();
        }
    }

    /** The display's part of a frame: the views' animations move on to the frame's time. */
    private void frame() {
        if (current() != null) {
            animate(current().getWindow().getDecorView());
        }
    }

    private static void animate(View v) {
        Animation a = v.getAnimation();
        if (a != null && !a.hasEnded()) {
            if (!a.isInitialized()) {
                View p = (View) v.getParent();
                a.initialize(v.getWidth(), v.getHeight(), p.getWidth(), p.getHeight());
            }
            a.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                animate(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            ShadowActivity.IntentForResult forResult = current() == null ? null
                    : shadowOf(current()).peekNextStartedActivityForResult();
            if (forResult != null && forResult.intent == next) {
                shadowOf(current()).getNextStartedActivityForResult();
                next.putExtra("host.requestCode", forResult.requestCode);
            }
            if (next.getComponent() != null) {
                push(next);
            } else {
                otherIntents.add(next);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                ActivityController<? extends Activity> c = stack.remove(i);
                boolean top = i == stack.size();
                if (!a.isDestroyed()) {
                    c.pause().stop().destroy();
                }
                int requestCode = a.getIntent().getIntExtra("host.requestCode", -1);
                if (top && !stack.isEmpty()) {
                    if (requestCode >= 0) {
                        ShadowActivity s = shadowOf(a);
                        shadowOf(current()).receiveResult(a.getIntent(), s.getResultCode(), s.getResultIntent());
                    }
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
        }
    }

    private void push(Intent intent) {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The user answers the permission dialog of the foreground activity: allows or denies all. */
    public void permissions(boolean allow) {
        Activity a = current();
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        if (r == null) {
            throw new IllegalStateException("no permission request");
        }
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
        }
        int[] results = new int[r.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        settle(300);
    }

    /** A smart pen is switched on in range of the device, with that name and MAC address. */
    public void penOn(String name, String address) {
        shadowOf(BluetoothLe.hostAddPen(address)).setName(name);
        settle(300);
    }

    /** The connected pen ticks at (x, y) of the page (paper units): down, a move, up. */
    public void penTick(int page, float x, float y) {
        BluetoothLe.hostFeedPoint(0, page, 1, x - 3, y - 1, 80);
        BluetoothLe.hostFeedPoint(0, page, 2, x - 1, y + 2, 80);
        BluetoothLe.hostFeedPoint(0, page, 3, x + 3, y - 3, 80);
        settle(300);
    }

    /** The connected pen goes away (switched off or out of range). */
    public void penOff() {
        BluetoothLe.hostDisconnect();
        settle(300);
    }

    /**
     * The H5 page on the screen calls a method of the app's JavaScript object "android" (as the
     * page's script does), with String arguments, or int ones where the method takes an int.
     */
    public void pageCalls(String method, String... args) throws Exception {
        WebView web = webView(current().getWindow().getDecorView());
        Object js = web == null ? null : shadowOf(web).getJavascriptInterface("android");
        if (js == null) {
            throw new IllegalStateException("no page with the \"android\" object on the screen");
        }
        for (java.lang.reflect.Method m : js.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    values[i] = m.getParameterTypes()[i] == int.class ? (Object) Integer.parseInt(args[i]) : args[i];
                }
                jsReturned = m.invoke(js, values);
                settle(300);
                return;
            }
        }
        throw new IllegalArgumentException("no method " + method + " with " + args.length + " arguments");
    }

    /** The WebView in that view tree, or null. */
    public static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** The first video the server recommends for a knowledge point, as the app's bean. */
    public static DifficultyVideoBean difficultyVideo(String knowledgeCode) throws IOException {
        String body = ServerRule.call("POST", "/resource/getvideolistbyknowledges", "{\"knowledges\":[\"" + knowledgeCode + "\"]}");
        JsonElement video = new JsonParser().parse(body).getAsJsonObject().getAsJsonArray("data").get(0)
                .getAsJsonObject().getAsJsonArray("resourceVideoList").get(0);
        return new Gson().fromJson(video, DifficultyVideoBean.class);
    }

    /** A remote-control key, sent as the window gets it; arrows move focus when no view takes them. */
    public void key(int keyCode) {
        Activity a = current();
        focus(a);
        // A showing dialog of the foreground activity has the window focus, so it gets the keys.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Window w = dialog != null && dialog.isShowing()
                && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == a) ? dialog.getWindow() : a.getWindow();
        boolean handled = w.getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        focus(a);
        handled |= w.getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        int direction = direction(keyCode);
        focus(a);
        View focused = w.getDecorView().findFocus();
        if (!handled && direction != 0 && focused != null) {
            View nextView = focused.focusSearch(direction);
            if (nextView != null) {
                nextView.requestFocus(direction);
            }
        }
        settle(300);
    }

    /** Activity.getCurrentFocus() as on a device (Robolectric's shadow only returns what it was given). */
    private static View focus(Activity a) {
        View focused = a.getWindow().getDecorView().findFocus();
        shadowOf(a).setCurrentFocus(focused);
        return focused;
    }

    private static int direction(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return View.FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return View.FOCUS_DOWN;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return View.FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return View.FOCUS_RIGHT;
            default:
                return 0;
        }
    }

    /** The view with that id name on the screen (a showing dialog first). */
    public View view(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", APP_PACKAGE);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView().findViewById(id) : null;
        if (v == null) {
            v = current().getWindow().getDecorView().findViewById(id);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + current().getClass().getSimpleName());
        }
        return v;
    }

    public void click(String idName) {
        view(idName).performClick();
        settle(300);
    }

    public void text(String idName, String text) {
        ((TextView) view(idName)).setText(text);
        settle(300);
    }

    /** The phone scans the QR code on the screen and opens the page its URL names on the server. */
    public void scan() throws IOException {
        String url = qrText();
        // The phone keeps looking while the app is still fetching its code.
        for (int i = 0; url == null && i < 20; i++) {
            settle(250);
            url = qrText();
        }
        if (url == null) {
            throw new IllegalStateException("no QR code on the screen");
        }
        Uri uri = Uri.parse(url);
        lastUuid = uri.getQueryParameter("uuid");
        ServerRule.call("GET", uri.getPath() + "?" + uri.getQuery());
        settle(2500);
    }

    /** The phone confirms the login it scanned as the user with that openId. */
    public void confirm(String openId) throws IOException {
        ServerRule.call("POST", "/h5/login/confirm?uuid=" + lastUuid + "&openId=" + openId);
        settle(2500);
    }

    /**
     * The text of the QR code on the screen, read as a phone reads it: from the drawn screen (native
     * graphics), the image with the frame and the screen around it, held straight, then tilted; null
     * when none shows.
     */
    public String qrText() {
        View decor = current().getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        List<ImageView> images = new ArrayList<>();
        images(decor, images);
        for (ImageView v : images) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            int side = Math.max(v.getWidth(), v.getHeight()) * 3 / 2;
            for (int degrees : new int[]{0, 10, -10}) {
                Bitmap b = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                c.drawColor(Color.BLACK);
                c.rotate(degrees, side / 2f, side / 2f);
                c.drawBitmap(screen, side / 2f - at[0] - v.getWidth() / 2f, side / 2f - at[1] - v.getHeight() / 2f, null);
                int[] pixels = new int[side * side];
                b.getPixels(pixels, 0, side, 0, 0, side, side);
                try {
                    return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                            new RGBLuminanceSource(side, side, pixels)))).getText();
                } catch (Exception notRead) {
                    // the phone tries again, held otherwise
                }
            }
        }
        return null;
    }

    /** The shown ImageViews with a bitmap in that view tree. */
    private static void images(View v, List<ImageView> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable) {
            out.add((ImageView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                images(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * A broadcast as the push service sends it. The action may leave out "cn.jpush.android.intent.";
     * keys of the JSON that start with "cn.jpush." are put as extras of their own, any other JSON is
     * the message's extra (cn.jpush.android.EXTRA).
     */
    public void push(String action, String json) {
        Intent intent = new Intent(action.contains(".") ? action : "cn.jpush.android.intent." + action);
        intent.addCategory(APP_PACKAGE);
        JsonObject o = json.isEmpty() ? new JsonObject() : new JsonParser().parse(json).getAsJsonObject();
        boolean own = false;
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().startsWith("cn.jpush.")) {
                own = true;
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) {
                    intent.putExtra(e.getKey(), v.getAsBoolean());
                } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                    intent.putExtra(e.getKey(), v.getAsInt());
                } else {
                    intent.putExtra(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
        if (!own) {
            intent.putExtra("cn.jpush.android.EXTRA", json);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        settle(300);
    }

    /** The foreground activity and the texts on the screen, with a new toast if one showed. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        Activity a = current();
        sb.append(a == null ? "(app exited)" : a.getClass().getSimpleName()).append('\n');
        if (a != null) {
            texts(a.getWindow().getDecorView(), sb);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append("  [dialog]\n");
            texts(dialog.getWindow().getDecorView(), sb);
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            sb.append("  [toast] ").append(ReflectionHelpers.<String>getField(Shadow.extract(toasts.get(toastsShown)), "text")).append('\n');
        }
        if (jsReturned != null) {
            sb.append("  [js] returned ").append(jsReturned.toString().replace('\n', ' ')).append('\n');
            jsReturned = null;
        }
        for (ActivityController<? extends Activity> c : stack) {
            WebView web = webView(c.get().getWindow().getDecorView());
            String js = web == null ? null : shadowOf(web).getLastEvaluatedJavascript();
            if (js != null && !js.equals(lastJs.get(web))) {
                sb.append("  [js] ").append(js).append('\n');
                lastJs.put(web, js);
            }
        }
        for (Intent i : otherIntents) {
            sb.append("  [started] ").append(i.getAction()).append(' ').append(i.getData()).append('\n');
        }
        otherIntents.clear();
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof WebView) {
            // The page itself is not run here: the host names the page the WebView shows.
            sb.append("  [page] ").append(((WebView) v).getUrl()).append('\n');
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                sb.append("  ").append(t.toString().trim().replace('\n', ' ')).append(v.isFocused() ? "  <focus>" : "").append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Draws the screen (and a showing dialog over it) into a PNG file. */
    public void screenshot(File file) throws IOException {
        Activity a = current();
        if (a == null) {
            return;
        }
        View decor = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
