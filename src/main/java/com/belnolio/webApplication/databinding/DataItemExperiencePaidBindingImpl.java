/*
 * Implements the paid-item binding, where two dirty bits drive updates: setData sets 0x2 and
 * invalidateAll sets 0x4. executeBindings takes and clears the flags under the lock. When either
 * bit is set, it reads the cover URL, name, start and end dates and address list from the data
 * object, joins the two dates with a dash, and pushes the results to the image, the two text views
 * and the RecyclerView. setVariable maps ids 3 and 4 to the click listener and data setters.
 */
package com.belnolio.webApplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;

public class DataItemExperiencePaidBindingImpl extends DataItemExperiencePaidBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only card_paid is found by id, in slot 5. The five tagged views fill slots 0 to 4,
        // making the 6 slots passed to mapBindings.
        sViewsWithIds.put(R.id.card_paid, 5);
    }

    public DataItemExperiencePaidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DataItemExperiencePaidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root llItemPaid. cardPaid comes from slot 5 and is absent from the setTag
        // calls below because it was located by id.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.imgDspCover.setTag(null);
        this.imgDspDate.setTag(null);
        this.imgDspName.setTag(null);
        this.llItemPaid.setTag(null);
        this.rlPaidDsp.setTag(null);
        // Links the root to this binding and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4. executeBindings tests mask 0x6, so this bit alone triggers a
                // full update.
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
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setData((com.belnolio.webApplication.net.bean.experience.DspEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }
    /**
     * Stores the entry before setting bit 0x2 and requesting a rebind, so executeBindings always
     * reads the new value.
     */
    public void setData(@Nullable com.belnolio.webApplication.net.bean.experience.DspEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically, so a setData that runs during binding leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belnolio.webApplication.net.bean.experience.DspEntity data = mData;
        java.util.ArrayList<java.lang.String> dataAddressList = null;
        java.lang.String stringValue = null;
        java.lang.String dspDateCurrent = null;
        java.lang.String dataCoverUrl = null;
        java.lang.String dataDspName = null;
        java.lang.String dataEndDate = null;
        java.lang.String dataStartDate = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With null data every read is skipped and all locals stay null.
                if (data != null) {
                    // read data.coverUrl
                    dataCoverUrl = data.getCoverUrl();
                    // read data.dspName
                    dataDspName = data.getDspName();
                    // read data.startDate
                    dataStartDate = data.getStartDate();
                    // read data.endDate
                    dataEndDate = data.getEndDate();
                    // read data.addressList
                    dataAddressList = data.getAddressList();
                }
                // read (data.startDate) + ("-")
                stringValue = (dataStartDate) + ("-");
                // read ((data.startDate) + ("-")) + (data.endDate)
                dspDateCurrent = (stringValue) + (dataEndDate);
        }
        // Uses the same 0x6 mask as the block above, so the values pushed here were always
        // computed in this pass.
        if ((dirtyFlags & 0x6L) != 0) {

            com.belnolio.webApplication.adapter.BindingAdaptersKt.setImage(this.imgDspCover, dataCoverUrl);
            com.belnolio.webApplication.adapter.BindingAdaptersKt.setText(this.imgDspDate, dspDateCurrent);
            com.belnolio.webApplication.adapter.BindingAdaptersKt.setText(this.imgDspName, dataDspName);
            com.belnolio.webApplication.adapter.experience.ExperienceBindingAdaptersKt.setPaidDspList(this.rlPaidDsp, dataAddressList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
