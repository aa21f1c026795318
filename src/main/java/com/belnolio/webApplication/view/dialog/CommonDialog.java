/*
 * A dialog whose layout is set by resource id and whose views are filled in by a listener the
 * caller supplies. newInstance, setLayoutId and setConvertListener can be chained because the
 * setters return the dialog.
 */
package com.belnolio.webApplication.view.dialog;

public class CommonDialog extends BaseDialogFragment {
    private ViewConvertListener convertListener;

    public static CommonDialog newInstance() {
        CommonDialog dialog = new CommonDialog();
        return dialog;
    }

    public CommonDialog setLayoutId(int layoutId) {
        mLayoutResId = layoutId;
        return this;
    }

    @Override
    public int setUpLayoutId() {
        return mLayoutResId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialogFragment dialogFragment) {
        // With no listener set, the layout is shown exactly as inflated.
        if (convertListener != null) {
            convertListener.convertView(holder, dialogFragment);
        }
    }

    public CommonDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    public interface ViewConvertListener {
        void convertView(ViewHolder holder, BaseDialogFragment dialog);
    }

}
