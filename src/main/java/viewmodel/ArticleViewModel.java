package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class ArticleViewModel extends BaseViewModel {
    /**
     * All text fields start out empty (the countdown is BaseViewModel.countdown).
     */
    public final MutableLiveData<String> title = new MutableLiveData<>("");
    public final MutableLiveData<String> subtitle = new MutableLiveData<>("");
    public final MutableLiveData<String> description = new MutableLiveData<>("");
    public final MutableLiveData<String> link = new MutableLiveData<>("");
}
