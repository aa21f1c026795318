/*
 * Shows the last step of account cancellation, either success or failure, chosen by the
 * cancell_flag boolean in the fragment's arguments. On success it shows the success icon and text
 * and clears the global user data. It also shows the button, which finishes this activity and
 * opens the home screen. On failure it shows the error icon and the reason text and hides the
 * button. The title bar back arrow behaves like the button. Both read the shared issuccesss field
 * when tapped, and initUi sets that field first.
 */
package com.belnolio.webApplication.fragment.cancellation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.belnolio.comon.base.BaseFragment;
import com.belnolio.comon.util.ActivityUtil;
import com.belnolio.comon.util.LogUtil;
import com.belnolio.webApplication.R;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

/**
 * @description: 提交注销（三步）
 */
public class AccountCancellationResultFragment extends BaseFragment {
    /**
     * Outcome of the cancellation, set once in initUi and read by both click handlers.
     */
    private boolean issuccesss=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_accout_cancell_three, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setStatusBarLightMode(getActivity());
        initTitleBar();
        initUi();
    }

    private void initUi(){
        // Bundle.getBoolean returns false when the key is absent, so a missing flag shows the
        // failure layout.
        issuccesss =getArguments().getBoolean("cancell_flag");
        LogUtil.e("AccountCancellationResultFragment",issuccesss+"");
        RoundButton mButnext = mRootView.findViewById(R.id.but_next);
        ImageView iv_b =mRootView.findViewById(R.id.iv_b);
        TextView tv_one = mRootView.findViewById(R.id.tv_one);
        TextView tv_two = mRootView.findViewById(R.id.tv_two);
        TextView txt_err_r=mRootView.findViewById(R.id.tv_err_r);
        // Success clears the user data held in GlobalNetDataHolder, so later screens no longer see
        // the old account.
        if (issuccesss){
            iv_b.setBackgroundResource(R.drawable.icon_cancel_s);
            tv_one.setText("账号成功注销");
            tv_two.setText("您的账号已注销,请重新注册/登录");
            mButnext.setVisibility(View.VISIBLE);
            txt_err_r.setVisibility(View.GONE);

            //清空用户信息
            GlobalNetDataHolder.getInstance().clear();
        }else{
            iv_b.setBackgroundResource(R.drawable.icon_cancel_e);
            tv_one.setText("注销无法完成");
            tv_two.setText("由于以下原因，暂时无法注销账号");
            txt_err_r.setVisibility(View.VISIBLE);
            mButnext.setVisibility(View.GONE);


        }
        mButnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(issuccesss){
                    // Finishes this activity before opening home, so the result screen does not
                    // stay in the back stack.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().finish();
                    }
                    ActivityUtil.startHomeActivity(getContext(),"",3);
                }else{
                    onBackPress();
                }

            }
        });
    }

    private void initTitleBar(){
        TitleBar titleBar = mRootView.findViewById(R.id.title_bar);
        // Same branching as the button: success goes home, failure just closes the screen.
        titleBar.setLeftClickListener(view -> {
            if(issuccesss){
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
                ActivityUtil.startHomeActivity(getContext(),"",3);
            }else{
                onBackPress();
            }
        });
    }

    /**
     * Finishes the hosting activity when it is still alive, then defers to the base class.
     */
    @Override
    public boolean onBackPress() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
        return super.onBackPress();
    }
}
