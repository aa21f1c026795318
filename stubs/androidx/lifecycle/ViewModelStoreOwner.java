// Stand-in for AndroidX ViewModelStoreOwner (no reachable registry serves it).
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
