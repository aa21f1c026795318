/*
 * Connects the paid-name row to its data: setData stores the String, sets a dirty bit and asks for
 * a rebind, and executeBindings later copies the value into the text view through
 * BindingAdaptersKt.setText. Each method that reads or changes mDirtyFlags does so inside
 * synchronized(this), so a set on one thread and a binding pass on another do not lose bits. The
 * constructor calls invalidateAll last, after the views are captured, so the first pass writes the
 * text even before any data is set.
 */
package com.belnolio.webApplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.webApplication.R;

public class DataItemExperiencePaidDspNameBindingImpl extends DataItemExperiencePaidDspNameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding tag are found by id and placed in the listed slots of the
        // bindings array: the dot in slot 2 and the divider in slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_paid_dot, 2);
        sViewsWithIds.put(R.id.line_paid, 3);
    }

    public DataItemExperiencePaidDspNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 holds the root layout and slot 1 the name text, both found by their
        // binding tags, and slots 2 and 3 hold the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DataItemExperiencePaidDspNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.belnolio.webApplication.view.DividerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Clears the binding tags now that the views are held in fields.
        this.llItemPaid.setTag(null);
        this.txtPaidName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the full-refresh bit, and executeBindings treats
                // it like a data change through its 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Only the data variable is handled; any other id returns false, so the caller can tell
        // the variable does not belong to this layout.
        if (4 == variableId) {
            setData((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable String Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data as changed. The rebind is only requested, so several calls
            // before the next frame collapse into one executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setData arriving during the pass
            // sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTxtPaidName = mData;

        // Example: after setData alone the flags are 0x1, 0x1 & 0x3 is nonzero, and the text is
        // written. With flags 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            com.belnolio.webApplication.adapter.BindingAdaptersKt.setText(this.txtPaidName, dataTxtPaidName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
