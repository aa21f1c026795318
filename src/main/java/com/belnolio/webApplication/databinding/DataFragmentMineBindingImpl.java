/*
 * Finds the mine layout's eighteen id'd views in one pass and passes them to
 * DataFragmentMineBinding. The root is a ConstraintLayout kept in mboundView0. Rebind state is one
 * long word, mDirtyFlags, which invalidateAll sets, hasPendingBindings tests and executeBindings
 * clears, each under the instance lock. The layout has no variables or observed fields, so a
 * rebind changes no views and only resets the word.
 */
package com.belnolio.webApplication.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

@SuppressWarnings("unused")
@SuppressLint("RestrictedApi")
public class DataFragmentMineBindingImpl extends DataFragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other bound layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids get slots 1 to 18 in the order listed. Slot 0 is reserved for the root, which has no
        // id entry.
        sViewsWithIds.put(R.id.rl_mine_top, 1);
        sViewsWithIds.put(R.id.iv_mine_avatar, 2);
        sViewsWithIds.put(R.id.img_notification, 3);
        sViewsWithIds.put(R.id.txt_notification_num, 4);
        sViewsWithIds.put(R.id.tv_mine_nick_name, 5);
        sViewsWithIds.put(R.id.im_msg, 6);
        sViewsWithIds.put(R.id.tv_msg_num, 7);
        sViewsWithIds.put(R.id.rl_mine_middle, 8);
        sViewsWithIds.put(R.id.ll_order_all, 9);
        sViewsWithIds.put(R.id.ll_mine_waiting_pay, 10);
        sViewsWithIds.put(R.id.mine_waiting_pay_num, 11);
        sViewsWithIds.put(R.id.ll_mine_waiting_use, 12);
        sViewsWithIds.put(R.id.mine_waiting_use_num, 13);
        sViewsWithIds.put(R.id.ll_mine_used, 14);
        sViewsWithIds.put(R.id.ll_mine_all, 15);
        sViewsWithIds.put(R.id.tv_mine_all_num, 16);
        sViewsWithIds.put(R.id.fl_mine_bottom, 17);
        sViewsWithIds.put(R.id.glv_mine_function_list, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DataFragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 19 is the root plus 18 ids. For example, R.id.tv_mine_nick_name maps to 5, so
        // bindings[5] is cast to TextView and becomes tvMineNickName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DataFragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so the slots appear out of sequence. Slot 17
        // goes first as flMineBottom, and slot 1, the AppCompatImageView, becomes rlMineTop.
        // Changing a slot number in sViewsWithIds would require the matching index here to change
        // too.
        super(bindingComponent, root, 0
            , (XUIFrameLayout) bindings[17]
            , (XUIGroupListView) bindings[18]
            , (AppCompatImageView) bindings[6]
            , (ImageView) bindings[3]
            , (RadiusImageView) bindings[2]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (XUILinearLayout) bindings[8]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[16]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view so it can
        // be retrieved from there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones word with a single bit. Any nonzero value reads
                // as pending until executeBindings writes 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that guards the writes, so a flag set on another thread is
            // visible.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing only marks the state as clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
