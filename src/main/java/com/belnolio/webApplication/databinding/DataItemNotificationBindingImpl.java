/*
 * Implements the notification item binding: setDesc fills the title and content, setData fills the
 * creation time and the unread dot. Each setter stores its value, sets its own dirty bit (0x1 for
 * desc, 0x2 for data) and requests a rebind, while invalidateAll sets 0x4. executeBindings
 * snapshots and clears the bits under the lock, then updates only the views whose source changed:
 * mask 0x5 selects the desc views and 0x6 the data views, and 0x4 falls in both.
 */
package com.belnolio.webApplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.webApplication.R;

public class DataItemNotificationBindingImpl extends DataItemNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // txt_detail and line have no binding expressions, so they are found by id and stored in
        // slots 5 and 6.
        sViewsWithIds.put(R.id.txt_detail, 5);
        sViewsWithIds.put(R.id.line, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DataItemNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indexes 0 to 6, so that line at slot 6 fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DataItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order; the 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout binding tags on the bound views now that they are held in fields.
        this.rootLayout.setTag(null);
        this.readDot.setTag(null);
        this.txtDesc.setTag(null);
        this.txtTime.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Queues the first full bind so both desc and data views are filled before any setter
        // runs.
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
        if (5 == variableId) {
            setDesc((com.belnolio.webApplication.net.bean.NotificationDesc) variable);
        }
        else if (4 == variableId) {
            setData((com.belnolio.webApplication.net.bean.NotificationMsg) variable);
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
    public void setDesc(@Nullable com.belnolio.webApplication.net.bean.NotificationDesc Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable com.belnolio.webApplication.net.bean.NotificationMsg Data) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.belnolio.webApplication.net.bean.NotificationDesc Desc
        com.belnolio.webApplication.net.bean.NotificationDesc Desc = mDesc;
        // field com.belnolio.webApplication.net.bean.NotificationMsg Data
        com.belnolio.webApplication.net.bean.NotificationMsg Data = mData;
        java.lang.String DescTitle = null;
        int readDotVisibility = 0;
        java.lang.String DataIsRead = null;
        java.lang.String DataGmtCreate = null;
        java.lang.String DescContent = null;

        // With a null description the title and content stay null and are still written below.
        if ((dirtyFlags & 0x5L) != 0) {
            if (Desc != null) {
                // read Desc.getTitle()
                DescTitle = Desc.getTitle();
                // read Desc.getContent()
                DescContent = Desc.getContent();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (Data != null) {
                // read Data.isRead()
                DataIsRead = Data.isRead();
                // read Data.getGmtCreate()
                DataGmtCreate = Data.getGmtCreate();
            }

            // read ("1".equals(Data.isRead)) ? (View.GONE) : (View.VISIBLE)
            boolean isRead = "1".equals(DataIsRead);
            // isRead is a string: only exactly "1" hides the dot; "0", null (also when the message
            // itself is null) or any other value shows it.
            if (isRead) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            readDotVisibility = isRead ? View.GONE : View.VISIBLE;
        }

        // Desc and data views are written separately, so setting only the message leaves the title
        // and content untouched.
        if ((dirtyFlags & 0x6L) != 0) {
                this.readDot.setVisibility(readDotVisibility);
                com.belnolio.webApplication.adapter.BindingAdaptersKt.setText(this.txtTime, DataGmtCreate);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                com.belnolio.webApplication.adapter.BindingAdaptersKt.setText(this.txtDesc, DescContent);
                com.belnolio.webApplication.adapter.BindingAdaptersKt.setText(this.txtTitle, DescTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
