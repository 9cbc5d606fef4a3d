/*
 * Holds observable phone, code, password and confirmation text for the password reset form.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class ForgetPasswordViewModel extends BaseViewModel {
    /**
     * All text fields start out empty (the countdown is BaseViewModel.countdown).
     */
    public final MutableLiveData<String> code = new MutableLiveData<>("");
    public final MutableLiveData<String> password = new MutableLiveData<>("");
    /**
     * Nothing here compares passwordConfirm with password or checks any field's format.
     */
    public final MutableLiveData<String> passwordConfirm = new MutableLiveData<>("");
    public final MutableLiveData<String> phone = new MutableLiveData<>("");
}
