/*
 * Relays start, resume, pause, stop and destroy to a DelegateManager. getDelegateManager creates
 * the manager on first request, so activities that never ask for it relay nothing.
 */
package com.belnolio.comon.base;

import android.os.Bundle;

import com.belnolio.comon.DelegateManager;

public abstract class BaseDelegateActivity extends BaseActivity {

    private DelegateManager delegateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The manager stays null until getDelegateManager is first called, so every relay checks
        // for it.
        if (delegateManager != null) {
            delegateManager.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (delegateManager != null) {
            delegateManager.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (delegateManager != null) {
            delegateManager.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (delegateManager != null) {
            delegateManager.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (delegateManager != null) {
            delegateManager.onDestroy();
            // Runs after onDestroy, so delegates get their last callback before they are dropped.
            delegateManager.removeAllDelegate();
        }
    }

    public DelegateManager getDelegateManager() {
        if (delegateManager == null) {
            delegateManager = new DelegateManager();
        }
        return delegateManager;
    }

}
