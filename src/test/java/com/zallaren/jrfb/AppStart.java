/*
 * The start: does the host's part and no more. Robolectric starts AppApplication and AppActivity
 * from the manifest, the consent dialog is agreed to if it is up, then each line of the file named
 * by -Dscript=FILE, `event argument`, goes to native through the Cocos bridge as the game script
 * would send it. What reaches the script and the app's log lines are printed; the purchase timer
 * gets one tick before the end.
 */
package com.zallaren.jrfb;

import android.app.Dialog;

import com.cocos.lib.JsbBridgeWrapper;
import com.zallaren.jrfb.app.AppLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;

import d2.a_2;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        AppLogger.DEV = true;
        ShadowLog.stream = System.out;
        JsbBridgeWrapper bridge = JsbBridgeWrapper.getInstance();
        for (String name : new String[]{"loginBack", "payBack"}) {
            bridge.addNativeEventListener(name, arg -> System.out.println("script <- " + name + " " + arg));
        }
        Robolectric.buildActivity(AppActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.findViewById(a_2.c).performClick();
        }
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            if (line.isBlank()) continue;
            String[] parts = line.trim().split(" ", 2);
            System.out.println("script -> " + line.trim());
            bridge.dispatchEventToNative(parts[0], parts.length > 1 ? parts[1] : "");
            ShadowLooper.idleMainLooper();
        }
        Thread.sleep(1500);
    }
}
