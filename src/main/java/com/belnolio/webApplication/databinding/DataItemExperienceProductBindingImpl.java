/*
 * Turns a SupplierProductIdBean and a click listener into the product row. executeBindings reads
 * the bean's cover, type icon, title, quantity, opening time and voucher info, derives texts and
 * visibilities from them, then writes them to the views. Three dirty bits drive this: 0x1 for the
 * bean, 0x2 for the listener and 0x4 for a full refresh, and each piece of derived work runs only
 * when its input bits are set. The setters and invalidateAll only update flags under
 * synchronized(this) and request a rebind, so the views change on the next binding pass. Inside
 * executeBindings, higher bits are ORed into the local copy to steer which later branches run.
 */
package com.belnolio.webApplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belnolio.comon.util.ValidateUtils;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.adapter.BindingAdaptersKt;
import com.belnolio.webApplication.adapter.experience.ExperienceBindingAdaptersKt;
import com.belnolio.webApplication.net.bean.experience.CheckCodeBean;
import com.belnolio.webApplication.net.bean.experience.SupplierProductIdBean;

public class DataItemExperienceProductBindingImpl extends DataItemExperienceProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the card lacks a binding tag, so it is found by id and put in slot 8. The other
        // eight views fill slots 0 to 7 from their tags.
        sViewsWithIds.put(R.id.cd_goods_icon, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DataItemExperienceProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DataItemExperienceProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.xuexiang.xui.widget.layout.XUIButton) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Binding tags are no longer needed once each view is held in a field.
        this.imgGoods.setTag(null);
        this.imgGoodsIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtGoodsNum.setTag(null);
        this.txtGoodsTime.setTag(null);
        this.txtGoodsTitle.setTag(null);
        this.txtLookOrder.setTag(null);
        this.txtOrderCheck.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees the 0x4 bit and fills every view, even before any bean
        // or listener is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. Both the 0x5 and the 0x6 masks in
                // executeBindings include it, so both blocks run.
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
        // Handles two variables by id, the same ids each setter passes to notifyPropertyChanged;
        // any other id returns false.
        if (4 == variableId) {
            setData((com.belnolio.webApplication.net.bean.experience.SupplierProductIdBean) variable);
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
    public void setData(@Nullable com.belnolio.webApplication.net.bean.experience.SupplierProductIdBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 reruns every bean-derived view but not the listener assignment, which needs
            // 0x2 or 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock; a setter racing with this pass leaves
            // its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals so the whole pass works from one bean and one listener.
        SupplierProductIdBean data = mData;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String dataCoverUrl = null;
        CheckCodeBean dataVoucherInfoResponse = null;
        java.lang.String openTimeText = null;
        java.lang.String quantityText = null;
        boolean hasVoucherInfo = false;
        int txtGoodsTimeVisibility = 0;
        java.lang.String dataSupplierProductTitle = null;
        java.lang.String dataTypeIconUrl = null;

        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String dataOpenTime = null;
            java.lang.String dataQuantity = null;
            // With a null bean every extracted value stays null, so the images get null URLs and
            // the voucher checks below see no voucher.
            if (data != null) {
                dataOpenTime = data.getOpenTime();
                dataCoverUrl = data.getCoverUrl();
                dataSupplierProductTitle = data.getSupplierProductTitle();
                dataQuantity = data.getQuantity();
                dataTypeIconUrl = data.getTypeIconUrl();
                dataVoucherInfoResponse = data.getVoucherInfoResponse();
            }
            // ValidateUtils decides emptiness, and its answer only picks the time row's
            // visibility; the text is built either way.
            boolean openTimeEmpty = ValidateUtils.isEmptyString(dataOpenTime);
            // The raw time is appended right after the fixed label and its colon; for example,
            // 10:00 ends up as the last characters.
            openTimeText = "\u8425\u4e1a\u65f6\u95f4:" + dataOpenTime;
            // Example: a quantity of 3 gives x3.
            quantityText = "x" + dataQuantity;
            hasVoucherInfo = dataVoucherInfoResponse != null;
            if (openTimeEmpty) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
            // 0x10 lets the next block compare the type with "1", and 0x400 lets it accept a
            // non-null type. Without a voucher neither bit is set and that block is skipped.
            if (hasVoucherInfo) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x200L;
            }
            // the time row keeps its space when there is no opening time
            txtGoodsTimeVisibility = openTimeEmpty ? View.INVISIBLE : View.VISIBLE;
        }

        boolean hasInstructionType = false;
        boolean isInstructionTypeOne = false;
        // Reads the instruction type only when a voucher was found in this pass; otherwise both
        // results keep their false defaults.
        if ((dirtyFlags & 0x410L) != 0) {
            java.lang.String instructionType = null;
            if (dataVoucherInfoResponse != null) {
                instructionType = dataVoucherInfoResponse.getInstructionType();
            }
            // Example: a voucher whose type is 2 gives true here and false for the "1" check
            // below.
            hasInstructionType = (dirtyFlags & 0x400L) != 0 && instructionType != null;
            if ((dirtyFlags & 0x10L) != 0) {
                isInstructionTypeOne = "1".equals(instructionType);
            }
        }

        java.lang.String lookOrderText = null;
        int txtLookOrderVisibility = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            // Without a voucher the button ends up hidden and gets the label for the non-"1" case.
            if (!hasVoucherInfo) {
                isInstructionTypeOne = false;
                hasInstructionType = false;
            }
            if (isInstructionTypeOne) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            if (hasInstructionType) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            // Example: type 1 picks the first label and shows the button. Type 2 picks the second
            // label and shows it. A null type keeps the second label but sets GONE.
            lookOrderText = isInstructionTypeOne ? "\u4f7f\u7528\u8bf4\u660e" : "\u67e5\u770b\u51ed\u8bc1";
            txtLookOrderVisibility = hasInstructionType ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // All bean-derived views are written together whenever the bean or a full refresh is
            // pending. setUsedTypeName receives the whole bean, which may be null.
            BindingAdaptersKt.setImage(this.imgGoods, dataTypeIconUrl);
            BindingAdaptersKt.setImage(this.imgGoodsIcon, dataCoverUrl);
            BindingAdaptersKt.setText(this.txtGoodsNum, quantityText);
            // The time text is written even when the row is set invisible.
            this.txtGoodsTime.setVisibility(txtGoodsTimeVisibility);
            BindingAdaptersKt.setText(this.txtGoodsTime, openTimeText);
            BindingAdaptersKt.setText(this.txtGoodsTitle, dataSupplierProductTitle);
            this.txtLookOrder.setVisibility(txtLookOrderVisibility);
            // The button's label goes through the library TextViewBindingAdapter, while the other
            // texts use BindingAdaptersKt.setText.
            TextViewBindingAdapter.setText(this.txtLookOrder, lookOrderText);
            ExperienceBindingAdaptersKt.setUsedTypeName(this.txtOrderCheck, data);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only the button gets the listener, and a null listener clears any earlier one.
            this.txtLookOrder.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
