// Stand-in for AndroidX LiveData's Observer (no reachable registry serves it).
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
