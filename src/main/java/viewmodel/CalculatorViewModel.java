package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;

import base.BaseViewModel;

public final class CalculatorViewModel extends BaseViewModel {
    public final MutableLiveData orderType = new MutableLiveData(0);
    public final MutableLiveData orderSubmit = new MutableLiveData(null);
    public final MutableLiveData labelOneText = new MutableLiveData("");
    public final MutableLiveData timeText = new MutableLiveData("");
    public final MutableLiveData settingTwoValue = new MutableLiveData("");
    public final MutableLiveData settingOneValue = new MutableLiveData("");
    public final MutableLiveData price = new MutableLiveData(BigDecimal.ZERO);
    public final MutableLiveData agreeChecked = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData amount = new MutableLiveData(BigDecimal.ZERO);
    /**
     * These labels are derived from orderSubmit through OrderLabelMapper, so they change whenever
     * orderSubmit is set.
     */
    public final LiveData countTextRes = Transformations.map(orderSubmit, OrderLabelMapper.titleResolver);
    public final LiveData title = Transformations.map(orderSubmit, OrderLabelMapper.pickupDescriber);
    public final LiveData subtitle = Transformations.map(orderSubmit, OrderLabelMapper.deliveryDescriber);
    public final LiveData goodsDescriptionFallback = Transformations.map(orderSubmit, OrderLabelMapper.errorResolver);
}
