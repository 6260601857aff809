/*
 * Shows the bundled privacy policy page in a WebView, under an action bar titled 隐私政策 whose up
 * arrow closes the screen.
 */
package com.zallaren.jrfb.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import d2.a_2;
import d2.b_2;

import java.util.Objects;

public class PrivacyActivity extends AppCompatActivity {
    @SuppressLint("SetTextI18n")
    private void initData() {
        // requireNonNull throws when there is no action bar, so the null check below never sees
        // null.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("隐私政策");
        }

        final WebView webView = findViewById(a_2.e);
        // The page is loaded from the APK's assets folder and needs no network.
        webView.loadUrl("file:///android_asset/privacy_policy.html");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(b_2.a);
        initData();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the home (up) item is handled, and returning true marks every selection as
        // consumed.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
        }
        return true;
    }

}
