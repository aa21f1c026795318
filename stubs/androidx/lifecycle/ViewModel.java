// Stand-in for AndroidX ViewModel (no reachable registry serves it): cleared by its ViewModelStore, closing the coroutine scope viewModelScope gave it.
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;

public abstract class ViewModel {

    private Closeable scope;
    private boolean cleared;

    /** Keeps the first scope handed in and returns it; once cleared, a scope handed in is closed at once. */
    synchronized Closeable keepScope(Closeable candidate) {
        if (scope == null) {
            scope = candidate;
        }
        if (cleared) {
            closeQuietly(scope);
        }
        return scope;
    }

    final void clear() {
        Closeable toClose;
        synchronized (this) {
            cleared = true;
            toClose = scope;
        }
        if (toClose != null) {
            closeQuietly(toClose);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
