package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class OrderFormViewModel extends BaseViewModel {
    /**
     * Mode starts at 1 and feeds both derived labels, so setting mode updates the title and the
     * message.
     */
    public final MutableLiveData mode = new MutableLiveData(1);
    public final LiveData titleText = Transformations.map(mode, OrderLabelMapper.modeTitleResolver);
    public final LiveData messageText = Transformations.map(mode, OrderLabelMapper.messageResolver);
    public final MutableLiveData loading = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData address = new MutableLiveData("");
    public final MutableLiveData detail = new MutableLiveData("");
    /**
     * Coordinates start at 0.0, the same value the pickup text treats as having no point set.
     */
    public final MutableLiveData latitude = new MutableLiveData(Double.valueOf(0.0d));
    public final MutableLiveData longitude = new MutableLiveData(Double.valueOf(0.0d));
    public final MutableLiveData name = new MutableLiveData("");
    public final MutableLiveData phone = new MutableLiveData("");
    public final MutableLiveData city = new MutableLiveData("");
    public final MutableLiveData district = new MutableLiveData("");
    public final MutableLiveData pickupLatitude = new MutableLiveData(Double.valueOf(0.0d));
    public final MutableLiveData pickupLongitude = new MutableLiveData(Double.valueOf(0.0d));
    public final MutableLiveData remark = new MutableLiveData("");
    public final MutableLiveData code = new MutableLiveData("");
    public final MutableLiveData note = new MutableLiveData("");
}
