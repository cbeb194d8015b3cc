/*
 * Runs the start command's scripted session under Robolectric, with the TV screen qualifiers and
 * native graphics so screenshots are real pixels. The launcher activity starts first and gets shot
 * 00, then each non-empty line of the start.steps property is handled in order. Start fills that
 * property by joining its arguments with newlines. Each step has the form "name:arg" and is mapped
 * to one Host call. After every step, run writes a numbered PNG and prints the host's description,
 * so the output and the PNG files line up one to one.
 */
package com.valrivik.yjj_tv.host;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command's session (run by {@link Start}, not by the test suite): the launcher activity on a
 * 1920x1080 landscape TV screen, then each step of the command line, printing the foreground
 * activity with the texts on screen and writing a PNG of the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Start.SCREEN)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSession {

    @Test
    public void run() throws Exception {
        Host host = new Host();
        // Screenshots go where the start.screens property says, or to target/screens when it is
        // unset.
        File dir = new File(System.getProperty("start.screens", "target/screens"));
        Context app = RuntimeEnvironment.getApplication();
        // The package manager's launch intent is the app's launcher activity, so the session
        // starts where a user would.
        host.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Gives the launch 4000 to settle, the same value a "wait:4000" step would pass, before
        // the first shot is taken.
        host.settle(4000);
        show(host, dir, 0, "start");
        // An unset property gives "", which splits into one empty step that the loop skips.
        String[] steps = System.getProperty("start.steps", "").split("\n");
        int n = 0;
        for (String step : steps) {
            if (step.isEmpty()) {
                continue;
            }
            // n counts only non-empty steps, so an empty argument never leaves a gap in the PNG
            // numbering.
            n++;
            run(host, step);
            show(host, dir, n, step);
        }
    }

    private static void run(Host host, String step) throws Exception {
        // The limit of 2 keeps any later colons in the argument: "js:fn:x" gives name "js" and arg
        // "fn:x". A step without a colon gets "" as its argument.
        String[] p = step.split(":", 2);
        String arg = p.length > 1 ? p[1] : "";
        switch (p[0]) {
            case "click":
                host.click(arg);
                break;
            case "text":
                // The argument must contain '=' and is split at the first one: "text:et_name=abc"
                // passes "et_name" and "abc".
                host.text(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                break;
            case "wait":
                host.settle(Long.parseLong(arg));
                break;
            case "scan":
                host.scan();
                break;
            case "confirm":
                host.confirm(arg);
                break;
            case "js":
                // Only the first colon separates the name from its argument; with no colon the
                // one-argument overload is called.
                int sep = arg.indexOf(':');
                if (sep < 0) {
                    host.pageCalls(arg);
                } else {
                    host.pageCalls(arg.substring(0, sep), arg.substring(sep + 1));
                }
                break;
            case "push":
                // The action ends at the first colon and everything after it is the payload, so
                // the colons inside JSON survive. For example "push:MESSAGE_RECEIVED:{\"a\":1}"
                // gives the action MESSAGE_RECEIVED.
                int colon = arg.indexOf(':');
                host.push(colon < 0 ? arg : arg.substring(0, colon), colon < 0 ? "" : arg.substring(colon + 1));
                break;
            case "allow":
            case "deny":
                host.permissions(p[0].equals("allow"));
                break;
            case "pen":
                host.penOn(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                break;
            case "tick":
                // The argument is three comma-separated numbers, one int then two floats, for
                // example "tick:100,0.5,0.25".
                String[] at = arg.split(",");
                host.penTick(Integer.parseInt(at[0]), Float.parseFloat(at[1]), Float.parseFloat(at[2]));
                break;
            case "penoff":
                host.penOff();
                break;
            case "start":
                // The first word is an activity's simple name in the view.activity package, and
                // each later word is key=value. Runs of spaces count as one separator.
                String[] words = arg.trim().split(" +");
                Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                        Class.forName("com.valrivik.yjj_tv.view.activity." + words[0]));
                for (int i = 1; i < words.length; i++) {
                    String key = words[i].substring(0, words[i].indexOf('='));
                    String value = words[i].substring(words[i].indexOf('=') + 1);
                    // Whole numbers such as "course_type=1" or "-3" go in as int extras, so an
                    // activity reading them with getIntExtra finds them.
                    if (value.matches("-?\\d+")) {
                        intent.putExtra(key, Integer.parseInt(value));
                    } else if (words[0].equals("DifficultyVideoActivity") && key.equals("difficulty_point")) {
                        // the point's knowledge code: the server's first video for it, as a DifficultyVideoBean
                        intent.putExtra(key, Host.difficultyVideo(value));
                    } else {
                        intent.putExtra(key, value);
                    }
                }
                host.launch(intent);
                break;
            default:
                // Any other name is read as a key name: "DPAD_DOWN" becomes KEYCODE_DPAD_DOWN. A
                // name matching no key code stops the session with an exception.
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + p[0]);
                if (code == KeyEvent.KEYCODE_UNKNOWN) {
                    throw new IllegalArgumentException("unknown step " + step);
                }
                host.key(code);
        }
    }

    private static void show(Host host, File dir, int n, String step) throws Exception {
        // Zero-padded names sort in step order up to 99: step 3 writes 03.png.
        File png = new File(dir, String.format("%02d.png", n));
        host.screenshot(png);
        System.out.println("== " + n + " " + step + " -> " + png);
        System.out.print(host.describe());
    }
}
