/*
 * Holds one observable page index starting at 0, on a plain ViewModel base.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PageViewModel extends ViewModel {
    public final MutableLiveData<Integer> index = new MutableLiveData<>(0);
}
