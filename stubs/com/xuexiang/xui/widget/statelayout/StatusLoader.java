// Stand-in for XUI StatusLoader (no reachable registry serves XUI): wraps a view in a FrameLayout and swaps in the adapter's status views.
package com.xuexiang.xui.widget.statelayout;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class StatusLoader {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_SUCCESS = 2;
    public static final int STATUS_LOAD_FAILED = 3;
    public static final int STATUS_EMPTY_DATA = 4;

    /** Supplies the view shown for a status; {@code convertView} is the view it gave last time for that status, or null. */
    public interface Adapter {
        View getView(Holder holder, View convertView, int status);
    }

    private final Adapter mAdapter;

    private StatusLoader(Adapter adapter) {
        mAdapter = adapter;
    }

    public static StatusLoader from(Adapter adapter) {
        return new StatusLoader(adapter);
    }

    /** Puts {@code view} into a FrameLayout in its place; if it has no parent yet, that happens on the first status change. */
    public Holder wrap(View view) {
        Holder holder = new Holder(mAdapter, view);
        holder.ensureWrapper();
        return holder;
    }

    public static class Holder {
        private final Adapter mAdapter;
        private final View mContent;
        private final SparseArray<View> mStatusViews = new SparseArray<>();
        private FrameLayout mWrapper;
        private View.OnClickListener mRetryListener;

        private Holder(Adapter adapter, View content) {
            mAdapter = adapter;
            mContent = content;
        }

        /** The listener the adapter's views call to retry; runs {@code listener}. */
        public Holder withRetry(View.OnClickListener listener) {
            mRetryListener = listener;
            return this;
        }

        public View.OnClickListener getRetryListener() {
            return mRetryListener;
        }

        public Context getContext() {
            return mContent.getContext();
        }

        public void showEmpty() {
            showStatus(STATUS_EMPTY_DATA);
        }

        public void showLoadFailed() {
            showStatus(STATUS_LOAD_FAILED);
        }

        public void showLoadSuccess() {
            showStatus(STATUS_LOAD_SUCCESS);
        }

        private void showStatus(int status) {
            if (!ensureWrapper()) {
                return;
            }
            View shown = null;
            if (status != STATUS_LOAD_SUCCESS && mAdapter != null) {
                View old = mStatusViews.get(status);
                shown = mAdapter.getView(this, old, status);
                if (shown != null && shown != old) {
                    if (old != null) mWrapper.removeView(old);
                    mStatusViews.put(status, shown);
                }
                if (shown != null && shown.getParent() != mWrapper) {
                    if (shown.getParent() instanceof ViewGroup) ((ViewGroup) shown.getParent()).removeView(shown);
                    mWrapper.addView(shown, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            for (int i = 0; i < mStatusViews.size(); i++) {
                View view = mStatusViews.valueAt(i);
                view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
            }
            mContent.setVisibility(shown == null ? View.VISIBLE : View.INVISIBLE);
        }

        /** Returns false while the content view has no parent to be wrapped in. */
        private boolean ensureWrapper() {
            if (mWrapper != null) return true;
            if (!(mContent.getParent() instanceof ViewGroup)) return false;
            ViewGroup parent = (ViewGroup) mContent.getParent();
            int index = parent.indexOfChild(mContent);
            ViewGroup.LayoutParams params = mContent.getLayoutParams();
            parent.removeViewAt(index);
            mWrapper = new FrameLayout(mContent.getContext());
            mWrapper.addView(mContent, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(mWrapper, index, params);
            return true;
        }
    }
}
