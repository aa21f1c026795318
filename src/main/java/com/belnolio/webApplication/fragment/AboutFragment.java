/*
 * Shows an about screen. It inflates the about layout, sets the status bar to light mode, shows
 * the build's version name and wires three taps. The back icon finishes the host activity. The two
 * agreement text views each open WebViewActivity with a page address and a title through
 * showInfoAgreement.
 */
package com.belnolio.webApplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnolio.comon.base.BaseFragment;
import com.belnolio.webApplication.BuildConfig;
import com.belnolio.webApplication.R;
import com.belnolio.webview.ui.WebViewActivity;
import com.xuexiang.xui.utils.StatusBarUtils;

public class AboutFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_us, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adjustTitleBarForTranslucent(R.color.white);
        // Light status bar mode draws dark status icons, which suits the white title area set just
        // above.
        StatusBarUtils.setStatusBarLightMode(getActivity());
        // The back icon goes through onBackPress, so it closes the whole host activity rather than
        // only popping this fragment.
        mRootView.findViewById(R.id.iv_about_back).setOnClickListener(view1 -> {
            onBackPress();
        });

        TextView tvWebsitePortal = mRootView.findViewById(R.id.tvProtocol);
        tvWebsitePortal.setOnClickListener(v -> showInfoAgreement("https://cdn.travel-app.example/user_agreement.html", "用户协议"));
        TextView tvVersion = mRootView.findViewById(R.id.tvPrivate);
        tvVersion.setOnClickListener(v -> showInfoAgreement("https://cdn.travel-app.example/dynamic/privacy.html", "隐私协议"));

        ((TextView) mRootView.findViewById(R.id.tv_about_app_version)).setText(getString(R.string.app_version_str, BuildConfig.VERSION_NAME));
    }


    @Override
    public boolean onBackPress() {
        // Finishing is skipped when the fragment has no activity or the activity is already
        // finishing, so a repeated back press does nothing extra.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
        return super.onBackPress();
    }

    /**
     * Packs the address and title into extras under the keys webUrl and webTitle, then starts the
     * activity from the fragment's context.
     */
    private void showInfoAgreement(String url, String title) {
        Bundle mBundle = new Bundle();
        mBundle.putString("webUrl", url);
        mBundle.putString("webTitle", title);

        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtras(mBundle);
        getContext().startActivity(intent);
    }
}
