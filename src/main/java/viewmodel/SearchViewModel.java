package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class SearchViewModel extends BaseViewModel {
    /**
     * The page count is held as a Long starting at 0L.
     */
    public final MutableLiveData keyword = new MutableLiveData("");
    public final MutableLiveData page = new MutableLiveData(0L);
    public final MutableLiveData hint = new MutableLiveData("");
    public final MutableLiveData loading = new MutableLiveData(Boolean.FALSE);
}
