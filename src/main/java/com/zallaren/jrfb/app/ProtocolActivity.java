/*
 * Shows the bundled user agreement page in a WebView, under an action bar titled 用户协议 whose up
 * arrow closes the screen.
 */
package com.zallaren.jrfb.app;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import d2.a_2;
import d2.b_2;

public class ProtocolActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(b_2.a);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("用户协议");
        }
        WebView webView = findViewById(a_2.e);
        webView.loadUrl("file:///android_asset/user_agreement.html");
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
