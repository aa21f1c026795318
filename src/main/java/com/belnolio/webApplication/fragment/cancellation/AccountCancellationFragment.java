/*
 * Shows the account cancellation notice and lets the user continue only after accepting the
 * agreement. It turns the quoted agreement phrase inside a string resource into an orange tappable
 * link that opens the agreement page in a web view. The next button starts the SMS verification
 * screen and finishes this activity, so pressing back from verification does not return here.
 * onViewCreated calls initTitleBar and initUi after super, and both use mRootView from
 * BaseFragment.
 */
package com.belnolio.webApplication.fragment.cancellation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.comon.base.BaseFragment;
import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.ThemeColorClickSpan;
import com.belnolio.webview.ui.WebViewActivity;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.SmoothCheckBox;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

/**
 * @description: 账号注销说明
 */
public class AccountCancellationFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_cancellation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setStatusBarLightMode(getActivity());
        initTitleBar();
        initUi();
    }

    /**
     * Builds the styled agreement text and wires the gated next button.
     */
    private void initUi(){
        RoundButton mButnext = mRootView.findViewById(R.id.but_next);
        TextView txt_xy = mRootView.findViewById(R.id.tv_xy);
        String str = getContext().getString(R.string.str_account_cancell);
        // Finds where the quoted phrase starts; both spans cover index to index plus the phrase
        // length, which is 6 characters including the curly quotes, so a phrase at 10 is styled
        // over [10, 16).
        int index=str.indexOf("“注销协议”");
        SpannableString string = new SpannableString(str);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#fff75d1f"));
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span start is included and text inserted
        // at its end is not.
        string.setSpan(span, index, index+"“注销协议”".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A tap opens WebViewActivity with the agreement page and its title passed as webUrl and
        // webTitle extras.
        ThemeColorClickSpan clickSpan =new ThemeColorClickSpan(getContext(),v -> {
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", "https://cdn1.service.example/signout_agreement_1.0.0.html");
            bundle.putString("webTitle", "注销协议");
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        });
        string.setSpan(clickSpan, index, "“注销协议”".length()+index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txt_xy.setText(string);
        // Without a link movement method the TextView does not route taps to clickable spans; the
        // transparent highlight hides the tap background.
        txt_xy.setMovementMethod(LinkMovementMethod.getInstance());
        txt_xy.setHighlightColor(Color.TRANSPARENT);
        SmoothCheckBox ck=mRootView.findViewById(R.id.ck_xy);
        // The checkbox state is read at click time, so ticking it after setup is enough.
        mButnext.setOnClickListener(v -> {
            if(ck.isChecked()){
                startActivity(BaseFragmentActivity.getIntent(getContext(), AccountCancellationVerificationFragment.class, true));
                getActivity().finish();
            }else{
                ToastUtil.toast("请先阅读并同意相关协议");
            }
        });
    }

    private void initTitleBar(){
        TitleBar titleBar = mRootView.findViewById(R.id.title_bar);
        titleBar.setLeftClickListener(view -> {
            onBackPress();
        });
    }

    /**
     * Finishes the hosting activity if it is not already finishing, then returns the base class
     * result.
     */
    @Override
    public boolean onBackPress() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
        return super.onBackPress();
    }
}
