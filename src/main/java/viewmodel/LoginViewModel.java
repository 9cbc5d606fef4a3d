package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class LoginViewModel extends BaseViewModel {
    /**
     * Both credentials start empty, and remember starts out false.
     */
    public final MutableLiveData<String> email = new MutableLiveData<>("");
    public final MutableLiveData<String> password = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> remember = new MutableLiveData<>(Boolean.FALSE);
}
