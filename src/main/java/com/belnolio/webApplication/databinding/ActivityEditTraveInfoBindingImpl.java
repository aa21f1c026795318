/*
 * Concrete binding the data-binding library creates for activity_edit_trave_info. The static table
 * gives each view id a slot, and mapBindings walks the inflated tree once to fill a 12-slot array.
 * The private constructor casts the slots into the parent's typed fields, then tags the root and
 * invalidates to schedule the first rebind.
 */
package com.belnolio.webApplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

/**
 * Declares no variables and observes no fields, so a rebind does nothing but clear the dirty flag.
 */
public class ActivityEditTraveInfoBindingImpl extends ActivityEditTraveInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are tracked here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so eleven ids plus the root give the size 12 passed to mapBindings.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.edit_zh, 2);
        sViewsWithIds.put(R.id.edt_en, 3);
        sViewsWithIds.put(R.id.rd_sex, 4);
        sViewsWithIds.put(R.id.rb_nan, 5);
        sViewsWithIds.put(R.id.rb_nv, 6);
        sViewsWithIds.put(R.id.edit_phone, 7);
        sViewsWithIds.put(R.id.ll2, 8);
        sViewsWithIds.put(R.id.but_card, 9);
        sViewsWithIds.put(R.id.ck_xieyi, 10);
        sViewsWithIds.put(R.id.but_save, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityEditTraveInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root. A view whose id is absent from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEditTraveInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable-field count. Arguments follow the parent constructor's order,
        // not slot order: butCard comes first but sits in slot 9.
        super(bindingComponent, root, 0
            , (RoundButton) bindings[9]
            , (RoundButton) bindings[11]
            , (CheckBox) bindings[10]
            , (AppCompatEditText) bindings[7]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[3]
            , (LinearLayout) bindings[8]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[4]
            , (TitleBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout root carried for mapBindings. setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, meaning a full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidation until executeBindings zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
