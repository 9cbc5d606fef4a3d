package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class ContactViewModel extends BaseViewModel {
    /**
     * All three fields start out as empty strings.
     */
    public final MutableLiveData name = new MutableLiveData("");
    public final MutableLiveData phone = new MutableLiveData("");
    public final MutableLiveData address = new MutableLiveData("");
}
