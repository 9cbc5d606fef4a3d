package viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class FormViewModel extends BaseViewModel {
    /**
     * The form starts disabled, visible, unchecked, with empty text fields.
     */
    public final MutableLiveData enabled = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData visible = new MutableLiveData(Boolean.TRUE);
    public final MutableLiveData name = new MutableLiveData("");
    public final MutableLiveData code = new MutableLiveData("");
    public final MutableLiveData checked = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData timestamp = new MutableLiveData(0L);
}
