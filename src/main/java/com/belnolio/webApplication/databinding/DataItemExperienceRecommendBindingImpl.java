/*
 * Binds one DspEntity to a recommendation card: cover image, hot and new badges, name,
 * description, total-distance text, days text and a days tag. setData, or setVariable with id 4,
 * stores the entity, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings later takes and clears the pending bits under the object's lock, derives every
 * text and visibility from the entity in one pass and writes them to the views. The views come
 * from mapBindings as a ten-slot array, and the constructor hands those slots to the base class in
 * its fixed parameter order.
 */
package com.belnolio.webApplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.webApplication.R;

public class DataItemExperienceRecommendBindingImpl extends DataItemExperienceRecommendBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // card_paid has no binding expression, so it is found by its id and stored in slot 9 of
        // the bindings array; the other slots come from the layout's binding tags.
        sViewsWithIds.put(R.id.card_paid, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView txtDaysTag;

    public DataItemExperienceRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, indexes 0 to 9, so that card_paid at slot 9 fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DataItemExperienceRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields tracked, which is why onFieldChange never
        // reacts; the casts must follow the base constructor's parameter order, so swapping two
        // slots here would swap which view each public field points to.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags the layout put on each bound view, now that the views are held
        // in fields.
        this.imgDspCover.setTag(null);
        this.imgDspHot.setTag(null);
        this.imgDspNew.setTag(null);
        this.llItemRecommend.setTag(null);
        this.txtDaysTag = (android.widget.TextView) bindings[7];
        this.txtDaysTag.setTag(null);
        this.txtDays.setTag(null);
        this.txtDistance.setTag(null);
        this.txtDspDesc.setTag(null);
        this.txtDspName.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views are filled even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (4 == variableId) {
            setData((com.belnolio.webApplication.net.bean.experience.DspEntity) variable);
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
    public void setData(@Nullable com.belnolio.webApplication.net.bean.experience.DspEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.belnolio.webApplication.net.bean.experience.DspEntity Data
        com.belnolio.webApplication.net.bean.experience.DspEntity Data = mData;

        com.belnolio.webApplication.net.bean.Tag DataTag = null;
        java.lang.String DataCoverUrl = null;
        java.lang.String DataDistance = null;
        java.lang.String DataDspName = null;
        java.lang.String DataPoiStatistics = null;
        java.lang.String DataDays = null;
        java.lang.String DataTagId = null;
        java.lang.String distanceText = null;
        java.lang.String daysText = null;
        boolean hasTag = false;
        boolean hasDistance = false;
        boolean hasDays = false;
        boolean hasDistanceAndDays = false;
        boolean DataTagIdEquals1 = false;
        boolean DataTagIdEquals2 = false;
        int distanceVisibility = 0;
        int daysVisibility = 0;
        int daysTagVisibility = 0;
        int hotVisibility = 0;
        int newVisibility = 0;

        // 0x3 covers both setData (0x1) and invalidateAll (0x2); with a null entity every getter
        // value below stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Data != null) {
                // read Data.getCoverUrl()
                DataCoverUrl = Data.getCoverUrl();
                // read Data.getTag()
                DataTag = Data.getTag();
                // read Data.getDistance()
                DataDistance = Data.getDistance();
                // read Data.getDspName()
                DataDspName = Data.getDspName();
                // read Data.getPoiStatistics()
                DataPoiStatistics = Data.getPoiStatistics();
                // read Data.getDays()
                DataDays = Data.getDays();
            }

            hasTag = DataTag != null;
            hasDistance = com.belnolio.comon.util.ValidateUtils.isNotEmptyString(DataDistance);
            // read "总路程: " + Data.distance
            distanceText = ("总路程: " + DataDistance);
            hasDays = com.belnolio.comon.util.ValidateUtils.isNotEmptyString(DataDays);
            // read (Data.days) + ("天行程")
            daysText = ((DataDays) + ("天行程"));

            // When a tag is present, 0x80 and 0x800 go into the local flags, and that is what lets
            // the tag-id block below compare the id with "2" and "1".
            if (hasTag) {
                    dirtyFlags |= 0x80L | 0x800L;
            }
            else {
                    dirtyFlags |= 0x40L | 0x400L;
            }
            if (hasDistance) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
            if (hasDays) {
                    dirtyFlags |= 0x20L | 0x8000L;
            }
            else {
                    dirtyFlags |= 0x10L | 0x4000L;
            }

            distanceVisibility = hasDistance ? View.VISIBLE : View.GONE;
            daysVisibility = hasDays ? View.VISIBLE : View.GONE;

            // the days tag is only shown when both the distance and the days are present
            hasDistanceAndDays = hasDays && hasDistance;
            if (hasDistanceAndDays) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            // If either check fails the days tag is GONE, even though the other of the two texts
            // may still show.
            daysTagVisibility = hasDistanceAndDays ? View.VISIBLE : View.GONE;
        }

        // Entered only when the branch above set 0x80 or 0x800, that is when the entity has a tag.
        if ((dirtyFlags & 0x880L) != 0) {
            if (DataTag != null) {
                // read Data.getTag().getId()
                DataTagId = DataTag.getId();
            }
            // The null check keeps a tag without an id from throwing; both comparisons then stay
            // false.
            if ((dirtyFlags & 0x800L) != 0 && DataTagId != null) {
                DataTagIdEquals1 = DataTagId.equals("1");
            }
            if ((dirtyFlags & 0x80L) != 0 && DataTagId != null) {
                DataTagIdEquals2 = DataTagId.equals("2");
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // ANDing with hasTag keeps both badges hidden when there is no tag, whatever the
            // comparisons above left.
            DataTagIdEquals2 = hasTag && DataTagIdEquals2;
            DataTagIdEquals1 = hasTag && DataTagIdEquals1;
            if (DataTagIdEquals2) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
            if (DataTagIdEquals1) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            // Example: tag id "2" shows the hot badge and hides the new one, "1" does the reverse,
            // and any other id, or no tag, hides both.
            hotVisibility = DataTagIdEquals2 ? View.VISIBLE : View.GONE;
            newVisibility = DataTagIdEquals1 ? View.VISIBLE : View.GONE;
        }

        // All views are written together whenever bit 0x1 or 0x2 was pending; there is no partial
        // update.
        if ((dirtyFlags & 0x3L) != 0) {
            com.belnolio.webApplication.adapter.BindingAdaptersKt.setImage(this.imgDspCover, DataCoverUrl);
            this.imgDspHot.setVisibility(hotVisibility);
            this.imgDspNew.setVisibility(newVisibility);
            this.txtDaysTag.setVisibility(daysTagVisibility);
            this.txtDays.setVisibility(daysVisibility);
            com.belnolio.webApplication.adapter.BindingAdaptersKt.setText(this.txtDays, daysText);
            this.txtDistance.setVisibility(distanceVisibility);
            com.belnolio.webApplication.adapter.BindingAdaptersKt.setText(this.txtDistance, distanceText);
            com.belnolio.webApplication.adapter.BindingAdaptersKt.setText(this.txtDspDesc, DataPoiStatistics);
            com.belnolio.webApplication.adapter.BindingAdaptersKt.setText(this.txtDspName, DataDspName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
