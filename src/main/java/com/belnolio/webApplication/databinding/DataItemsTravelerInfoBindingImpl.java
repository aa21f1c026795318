/*
 * Implements the traveler info item binding: setItem fills name, sex, id text and the missing-data
 * tip, and setClickListener wires taps on the image and the root layout. Each setter stores its
 * value, sets its own dirty bit (0x1 item, 0x2 listener) and requests a rebind; invalidateAll sets
 * 0x4. executeBindings snapshots and clears the bits under the lock, then rewrites the item views
 * for mask 0x5 and the listeners for mask 0x6, with 0x4 in both.
 */
package com.belnolio.webApplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.webApplication.R;

public class DataItemsTravelerInfoBindingImpl extends DataItemsTravelerInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_flag has no binding expression, so it is found by id into slot 6 and its tag is not
        // cleared below.
        sViewsWithIds.put(R.id.tv_flag, 6);
    }

    public DataItemsTravelerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indexes 0 to 6, so tv_flag at slot 6 fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DataItemsTravelerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order; the 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.xuexiang.xui.widget.layout.XUIRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the layout binding tags on each view that has a binding expression.
        this.ivBj.setTag(null);
        this.rlRoot.setTag(null);
        this.tvName.setTag(null);
        this.tvSex.setTag(null);
        this.tvSfz.setTag(null);
        this.txtDataMissing.setTag(null);
        setRootTag(root);
        // Queues the first full bind so the views are filled before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (6 == variableId) {
            setItem((com.belnolio.webApplication.net.bean.CertificateInfo) variable);
        }
        else if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable com.belnolio.webApplication.net.bean.CertificateInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.belnolio.webApplication.net.bean.CertificateInfo Item
        com.belnolio.webApplication.net.bean.CertificateInfo Item = mItem;
        // field android.view.View.OnClickListener ClickListener
        android.view.View.OnClickListener onClickListener = mClickListener;
        java.lang.String ItemTipMsg = null;
        int tipMsgVisibility = 0;
        java.lang.String ItemSex = null;
        java.lang.String ItemRealName = null;
        boolean hasTipMsg = false;

        // A null item leaves name, sex and tip null; they are still written below.
        if ((dirtyFlags & 0x5L) != 0) {
            if (Item != null) {
                // read Item.getRealName()
                ItemRealName = Item.getRealName();
                // read Item.getSex()
                ItemSex = Item.getSex();
                // read Item.getTipMsg()
                ItemTipMsg = Item.getTipMsg();
            }

            // read ValidateUtils.isNotEmptyString(Item.tipMsg)
            hasTipMsg = com.belnolio.comon.util.ValidateUtils.isNotEmptyString(ItemTipMsg);
            // Example: a tip of "ID missing" makes txtDataMissing VISIBLE with that text; when the
            // check fails it is GONE.
            if (hasTipMsg) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }

            // read (ValidateUtils.isNotEmptyString(Item.tipMsg)) ? (View.VISIBLE) : (View.GONE)
            tipMsgVisibility = (hasTipMsg) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

            // Both views get the same listener, so changing it here updates both at once.
            if ((dirtyFlags & 0x6L) != 0) {
                this.ivBj.setOnClickListener(onClickListener);
                this.rlRoot.setOnClickListener(onClickListener);
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // tvSfz receives the whole item, which may be null, rather than one of its fields.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ItemRealName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, ItemSex);
                com.belnolio.webApplication.adapter.BindingAdaptersKt.setTravelerInfoSFZ(this.tvSfz, Item);
                this.txtDataMissing.setVisibility(tipMsgVisibility);
                com.belnolio.webApplication.adapter.BindingAdaptersKt.setText(this.txtDataMissing, ItemTipMsg);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
