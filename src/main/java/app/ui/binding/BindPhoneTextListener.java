/*
 * Inverse-binding listener that copies the text of one of BindPhoneBinding's edit fields into the
 * matching view-model LiveData. The owner installs one per field as a text watcher, which makes
 * those fields two-way.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import viewmodel.BindPhoneViewModel;

public final class BindPhoneTextListener implements InverseBindingListener {
    public final int index;
    public final BindPhoneBinding owner;

    public BindPhoneTextListener(BindPhoneBinding binding, int index) {
        this.index = index;
        this.owner = binding;
    }

    // Index 0 pushes the first field's text into the view model, any other index the second field's.
    @Override
    public final void onChange() {
        String text;
        BindPhoneViewModel vModel;
        switch (this.index) {
            default: {
                // With a null view model or LiveData the text is dropped, so edits made before a
                // view model is set never reach it.
                text = TextViewBindingAdapter.getTextString(this.owner.secondEdit);
                vModel = this.owner.viewModel;
                if (vModel != null) {
                    MutableLiveData subtitle = vModel.phone;
                    if (subtitle != null) {
                        subtitle.setValue(text);
                    }
                }
                return;
            }
            // Index 0 leaves the switch and continues with the firstEdit code below.
            case 0: 
        }
        text = TextViewBindingAdapter.getTextString(this.owner.firstEdit);
        vModel = this.owner.viewModel;
        if (vModel != null) {
            MutableLiveData remark = vModel.code;
            if (remark != null) {
                remark.setValue(text);
            }
        }
    }
}
