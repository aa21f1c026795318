// Stand-in for XUI MaterialDialog (no reachable registry serves XUI): a platform AlertDialog built from the Builder calls this app makes.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Built on the platform AlertDialog, so the title, message and buttons have the platform look
 * instead of the library's own layout. The constructor stacks an optional input field, item list
 * and custom view under the message. It wires the positive button to onPositive, which hands the
 * button action, the checked choices or the typed text to the builder's callbacks.
 */
public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public interface ListCallbackSingleChoice {
        /** Returns true to accept the choice (closes the dialog when it has no positive button). */
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public interface ListCallbackMultiChoice {
        boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text);
    }

    private final Builder mBuilder;
    private EditText mInput;
    private ListView mList;

    private MaterialDialog(Builder builder) {
        super(builder.context);
        mBuilder = builder;
        Context context = builder.context;
        setTitle(builder.title);
        if (builder.content != null) setMessage(builder.content);
        setCancelable(builder.cancelable);

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        if (builder.inputCallback != null) {
            mInput = new EditText(context);
            mInput.setInputType(builder.inputType);
            mInput.setHint(builder.inputHint);
            mInput.setText(builder.inputPrefill);
            mInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    updatePositiveEnabled();
                }
            });
            body.addView(mInput);
        }
        if (builder.items != null) {
            body.addView(createList(context));
        }
        // The library's customView() throws when content or items are already set. The stub has no
        // such check and shows the custom view together with them.
        if (builder.customViewRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.customViewRes, body, false);
            if (builder.wrapInScroll) {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(custom);
                custom = scroll;
            }
            body.addView(custom);
        }
        if (body.getChildCount() > 0) setView(body);

        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, (dialog, which) -> onPositive());
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, (DialogInterface.OnClickListener) null);
        }
    }

    private ListView createList(Context context) {
        Builder b = mBuilder;
        mList = new ListView(context);
        int layout = android.R.layout.simple_list_item_1;
        if (b.singleChoiceCallback != null) {
            layout = android.R.layout.simple_list_item_single_choice;
            mList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        } else if (b.multiChoiceCallback != null) {
            layout = android.R.layout.simple_list_item_multiple_choice;
            mList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        }
        mList.setAdapter(new ArrayAdapter<>(context, layout, b.items));
        if (b.singleChoiceCallback != null && b.selectedIndex >= 0) {
            mList.setItemChecked(b.selectedIndex, true);
        }
        if (b.multiChoiceCallback != null && b.selectedIndices != null) {
            for (Integer index : b.selectedIndices) mList.setItemChecked(index, true);
        }
        mList.setOnItemClickListener((parent, view, position, id) -> {
            if (b.listCallback != null) {
                b.listCallback.onSelection(this, view, position, b.items[position]);
                dismiss();
            } else if (b.singleChoiceCallback != null && b.positiveText == null) {
                if (b.singleChoiceCallback.onSelection(this, view, position, b.items[position])) dismiss();
            }
        });
        return mList;
    }

    /** Positive button: the button callback, then the pending choice or input; the platform then dismisses. */
    private void onPositive() {
        Builder b = mBuilder;
        if (b.onPositive != null) b.onPositive.onClick(this, DialogAction.POSITIVE);
        if (b.singleChoiceCallback != null) {
            int index = mList.getCheckedItemPosition();
            if (index >= 0) {
                View view = mList.getChildAt(index - mList.getFirstVisiblePosition());
                b.singleChoiceCallback.onSelection(this, view, index, b.items[index]);
            }
        }
        if (b.multiChoiceCallback != null) {
            List<Integer> indices = new ArrayList<>();
            List<CharSequence> texts = new ArrayList<>();
            SparseBooleanArray checked = mList.getCheckedItemPositions();
            for (int i = 0; i < b.items.length; i++) {
                if (checked != null && checked.get(i)) {
                    indices.add(i);
                    texts.add(b.items[i]);
                }
            }
            b.multiChoiceCallback.onSelection(this, indices.toArray(new Integer[0]), texts.toArray(new CharSequence[0]));
        }
        if (b.inputCallback != null) b.inputCallback.onInput(this, mInput.getText());
    }

    /** With an input field, the positive button is enabled only while the text is allowed (empty only if allowed). */
    private void updatePositiveEnabled() {
        Button positive = getButton(BUTTON_POSITIVE);
        if (mInput == null || positive == null) return;
        int length = mInput.getText().length();
        boolean ok = mBuilder.inputAllowEmpty || length > 0;
        positive.setEnabled(ok);
    }

    @Override
    public void show() {
        super.show();
        updatePositiveEnabled();
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence[] items;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;
        private boolean cancelable = true;
        private int inputType = InputType.TYPE_CLASS_TEXT;
        private CharSequence inputHint;
        private CharSequence inputPrefill;
        private boolean inputAllowEmpty;
        private InputCallback inputCallback;
        private int customViewRes;
        private boolean wrapInScroll;
        private ListCallback listCallback;
        private int selectedIndex = -1;
        private ListCallbackSingleChoice singleChoiceCallback;
        private Integer[] selectedIndices;
        private ListCallbackMultiChoice multiChoiceCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder items(CharSequence... items) {
            this.items = items;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder inputType(int type) {
            this.inputType = type;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, InputCallback callback) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.inputAllowEmpty = allowEmptyInput;
            this.inputCallback = callback;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            this.customViewRes = layoutRes;
            this.wrapInScroll = wrapInScrollView;
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.singleChoiceCallback = callback;
            return this;
        }

        public Builder itemsCallbackMultiChoice(Integer[] selectedIndices, ListCallbackMultiChoice callback) {
            this.selectedIndices = selectedIndices;
            this.multiChoiceCallback = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
