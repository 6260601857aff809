/*
 * Jobs 1 to 6: the consent dialog, its four controls, the later launch; and how SdkFactory picks the
 * channel SDK.
 */
package com.zallaren.jrfb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.game.sdk.SdkFactory;
import com.game.sdk.TapTap;
import com.zallaren.jrfb.app.PrivacyActivity;
import com.zallaren.jrfb.app.ProtocolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import d2.a_2;

public class ConsentTest extends AppHarness {
    @Test
    public void firstLaunchAsksBeforeStartingTheSdk() {
        launch(false);
        // The dialog is up and no SDK exists yet, so the login sent below must get no loginBack.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(SdkActivity.ins.sdk);
        script("login", "");
        assertNull(last("loginBack"));
    }

    @Test
    public void agreeStoresConsentAndStartsTapTap() {
        TapTap sdk = agreed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Read with default true, so this fails unless agreeing wrote false.
        assertFalse(consent().getBoolean("FIRST_START", true));
        assertTrue(sdk.isInit);
    }

    @Test
    public void declineFinishesWithoutTheSdk() {
        Activity activity = launch(false);
        tap(a_2.d);
        // Declining finishes the activity and starts nothing, so the pay request below gets no
        // payBack either.
        assertTrue(activity.isFinishing());
        assertNull(SdkActivity.ins.sdk);
        script("pay", "{\"productId\":\"lj_6\"}");
        assertNull(last("payBack"));
    }

    @Test
    public void laterLaunchStartsTheSdkAtOnce() {
        // launch(true) stores FIRST_START false before the activity is built, as an earlier agree
        // would.
        launch(true);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(((TapTap) SdkActivity.ins.sdk).isInit);
    }

    @Test
    public void screenLockIsHeldOnlyWhileTheGameIsShown() {
        AppActivity activity = launch(true);
        // After setup the activity is resumed, so the lock is held; pause releases it and resume
        // takes it again.
        assertTrue(activity.wakeLock.isHeld());
        app.pause();
        assertFalse(activity.wakeLock.isHeld());
        app.resume();
        assertTrue(activity.wakeLock.isHeld());
    }

    @Test
    public void privacyLinkOpensThePolicyPage() {
        assertPage(a_2.a, PrivacyActivity.class, "隐私政策", "file:///android_asset/privacy_policy.html");
    }

    @Test
    public void agreementLinkOpensTheAgreementPage() {
        assertPage(a_2.b, ProtocolActivity.class, "用户协议", "file:///android_asset/user_agreement.html");
    }

    /**
     * Shared by both link tests: tapping a link starts the page but leaves the dialog up, then the
     * page is built from that very intent and checked for its title, its loaded file and the up
     * arrow closing it.
     */
    private void assertPage(int link, Class<? extends AppCompatActivity> page, String title, String url) {
        Activity app = launch(false);
        tap(link);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        AppCompatActivity shown = Robolectric.buildActivity(page, intent).setup().get();
        assertEquals(title, shown.getSupportActionBar().getTitle());
        assertEquals(url, shadowOf((WebView) shown.findViewById(a_2.e)).getLastLoadedUrl());
        // A RoboMenuItem with android.R.id.home stands for the action bar's up arrow.
        shown.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(shown.isFinishing());
    }

    @Test
    public void channelWithoutAClassGivesNoSdkAndIsTriedAgain() {
        // The channel is set by editing the app's meta-data in Robolectric's package manager.
        Bundle metaData = shadowOf(AppApplication.ins.getPackageManager())
                .getInternalMutablePackageInfo(AppApplication.ins.getPackageName()).applicationInfo.metaData;
        for (String channel : new String[]{"official", "leidian"}) {
            metaData.putString("GameChannel", channel);
            // official and leidian have no SDK class, so getSdk returns null for each.
            assertNull(SdkFactory.getSdk(AppApplication.ins));
        }
        metaData.putString("GameChannel", "taptap");
        // A channel with a class still yields an SDK after the two nulls, so a null result is not
        // kept as the factory's instance.
        assertNotNull(SdkFactory.getSdk(AppApplication.ins));
    }
}
