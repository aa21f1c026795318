/*
 * Shows a full-screen consent dialog whose body text marks the user agreement and privacy policy
 * titles in orange and makes them tappable. A tap on either title opens that document in
 * WebViewActivity with its title. The agree and disagree buttons only call the ProtocolCallBack
 * with this dialog. Closing the dialog and any follow-up are left to the callback.
 */
package com.belnolio.webApplication.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.belnolio.webApplication.R;
import com.belnolio.webApplication.ThemeColorClickSpan;
import com.belnolio.webview.ui.WebViewActivity;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;

public class PrivateProtocolDialog extends Dialog {

    /**
     * Set only when the constructor receives an Activity; otherwise it stays null.
     */
    private Activity mActivity;
    private ProtocolCallBack mCallBack;
    private View progressBar;

    public PrivateProtocolDialog(@NonNull Context context, ProtocolCallBack callBack) {
        super(context);
        if (context instanceof Activity)
            mActivity = (Activity) context;
        this.mCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_private_protocol, null);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView tvContent = findViewById(R.id.tv_dialog_private_content);
        RoundButton btnDisagree = findViewById(R.id.btn_dialog_private_disagree);
        ShadowButton btnAgree = findViewById(R.id.btn_dialog_private_agree);
        // Neither button dismisses the dialog itself, and with a null callback a tap does nothing.
        btnAgree.setOnClickListener(v -> {
            if (mCallBack != null)
                mCallBack.onAgree(PrivateProtocolDialog.this);
        });
        btnDisagree.setOnClickListener(v -> {
            if (mCallBack != null)
                mCallBack.onDisagree(PrivateProtocolDialog.this);
        });

        String pClickText = getContext().getString(R.string.private_protocol_content);
        // Length of each bracketed title, brackets included
        int length = 6;

        // Each title is found at its first occurrence in the string resource, and its span ends
        // length characters later. A title starting at index 10 covers 10 to 16, end exclusive.
        int agreementStart = pClickText.indexOf("《用户协议》");
        int privacyStart = pClickText.indexOf("《隐私政策》");
        int agreementEnd = agreementStart + length;
        int privacyEnd = privacyStart + length;

        SpannableString spanStr = new SpannableString(pClickText);
        // The orange colour span and the click span below cover the same range.
        // SPAN_INCLUSIVE_EXCLUSIVE lets the span grow over text inserted at its start but not at
        // its end.
        spanStr.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getContext().getResources(), R.color.color_orange_lite, null)), agreementStart, agreementEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getContext().getResources(), R.color.color_orange_lite, null)), privacyStart, privacyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ThemeColorClickSpan span1 = new ThemeColorClickSpan(getContext(), view1 -> {
            openWebView("用户协议", "https://cdn1.app-docs.example/user_agreement.html");
        });
        ThemeColorClickSpan span2 = new ThemeColorClickSpan(getContext(), view12 -> {
            openWebView("隐私政策", "https://cdn1.app-docs.example/dynamic/privacy.html");
        });
        spanStr.setSpan(span1, agreementStart, agreementEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(span2, privacyStart, privacyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvContent.setText(spanStr);
        // Without LinkMovementMethod the click spans would not receive taps. The transparent
        // highlight hides the background drawn on a pressed link.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Passes the URL and title under the keys webUrl and webTitle and starts the activity from the
     * dialog's context.
     */
    public void openWebView(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", url);
        bundle.putString("webTitle", title);
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    /**
     * Both methods receive the dialog so the implementer can dismiss it.
     */
    public interface ProtocolCallBack {
        void onAgree(Dialog dialog);

        void onDisagree(Dialog dialog);
    }

}
