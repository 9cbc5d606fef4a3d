package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class UserViewModel extends BaseViewModel {
    /**
     * Text fields start empty, agreed starts false, and userId starts at 0L.
     */
    public final MutableLiveData name = new MutableLiveData("");
    public final MutableLiveData phone = new MutableLiveData("");
    public final MutableLiveData password = new MutableLiveData("");
    public final MutableLiveData code = new MutableLiveData("");
    public final MutableLiveData agreed = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData userId = new MutableLiveData(0L);
}
