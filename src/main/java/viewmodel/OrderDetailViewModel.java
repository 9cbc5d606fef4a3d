/*
 * Holds an observable order for the detail screen, a submitting flag, and editable text fields
 * (remark, addresses, goods name, note) that start empty.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.melvonex.runuser.entity.run.Order;
import com.melvonex.runuser.entity.run.OrderAddress;

import java.time.LocalDateTime;

import java.math.BigDecimal;

import base.BaseViewModel;

public final class OrderDetailViewModel extends BaseViewModel {
    public final MutableLiveData<Order> order;
    public final MutableLiveData<Boolean> submitting;
    public final MutableLiveData<String> remark = new MutableLiveData<>("");
    public final MutableLiveData<String> pickupAddress = new MutableLiveData<>("");
    public final MutableLiveData<String> deliveryAddress = new MutableLiveData<>("");
    public final MutableLiveData<String> goodsName = new MutableLiveData<>("");
    public final MutableLiveData<String> note = new MutableLiveData<>("");

    /**
     * order and submitting are set here because the initial Order has to be built first, so
     * observers see a non-null Order from the start.
     */
    public OrderDetailViewModel() {
        // The Order and OrderAddress arguments are positional, so any change to those
        // constructors' parameter lists must be matched here. Amounts are BigDecimal.ZERO, ids are
        // 0, and the time is the moment of construction.
        Order order = new Order(0L, "", 0L, 0L, LocalDateTime.now(), null, 1, "", 0.0d, "", "", 0, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, "", "", BigDecimal.ZERO, 0L, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, false, null, null, null, null, null, null, false, null, 0, BigDecimal.ZERO, BigDecimal.ZERO, true, null, null, 0, null, "", "", "", new OrderAddress(0L, 0L, 0L, 0L, 1, "", "", "", "", 0.0d, 0.0d, "", "", "", "", Double.valueOf(0.0d), Double.valueOf(0.0d)), null);
        this.order = new MutableLiveData<>(order);
        this.submitting = new MutableLiveData<>(Boolean.FALSE);
    }
}
