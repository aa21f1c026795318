/*
 * Turns a code item, a position and a total into view state for dialog_check_code_item. Each
 * setter stores its value, sets one bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings then takes and clears the bits and rewrites only the views whose inputs
 * changed. Bit 0x1 is the item, 0x2 the position, 0x4 the total, and 0x8 a full refresh that every
 * update mask includes.
 */
package com.belnolio.webApplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnolio.comon.util.ValidateUtils;
import com.belnolio.webApplication.net.bean.experience.CodeBean;

public class DialogCheckCodeItemBindingImpl extends DialogCheckCodeItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set. The constructor's invalidateAll replaces this with the full-refresh
   * bit.
   */
  private long mDirtyFlags = -1L;

  public DialogCheckCodeItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and fills a six-slot array with the tagged views. The slot
    // indexes feed the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogCheckCodeItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // Zero observable local fields, which matches onFieldChange never reacting.
    super(bindingComponent, root, 0
        , (com.belnolio.webApplication.view.SquareImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tags that were needed only to find the views while mapping.
    this.imgQrcode.setTag(null);
    this.llTop.setTag(null);
    this.txtNumIndex.setTag(null);
    this.txtOvertime.setTag(null);
    this.txtTextCode.setTag(null);
    this.txtTipContent.setTag(null);
    setRootTag(root);
    // Forces the first pass to write every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 falls inside the 0x9, 0xc and 0xe masks, so one refresh runs every view block.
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
    if (6 == variableId) {
      setItem((com.belnolio.webApplication.net.bean.experience.CodeBean) variable);
    }
    else if (12 == variableId) {
      setPosition((int) variable);
    }
    else if (14 == variableId) {
      setTotal((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable CodeBean Item) {
    // The order is store, flag, notify observers of property 6, then schedule. The other two
    // setters repeat it with their own bit and id.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  public void setPosition(int Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  public void setTotal(int Total) {
    this.mTotal = Total;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that races with this pass sets its bit
      // again and triggers another rebind, so the change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.belnolio.webApplication.net.bean.experience.CodeBean item = mItem;
    int position = mPosition;
    int total = mTotal;
    java.lang.String itemImageUrlReal = null;
    java.lang.String itemInstructionText = null;
    java.lang.String itemValidityPeriod = null;
    java.lang.String itemCheckCode = null;
    java.lang.String txtOvertimeText = null;
    java.lang.String txtTextCodeText = null;
    boolean instructionTextNotEmpty = false;
    boolean validityPeriodNotEmpty = false;
    boolean checkCodeNotEmpty = false;
    int txtTipContentVisibility = 0;
    int txtOvertimeVisibility = 0;
    int txtTextCodeVisibility = 0;
    boolean totalGreaterThanOne = false;
    int txtNumIndexVisibility = 0;

    // Runs when the item changed (0x1) or on a full refresh (0x8). A position-only update (0x2)
    // skips this block.
    if ((dirtyFlags & 0x9L) != 0) {
        // With a null item, the four strings stay null, and the prefixed texts built below end in
        // the literal text null.
        if (item != null) {
            itemImageUrlReal = item.getImageUrlReal();
            itemInstructionText = item.getInstructionText();
            itemValidityPeriod = item.getValidityPeriod();
            itemCheckCode = item.getCheckCode();
        }

        instructionTextNotEmpty = ValidateUtils.isNotEmptyString(itemInstructionText);
        validityPeriodNotEmpty = ValidateUtils.isNotEmptyString(itemValidityPeriod);
        // A fixed label prefix followed by the validity period. The next line does the same for
        // the check code.
        txtOvertimeText = "\u6709\u6548\u671f\uff1a" + itemValidityPeriod;
        txtTextCodeText = "\u6838\u9500\u7801\uff1a" + itemCheckCode;
        checkCodeNotEmpty = ValidateUtils.isNotEmptyString(itemCheckCode);

        if ((dirtyFlags & 0x9L) != 0) {
            dirtyFlags |= instructionTextNotEmpty ? 0x200L : 0x100L;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            dirtyFlags |= validityPeriodNotEmpty ? 0x20L : 0x10L;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            dirtyFlags |= checkCodeNotEmpty ? 0x80L : 0x40L;
        }

        // Uses GONE rather than INVISIBLE, so an empty row takes no space in the layout.
        txtTipContentVisibility = instructionTextNotEmpty ? View.VISIBLE : View.GONE;
        txtOvertimeVisibility = validityPeriodNotEmpty ? View.VISIBLE : View.GONE;
        txtTextCodeVisibility = checkCodeNotEmpty ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // the index label is only shown when there is more than one code
        totalGreaterThanOne = total > 1;
        if ((dirtyFlags & 0xcL) != 0) {
            dirtyFlags |= totalGreaterThanOne ? 0x800L : 0x400L;
        }
        txtNumIndexVisibility = totalGreaterThanOne ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // Passes the URL, which may be null, to the app's image binding adapter.
        com.belnolio.webApplication.adapter.BindingAdaptersKt.setImageCode(this.imgQrcode, itemImageUrlReal);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOvertime, txtOvertimeText);
        this.txtOvertime.setVisibility(txtOvertimeVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTextCode, txtTextCodeText);
        this.txtTextCode.setVisibility(txtTextCodeVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTipContent, itemInstructionText);
        this.txtTipContent.setVisibility(txtTipContentVisibility);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.txtNumIndex.setVisibility(txtNumIndexVisibility);
    }
    // The mask covers position, total or full refresh. setIndexForTotal receives both numbers, so
    // changing either one redraws the label, while an item-only change (0x1 & 0xe is 0) leaves it
    // alone.
    if ((dirtyFlags & 0xeL) != 0) {
        com.belnolio.webApplication.adapter.BindingAdaptersKt.setIndexForTotal(this.txtNumIndex, position, total);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing here can trigger a rebind.
    return false;
  }
}
