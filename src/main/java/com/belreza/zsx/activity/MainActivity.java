/*
 * A WebView screen built on BaseActivity's hooks. getLayoutId supplies the layout, and initView
 * finds the WebView and enables scripts. initData either loads the url it was given or hands off
 * to the index page.
 */
package com.belreza.zsx.activity;

import android.view.View;
import android.webkit.WebView;

import com.belreza.resources.ResourceIds;
import com.belreza.zsx.R;

/**
 * Shows the page given in the extra main_url. Started without one, as the launcher does, it opens
 * the index page through startIndexWebActivity and finishes.
 */
public class MainActivity extends BaseActivity {

    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        webView = findViewByIdCached(ResourceIds.webView);
        // The pages are script-driven single-page apps.
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        String mainUrl = getIntent().getStringExtra("main_url");
        // With no extra, as from the launcher, this instance only relays. AppStartTest shows that
        // the activity it starts loads a url that begins with index_url followed by pagetype=2&.
        if (mainUrl == null) {
            startIndexWebActivity(getString(R.string.index_url));
            // Finishing here drops the relaying instance; AppStartTest checks isFinishing.
            finish();
        } else {
            webView.loadUrl(mainUrl);
        }
    }

    @Override
    public void processOnclick(View view) {
    }
}
