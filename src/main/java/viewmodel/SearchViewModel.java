package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class SearchViewModel extends BaseViewModel {
    /**
     * The id is held as a Long starting at 0L.
     */
    public final MutableLiveData avatar = new MutableLiveData("");
    public final MutableLiveData id = new MutableLiveData(0L);
    public final MutableLiveData name = new MutableLiveData("");
    public final MutableLiveData itemsVisible = new MutableLiveData(Boolean.FALSE);
}
