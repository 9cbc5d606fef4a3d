/*
 * Holds form state for choosing an order address: contact, place, coordinates and remarks as
 * observable fields, plus a mode that drives two derived labels. Setting mode re-runs
 * OrderLabelMapper for titleText and messageText.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

public final class NewOrderAddressViewModel extends BaseViewModel {
    /**
     * Mode 1 yields title 2131886179 and the choose_address_buy message. Mode 4 gives
     * choose_address_do, and any other mode gives the pickup message.
     */
    public final MutableLiveData<Integer> mode = new MutableLiveData<>(1);
    public final LiveData<Integer> titleText = Transformations.map(mode, OrderLabelMapper.modeTitleResolver);
    public final LiveData<String> messageText = Transformations.map(mode, OrderLabelMapper.messageResolver);
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<String> address = new MutableLiveData<>("");
    public final MutableLiveData<String> detail = new MutableLiveData<>("");
    /**
     * Coordinates start at 0.0. On an OrderSubmit, describeAddress reads a 0.0 pickup coordinate
     * as no location.
     */
    public final MutableLiveData<Double> latitude = new MutableLiveData<>(Double.valueOf(0.0d));
    public final MutableLiveData<Double> longitude = new MutableLiveData<>(Double.valueOf(0.0d));
    public final MutableLiveData<String> name = new MutableLiveData<>("");
    public final MutableLiveData<String> phone = new MutableLiveData<>("");
    public final MutableLiveData<String> city = new MutableLiveData<>("");
    public final MutableLiveData<String> district = new MutableLiveData<>("");
    public final MutableLiveData<Double> pickupLatitude = new MutableLiveData<>(Double.valueOf(0.0d));
    public final MutableLiveData<Double> pickupLongitude = new MutableLiveData<>(Double.valueOf(0.0d));
    public final MutableLiveData<String> remark = new MutableLiveData<>("");
    public final MutableLiveData<String> code = new MutableLiveData<>("");
    public final MutableLiveData<String> note = new MutableLiveData<>("");
}
