/*
 * Implements the row binding. Each setter stores its value, sets one bit in mDirtyFlags, notifies
 * observers of the property id and asks for a rebind. executeBindings later takes and clears the
 * flags under the object's lock, derives strings and a visibility from the current variables, and
 * updates each group of views only when one of the bits that group depends on is set. Bit 0x100
 * marks everything as stale: it is the only bit invalidateAll sets, and every mask tested in
 * executeBindings includes it, so a full invalidation refreshes every view. setVariable lets
 * generic code set the same variables by numeric id.
 */
package com.belnolio.webApplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;

public class DataItemExperienceDspLineBindingImpl extends DataItemExperienceDspLineBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. line_jing lands in slot 16 and cl_poi in slot
     * 17, after the tagged views in slots 0 to 15, for 18 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_jing, 16);
        sViewsWithIds.put(R.id.cl_poi, 17);
    }

    public DataItemExperienceDspLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 passed to mapBindings is the length of the bindings array, one slot per mapped
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DataItemExperienceDspLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index matches the slot its view received by tag or through sViewsWithIds: slot 0 is
        // the root clRoot, and slots 16 and 17 are lineJing and clPoi.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (com.belnolio.webApplication.view.DividerView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find the views. lineJing and clPoi are not in
        // this list because they were located by id.
        this.clRoot.setTag(null);
        this.imgDot.setTag(null);
        this.imgPoi.setTag(null);
        this.imgPoiAudio.setTag(null);
        this.imgPoiCover.setTag(null);
        this.imgPoiDistance.setTag(null);
        this.llDistance.setTag(null);
        this.llPoiAudio.setTag(null);
        this.rlPoiGoods.setTag(null);
        this.txtDays.setTag(null);
        this.txtNavigation.setTag(null);
        this.txtPoiDesc.setTag(null);
        this.txtPoiDistanceDesc.setTag(null);
        this.txtPoiOpen.setTag(null);
        this.txtPoiTime.setTag(null);
        this.txtPoiTitle.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. Any bits already set by setters are
                // folded into the single full-refresh bit 0x100, which every mask in
                // executeBindings covers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true between a setter or invalidateAll and the next executeBindings, which is the
     * point where the flags are cleared.
     */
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
            setItem((com.belnolio.webApplication.net.bean.experience.PoiBean) variable);
        }
        else if (13 == variableId) {
            setProductListener((com.belnolio.webApplication.adapter.experience.ExperienceProductListAdapter.OnItemClickListener) variable);
        }
        else if (7 == variableId) {
            setItemList((java.util.ArrayList<com.belnolio.webApplication.net.bean.experience.PoiBean>) variable);
        }
        else if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (15 == variableId) {
            setType((int) variable);
        }
        else if (8 == variableId) {
            setMFragment((androidx.fragment.app.Fragment) variable);
        }
        else if (12 == variableId) {
            setPosition((int) variable);
        }
        else if (11 == variableId) {
            setPoiPairTrafficList((java.util.ArrayList<com.belnolio.webApplication.net.bean.PoiPairTraffic>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter here follows the same pattern: store the value, set its own bit (item is 0x1),
     * notify observers, then request a rebind. The value is stored before any rebind can read it.
     */
    public void setItem(@Nullable com.belnolio.webApplication.net.bean.experience.PoiBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x2 appears only in masks 0x177 and 0x133, so a new product listener reruns just the
     * goods list setup.
     */
    public void setProductListener(@Nullable com.belnolio.webApplication.adapter.experience.ExperienceProductListAdapter.OnItemClickListener ProductListener) {
        this.mProductListener = ProductListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reaches the 0x145 block, so changing the list refreshes only the day label.
     */
    public void setItemList(@Nullable java.util.ArrayList<com.belnolio.webApplication.net.bean.experience.PoiBean> ItemList) {
        this.mItemList = ItemList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is tested only by mask 0x108, which rebinds the three click listeners.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is picked up by masks 0x133, 0x110 and 0x111, so a new type refreshes the goods
     * list, the navigation visibility and the audio views.
     */
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is covered by mask 0x133, so only the goods list sees a fragment change.
     */
    public void setMFragment(@Nullable androidx.fragment.app.Fragment MFragment) {
        this.mMFragment = MFragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is covered by masks 0x145 and 0x1c0, so a new position refreshes the day label and
     * the distance views.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is tested only by mask 0x1c0, which updates the four distance views.
     */
    public void setPoiPairTrafficList(@Nullable java.util.ArrayList<com.belnolio.webApplication.net.bean.PoiPairTraffic> PoiPairTrafficList) {
        this.mPoiPairTrafficList = PoiPairTrafficList;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. If a setter runs after the copy,
        // its bit stays set for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every variable into a local once, so all updates in this pass use one consistent
        // set of values.
        com.belnolio.webApplication.net.bean.experience.PoiBean item = mItem;
        com.belnolio.webApplication.adapter.experience.ExperienceProductListAdapter.OnItemClickListener productListener = mProductListener;
        java.util.ArrayList<com.belnolio.webApplication.net.bean.experience.PoiBean> itemList = mItemList;
        android.view.View.OnClickListener clickListener = mClickListener;
        int type = mType;
        androidx.fragment.app.Fragment mFragment = mMFragment;
        int position = mPosition;
        java.util.ArrayList<com.belnolio.webApplication.net.bean.PoiPairTraffic> poiPairTrafficList = mPoiPairTrafficList;
        java.lang.String itemOpenTime = null;
        java.lang.String itemCoverUrl = null;
        java.lang.String itemName = null;
        int typeInt1ViewVISIBLEViewGONE = 0;
        boolean typeInt1 = false;
        java.lang.String itemTypeIconUrl = null;
        java.lang.String openTimeText = null;

        // 0x177 is the union of the bits the derived values depend on. When it is clear the
        // derived locals keep their defaults, but they are only read under masks 0x110 and 0x101,
        // which would also have matched here.
        if ((dirtyFlags & 0x177L) != 0) {


            if ((dirtyFlags & 0x101L) != 0) {
                    // When item is null the four getters are skipped and their locals stay null.
                    if (item != null) {
                        // read item.openTime
                        itemOpenTime = item.getOpenTime();
                        // read item.coverUrl
                        itemCoverUrl = item.getCoverUrl();
                        // read item.name
                        itemName = item.getName();
                        // read item.typeIconUrl
                        itemTypeIconUrl = item.getTypeIconUrl();
                    }
                    // read ("营业时间:") + (item.openTime)
                    openTimeText = ("营业时间:") + (itemOpenTime);
            }


            // Worked case: type 1 gives VISIBLE, while type 0 or 2 gives GONE, which removes
            // txtNavigation from layout instead of leaving a gap.
            if ((dirtyFlags & 0x133L) != 0) {
                    // read (type) == (1)
                    typeInt1 = (type) == (1);
                if((dirtyFlags & 0x110L) != 0) {
                    if(typeInt1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read (type) == (1) ? View.VISIBLE : View.GONE
                    typeInt1ViewVISIBLEViewGONE = (typeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // The goods list depends on item, productListener, type and mFragment, so bit 0x1, 0x2,
        // 0x10 or 0x20, or a full bind, reruns setGoodsRecyclerView.
        if ((dirtyFlags & 0x133L) != 0) {

            com.belnolio.webApplication.adapter.experience.ExperienceBindingAdaptersKt.setGoodsRecyclerView(this.rlPoiGoods, item, type, mFragment, productListener);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.txtNavigation.setVisibility(typeInt1ViewVISIBLEViewGONE);
        }
        // Runs only when clickListener (0x8) changes or on a full bind. Passing a null listener
        // removes the handlers from all three views.
        if ((dirtyFlags & 0x108L) != 0) {

            this.clRoot.setOnClickListener(clickListener);
            this.llPoiAudio.setOnClickListener(clickListener);
            this.txtNavigation.setOnClickListener(clickListener);
        }
        // The day label uses item, position and the whole item list, bits 0x1, 0x40 and 0x4.
        if ((dirtyFlags & 0x145L) != 0) {

            com.belnolio.webApplication.adapter.experience.ExperienceBindingAdaptersKt.setDspVerticalTxt(this.txtDays, item, position, itemList);
        }
        // The four distance views depend only on position and the traffic list, bits 0x40 and
        // 0x80, and each of them is given the same two arguments.
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.belnolio.webApplication.adapter.experience.ExperienceBindingAdaptersKt.setPoiPairTrafficList(this.imgDot, position, poiPairTrafficList);
            com.belnolio.webApplication.adapter.experience.ExperienceBindingAdaptersKt.setPoiPairTrafficList(this.imgPoiDistance, position, poiPairTrafficList);
            com.belnolio.webApplication.adapter.experience.ExperienceBindingAdaptersKt.setPoiPairTrafficList(this.llDistance, position, poiPairTrafficList);
            com.belnolio.webApplication.adapter.experience.ExperienceBindingAdaptersKt.setPoiPairTrafficList(this.txtPoiDistanceDesc, position, poiPairTrafficList);
        }
        // The three audio-related views follow item and type, bits 0x1 and 0x10.
        if ((dirtyFlags & 0x111L) != 0) {

            com.belnolio.webApplication.adapter.experience.ExperienceBindingAdaptersKt.setPOIAudio(this.imgPoiAudio, item, type);
            com.belnolio.webApplication.adapter.experience.ExperienceBindingAdaptersKt.setPOIAudio(this.llPoiAudio, item, type);
            com.belnolio.webApplication.adapter.experience.ExperienceBindingAdaptersKt.setPOIAudio(this.txtPoiTime, item, type);
        }
        // Only the item bit or a full bind rewrites the icon, cover, description, open time text
        // and title.
        if ((dirtyFlags & 0x101L) != 0) {

            com.belnolio.webApplication.adapter.BindingAdaptersKt.setImage(this.imgPoi, itemTypeIconUrl);
            com.belnolio.webApplication.adapter.BindingAdaptersKt.setImage(this.imgPoiCover, itemCoverUrl);
            com.belnolio.webApplication.adapter.experience.ExperienceBindingAdaptersKt.setTextStringBuilder(this.txtPoiDesc, item);
            com.belnolio.webApplication.adapter.BindingAdaptersKt.setText(this.txtPoiOpen, openTimeText);
            com.belnolio.webApplication.adapter.BindingAdaptersKt.setText(this.txtPoiTitle, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): productListener
        flag 2 (0x4L): itemList
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): type
        flag 5 (0x20L): mFragment
        flag 6 (0x40L): position
        flag 7 (0x80L): poiPairTrafficList
        flag 8 (0x100L): null
        flag 9 (0x200L): type == 1 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): type == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
