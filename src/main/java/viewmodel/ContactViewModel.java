package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class ContactViewModel extends BaseViewModel {
    /**
     * All three fields start out as empty strings.
     */
    public final MutableLiveData<String> name = new MutableLiveData<>("");
    public final MutableLiveData<String> phone = new MutableLiveData<>("");
    public final MutableLiveData<String> address = new MutableLiveData<>("");
}
