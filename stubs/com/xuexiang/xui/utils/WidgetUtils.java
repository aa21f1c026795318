// Stand-in for XUI WidgetUtils (no reachable registry serves XUI): the members this app calls.
package com.xuexiang.xui.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

public class WidgetUtils {

    public static MiniLoadingDialog getMiniLoadingDialog(Context context) {
        return new MiniLoadingDialog(context);
    }

    public static MiniLoadingDialog getMiniLoadingDialog(Context context, String message) {
        MiniLoadingDialog dialog = new MiniLoadingDialog(context);
        dialog.updateMessage(message);
        return dialog;
    }

    /** Gives the list a vertical linear layout. */
    public static void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }
}
