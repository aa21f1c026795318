/*
 * Finds the market layout's views once, in a single pass over the tree, and builds
 * DataFragmentMarketBinding from them. The included layout's root is wrapped in its own
 * LayoutEmptyDestBinding before it reaches the parent class. The dirty word mDirtyFlags is shared
 * by invalidateAll, hasPendingBindings and executeBindings under the instance lock. No variables
 * or observable fields exist, so a rebind only clears it.
 */
package com.belnolio.webApplication.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnolio.webApplication.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("unused")
@SuppressLint("RestrictedApi")
public class DataFragmentMarketBindingImpl extends DataFragmentMarketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null here, even though layout_empty_dest is an included layout. Its root is found by id
        // in sViewsWithIds and bound separately in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the included layout's root view, which is later wrapped by
        // LayoutEmptyDestBinding instead of being stored as a plain view.
        sViewsWithIds.put(R.id.layout_empty_dest, 1);
        sViewsWithIds.put(R.id.indicator_market_bottom, 2);
        sViewsWithIds.put(R.id.refresh_fragment_dest_list, 3);
        sViewsWithIds.put(R.id.list_fragment_dest, 4);
        sViewsWithIds.put(R.id.rl_eable, 5);
        sViewsWithIds.put(R.id.iv_eb, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public DataFragmentMarketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the root slot plus six ids. For example, R.id.iv_eb maps to 6, so
        // bindings[6] becomes ivEb.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DataFragmentMarketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 1 is null-checked. If the included root was found it is bound with
        // LayoutEmptyDestBinding.bind, otherwise null is passed. The other slots are cast directly
        // in field order.
        super(bindingComponent, root, 0
            , (MagicIndicator) bindings[2]
            , (ImageView) bindings[6]
            , bindings[1] != null ? LayoutEmptyDestBinding.bind((View) bindings[1]) : null
            , (XRecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (RelativeLayout) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones word with one bit. Any nonzero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock as the writes, so a flag set on another thread
            // is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and the value and always reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so executing only marks the state as clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
