package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.StateViewModel;
import state.LoadState;

public final class StatusViewModel extends StateViewModel {
    public final MutableLiveData state = new MutableLiveData(LoadState.IDLE);

    @Override
    public final MutableLiveData getState() {
        return this.state;
    }
}
