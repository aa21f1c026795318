// Stand-in for AndroidX RecyclerView's SimpleItemAnimator (no reachable registry serves it): the members this app calls.
package androidx.recyclerview.widget;

/** Keeps whether change animations are wanted; this stand-in plays no item animations. */
public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    private boolean mSupportsChangeAnimations = true;

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        mSupportsChangeAnimations = supportsChangeAnimations;
    }

    public boolean getSupportsChangeAnimations() {
        return mSupportsChangeAnimations;
    }
}
