/*
 * Holds observable username and password strings, both starting empty, with no checks here.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class UserSubLoginViewModel extends BaseViewModel {
    public final MutableLiveData<String> username = new MutableLiveData<>("");
    public final MutableLiveData<String> password = new MutableLiveData<>("");
}
