package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.StateViewModel;
import state.LoadState;

public final class OptionViewModel extends StateViewModel {
    public final MutableLiveData state = new MutableLiveData(LoadState.IDLE);

    /**
     * This exposes the state field, which starts as IDLE.
     */
    @Override
    public final MutableLiveData getState() {
        return this.state;
    }
}
