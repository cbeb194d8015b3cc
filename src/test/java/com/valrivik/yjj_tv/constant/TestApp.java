package com.valrivik.yjj_tv.constant;

import com.facebook.soloader.SoLoader;

/**
 * The host's part before the Application starts: Robolectric has no native libraries for
 * Fresco's SoLoader, so it is put in test mode; the app itself initialises Fresco as on a device.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
