/*
 * Holds observable form state for cancelling an account: name and code text start empty, enabled
 * and checked start false, and visible starts true. Nothing here links the fields.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class CancelAccountViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>(Boolean.TRUE);
    public final MutableLiveData<String> name = new MutableLiveData<>("");
    public final MutableLiveData<String> code = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> checked = new MutableLiveData<>(Boolean.FALSE);
}
