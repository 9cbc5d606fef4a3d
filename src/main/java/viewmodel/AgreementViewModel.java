/*
 * Holds one observable agreement checkbox state, which starts unchecked.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class AgreementViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> checked = new MutableLiveData<>(Boolean.FALSE);
}
