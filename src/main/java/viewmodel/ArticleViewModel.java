package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class ArticleViewModel extends BaseViewModel {
    /**
     * All text fields start out empty, and updatedAt starts at 0L.
     */
    public final MutableLiveData title = new MutableLiveData("");
    public final MutableLiveData subtitle = new MutableLiveData("");
    public final MutableLiveData description = new MutableLiveData("");
    public final MutableLiveData link = new MutableLiveData("");
    public final MutableLiveData updatedAt = new MutableLiveData(0L);
}
