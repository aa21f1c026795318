/*
 * Base for the styles of the auth page driven by PhoneNumberAuthHelper: init picks a subclass by
 * type, and that subclass implements configAuthPage. The two icon helpers build equal-sized WeChat
 * and QQ ImageViews placed mirror-wise about the screen's horizontal centre, for a subclass to add
 * to the page. The activity and helper are kept in protected fields for subclasses to use.
 */
package com.belnolio.comon.login;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.belnolio.common.R;
import com.belnolio.comon.util.SizeUtil;

/*
 *授权页配置基类，init 按类型创建具体样式
 */
public abstract class BaseUIConfig {
    // Third-party login icons: 44dp square, 16dp either side of the page centre.
    private static final int ICON_SIZE_DP = 44;
    private static final int ICON_GAP_DP = 16;

    protected Activity mActivity;
    protected PhoneNumberAuthHelper mAuthHelper;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mAuthHelper = authHelper;
    }

    /**
     * 0 = 全屏竖屏 (FullPortConfig); any other type has no style and gives null.
     */
    public static BaseUIConfig init(int type, Activity activity, PhoneNumberAuthHelper authHelper) {
        if (type == 0) {
            return new FullPortConfig(activity, authHelper);
        }
        return null;
    }

    /**
     * 配置授权页
     */
    public abstract void configAuthPage();

    /**
     * 微信登录图标，位于页面中线左侧，距顶部 marginTop dp
     */
    protected View initWeChatView(int marginTop) {
        // Assuming dp2px gives 3 px per dp on a 1080 px wide screen: left = 540 − 180 = 360. The
        // icon then spans 360 to 492 and ends 48 px left of centre.
        int left = SizeUtil.getScreenW(mActivity) / 2 - SizeUtil.dp2px(ICON_GAP_DP + ICON_SIZE_DP);
        return initIconView(R.drawable.ic_login_wechat, left, marginTop);
    }

    /**
     * QQ 登录图标，位于页面中线右侧，距顶部 marginTop dp
     */
    protected View initQQView(int marginTop) {
        // On the same screen the icon starts at 540 + 48 = 588 and ends at 720.
        int left = SizeUtil.getScreenW(mActivity) / 2 + SizeUtil.dp2px(ICON_GAP_DP);
        return initIconView(R.drawable.ic_login_qq, left, marginTop);
    }

    private View initIconView(int iconRes, int leftPx, int marginTop) {
        ImageView view = new ImageView(mActivity);
        view.setImageResource(iconRes);
        int size = SizeUtil.dp2px(ICON_SIZE_DP);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        // Only the left and top margins are set, so the icon is placed from the top-left of a
        // RelativeLayout parent. marginTop is still in dp here, while leftPx is already in pixels.
        params.setMargins(leftPx, SizeUtil.dp2px(marginTop), 0, 0);
        view.setLayoutParams(params);
        return view;
    }
}
