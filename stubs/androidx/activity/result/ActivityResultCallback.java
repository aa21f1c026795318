// Stand-in for AndroidX Activity Result's ActivityResultCallback (no reachable registry serves it).
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
