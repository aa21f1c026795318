/*
 * Concrete binding the data-binding library creates for data_fragment_destination. mapBindings
 * fills a 4-slot array from the id table. The private constructor casts slots 1 and 2 into the
 * refresh layout and list, and wraps slot 3 in a LayoutEmptyDestBinding. It then tags the root and
 * invalidates to schedule the first rebind.
 */
package com.belnolio.webApplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Declares no variables and observes no fields, so a rebind does nothing but clear the dirty flag.
 */
public class DataFragmentDestinationBindingImpl extends DataFragmentDestinationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no include table, the included layout's root is found by id as an ordinary view in
        // slot 3 and wrapped later.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so three ids plus the root give the size 4 passed to mapBindings.
        sViewsWithIds.put(R.id.refresh_fragment_dest_list, 1);
        sViewsWithIds.put(R.id.list_fragment_dest, 2);
        sViewsWithIds.put(R.id.layout_empty_dest, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public DataFragmentDestinationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DataFragmentDestinationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the layout has no view with that id, slot 3 is null and so is layoutEmptyDest.
        super(bindingComponent, root, 0
            , bindings[3] != null ? LayoutEmptyDestBinding.bind((View) bindings[3]) : null
            , (XRecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings read from the root. setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this binding's flag is set; layoutEmptyDest is not invalidated from here.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does; layoutEmptyDest is not executed from here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
