/*
 * Writes user edits from the binding's seven EditTexts back into NewOrderAddressViewModel, the
 * reverse half of the path whose forward half is NewOrderAddressBinding.executeBindings. The
 * binding creates one instance per field with a fixed index and attaches it to that field on the
 * first rebind. onChange reads the field's current text and sets it on the matching
 * MutableLiveData. Setting the value notifies the binding's observer, which marks the slot dirty
 * and rebinds, and the text adapter then finds the text already in place.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import viewmodel.NewOrderAddressViewModel;

public final class NewOrderAddressTextListener implements InverseBindingListener {
    /**
     * Selects the field pair: 0 primary/detail, 1 secondary/note, 2 tertiary/name, 3
     * quaternary/phone, 4 quinary/district, 5 senary/remark; any other value, 6 included, uses
     * septenary/code.
     */
    public final int index;
    /**
     * Binding whose view fields and current view model are read on each call, not captured at
     * construction.
     */
    public final NewOrderAddressBinding owner;

    public NewOrderAddressTextListener(NewOrderAddressBinding owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    /**
     * Runs on each text change. With no view model bound, or a null LiveData, the edit is dropped
     * and the view model is left as it was; otherwise setValue replaces the stored string, which
     * LiveData requires to happen on the main thread.
     */
    @Override
    public final void onChange() {
        int i = this.index;
        NewOrderAddressBinding owner = this.owner;
        switch (i) {
            case 0: {
                // The text is read at call time, so the stored value is what the field shows after
                // the edit.
                String text = TextViewBindingAdapter.getTextString(owner.mPrimaryInput);
                NewOrderAddressViewModel viewModel = owner.mFormViewModel;
                if (viewModel != null) {
                    MutableLiveData detailData = viewModel.detail;
                    if (detailData != null) {
                        detailData.setValue(text);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                String text = TextViewBindingAdapter.getTextString(owner.mSecondaryInput);
                NewOrderAddressViewModel viewModel = owner.mFormViewModel;
                if (viewModel != null) {
                    MutableLiveData noteData = viewModel.note;
                    if (noteData != null) {
                        noteData.setValue(text);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                String text = TextViewBindingAdapter.getTextString(owner.mTertiaryInput);
                NewOrderAddressViewModel viewModel = owner.mFormViewModel;
                if (viewModel != null) {
                    MutableLiveData nameData = viewModel.name;
                    if (nameData != null) {
                        nameData.setValue(text);
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                String text = TextViewBindingAdapter.getTextString(owner.mQuaternaryInput);
                NewOrderAddressViewModel viewModel = owner.mFormViewModel;
                if (viewModel != null) {
                    MutableLiveData phoneData = viewModel.phone;
                    if (phoneData != null) {
                        phoneData.setValue(text);
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                String text = TextViewBindingAdapter.getTextString(owner.mQuinaryInput);
                NewOrderAddressViewModel viewModel = owner.mFormViewModel;
                if (viewModel != null) {
                    MutableLiveData districtData = viewModel.district;
                    if (districtData != null) {
                        districtData.setValue(text);
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                String text = TextViewBindingAdapter.getTextString(owner.mSenaryInput);
                NewOrderAddressViewModel viewModel = owner.mFormViewModel;
                if (viewModel != null) {
                    MutableLiveData remarkData = viewModel.remark;
                    if (remarkData != null) {
                        remarkData.setValue(text);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                String text = TextViewBindingAdapter.getTextString(owner.mSeptenaryInput);
                NewOrderAddressViewModel viewModel = owner.mFormViewModel;
                if (viewModel != null) {
                    MutableLiveData codeData = viewModel.code;
                    if (codeData != null) {
                        codeData.setValue(text);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
