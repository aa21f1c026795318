// Stand-in for the BR ids of the AndroidX data-binding adapters library (no reachable registry serves it).
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
