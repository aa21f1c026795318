/*
 * Lets the user edit one short text value and hands it back to the calling activity. The "title"
 * and "hint" arguments set the title bar and prefill the input. On submit the text is validated;
 * if it passes, the fragment sets result code 99 with "title" and "value" extras and finishes the
 * activity.
 */
package com.belnolio.webApplication.fragment.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.comon.base.BaseFragment;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.comon.util.ValidateUtils;
import com.belnolio.webApplication.R;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public class UpdateInfoFragment extends BaseFragment {


    private TitleBar titleBar;

    private EditText etInout;

    private RoundButton butSubmit;

    /**
     * These stay empty when there are no arguments; a key missing from the bundle yields null
     * instead.
     */
    private String hint = "";
    private String title = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_update, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setStatusBarLightMode(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            hint = bundle.getString("hint");
        }

        titleBar = mRootView.findViewById(R.id.title_bar);
        titleBar.setTitle(title);
        titleBar.setLeftClickListener(v -> onBackPress());

        etInout = mRootView.findViewById(R.id.et_inout);
        etInout.setHint("请输入10字以内的中英文或者数字！");
        etInout.setText(hint);
        butSubmit = mRootView.findViewById(R.id.but_submit);
        // The checks run in order and stop at the first failure: empty text, then more than 10
        // characters by String length (so "小明abc", at 5, passes), then
        // ValidateUtils.isContainSpecialChar. Only text that passes all three is returned.
        butSubmit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etInout.getText().toString())) {
                ToastUtil.toast("请输入10字以内的中英文或者数字");
                return;
            }

            if (etInout.getText().toString().length() > 10) {
                ToastUtil.toast("昵称已达最大字数");
                return;
            }

            if (ValidateUtils.isContainSpecialChar(etInout.getText().toString())) {
                ToastUtil.toast("昵称不能使用特殊符号");
                return;
            }

            // The title is returned alongside the value. setResult must come before onBackPress,
            // because onBackPress finishes the activity and the result is delivered then.
            Intent intent = new Intent();
            intent.putExtra("title", title);
            intent.putExtra("value", etInout.getText().toString());
            requireActivity().setResult(99, intent);
            onBackPress();
        });
    }

    /**
     * Closes the host activity unless it is already finishing, then returns the base result. The
     * title bar's back arrow and a successful submit both end here.
     */
    @Override
    public boolean onBackPress() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
        return super.onBackPress();
    }


}
