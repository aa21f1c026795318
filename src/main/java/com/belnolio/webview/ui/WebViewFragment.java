/*
 * Hosts a web page in a fragment and bridges it to native screens. The bridge-enabled web view is
 * built only after network permissions come back granted; later grants just reattach the existing
 * view to the current container. Arguments supply the start URL and an optional spm JSON, which
 * goes into the global net-data holder. Builder setters configure the title bar, tab title and
 * icon before the view is created. The page calls native code through a presenter callback that
 * switches on an action type. Login results and back presses go back to the page through the
 * "updateToken" and "navigateBack" handlers.
 */
package com.belnolio.webview.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.priredex.network.net.HttpManager;
import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.belnolio.comon.Constants;
import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.comon.base.BaseTabActivity;
import com.belnolio.comon.base.BaseViewPagerFragment;
import com.belnolio.comon.net.WeChatInfoRequest;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.ActivityUtil;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.comon.util.LogUtil;
import com.belnolio.comon.util.OneKeyLoginUtil;
import com.belnolio.comon.util.SoftHideKeyBoardUtil;
import com.belnolio.map.activity.LocationActivity;
import com.belnolio.webview.R;
import com.belnolio.webview.bridge.DWebView;
import com.belnolio.webview.bridge.OnReturnValue;
import com.belnolio.webview.javascript.WebJavaScriptPresenter;
import com.belnolio.webview.net.WebHttpApi;
import com.belnolio.webview.net.WebHttpApiServer;
import com.belnolio.webview.net.WebHttpServerHolder;
import com.xuexiang.xui.utils.StatusBarUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Can be embedded with newInstance, or shown alone inside a BaseFragmentActivity through
 * startWebFragmentInActivity; getName and getIcon supply the page title and icon to the base
 * class.
 */
public class WebViewFragment extends BaseViewPagerFragment {
    private static final String TAG = "WebViewFragment";
    public static final String BUNDLE_KEY_URL = "bundle_key_url";
    public static final String BUNDLE_KEY_SPM = "bundle_key_spm";

    /**
     * Stays null until the first granted permission result runs initWebView; onDestroy destroys
     * it.
     */
    private DWebView mWebView;
    private FrameLayout mContainer;
    /**
     * Read from the arguments in onViewCreated, loaded once when the view is built, and loaded
     * again on the homePage action.
     */
    private String mHomeUrl;
    /**
     * Set in onAttach and cleared in onDestroy; used as the context for the web view, dialogs and
     * toasts in between.
     */
    private Activity activity;
    /**
     * Pending callback from onShowFileChooser; every path that answers it (picked files or a
     * cancelled picker) also sets it back to null, so one request gets one answer.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private boolean isShowTitleBar;
    /**
     * Drawable resource for the title bar; when it is 0, adjustTitleBarForTranslucent falls back
     * to the colour it is given.
     */
    private int mTitleBarBgId;
    private String mTitleRightStr;
    private View.OnClickListener mTitleRightListener;
    private Drawable pageIcon;
    private String pageTitle;
    /**
     * Turns true only when the page sends the init action; until then onBackPress leaves the back
     * press to the host.
     */
    private boolean isWebLoaded;
    private String spmJson;
    /**
     * Starts true, so a login before the environment check reports tries one-key login first;
     * mEnvCallBack then sets it to match the result.
     */
    private boolean canOneKeyLogin = true;
    /**
     * Read only in onViewCreated, so setNeedAdjustStatusBar must be called before the view is
     * created.
     */
    private boolean isNeedAdjustStatusBar;

