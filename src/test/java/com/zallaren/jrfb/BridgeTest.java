/*
 * Jobs 15 to 17: review, role created and level up, and what onSendJavaScript lets through.
 */
package com.zallaren.jrfb;

import static org.junit.Assert.assertEquals;

import com.cocos.lib.JsbBridgeWrapper;

import org.junit.Test;

import java.util.List;

public class BridgeTest extends AppHarness {
    @Test
    public void reviewAndRoleEventsReachTapTap() {
        agreed();
        // Each event is sent once after consent, so each log line below is expected exactly once.
        script("review", "");
        script("up_create", "{}");
        script("up_level", "{}");
        assertEquals(1, logged("TapTapReview", "openReview"));
        assertEquals(1, logged("applogger", "TapTapSdk up_create"));
        assertEquals(1, logged("applogger", "TapTapSdk up_level"));
    }

    @Test
    public void onlyLoginBackAndPayBackReachTheScript() {
        // No agree tap here: onSendJavaScript is called directly while the consent dialog is still
        // up.
        launch(false);
        for (String name : new String[]{"adBack", "loginBack", "payBack"}) {
            // This listener replaces the one resetStatics added for the same name and records only
            // the name.
            JsbBridgeWrapper.getInstance().addNativeEventListener(name, arg -> toScript.add(name));
            AppApplication.ins.onSendJavaScript(name, "{}");
        }
        assertEquals(List.of("loginBack", "payBack"), toScript);
    }
}
