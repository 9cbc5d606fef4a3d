package app.ui.binding;

import androidx.lifecycle.G_2;

import databinding.ActionListener;
import support.BindingAdapters;
import viewmodel.NamePairViewModel;

/**
 * Copies text from one of the owner's inputs back into its view model; index 0 selects firstInput
 * and firstName, and any other value selects secondInput and lastName.
 */
public final class FormTextListener implements ActionListener {
    public final int index;
    public final LoginFormBinding owner;

    public FormTextListener(LoginFormBinding axisControllerBinding, int index) {
        this.index = index;
        this.owner = axisControllerBinding;
    }

    @Override
    public final void pushTextToLiveData(){
        int i = this.index;
        if(i==0){
            String _handler = BindingAdapters.getTextString(this.owner.firstInput);
            NamePairViewModel viewModel = this.owner.viewModel;
            G_2 _liveData = null;
            // A missing view model or LiveData makes this a no-op, so edits made before a view
            // model is set are dropped.
            if (viewModel != null) {
                _liveData = viewModel.firstName;
            }
            if (_liveData != null) {
                _liveData.j(_handler);
            }
        }else{
            String _handler = BindingAdapters.getTextString(this.owner.secondInput);
            NamePairViewModel viewModel = this.owner.viewModel;
            G_2 _liveData = null;
            if (viewModel != null) {
                _liveData = viewModel.lastName;
            }
            if (_liveData != null) {
                _liveData.j(_handler);
            }
        }
    }
}
