/*
 * Holds the observable registration form: phone, verification code, password with confirmation,
 * and an agreement flag.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class RegisterViewModel extends BaseViewModel {
    /**
     * Text fields start empty and agreed starts false (the countdown is BaseViewModel.countdown).
     */
    public final MutableLiveData<String> passwordConfirm = new MutableLiveData<>("");
    public final MutableLiveData<String> phone = new MutableLiveData<>("");
    public final MutableLiveData<String> password = new MutableLiveData<>("");
    public final MutableLiveData<String> code = new MutableLiveData<>("");
    /**
     * Nothing here compares password with passwordConfirm or checks agreed.
     */
    public final MutableLiveData<Boolean> agreed = new MutableLiveData<>(Boolean.FALSE);
}
