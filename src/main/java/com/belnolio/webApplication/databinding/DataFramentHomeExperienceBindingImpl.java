/*
 * Concrete binding for the home experience layout. The constructor runs mapBindings over the
 * inflated tree into a 45-slot array, passes the slots to the parent constructor in its parameter
 * order and keeps slot 0, the root FrameLayout. Of the three variables, only the click listener
 * takes part in binding: its setter sets a dirty bit and requests a rebind, and executeBindings
 * then sets that listener on five views. setView and setMViewModel just store their value.
 */
package com.belnolio.webApplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;

public class DataFramentHomeExperienceBindingImpl extends DataFramentHomeExperienceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id go to slots 6 to 44; slots 1 to 5 hold the five clickable views, which
        // mapBindings finds through tags set on them in the layout rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_recommend_list, 6);
        sViewsWithIds.put(R.id.nestedScrollView, 7);
        sViewsWithIds.put(R.id.ll_top_map, 8);
        sViewsWithIds.put(R.id.exp_map_container, 9);
        sViewsWithIds.put(R.id.img_video, 10);
        sViewsWithIds.put(R.id.ll_main, 11);
        sViewsWithIds.put(R.id.img_expand, 12);
        sViewsWithIds.put(R.id.ll_jing_line, 13);
        sViewsWithIds.put(R.id.txt_jing_dsp_name, 14);
        sViewsWithIds.put(R.id.rl_recommend_day_dsp, 15);
        sViewsWithIds.put(R.id.ll_mine_line, 16);
        sViewsWithIds.put(R.id.txt_dsp_name, 17);
        sViewsWithIds.put(R.id.rl_mine_day_dsp, 18);
        sViewsWithIds.put(R.id.ll_has_pay, 19);
        sViewsWithIds.put(R.id.rl_exp_has_pay, 20);
        sViewsWithIds.put(R.id.ll_has_edit, 21);
        sViewsWithIds.put(R.id.txt_edit_more, 22);
        sViewsWithIds.put(R.id.card_has_edit, 23);
        sViewsWithIds.put(R.id.img_has_edit, 24);
        sViewsWithIds.put(R.id.txt_edit_distance, 25);
        sViewsWithIds.put(R.id.ll_has_edit_title, 26);
        sViewsWithIds.put(R.id.txt_has_edit_title, 27);
        sViewsWithIds.put(R.id.txt_has_edit_days, 28);
        sViewsWithIds.put(R.id.txt_has_edit_desc, 29);
        sViewsWithIds.put(R.id.ll_mine_history, 30);
        sViewsWithIds.put(R.id.txt_history_more, 31);
        sViewsWithIds.put(R.id.card_history, 32);
        sViewsWithIds.put(R.id.img_history, 33);
        sViewsWithIds.put(R.id.txt_history_date, 34);
        sViewsWithIds.put(R.id.ll_history_title, 35);
        sViewsWithIds.put(R.id.txt_history_start, 36);
        sViewsWithIds.put(R.id.txt_history_days, 37);
        sViewsWithIds.put(R.id.txt_history_distance, 38);
        sViewsWithIds.put(R.id.txt_history_end, 39);
        sViewsWithIds.put(R.id.txt_history_desc, 40);
        sViewsWithIds.put(R.id.ll_line_recommend, 41);
        sViewsWithIds.put(R.id.img_recommend, 42);
        sViewsWithIds.put(R.id.rl_line_recommend, 43);
        sViewsWithIds.put(R.id.ll_bottom_edit, 44);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DataFramentHomeExperienceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 slots: the root at 0, five tagged views at 1 to 5 and 39 id-mapped views at 6 to 44.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private DataFramentHomeExperienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (com.belnolio.webApplication.view.CustomerFrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[42]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[10]
            , (com.xuexiang.xui.widget.layout.XUILinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (com.xuexiang.xui.widget.layout.XUIFrameLayout) bindings[1]
            );
        // Once the views are in the array, the tags on the root and the five tagged views are
        // cleared, so getTag on them later returns null.
        this.flCreateVideo.setTag(null);
        this.imgChangeLine.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDspEdit.setTag(null);
        this.txtDspExperience.setTag(null);
        this.xflVideo.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first executeBindings, so the listener is set on the five views even if
        // setClickListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-bindings bit and overwrites the all-ones starting value; it lies
                // inside the mask 0xa that executeBindings tests, so every invalidation reapplies
                // the click listener.
                mDirtyFlags = 0x8L;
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
        // Ids 1, 3 and 9 are the ones this layout uses for view, clickListener and mViewModel; any
        // other id changes nothing and returns false, so the caller can tell the variable was not
        // set.
        if (1 == variableId) {
            setView((android.view.View) variable);
        }
        else if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setMViewModel((com.belnolio.webApplication.fragment.home.ExperienceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable android.view.View View) {
        // Only stores the value: no dirty bit, no rebind, and executeBindings never reads it.
        this.mView = View;
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 marks the listener as changed; the lock is the same monitor under which
            // executeBindings reads and clears the flags.
            mDirtyFlags |= 0x2L;
        }
        // Property id 3 is the same id setVariable routes to this setter, so observers of this
        // binding are told about the new listener.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setMViewModel(@Nullable com.belnolio.webApplication.fragment.home.ExperienceModel MViewModel) {
        // Stored without a dirty bit or a rebind request, so changing the model alone updates no
        // view.
        this.mMViewModel = MViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so nothing is observed and no change here ever
        // forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter running during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all five views receive the same listener in this pass.
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0xa is 0x2 or 0x8: the listener is applied after setClickListener or invalidateAll.
        // Example: after only setClickListener the flags are 0x2, 0x2 & 0xa = 0x2, so the five
        // views are updated; a null listener is passed on unchanged.
        if ((dirtyFlags & 0xaL) != 0) {
            this.flCreateVideo.setOnClickListener(clickListener);
            this.imgChangeLine.setOnClickListener(clickListener);
            this.txtDspEdit.setOnClickListener(clickListener);
            this.txtDspExperience.setOnClickListener(clickListener);
            this.xflVideo.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
