/*
 * Exposes filter as the StateViewModel state, an observable list that starts empty.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.StateViewModel;
import java.util.Collections;

public final class InvitationHistoryViewModel extends StateViewModel {
    public final MutableLiveData filter = new MutableLiveData(Collections.emptyList());

    @Override
    public final MutableLiveData getState() {
        return this.filter;
    }
}
