/*
 * Hosts the Cocos game screen, keeps the display bright with a timed wake lock, and holds back the
 * SDK start until the user accepts a one-time privacy consent dialog. onCreate stores the instance
 * in ins, acquires the lock and calls checkPrivacy. checkPrivacy either shows the consent dialog
 * or goes straight to initSDK, so SdkActivity.ins receives a context only after consent. onResume
 * re-acquires the lock and forwards to the SDK, while onPause releases it. The consent flag lives
 * in the NB_FIRST_START preferences and is written false once accepted.
 */
package com.zallaren.jrfb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zallaren.jrfb.app.AppLogger;
import com.zallaren.jrfb.app.PrivacyActivity;
import com.zallaren.jrfb.app.ProtocolActivity;
import com.cocos.lib.CocosActivity;

import d2.a_2;
import d2.b_2;
import d2.c_2;

public class AppActivity extends CocosActivity {
    /**
     * Static handle to the most recently created instance, set in onCreate.
     */
    public static AppActivity ins;
    /**
     * Bright-screen wake lock, acquired with a ten-minute timeout in onCreate and onResume and
     * released in onPause.
     */
    PowerManager.WakeLock wakeLock;

    /**
     * Hands this activity to the shared SdkActivity singleton; in this class it is reached only
     * through the two branches of checkPrivacy.
     */
    private void initSDK() {
        SdkActivity.ins.init(this);
    }
    public void checkPrivacy(){
        SharedPreferences sp = getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE);
        boolean firstStart = sp.getBoolean("FIRST_START", true); // 此键不存在时返回默认值true
        // A fresh install has no key, so the dialog shows; after the user accepts, the key holds
        // false and later launches skip it.
        if (firstStart) {
            // 弹出窗口
            AlertDialog.Builder builder = new AlertDialog.Builder(AppActivity.this,c_2.a);
            View view = LayoutInflater.from(AppActivity.this).inflate(b_2.c,null);
            builder.setView(view);
            // Not cancelable, so back presses and outside taps cannot close it; the user must
            // accept or decline.
            builder.setCancelable(false);
            builder.create();
            AlertDialog dialog = builder.show();
            // Clearing the decor background lets the inflated layout's own background show instead
            // of the default dialog frame.
            dialog.getWindow().getDecorView().setBackground(null);
            TextView tvOk = view.findViewById(a_2.c);
            TextView tvCancel =  view.findViewById(a_2.d);

            TextView agreementLink =  view.findViewById(a_2.b);
            // setFlags replaces all paint flags with underline alone, which is why anti-aliasing
            // has to be switched back on on the next line.
            agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            agreementLink.getPaint().setAntiAlias(true);

            TextView privacyLink =  view.findViewById(a_2.a);
            privacyLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            privacyLink.getPaint().setAntiAlias(true);

            tvOk.setOnClickListener(v -> {
                // 按钮一点击事件方法
                sp.edit().putBoolean("FIRST_START", false).apply();
                dialog.dismiss();
                AppLogger.debug("用户同意隐私协议！");
                initSDK();
            });
            tvCancel.setOnClickListener(v -> {
                // 按钮二点击事件方法
                AppLogger.debug("用户取消隐私协议！");
                dialog.dismiss();
                // Declining closes the activity without calling initSDK, so sdk stays null and
                // every SdkActivity call does nothing.
                finish();
            });

            // Opening an agreement page leaves the dialog up, so the user comes back to it to
            // decide.
            agreementLink.setOnClickListener(v -> {
                AppLogger.debug("用户跳转协议！");
                startActivity(new Intent(AppActivity.this, ProtocolActivity.class));
            });

            privacyLink.setOnClickListener(v -> {
                AppLogger.debug("用户跳转隐私！");
                startActivity(new Intent(AppActivity.this, PrivacyActivity.class));
            });
        }else{
            // Writes false again over the stored value, then starts the SDK without prompting.
            sp.edit().putBoolean("FIRST_START", false).apply();
            initSDK();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ins = this;
        PowerManager pw = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
        wakeLock = pw.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,this.getClass().getName());
        // Not reference-counted, so the single release in onPause also covers this acquire.
        wakeLock.setReferenceCounted(false);
        // Timed acquire: 10 × 60 × 1000 = 600000 ms, after which the lock drops by itself even if
        // onPause never runs.
        wakeLock.acquire(10*60*1000L /*10 minutes*/);
        checkPrivacy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the root activity of the task releases the lock here.
        if(!this.isTaskRoot())
            return;
        wakeLock.release();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        wakeLock.release();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-acquired on each resume because onPause released it, which restarts the ten-minute
        // window; the SDK call below does nothing until initSDK has run.
        wakeLock.acquire(10*60*1000L /*10 minutes*/);
        SdkActivity.ins.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
