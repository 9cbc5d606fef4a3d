// Stand-in for the androidx data-binding runtime, which is not served here.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable implements Observable {
    private List<OnPropertyChangedCallback> callbacks;

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback c) {
        if (callbacks == null) callbacks = new ArrayList<>();
        callbacks.add(c);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback c) {
        if (callbacks != null) callbacks.remove(c);
    }

    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> l;
        synchronized (this) {
            if (callbacks == null) return;
            l = new ArrayList<>(callbacks);
        }
        for (OnPropertyChangedCallback c : l) c.onPropertyChanged(this, fieldId);
    }
}
