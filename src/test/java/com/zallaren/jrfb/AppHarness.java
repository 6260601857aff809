/*
 * What the tests share: statics that outlive a test in Robolectric's sandbox are reset, the script
 * side of the Cocos bridge records every message that reaches it, and the app is launched from its
 * manifest as Android would.
 */
package com.zallaren.jrfb;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.cocos.lib.JsbBridgeWrapper;
import com.game.sdk.SdkFactory;
import com.game.sdk.TapTap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taptap.payment.iap.api.TapTapIAP;
import com.taptap.sdk.login.TapTapLogin;
import com.zallaren.jrfb.app.AppLogger;
import com.zallaren.jrfb.gdt.AdActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import d2.a_2;

@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    /** Each message that reached the script, as "name json". */
    protected final List<String> toScript = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void resetStatics() throws Exception {
        Field instance = SdkFactory.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SdkActivity.ins.sdk = null;
        AdActivity.ins = new AdActivity();
        TapTapIAP.paid = false;
        TapTapLogin.logout();
        AppLogger.DEV = true;
        for (String name : new String[]{"loginBack", "payBack"}) {
            JsbBridgeWrapper.getInstance().addNativeEventListener(name, arg -> toScript.add(name + " " + arg));
        }
    }

    protected ActivityController<AppActivity> app;

    /** Launches AppActivity; with consent given earlier no dialog comes up. */
    protected AppActivity launch(boolean consented) {
        if (consented) {
            consent().edit().putBoolean("FIRST_START", false).commit();
        }
        app = Robolectric.buildActivity(AppActivity.class).setup();
        return app.get();
    }

    protected void tap(int viewId) {
        ShadowDialog.getLatestDialog().findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** First launch, the user agrees: the SDK is started. */
    protected TapTap agreed() {
        launch(false);
        tap(a_2.c);
        return (TapTap) SdkActivity.ins.sdk;
    }

    protected void script(String event, String arg) {
        JsbBridgeWrapper.getInstance().dispatchEventToNative(event, arg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The JSON of the last message of that name that reached the script, or null. */
    protected JsonObject last(String name) {
        synchronized (toScript) {
            for (int i = toScript.size() - 1; i >= 0; i--) {
                if (toScript.get(i).startsWith(name + " ")) {
                    return JsonParser.parseString(toScript.get(i).substring(name.length() + 1)).getAsJsonObject();
                }
            }
        }
        return null;
    }

    protected static long logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(message)).count();
    }

    protected static SharedPreferences consent() {
        return AppApplication.ins.getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE);
    }

    /** Reads a field the code keeps to itself. */
    protected static Object read(Class<?> cls, Object owner, String name) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
