/*
 * Keeps an observable list that starts empty and returns it from getState as the StateViewModel
 * state.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.StateViewModel;
import java.util.Collections;

public final class UserSubManageViewModel extends StateViewModel {
    public final MutableLiveData state = new MutableLiveData(Collections.emptyList());

    @Override
    public final MutableLiveData getState() {
        return this.state;
    }
}
