package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class LoginViewModel extends BaseViewModel {
    /**
     * Both credentials start empty, and agreed starts out false.
     */
    public final MutableLiveData<String> username = new MutableLiveData<>("");
    public final MutableLiveData<String> password = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> agreed = new MutableLiveData<>(Boolean.FALSE);
}
