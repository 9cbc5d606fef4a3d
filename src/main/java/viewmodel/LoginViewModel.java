package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class LoginViewModel extends BaseViewModel {
    /**
     * Both credentials start empty, and remember starts out false.
     */
    public final MutableLiveData email = new MutableLiveData("");
    public final MutableLiveData password = new MutableLiveData("");
    public final MutableLiveData remember = new MutableLiveData(Boolean.FALSE);
}