    /**
     * Registered in initActivityLaunchers and launched by openFileChooseProcess; its result either
     * fills or cancels mFilePathCallback.
     */
    private ActivityResultLauncher<Intent> fileSelectLauncher;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    /**
     * Puts only the URL into the arguments, so initArguments finds no spm key and leaves the
     * global spm value unchanged.
     */
    public static WebViewFragment newInstance(String url) {
        LogUtil.i("WEBVIEWURL:", url);
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void startWebFragmentInActivity(Context context, String url) {
        LogUtil.i("WEBVIEWURL:", url);
        // The URL goes in as an intent extra under BUNDLE_KEY_URL, the same key initArguments
        // reads.
        Intent intent = BaseFragmentActivity.getIntent(context, WebViewFragment.class, true);
        intent.putExtra(BUNDLE_KEY_URL, url);
        context.startActivity(intent);
    }

    public static void startWebFragmentInActivity(Context context, String url, String spmJson) {
        LogUtil.i("WEBVIEWURL:", url);
        Intent intent = BaseFragmentActivity.getIntent(context, WebViewFragment.class, true);
        intent.putExtra(BUNDLE_KEY_URL, url);
        // Also passes the spm JSON, which initArguments stores in the global holder.
        intent.putExtra(BUNDLE_KEY_SPM, spmJson);
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds the status-bar strip before any other setup; white is used only when no title bar
        // background is set.
        if (isNeedAdjustStatusBar) {
            adjustTitleBarForTranslucent(R.color.white);
        }
        StatusBarUtils.setStatusBarLightMode(getActivity());
        // Builds the web HTTP server each time a view is created and publishes it through the
        // shared holder; loginByToken gets it back from there.
        WebHttpApiServer server = HttpManager.getInstance().createHttpServer("https://api.travel.example/", WebHttpApi.class, WebHttpApiServer.class);
        WebHttpServerHolder.getInstance().setServer(server);
        // initView reads the title bar fields, so the builder setters must run before this point;
        // initOneKeyLogin registers mEnvCallBack, which onDestroy removes.
        initView(view);
        initArguments();
        initOneKeyLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the permissions again on every resume; each grant runs initWebView, which
        // builds the view the first time and only reattaches it after that.
        requestPermission();
        // The keyboard helper is used only with the system core; onPause clears it under the same
        // condition, so the two calls stay paired.
        if (!mWebView.getIsX5Core()) {
            SoftHideKeyBoardUtil.assistActivity(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!mWebView.getIsX5Core()) {
            SoftHideKeyBoardUtil.clearAssist();
        }
    }

    @Override
    protected void adjustTitleBarForTranslucent(@ColorRes int colorRes) {
        // Does nothing unless the root is a ViewGroup and the translucent status bar is in use,
        // because otherwise there is no space under the status bar to fill.
        if (mRootView == null || !(mRootView instanceof ViewGroup) || !isUsingTranslucentStatusBar()) {
            return;
        }

        // A view one status-bar tall is inserted at index 0, which pushes the rest of the layout
        // below the status bar.
        View statusBarAreaView = new View(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(getContext()));
        statusBarAreaView.setLayoutParams(params);
        // The title bar background takes precedence over colorRes, so the strip matches the title
        // bar when one is set.
        if (mTitleBarBgId > 0) {
            statusBarAreaView.setBackgroundResource(mTitleBarBgId);
        } else {
            statusBarAreaView.setBackgroundColor(ResourcesCompat.getColor(getResources(), colorRes, null));
        }
        ((ViewGroup)mRootView).addView(statusBarAreaView, 0);
    }

    private void initView(View view) {
        mContainer = view.findViewById(R.id.layout_web_view_container);
        RelativeLayout viewSubBanner = view.findViewById(R.id.ll_fragment_web_top);
        TextView tvTitleRight = view.findViewById(R.id.tv_fragment_web_title_right);
        // When isShowTitleBar is false the bar keeps its layout state, and the right text and
        // listener are not applied.
        if (isShowTitleBar) {
            viewSubBanner.setVisibility(View.VISIBLE);
            // With mTitleBarBgId left at 0, setBackgroundResource removes the background rather
            // than setting one.
            viewSubBanner.setBackgroundResource(mTitleBarBgId);
            tvTitleRight.setText(mTitleRightStr);
            tvTitleRight.setOnClickListener(mTitleRightListener);
        }
    }

    private void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mHomeUrl = bundle.getString(BUNDLE_KEY_URL);
            // spm is stored only when the key is present; the second log reads back the app spm
            // param the holder derives from it.
            if (bundle.containsKey(BUNDLE_KEY_SPM)) {
                spmJson = bundle.getString(BUNDLE_KEY_SPM);
                LogUtil.i("spmJson1", spmJson);
                GlobalNetDataHolder.getInstance().setSpmEntity(spmJson);
                LogUtil.i("spmJson2", GlobalNetDataHolder.getInstance().getAppSpmParam());
            }
        }
    }

