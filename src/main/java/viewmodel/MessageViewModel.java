package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class MessageViewModel extends BaseViewModel {
    public final MutableLiveData keyword = new MutableLiveData("");
    public final MutableLiveData page = new MutableLiveData(0);
    public final MutableLiveData hint = new MutableLiveData("");
    public final MutableLiveData tip = new MutableLiveData("");
    /**
     * label is derived from page through fallbackResolver, which reads page as a mode number.
     */
    public final LiveData label = Q0.b_2.x(page, OrderLabelMapper.fallbackResolver);
}
