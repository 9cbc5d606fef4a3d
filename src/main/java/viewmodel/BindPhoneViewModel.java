package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

/**
 * Fields start as "" rather than null, so bindings and length checks get a value at once.
 */
public final class BindPhoneViewModel extends BaseViewModel {
    /**
     * Text fields start out empty (the countdown is BaseViewModel.countdown).
     */
    public final MutableLiveData<String> currentMobile = new MutableLiveData<>("");
    public final MutableLiveData<String> phone = new MutableLiveData<>("");
    public final MutableLiveData<String> code = new MutableLiveData<>("");
}
