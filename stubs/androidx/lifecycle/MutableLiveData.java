// Stand-in for AndroidX MutableLiveData (no reachable registry serves it): LiveData whose setters are public.
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
