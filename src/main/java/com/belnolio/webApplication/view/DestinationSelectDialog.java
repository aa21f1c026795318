/*
 * Shows a full-screen dialog with the current destination on a button and the other destinations
 * in a three-column grid. The constructor copies the given list into mData. onCreate then removes
 * the current destination from it and hands it to the adapter. updateData repeats that copy,
 * remove and refresh on a dialog already created. Tapping an enabled grid item passes it to the
 * registered listener and closes the dialog; a disabled item only shows a toast.
 */
package com.belnolio.webApplication.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.comon.util.ToastUtil;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.adapter.DialogDestinationAdapter;
import com.belnolio.webApplication.net.bean.DestinationResponse;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xutil.data.CloneUtils;

import java.util.ArrayList;
import java.util.List;

public class DestinationSelectDialog extends Dialog {

    private final Activity mActivity;
    private RoundButton mCurrentBtn;

    private DialogDestinationAdapter mAdapter;

    private OnSelectedListener mSelectedListener;

    /**
     * Filled only through updateDataList, so removing the current destination changes this
     * dialog's own list and not the caller's.
     */
    private final List<DestinationResponse> mData = new ArrayList<>();

    private DestinationResponse mCurrentItem;

    private View emptyView;

    /**
     * The current destination is not removed here; that waits for onCreate. A null data list
     * leaves mData empty.
     */
    public DestinationSelectDialog(Activity activity, List<DestinationResponse> data, DestinationResponse currentDes) {
        super(activity, R.style.dialog_full_screen);
        mActivity = activity;
        mCurrentItem = currentDes;
        updateDataList(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_destination_select, null);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mCurrentBtn = view.findViewById(R.id.btn_dialog_destination_current);
        // mCurrentItem must be non-null here, since its name is read without a check.
        mCurrentBtn.setText(mCurrentItem.getDestinationName());
        RecyclerView recyclerView = view.findViewById(R.id.list_dialog_destination);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mAdapter = new DialogDestinationAdapter();
        // Done after the copy, so the current destination appears only on the button and not also
        // in the grid.
        removeFromList(mData, mCurrentItem);
        mAdapter.refresh(mData);
        recyclerView.setAdapter(mAdapter);
        // The listener is optional, but an enabled item always dismisses the dialog. A disabled
        // one keeps the dialog open.
        mAdapter.setOnSelectedListener(item -> {
            if (item.isEnable()) {
                if (mSelectedListener != null)
                    mSelectedListener.onSelected(item);
                dismiss();
            } else {
                ToastUtil.toast("该目的地正在开发中，敬请期待");
            }
        });
        View clBox = view.findViewById(R.id.iv_dialog_destination_close);
        clBox.setOnClickListener(v -> dismiss());
        // The view bound here closes the dialog the same way the close icon does.
        emptyView = view.findViewById(R.id.view_dialog_destination_emppty);
        emptyView.setOnClickListener(v -> dismiss());
    }

    /**
     * Reads mAdapter and mCurrentBtn, which are only assigned in onCreate. It must therefore run
     * after the dialog has been created, or it throws a NullPointerException. A null data list
     * keeps the current mData.
     */
    public void updateData(List<DestinationResponse> data, DestinationResponse item) {
        updateDataList(data);
        removeFromList(mData, item);
        mAdapter.refresh(mData);
        mCurrentBtn.setText(item.getDestinationName());
        mCurrentItem = item;
    }

    /**
     * Replaces the contents in the same order with cloned items, so the dialog's items stay
     * separate from the caller's objects.
     */
    private void updateDataList(List<DestinationResponse> data) {
        if (data != null) {
            mData.clear();
            for (DestinationResponse item : data) {
                mData.add((DestinationResponse) CloneUtils.deepClone(item));
            }
        }
    }

    /**
     * Matches on destination id with equals, so item's id must be non-null. Only the first match
     * is removed: ids [1, 2, 3] with item id 2 leave [1, 3].
     */
    private void removeFromList(List<DestinationResponse> data, DestinationResponse item) {
        if (data != null && item != null) {
            for (int i = 0; i < data.size(); ++i) {
                DestinationResponse des = data.get(i);
                if (item.getDestinationId().equals(des.getDestinationId())) {
                    data.remove(i);
                    break;
                }
            }
        }
    }

    public void setSelectedListener(OnSelectedListener listener) {
        mSelectedListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(DestinationResponse item);
    }

}
