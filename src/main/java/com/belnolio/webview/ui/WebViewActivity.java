/*
 * Shows a web page whose URL and title come from the launching Intent extras "webUrl" and
 * "webTitle", under a title bar whose left button closes the screen. The WebView is built in code,
 * added to a container layout, configured for JavaScript, DOM storage, zoom and uncached loading,
 * and then handed the URL.
 */
package com.belnolio.webview.ui;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.belnolio.comon.base.BaseActivity;
import com.belnolio.webview.R;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class WebViewActivity extends BaseActivity {


    private TitleBar text_activity_web_title;
    private FrameLayout layout_activity_web_container;
    private WebView mWebView = null;
    private String webUrl = "";
    private String webTitle = "";





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        StatusBarUtils.setStatusBarLightMode(this);
        //获取url
        Intent intent = getIntent();
        // getStringExtra returns null for an absent extra, so the empty-string defaults are
        // replaced by null and loadUrl later receives that value.
        webUrl = intent.getStringExtra("webUrl");
        webTitle = intent.getStringExtra("webTitle");

        text_activity_web_title = findViewById(R.id.text_activity_web_title);
        layout_activity_web_container = findViewById(R.id.layout_activity_web_container);
        text_activity_web_title.setLeftClickListener((v)->{
            finish();
        });
        text_activity_web_title.setTitle(webTitle);
        // Built with the application context rather than the activity, so the view holds no
        // reference to this activity.
        mWebView = new WebView(getApplicationContext());
        layout_activity_web_container.addView(mWebView);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//启用JS脚本
        webSettings.setAllowFileAccess(false);//不允许访问本地文件(assets资源不受影响)
        webSettings.setBuiltInZoomControls(true);//显示放大缩小,必须和设置WebViewClient联用
        webSettings.setSupportZoom(true);//支持屏幕缩放
        webSettings.setUseWideViewPort(true);//调整图片至合适的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setGeolocationEnabled(true);//允许使用地理位置
        //支持HTML5的使用
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //other setting
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // LOAD_NO_CACHE makes every load skip the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // Lets an HTTPS page load HTTP subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        mWebView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(webUrl);

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean needTranslucentStatusBar() {
        return true;
    }

}
