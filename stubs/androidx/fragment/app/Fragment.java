// Stand-in for AndroidX Fragment (no reachable registry serves it): the members this app calls; a platform android.app.Fragment (Host) carries it through the platform's fragment machinery.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {

    final Host host = new Host(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final SparseArray<ActivityResultCallback<ActivityResult>> resultCallbacks = new SparseArray<>();
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private ViewLifecycleOwner viewLifecycleOwner;
    private Bundle arguments;
    private FragmentManager childFragmentManager;

    public Fragment() {
        host.setShowsDialog(false);
    }

    // Hooks called by the Host as the platform moves the fragment; the app overrides them.

    public void onAttach(Context context) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    boolean showsDialog() {
        return false;
    }

    // State and host access.

    public final FragmentActivity getActivity() {
        return (FragmentActivity) host.getActivity();
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Context getContext() {
        return host.getContext();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public void setArguments(Bundle args) {
        // Stores the bundle with no check, whereas AndroidX throws IllegalStateException once the
        // fragment is added and its state already saved.
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    /** The view onCreateView returned, while the fragment has one. */
    public View getView() {
        return host.getView();
    }

    public final LayoutInflater getLayoutInflater() {
        return host.getLayoutInflater();
    }

    public final boolean isAdded() {
        return host.isAdded();
    }

    public final boolean isHidden() {
        return host.isHidden();
    }

    /** The manager for fragments placed inside this one's view. */
    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(host.getChildFragmentManager());
        }
        return childFragmentManager;
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The owner whose lifecycle runs from the view's creation to its destruction; a new one for each view. */
    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Fragment " + this + " has no view.");
        }
        return viewLifecycleOwner;
    }

    private void moveViewLifecycle(Lifecycle.Event event) {
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.handleLifecycleEvent(event);
        }
    }

    private static final class ViewLifecycleOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Override
    public ViewModelStore getViewModelStore() {
        // Returns the store even while the fragment is detached, where AndroidX throws
        // IllegalStateException.
        return viewModelStore;
    }

    /** Each launcher starts its Intent for a result with its own request code; the result comes back to the callback. */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // Unlike AndroidX, which throws when this is called after the fragment is created and
        // routes results through the activity's ActivityResultRegistry, this stub accepts a call
        // at any time and hands out request codes 1, 2, 3 in registration order, with results
        // arriving through the Host's platform onActivityResult.
        int requestCode = resultCallbacks.size() + 1;
        resultCallbacks.put(requestCode,
                result -> callback.onActivityResult(contract.parseResult(result.getResultCode(), result.getData())));
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                host.startActivityForResult(contract.createIntent(requireContext(), input), requestCode);
            }
        };
    }

    /**
     * The platform fragment that stands for one Fragment: it runs the Fragment's hooks and moves its
     * lifecycle (ON_CREATE/START/RESUME after the hook, ON_PAUSE/STOP/DESTROY before it, as AndroidX
     * does). It is a platform DialogFragment so that DialogFragment can show its view in a dialog;
     * for other fragments that is switched off.
     */
    public static final class Host extends android.app.DialogFragment {

        final Fragment owner;

        Host(Fragment owner) {
            this.owner = owner;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (owner.lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                // Added again after being removed: start a fresh lifecycle.
                owner.lifecycle = new LifecycleRegistry(owner);
            }
            owner.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (!owner.showsDialog()) {
                setShowsDialog(false);
            }
            owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            owner.viewLifecycleOwner = new ViewLifecycleOwner();
            View view = owner.onCreateView(inflater, container, savedInstanceState);
            if (view == null) {
                owner.viewLifecycleOwner = null;
            }
            return view;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            owner.onViewCreated(view, savedInstanceState);
            owner.moveViewLifecycle(Lifecycle.Event.ON_CREATE);
        }

        @Override
        public void onStart() {
            super.onStart();
            owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
            owner.moveViewLifecycle(Lifecycle.Event.ON_START);
        }

        @Override
        public void onResume() {
            super.onResume();
            owner.onResume();
            owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            owner.moveViewLifecycle(Lifecycle.Event.ON_RESUME);
        }

        @Override
        public void onPause() {
            owner.moveViewLifecycle(Lifecycle.Event.ON_PAUSE);
            owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            owner.onPause();
            super.onPause();
        }

        @Override
        public void onStop() {
            owner.moveViewLifecycle(Lifecycle.Event.ON_STOP);
            owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            owner.onStop();
            super.onStop();
        }

        @Override
        public void onDestroyView() {
            owner.moveViewLifecycle(Lifecycle.Event.ON_DESTROY);
            // Cleared before the onDestroyView hook runs, so getViewLifecycleOwner throws inside
            // that hook, whereas AndroidX still returns the owner there.
            owner.viewLifecycleOwner = null;
            owner.onDestroyView();
            super.onDestroyView();
        }

        @Override
        public void onDestroy() {
            owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            owner.onDestroy();
            // Fragments are not rebuilt after a configuration change (see FragmentActivity), so their
            // ViewModels go with them.
            owner.viewModelStore.clear();
            super.onDestroy();
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            owner.onHiddenChanged(hidden);
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            owner.onSaveInstanceState(outState);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            ActivityResultCallback<ActivityResult> callback = owner.resultCallbacks.get(requestCode);
            if (callback != null) {
                callback.onActivityResult(new ActivityResult(resultCode, data));
            }
        }
    }
}
