package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.StateViewModel;
import state.LoadState;

public final class ThemeViewModel extends StateViewModel {
    public final MutableLiveData state = new MutableLiveData(LoadState.IDLE);

    /**
     * This exposes state, which starts as IDLE.
     */
    @Override
    public final MutableLiveData getState() {
        return this.state;
    }
}
