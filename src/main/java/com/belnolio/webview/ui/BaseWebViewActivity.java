/*
 * Hosts a WebViewFragment that loads a page bundled in the app's assets, and wires a button that
 * runs the page's showMsg script with a fixed argument and shows the result in a dialog.
 */
package com.belnolio.webview.ui;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.belnolio.webview.R;

public class BaseWebViewActivity extends AppCompatActivity {
    private String TAG = "BaseWebViewActivity";
    //以android assets方式加载本地html
    private static final String mHomeUrl = "file:///android_asset/webpage/JSExamplePage.html";
    private WebViewFragment webViewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Must run before the click listener is set, because the listener uses webViewFragment.
        initWebView();

        AppCompatButton btnTitle = findViewById(R.id.btn_act_click);
        btnTitle.setOnClickListener((view) -> {
//            调用js并传参数
            webViewFragment.evaluateJsMethod("showMsg(\"点击了按钮\")", (result -> {
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage(result)
                        .create()
                        .show();
            }));

        });
    }


    private void initWebView(){
        webViewFragment = WebViewFragment.newInstance(mHomeUrl);
        // commit only schedules the transaction, so the fragment is attached after onCreate
        // returns, not at this line.
        getSupportFragmentManager().beginTransaction().add(R.id.layout_activity_web_container,webViewFragment).commit();

    }

    /**
     * Lets subclasses replace the TAG value.
     */
    protected void setTAG(String TAG){
        this.TAG = TAG;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
