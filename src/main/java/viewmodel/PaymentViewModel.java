/*
 * Holds untyped observable payment state: selectedOption and mode start at 0, amount and balance
 * at BigDecimal.ZERO, and four flags at false. The fields are raw MutableLiveData, so readers must
 * cast to the types set here.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;

import base.BaseViewModel;

public final class PaymentViewModel extends BaseViewModel {
    public final MutableLiveData selectedOption = new MutableLiveData(0);
    public final MutableLiveData amount = new MutableLiveData(BigDecimal.ZERO);
    public final MutableLiveData balance = new MutableLiveData(BigDecimal.ZERO);
    public final MutableLiveData mode = new MutableLiveData(0);
    public final MutableLiveData optionChecked = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData extraEnabled = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData optionAvailable = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData cardHidden = new MutableLiveData(Boolean.FALSE);
}
