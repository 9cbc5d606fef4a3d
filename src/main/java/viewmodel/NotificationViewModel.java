/*
 * Keeps an observable list that starts empty and hands it to StateViewModel through getState.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.StateViewModel;
import java.util.Collections;

public final class NotificationViewModel extends StateViewModel {
    public final MutableLiveData state = new MutableLiveData(Collections.emptyList());

    @Override
    public final MutableLiveData getState() {
        return this.state;
    }
}
