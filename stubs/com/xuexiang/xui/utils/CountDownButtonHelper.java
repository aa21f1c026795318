// Stand-in for XUI's CountDownButtonHelper (no reachable registry serves XUI): a seconds countdown on the main thread that disables the button while it runs.
package com.xuexiang.xui.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class CountDownButtonHelper {

    public interface OnCountDownListener {
        /** Called when counting starts and on every tick, with the seconds left. */
        void onCountDown(int time);

        void onFinished();
    }

    private final TextView mButton;
    private final int mCountDownTime;
    private final int mInterval;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::tick;
    private OnCountDownListener mListener;
    private CharSequence mOriginalText;
    private int mRemaining;
    private boolean mCounting;

    /** countDownTime and interval are in seconds. */
    public CountDownButtonHelper(TextView button, int countDownTime, int interval) {
        mButton = button;
        mCountDownTime = countDownTime;
        mInterval = Math.max(1, interval);
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        mListener = listener;
    }

    public void start() {
        mHandler.removeCallbacks(mTick);
        if (!mCounting) {
            mOriginalText = mButton.getText();
            mCounting = true;
        }
        mRemaining = mCountDownTime;
        mButton.setEnabled(false);
        tick();
    }

    private void tick() {
        if (mRemaining <= 0) {
            stop();
            if (mListener != null) {
                mListener.onFinished();
            }
            return;
        }
        mButton.setText(mRemaining + "s");
        if (mListener != null) {
            mListener.onCountDown(mRemaining);
        }
        mRemaining -= mInterval;
        mHandler.postDelayed(mTick, mInterval * 1000L);
    }

    private void stop() {
        mHandler.removeCallbacks(mTick);
        if (mCounting) {
            mCounting = false;
            mButton.setEnabled(true);
            mButton.setText(mOriginalText);
        }
    }

    /** Stops counting and gives the button back its text and enabled state; onFinished is not called. */
    public void cancel() {
        stop();
    }

    /** Cancels and drops the listener. */
    public void recycle() {
        stop();
        mListener = null;
    }
}
