/*
 * Holds three observable password text fields (old, new and confirmation), each starting as an
 * empty string, with no comparison between them here.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class ChangePasswordViewModel extends BaseViewModel {
    public final MutableLiveData<String> oldPassword = new MutableLiveData<>("");
    public final MutableLiveData<String> newPassword = new MutableLiveData<>("");
    public final MutableLiveData<String> passwordConfirm = new MutableLiveData<>("");
}
