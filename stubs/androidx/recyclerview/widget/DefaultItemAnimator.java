// Stand-in for AndroidX RecyclerView's DefaultItemAnimator (no reachable registry serves it): the members this app calls.
package androidx.recyclerview.widget;

/** The animator every list starts with. */
public class DefaultItemAnimator extends SimpleItemAnimator {
}
