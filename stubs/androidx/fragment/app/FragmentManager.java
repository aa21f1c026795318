// Stand-in for AndroidX FragmentManager (no reachable registry serves it): the members this app calls, handed on to a platform android.app.FragmentManager.
package androidx.fragment.app;

public class FragmentManager {

    final android.app.FragmentManager platform;

    FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(platform.beginTransaction());
    }

    /** Null when no Fragment has the tag (platform fragments added by other code are not Fragments). */
    public Fragment findFragmentByTag(String tag) {
        android.app.Fragment found = platform.findFragmentByTag(tag);
        return found instanceof Fragment.Host ? ((Fragment.Host) found).owner : null;
    }

    /** Null when no Fragment sits in that container. */
    public Fragment findFragmentById(int id) {
        android.app.Fragment found = platform.findFragmentById(id);
        return found instanceof Fragment.Host ? ((Fragment.Host) found).owner : null;
    }

    public boolean executePendingTransactions() {
        return platform.executePendingTransactions();
    }
}
