/*
 * Shows a map that centers on the located position at zoom 16, and offers a button that plays a
 * drive-route animation between two fixed points. The route animation either pauses at each point
 * or runs straight through, depending on the choice made in a dialog. The map delegate is also
 * registered with the host activity's delegate manager, so it follows the activity lifecycle.
 */
package com.belnolio.webApplication.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnolio.comon.base.BaseDelegateActivity;
import com.belnolio.comon.base.BaseFragment;
import com.belnolio.comon.util.DialogUtil;
import com.belnolio.map.Location;
import com.belnolio.map.delegate.BaseMapDelegate;
import com.belnolio.webApplication.R;

public class AnimateMapFragment extends BaseFragment {
    private BaseMapDelegate mMapDelegate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_animate_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The delegate is created here rather than in onCreateView because it needs the activity
        // and the container id inside the inflated layout.
        mMapDelegate = new BaseMapDelegate(getActivity(), R.id.fl_animate_map_container);
        mMapDelegate.attachView(view, location -> {
                    // The location callback passes longitude before latitude, which is the order
                    // moveCenterZoom takes.
                    mMapDelegate.getMapManager().moveCenterZoom(location.getLongitude(), location.getLatitude(), 16.0);
                }
        );

        view.findViewById(R.id.btn_animate_map_animate).setOnClickListener(v -> {
            DialogUtil.showSingleChoiceDialog(getContext(), "请选择", new String[]{"每个点停留", "不停留"},
                    0, "确定", "取消", (dialog, view1, which, text) -> {
                        // The index follows the option array: 0 is "stop at each point" and passes
                        // true, while 1 is "no stop" and passes false. Both choices use the same
                        // start and end coordinates.
                        if (which == 0) {
                            mMapDelegate.getMapManager().showDriveRouteAnimation(new Location(112.880326, 28.231608),
                                    new Location(103.194292, 30.663305),true);
                        } else if (which == 1) {
                            mMapDelegate.getMapManager().showDriveRouteAnimation(new Location(112.880326, 28.231608),
                                    new Location(103.194292, 30.663305),false);
                        }
                        return true;
                    });
        });

        // 注意绑定activity的生命周期
        if (getActivity() instanceof BaseDelegateActivity) {
            ((BaseDelegateActivity) getActivity()).getDelegateManager().addDelegate(mMapDelegate);
        }
    }
}
