/*
 * Shows one of two fixed web pages in a WebView, chosen by the TYPE extra on the launching Intent.
 * onCreate inflates the layout and calls initView, which binds views and configures the WebView;
 * then initData sets the title and loads the page. The first load and every link tapped inside the
 * page pass through the same isNetworkUnavailable() check. When that returns true the URL is
 * loaded; otherwise the spinner is hidden and the disconnected toast is shown. The progress bar is
 * shown before loading and hidden by the chrome client once progress reaches 100.
 */
package com.telmetia.boomoji.homes.term;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.management.utils.ToastUtil;

public class WebActivity extends BaseActivityLogin {

    /**
     * Values for the TYPE extra. initData compares the extra to each with equals, so callers must
     * pass these exact strings.
     */
    public static final String TERMS = "com.telmetia.user.terms.TERMS";
    public static final String PRIACY = "com.telmetia.user.terms.PRIACY";
    /**
     * Intent extra key read by initData to pick which page to show.
     */
    public static final String TYPE = "com.telmetia.user.terms.TYPE";

    @BindView(R.id.nac_btn_back)
    Button mBackImageView;
    @BindView(R.id.nav_tv_title2)
    TextView mTitleTextView;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    @BindView(R.id.webview)
    WebView mWebView;
    /**
     * setContentView must come before initView, because ButterKnife.bind looks the views up in the
     * inflated layout and fails on missing ids.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        // Alpha 0 makes the status bar colour fully transparent.
        showStatusBar(Color.argb(0, 0, 0, 0));
        initView();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);
        setOnClickViews(mBackImageView);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);


        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Only exactly 100 hides the bar. Any lower value, including the start of a new
                // page, shows it again.
                if (newProgress == 100)
                    mProgressBar.setVisibility(View.GONE);
                else{
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }

        });

        mBackImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });

        // Visible from the start, so the wait before the first progress callback shows a spinner.
        // initData hides it again if it does not load anything.
        mProgressBar.setVisibility(View.VISIBLE);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isNetworkUnavailable()) {
                    view.loadUrl(url);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    ToastUtil.showNoNetworkToast(WebActivity.this, getResources().getString(R.string.s_common_network_disconnected));
                }
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void initData(){
        // getStringExtra returns null when the extra is absent, and strData.equals would then
        // throw, so launchers must always set TYPE. A value matching neither constant leaves the
        // WebView empty with the spinner still showing.
        String strData = getIntent().getStringExtra(TYPE);
        if (strData.equals(TERMS)){
            String url = "http://docs.example/support/terms.htm";
            mTitleTextView.setText(getResources().getString(R.string.s_menu_privacy));
            if (isNetworkUnavailable()) {
                mWebView.loadUrl(url);
            } else {
                mProgressBar.setVisibility(View.GONE);
                ToastUtil.showNoNetworkToast(this, getResources().getString(R.string.s_common_network_disconnected));
            }
        }
        // Checked independently of the TERMS branch rather than as an else, but the two values
        // differ, so at most one branch runs.
        if (strData.equals(PRIACY)){
            String urlPriacy = "http://docs.example/support/privacy.htm";
            mTitleTextView.setText(getResources().getString(R.string.s_priva_poli));
            if (isNetworkUnavailable()) {
                mWebView.loadUrl(urlPriacy);
            } else {
                mProgressBar.setVisibility(View.GONE);
                ToastUtil.showNoNetworkToast(this, getResources().getString(R.string.s_common_network_disconnected));
            }
        }
    }
}
