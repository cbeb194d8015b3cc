package com.valrivik.yjj_tv.host;

import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The host's device is a TV: its framework setting config_defaultInTouchMode is false (the phone
 * framework that Robolectric loads says true), so a view that is not attached yet, as in an
 * activity's onCreate, is out of touch mode and its requestFocus() takes as on the TV.
 * Registered in robolectric.properties.
 */
@Implements(Resources.class)
public class TvResources extends ShadowResources {
    private static int defaultInTouchMode;

    @RealObject
    private Resources real;

    @Implementation
    protected boolean getBoolean(int id) {
        if (defaultInTouchMode == 0) {
            defaultInTouchMode = Resources.getSystem().getIdentifier("config_defaultInTouchMode", "bool", "android");
        }
        return id != defaultInTouchMode && reflector(ResourcesReflector.class, real).getBoolean(id);
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        boolean getBoolean(int id);
    }
}
