/*
 * Implements the destination header binding as a pure view locator. It declares no variables or
 * observed fields, so its rebind cycle sets and clears one dirty bit without touching any view.
 * The public constructor walks the inflated tree once through mapBindings. The private constructor
 * then casts each found view into the parent's fields, tags the root and schedules a first pass
 * that does nothing.
 */
package com.belnolio.webApplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;

public class DataLayoutDestHeaderBindingImpl extends DataLayoutDestHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its index in the bindings array. Index 0 holds the root, which is
        // why mapBindings is asked for 9 slots for these 8 IDs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abl_market_top, 1);
        sViewsWithIds.put(R.id.iv_fragment_dest_top, 2);
        sViewsWithIds.put(R.id.tv_fragment_dest_name, 3);
        sViewsWithIds.put(R.id.tv_fragment_dest_desc_more, 4);
        sViewsWithIds.put(R.id.tv_fragment_dest_desc, 5);
        sViewsWithIds.put(R.id.rl_xui_ll, 6);
        sViewsWithIds.put(R.id.ll_fragment_dest_content_container, 7);
        sViewsWithIds.put(R.id.tv_hot_title, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DataLayoutDestHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DataLayoutDestHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.xuexiang.xui.widget.layout.XUIRelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding against the root so that a
        // later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and means a full rebind, although executeBindings has
                // no view to update.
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
        // Reports any variable id as accepted while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole pass is clearing the flags, which keeps hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