    private void initOneKeyLogin() {
        // The environment check reports through mEnvCallBack, which sets canOneKeyLogin that
        // handleLogin later reads.
        OneKeyLoginUtil.getInstance().init(getActivity(), mEnvCallBack);
    }

    @Override
    protected void initActivityLaunchers() {
        fileSelectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled picker still answers the pending callback with null, so the
                    // page's file request is finished instead of left waiting.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        handleFileSelectResult(result.getData());
                    } else if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                    }
                });
    }

    @Override
    public void refresh() {
        super.refresh();
        // Sends the token currently held globally to the page, for example after a login done
        // elsewhere.
        String token = GlobalNetDataHolder.getInstance().getToken();
        callRefreshToken(token);
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the activity reference is cleared, and the environment
        // callback is removed so the login utility stops calling into this fragment.
        if (mWebView != null) {
            mWebView.destroy();
        }
        this.activity = null;

        OneKeyLoginUtil.getInstance().removeEnvCallBack(mEnvCallBack);
        super.onDestroy();
    }


    @Override
    public void onLoadData() {
        super.onLoadData();
        // A second path to initWebView besides onResume; the null check in initWebView means
        // repeated grants do not build a second web view.
        requestPermission();
    }

    private void initWebView() {
        // First call: build, configure, register clients and the JS object, attach and load. Later
        // calls only reattach.
        if (mWebView == null) {
            mWebView = new OverScrollNotifyWebView(activity);
            // The core version is only logged; it does not change any setting.
            String version = mWebView.getIsX5Core() ? "X5内核: " + QbSdk.getTbsVersion(activity) : "SDK系统内核";
            Log.d("X5", version);
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setSupportZoom(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setDomStorageEnabled(true);
            // Both clients and the JS object are installed before loadUrl, so the page's first
            // callbacks and bridge calls reach them.
            initWebViewClient();
            initWebChromeClient();
            initJavaScriptInterface();  //添加自定义js对象
            if (mWebView.getIsX5Core()) {
                mWebView.getSettingsExtension().setDisplayCutoutEnable(false);
            }

            // Remote content debugging is on only when the application is built with the
            // debuggable flag.
            DWebView.setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);  //调试
            mContainer.addView(mWebView);
            mWebView.loadUrl(mHomeUrl);
        } else if (mWebView.getParent() != mContainer) {
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mContainer.addView(mWebView);
        }
    }

    private void requestPermission() {
        // requestEachCombined emits one combined result, granted only when both permissions are
        // granted.
        new RxPermissions(this).requestEachCombined(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET)
                .subscribe(permission -> {
                    if (permission.granted) {
                        initWebView();
                    } else {
                        Toast.makeText(activity, "无网络权限，无法启动webView", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void initWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //加载url前
                view.setVisibility(View.VISIBLE);
                // A new load clears an error overlay left by an earlier failure and shows the web
                // view again, so navigating after an error brings the page back.
                if (errView != null) {
                    mContainer.removeView(errView);
                    errView = null;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "onPageFinished, view:" + view + ", url:" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(TAG, "onReceivedError: " + errorCode + ", description: " + description + ", url: " + failingUrl);
                // On error the web view is hidden and an empty-state layout, with its retry button
                // hidden, is shown in the container. errView is kept so the next onPageStarted can
                // remove it.
                view.setVisibility(View.GONE);
                errView = getLayoutInflater().inflate(R.layout.layout_common_empty, null);
                errView.findViewById(R.id.but_fail).setVisibility(View.GONE);
                mContainer.addView(errView);
            }
        });
    }

    private void showTab() {
        // Showing and hiding the tab bar only happens when the host is a BaseTabActivity; in any
        // other host both calls do nothing.
        if (getActivity() instanceof BaseTabActivity) {
            ((BaseTabActivity)getActivity()).showTab();
        }
    }

    private void hideTab() {
        if (getActivity() instanceof BaseTabActivity) {
            ((BaseTabActivity)getActivity()).hideTab();
        }
    }

    private void openDsp(String data) {
        // Starts the home activity with the page's data and the argument 2, then finishes the
        // current host activity.
        ActivityUtil.startHomeActivity(requireActivity(), data, 2);
        requireActivity().finish();
    }

    private void makePhoneCall(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call
        // itself.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    private void initWebChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                Log.i(TAG, "onProgressChanged, newProgress:" + progress + ", view:" + view);
            }

            // Returning true tells the engine the dialog is handled here. The script stays blocked
            // until jsResult is confirmed or cancelled, and a back press or outside tap counts as
            // cancel.
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                new AlertDialog.Builder(activity)
                        .setTitle("JS弹窗Override")
                        .setMessage(s1)
                        .setPositiveButton("OK", (dialog, which) -> jsResult.confirm())
                        .setOnCancelListener(dialog -> jsResult.cancel())
                        .setCancelable(true)
                        .show();
                return true;
            }

            // OK makes the page's confirm() return true; Cancel or dismissing the dialog makes it
            // return false.
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                new AlertDialog.Builder(activity)
                        .setTitle("JS弹窗Override")
                        .setMessage(s1)
                        .setPositiveButton("OK", (dialog, which) -> jsResult.confirm())
                        .setNegativeButton("Cancel", (dialog, id) -> jsResult.cancel())
                        .setOnCancelListener(dialog -> jsResult.cancel())
                        .setCancelable(true)
                        .show();
                return true;
            }

            // Confirming lets the page unload; Cancel or dismissing keeps the user on the current
            // page.
            public boolean onJsBeforeUnload(WebView webView, String s, String s1, JsResult jsResult) {
                new AlertDialog.Builder(activity)
                        .setTitle("页面即将跳转")
                        .setMessage(s1)
                        .setPositiveButton("OK", (dialog, which) -> jsResult.confirm())
                        .setNegativeButton("Cancel", (dialog, id) -> jsResult.cancel())
                        .setOnCancelListener(dialog -> jsResult.cancel())
                        .setCancelable(true)
                        .show();
                return true;
            }

            public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
                final EditText editText = new EditText(activity);
                // The prompt text is entered in a masked password field, and OK returns whatever
                // was typed as the prompt's result.
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                new AlertDialog.Builder(activity)
                        .setTitle("JS弹窗Override")
                        .setMessage(s1)
                        .setView(editText)
                        .setPositiveButton("OK", (dialog, which) -> jsPromptResult.confirm(editText.getText().toString()))
                        .setOnCancelListener(dialog -> jsPromptResult.cancel())
                        .setCancelable(true)
                        .show();
                return true;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // The callback is kept until the launcher result arrives. Mode 1 is the
                // multiple-open mode, so the picker then allows several files.
                mFilePathCallback = valueCallback;
                openFileChooseProcess(fileChooserParams.getMode() == 1);
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Asks for fine and coarse location. When both are granted, the origin is allowed
                // for this request only, because the retain flag is false.
                new RxPermissions(WebViewFragment.this)
                        .requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                callback.invoke(origin, true, false);
                            } else {
                                Toast.makeText(activity, "无法获取定位权限!", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
    }

    private void initJavaScriptInterface() {
        // The presenter passes each page action as a type plus a string payload, and this callback
        // sends each type to the matching native step.
        WebJavaScriptPresenter presenter = new WebJavaScriptPresenter((FragmentActivity) activity, (type, data) -> {
            if (WebJavaScriptPresenter.ActionType.hideTab == type) {
                hideTab();
            } else if (WebJavaScriptPresenter.ActionType.showTab == type) {
                showTab();
            } else if (WebJavaScriptPresenter.ActionType.login == type) {
                handleLogin();
            } else if (WebJavaScriptPresenter.ActionType.back == type) {
                // In a tab host, back goes to the activity's own back handling; otherwise the host
                // activity is finished unless it is already finishing.
                if (getActivity() instanceof BaseTabActivity) {
                    ((BaseTabActivity)getActivity()).pressBack();
                } else if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            } else if (WebJavaScriptPresenter.ActionType.homePage == type) {
                // In a tab host, this reloads the start URL, selects the home tab and shows the
                // tab bar; any other host starts the home activity instead.
                if (getActivity() instanceof BaseTabActivity) {
                    mWebView.loadUrl(mHomeUrl);
                    ((BaseTabActivity)getActivity()).selectHomePage();
                    ((BaseTabActivity)getActivity()).showTab();
                } else if (getActivity() != null) {
                    ActivityUtil.startHomeActivity(getActivity());
                }
            } else if (WebJavaScriptPresenter.ActionType.mapLocation == type) {
                Intent intent = new Intent(getActivity(), LocationActivity.class);
                intent.putExtra(Constants.INTENT_KEY_DATA, data);
                startActivity(intent);
            } else if (WebJavaScriptPresenter.ActionType.pay == type) {
                // The payload is parsed as JSON into a WeChatInfoRequest and passed to the pay
                // activity.
                WeChatInfoRequest request = JsonUtil.fromJson(data, WeChatInfoRequest.class);
                ActivityUtil.startPayActivity(getActivity(), request);
            } else if (WebJavaScriptPresenter.ActionType.init == type) {
                // The page reports it is ready; from now on onBackPress sends back presses to the
                // page.
                isWebLoaded = true;
            } else if (WebJavaScriptPresenter.ActionType.openDsp == type) {
                openDsp(data);
            } else if (WebJavaScriptPresenter.ActionType.makePhoneCall == type) {
                makePhoneCall(data);
            }
        });
        mWebView.addJavascriptObject(presenter, null);
    }

    private void handleLogin() {
        // One-key login shows a loading indicator and sets the global login flag before starting;
        // mLoginCallBack dismisses the indicator whatever the outcome. If the environment check
        // failed, the regular login screen opens instead.
        if (canOneKeyLogin) {
            showLoading();
            Constants.IS_DOING_LOGIN = true;
            OneKeyLoginUtil.getInstance().showLogin(getActivity(), 3000, mLoginCallBack);
        } else {
            ActivityUtil.startLoginActivity(getActivity());
        }
    }

    /**
     * Exchanges the one-key token for an app token. The request runs on the IO scheduler and the
     * result is handled on the main thread. An empty response is ignored; a non-empty one is
     * stored globally and pushed to the page.
     */
    private void loginByToken(String token) {
        WebHttpServerHolder.getInstance().getServer()
                .oneKeyLogin(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String>(getActivity()) {
                    @Override
                    public void handleResponseData(String s) {
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        GlobalNetDataHolder.getInstance().setToken(s);
                        Constants.IS_DOING_LOGIN = true;
                        callRefreshToken(s);
                    }
                });
    }

    @SuppressLint("InlinedApi")
    private void openFileChooseProcess(boolean acceptMultiple) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setType("*/*");
        if (acceptMultiple) {
            Log.e(TAG, "putExtra");
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        fileSelectLauncher.launch(Intent.createChooser(i, "FileChooser"));
    }

    private void handleFileSelectResult(Intent data) {
        if (mFilePathCallback != null) {
            // Multiple selections come back as ClipData; the item URIs are copied in order. For
            // example, 3 picked files give a URI array of length 3.
            if (data != null && data.getClipData() != null) {
                ClipData clipData = data.getClipData();
                int count = clipData.getItemCount();
                Log.i(TAG, "url count ：  " + count);
                Uri[] uris = new Uri[count];
                for (int i = 0; i < count; i++) {
                    uris[i] = clipData.getItemAt(i).getUri();
                }
                mFilePathCallback.onReceiveValue(uris);
            } else {
                // A single pick comes back in getData. When the result intent itself is null, the
                // callback receives an array holding one null element.
                Uri uri = data == null ? null : data.getData();
                Log.e(TAG, "" + uri);
                mFilePathCallback.onReceiveValue(new Uri[]{uri});
            }
            // Cleared after answering, so a later result is not delivered to a callback that was
            // already used.
            mFilePathCallback = null;
        }
    }

    public WebView getWebView() {
        return mWebView;
    }

    /**
     * Valid only after initWebView has created mWebView.
     */
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * Sets the title bar options and returns this for chaining; initView reads them once, so call
     * it before the view is created.
     */
    public WebViewFragment setTitleBar(boolean isShowTitleBar, int titleBarBgId, String titleRightStr, View.OnClickListener listener) {
        this.isShowTitleBar = isShowTitleBar;
        this.mTitleBarBgId = titleBarBgId;
        this.mTitleRightStr = titleRightStr;
        this.mTitleRightListener = listener;
        return this;
    }

    /**
     * Returns this for chaining; the flag is read in onViewCreated.
     */
    public WebViewFragment setNeedAdjustStatusBar(boolean isNeed) {
        this.isNeedAdjustStatusBar = isNeed;
        return this;
    }

    @Override
    public boolean onBackPress() {
        // Once the page has reported init, back is consumed here and handled by the page's
        // navigateBack handler, whose return value is ignored. Before that, false lets the host
        // handle back.
        if (isWebLoaded) {
            callWebBack(value -> {});
            return true;
        }
        return false;
    }

    private void callWebBack(OnReturnValue<Boolean> value){
        if (mWebView != null) {
            // Calls the page handler "navigateBack" with no arguments; nothing happens if the web
            // view was never created.
            mWebView.callHandler("navigateBack", new Object[]{}, value);
        }
    }

    private void callRefreshToken(String token){
        Log.d(TAG, "updateToken token = " + token);
        if (mWebView != null) {
            // The token is the handler's only argument, and no return value is requested.
            mWebView.callHandler("updateToken", new Object[]{token}, null);
        }
    }

    /**
     * Result of the environment check started in initOneKeyLogin; it only sets canOneKeyLogin for
     * handleLogin.
     */
    private OneKeyLoginUtil.EnvCallBack mEnvCallBack = new OneKeyLoginUtil.EnvCallBack() {

        @Override
        public void onEvnSuccess() {
            canOneKeyLogin = true;
        }

        @Override
        public void onEvnFail() {
            canOneKeyLogin = false;
        }
    };

    public void evaluateJsMethod(String functionName, ValueCallback<String> consumer) {
        // functionName is run as a whole script, and consumer receives the result as a string.
        mWebView.evaluateJavascript(functionName, consumer);
    }

    /**
     * Every outcome dismisses the loading indicator shown in handleLogin; only onSuccess goes on
     * to exchange the token.
     */
    private OneKeyLoginUtil.LoginCallBack mLoginCallBack = new OneKeyLoginUtil.LoginCallBack() {
        @Override
        public void onSuccess(String token) {
            dissmissLoading();
            loginByToken(token);
        }

        @Override
        public void onFail() {
            dissmissLoading();
        }

        @Override
        public void onCancel() {
            dissmissLoading();
        }

    };

    public WebViewFragment setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
        return this;
    }

    /**
     * The drawable is built once by genIcon from the icon and colour resources, and getIcon
     * returns that stored result.
     */
    public WebViewFragment setPageIcon(@DrawableRes int icon, @ColorRes int color) {
        this.pageIcon = genIcon(icon, color);
        return this;
    }

    @Override
    public String getName() {
        return pageTitle;
    }

    @Override
    public Drawable getIcon() {
        return pageIcon;
    }

    /**
     * Non-null only while the error layout is shown in mContainer; onReceivedError sets it and
     * onPageStarted clears it.
     */
    private View errView = null;

}
