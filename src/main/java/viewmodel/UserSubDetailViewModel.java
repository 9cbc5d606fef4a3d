/*
 * Holds one untyped observable text value, starting as an empty string.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class UserSubDetailViewModel extends BaseViewModel {
    public final MutableLiveData text = new MutableLiveData("");
}
