/*
 * Holds the observable state of the new-order form: order type, the OrderSubmit being built,
 * display texts, price, amount and the agreement checkbox. orderSubmit is the only field that
 * other values here are derived from.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.melvonex.runuser.entity.run.OrderSubmit;

import java.math.BigDecimal;

import base.BaseViewModel;

public final class NewOrderViewModel extends BaseViewModel {
    public final MutableLiveData<Integer> orderType = new MutableLiveData<>(0);
    /**
     * Starts null, so the derived labels begin as the mappers' null results: goods_info for
     * countTextRes and goodsDescriptionFallback, and empty strings for title and subtitle.
     */
    public final MutableLiveData<OrderSubmit> orderSubmit = new MutableLiveData<>(null);
    public final MutableLiveData<String> labelOneText = new MutableLiveData<>("");
    public final MutableLiveData<String> timeText = new MutableLiveData<>("");
    public final MutableLiveData<String> settingTwoValue = new MutableLiveData<>("");
    public final MutableLiveData<String> settingOneValue = new MutableLiveData<>("");
    /**
     * price and amount start at BigDecimal.ZERO, so reading them never yields null before they are
     * set.
     */
    public final MutableLiveData<BigDecimal> price = new MutableLiveData<>(BigDecimal.ZERO);
    public final MutableLiveData<Boolean> agreeChecked = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<BigDecimal> amount = new MutableLiveData<>(BigDecimal.ZERO);
    /**
     * These labels are derived from orderSubmit through OrderLabelMapper, so they change whenever
     * orderSubmit is set.
     */
    public final LiveData<Integer> countTextRes = Transformations.map(orderSubmit, OrderLabelMapper.titleResolver);
    /**
     * title shows the pickup text and subtitle shows the delivery text; subtitle stays empty for
     * DO orders.
     */
    public final LiveData<String> title = Transformations.map(orderSubmit, OrderLabelMapper.pickupDescriber);
    public final LiveData<String> subtitle = Transformations.map(orderSubmit, OrderLabelMapper.deliveryDescriber);
    public final LiveData<Integer> goodsDescriptionFallback = Transformations.map(orderSubmit, OrderLabelMapper.goodsTitleResolver);
}
