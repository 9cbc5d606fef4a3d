package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class InputViewModel extends BaseViewModel {
    /**
     * Text fields start out empty (the countdown is BaseViewModel.countdown).
     */
    public final MutableLiveData<String> title = new MutableLiveData<>("");
    public final MutableLiveData<String> subtitle = new MutableLiveData<>("");
    public final MutableLiveData<String> remark = new MutableLiveData<>("");
}
