package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.StateViewModel;
import state.LoadState;

public final class FilterViewModel extends StateViewModel {
    public final MutableLiveData filter = new MutableLiveData(LoadState.IDLE);

    /**
     * Here the shared state is held in the field named filter.
     */
    @Override
    public final MutableLiveData getState() {
        return this.filter;
    }
}
