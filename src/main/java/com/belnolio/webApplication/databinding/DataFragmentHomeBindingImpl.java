/*
 * Finds the home layout's views once and hands them to DataFragmentHomeBinding. Rebind state is
 * tracked in one long word, mDirtyFlags, which invalidateAll, hasPendingBindings and
 * executeBindings each read or write while holding the instance lock. The layout binds no
 * variables and observes no fields, so a rebind only resets that word to zero.
 */
package com.belnolio.webApplication.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belnolio.webApplication.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("unused")
@SuppressLint("RestrictedApi")
public class DataFragmentHomeBindingImpl extends DataFragmentHomeBinding {

    /**
     * Stays null because this layout has no included bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, which
        // has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager_home, 1);
        sViewsWithIds.put(R.id.ll_home_top, 2);
        sViewsWithIds.put(R.id.indicator_home, 3);
        sViewsWithIds.put(R.id.txt_search, 4);
        sViewsWithIds.put(R.id.btn_home_scan, 5);
        sViewsWithIds.put(R.id.btn_home_share, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public DataFragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers the root plus the six ids. For example, R.id.txt_search maps to 4, so
        // bindings[4] becomes txtSearch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DataFragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's field order, so slot 5 comes first as btnHomeScan and
        // slot 1 becomes pagerHome.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (MagicIndicator) bindings[3]
            , (LinearLayout) bindings[2]
            , (ViewPager2) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view so it can
        // be reached from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag word starts with every bit set. Here it is replaced by one bit, and any
                // nonzero value counts as pending until executeBindings writes 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing: every variable id and value is ignored and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change ever triggers a rebind.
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
