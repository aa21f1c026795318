// Stand-in for RxPermissions (no reachable registry serves it): asks the platform for runtime permissions and emits the answer through RxJava3.
package com.tbruyelle.rxpermissions3;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * Emits one Permission for all the given names: granted only if every one is granted, with a
     * rationale flag if any denied one should show a rationale. Asks the user when any is missing.
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.create(emitter -> {
            Activity host = activity != null ? activity : fragment.requireActivity();
            boolean allGranted = true;
            // With no names the loop never runs, so the stub emits one granted Permission with an
            // empty name, unlike RxPermissions, which throws IllegalArgumentException for an empty
            // request.
            for (String permission : permissions) {
                allGranted &= host.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (allGranted) {
                emitter.onNext(new Permission(String.join(", ", permissions), true, false));
                emitter.onComplete();
                return;
            }
            requestFragment(host).request(permissions, emitter);
        });
    }

    private static RequestFragment requestFragment(Activity host) {
        // The stub puts its result fragment in the activity's platform fragment manager even for a
        // Fragment caller, unlike RxPermissions, which uses an androidx fragment.
        FragmentManager manager = host.getFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** Headless platform fragment that receives the permission results. */
    public static class RequestFragment extends android.app.Fragment {

        private final SparseArray<ObservableEmitter<Permission>> pending = new SparseArray<>();
        private int nextRequestCode = 1;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        void request(String[] permissions, ObservableEmitter<Permission> emitter) {
            int requestCode = nextRequestCode++;
            pending.put(requestCode, emitter);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ObservableEmitter<Permission> emitter = pending.get(requestCode);
            if (emitter == null) {
                return;
            }
            pending.remove(requestCode);
            boolean granted = grantResults.length > 0;
            boolean rationale = false;
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    rationale |= shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            emitter.onNext(new Permission(String.join(", ", permissions), granted, rationale));
            emitter.onComplete();
        }
    }
}
