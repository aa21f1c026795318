/*
 * Shows the root RelativeLayout while the view model's hasCertificateInfoList LiveData is not
 * true, and hides it once that value is true. Three dirty bits drive the cycle: 0x1 when the
 * observed LiveData reports a change, 0x2 when a new view model is set, and 0x4 for a full
 * invalidate. setViewModel, onFieldChange and invalidateAll set these bits, and executeBindings
 * consumes them. executeBindings also re-registers the current model's LiveData in local slot 0,
 * so onFieldChange reacts only to that model's value. Every read or write of mDirtyFlags happens
 * under the instance lock.
 */
package com.belnolio.webApplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;

public class DataLayoutEmptyDestBindingImpl extends DataLayoutEmptyDestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image has an ID entry. The root RelativeLayout takes index 0, giving
        // mapBindings a size of 2.
        sViewsWithIds.put(R.id.iv_common_failed, 1);
    }

    public DataLayoutEmptyDestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DataLayoutEmptyDestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Allocates one local field slot, used for the hasCertificateInfoList LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // rlNull is bindings[0], the root. Its tag is cleared before setRootTag ties this binding
        // to the root view.
        this.rlNull.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind uses bit 0x4, which falls inside the 0x7 mask tested by
                // executeBindings. Visibility is therefore recomputed even before any model is
                // set.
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
        // 16 is the same id that setViewModel announces through notifyPropertyChanged. Any other
        // id returns false, telling the caller this binding has no such variable.
        if (16 == variableId) {
            setViewModel((com.belnolio.webApplication.activity.traveler.EditTravelerInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belnolio.webApplication.activity.traveler.EditTravelerInformationViewModel ViewModel) {
        // Stored before flagging bit 0x2, so the next executeBindings reads the new model.
        // notifyPropertyChanged lets listeners on this binding see the change.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field. The cast matches what executeBindings
                // passes to updateLiveDataRegistration.
                return onChangeViewModelHasCertificateInfoList((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasCertificateInfoList(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasCertificateInfoList, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) counts. Returning true lets the base class
            // schedule a rebind, and any other fieldId is ignored.
            case com.belnolio.webApplication.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock. A change that arrives during this pass
            // sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasCertificateInfoList = null;
        com.belnolio.webApplication.activity.traveler.EditTravelerInformationViewModel viewModel = mViewModel;
        int visibility = 0;
        java.lang.Boolean viewModelHasCertificateInfoListGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hasCertificateInfoList
                    viewModelHasCertificateInfoList = viewModel.getHasCertificateInfoList();
                }
                // Called even when the LiveData is null, so an observer left on a previous model's
                // LiveData is dropped and slot 0 tracks only the current one.
                updateLiveDataRegistration(0, viewModelHasCertificateInfoList);


                if (viewModelHasCertificateInfoList != null) {
                    // read viewModel.hasCertificateInfoList.getValue()
                    viewModelHasCertificateInfoListGetValue = viewModelHasCertificateInfoList.getValue();
                }
                // read safeUnbox(viewModel.hasCertificateInfoList.getValue())
                boolean viewModelHasCertificateInfoListGetValueJavaLangBooleanFalse = false;
                // safeUnbox turns null into false. For example, no view model gives a null
                // LiveData, then a null value, then false.
                viewModelHasCertificateInfoListGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasCertificateInfoListGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelHasCertificateInfoListGetValueJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(viewModel.hasCertificateInfoList.getValue()) ? View.GONE : View.VISIBLE
                visibility = ((viewModelHasCertificateInfoListGetValueJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A true value gives GONE, while false or null gives VISIBLE. The view is updated only
        // when at least one of the three bits was set.
        if ((dirtyFlags & 0x7L) != 0) {

            this.rlNull.setVisibility(visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasCertificateInfoList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(viewModel.hasCertificateInfoList.getValue()) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): safeUnbox(viewModel.hasCertificateInfoList.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
