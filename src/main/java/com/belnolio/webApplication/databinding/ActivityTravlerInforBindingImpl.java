package com.belnolio.webApplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belnolio.comon.view.recyclerview.SwipeRecyclerView;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.activity.traveler.EditTravelerInformationViewModel;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

/**
 * Bit 0x1 means viewModel changed and 0x2 means a full invalidation; either one passes the model
 * on to the included layoutEmptyDest binding.
 */
public class ActivityTravlerInforBindingImpl extends ActivityTravlerInforBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no include table, the included layout's root is found by id as an ordinary view in
        // slot 3 and wrapped by DataLayoutEmptyDestBinding.bind.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.swipe_recycler_view, 2);
        sViewsWithIds.put(R.id.layout_empty_dest, 3);
        sViewsWithIds.put(R.id.but_add, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTravlerInforBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTravlerInforBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundButton) bindings[4]
            , bindings[3] != null ? DataLayoutEmptyDestBinding.bind((View) bindings[3]) : null
            , (SwipeRecyclerView) bindings[2]
            , (TitleBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutEmptyDest.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return layoutEmptyDest.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the viewModel id. Any other id returns false so the caller knows it was not taken.
        if (16 == variableId) {
            setViewModel((EditTravelerInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditTravelerInformationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * The included binding observes the model's LiveData, so it needs the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmptyDest.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditTravelerInformationViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // The empty view reads viewModel.hasCertificateInfoList itself.
            this.layoutEmptyDest.setViewModel(viewModel);
        }
        this.layoutEmptyDest.executePendingBindings();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
