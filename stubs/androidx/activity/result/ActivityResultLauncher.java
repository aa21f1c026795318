// Stand-in for AndroidX Activity Result's ActivityResultLauncher (no reachable registry serves it).
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
