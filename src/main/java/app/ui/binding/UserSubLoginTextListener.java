/*
 * Copies text typed into a UserSubLoginBinding input back into its view model: index 0 sends
 * firstInput to username, and any other index sends secondInput to password.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import viewmodel.UserSubLoginViewModel;

public final class UserSubLoginTextListener implements InverseBindingListener {
    public final int index;
    public final UserSubLoginBinding owner;

    public UserSubLoginTextListener(UserSubLoginBinding axisControllerBinding, int index) {
        this.index = index;
        this.owner = axisControllerBinding;
    }

    /**
     * The view's current text is read on each change. If the binding has no model or the LiveData
     * is null, the edit is dropped. A value written here comes back through onFieldChange, where
     * setText finds the text unchanged and leaves the view alone.
     */
    @Override
    public final void onChange(){
        int i = this.index;
        if(i==0){
            String _handler = TextViewBindingAdapter.getTextString(this.owner.firstInput);
            UserSubLoginViewModel viewModel = this.owner.viewModel;
            MutableLiveData _liveData = null;
            if (viewModel != null) {
                _liveData = viewModel.username;
            }
            if (_liveData != null) {
                _liveData.setValue(_handler);
            }
        }else{
            String _handler = TextViewBindingAdapter.getTextString(this.owner.secondInput);
            UserSubLoginViewModel viewModel = this.owner.viewModel;
            MutableLiveData _liveData = null;
            if (viewModel != null) {
                _liveData = viewModel.password;
            }
            if (_liveData != null) {
                _liveData.setValue(_handler);
            }
        }
    }
}
