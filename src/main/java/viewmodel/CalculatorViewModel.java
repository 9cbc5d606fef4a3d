package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;

import base.BaseViewModel;

public final class CalculatorViewModel extends BaseViewModel {
    public final MutableLiveData quantity = new MutableLiveData(0);
    public final MutableLiveData selected = new MutableLiveData(null);
    public final MutableLiveData name = new MutableLiveData("");
    public final MutableLiveData phone = new MutableLiveData("");
    public final MutableLiveData address = new MutableLiveData("");
    public final MutableLiveData detail = new MutableLiveData("");
    public final MutableLiveData price = new MutableLiveData(BigDecimal.ZERO);
    public final MutableLiveData discounted = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData total = new MutableLiveData(BigDecimal.ZERO);
    /**
     * These labels are derived from selected through OrderLabelMapper, so they change whenever
     * selected is set.
     */
    public final LiveData titleText = Q0.b_2.x(selected, OrderLabelMapper.titleResolver);
    public final LiveData pickupText = Q0.b_2.x(selected, OrderLabelMapper.pickupDescriber);
    public final LiveData deliveryText = Q0.b_2.x(selected, OrderLabelMapper.deliveryDescriber);
    public final LiveData errorText = Q0.b_2.x(selected, OrderLabelMapper.errorResolver);
}
