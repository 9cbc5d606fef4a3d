package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class InputViewModel extends BaseViewModel {
    /**
     * Text fields start out empty and amount starts at 0L.
     */
    public final MutableLiveData title = new MutableLiveData("");
    public final MutableLiveData content = new MutableLiveData("");
    public final MutableLiveData remark = new MutableLiveData("");
    public final MutableLiveData amount = new MutableLiveData(0L);
}
