// Stand-in for the AndroidX data-binding runtime (no reachable registry serves it): the component type generated bindings take.
package androidx.databinding;

/** Holder of binding-adapter instances; this app's adapters are all static, so it has no members. */
public interface DataBindingComponent {
}
