package com.valrivik.yjj_tv.host;

import com.valrivik.server.ReplacementServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: starts the replacement server on this machine and runs the app in
 * Robolectric with the steps given as arguments (see README).
 */
public class Start {
    static final String SCREEN = "w960dp-h540dp-land-television-xhdpi";

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("start.steps", String.join("\n", args));
        ReplacementServer server = ReplacementServer.start(ServerRule.PORT);
        Result result = JUnitCore.runClasses(StartSession.class);
        for (Failure f : result.getFailures()) {
            System.out.println("FAILED: " + f.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
