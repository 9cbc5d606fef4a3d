package viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;

import base.BaseViewModel;

public final class PriceViewModel extends BaseViewModel {
    /**
     * All amounts start at zero and all status flags start out false.
     */
    public final MutableLiveData count = new MutableLiveData(0);
    public final MutableLiveData price = new MutableLiveData(BigDecimal.ZERO);
    public final MutableLiveData total = new MutableLiveData(BigDecimal.ZERO);
    public final MutableLiveData quantity = new MutableLiveData(0);
    public final MutableLiveData cash = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData paid = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData refunded = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData cancelled = new MutableLiveData(Boolean.FALSE);
}
