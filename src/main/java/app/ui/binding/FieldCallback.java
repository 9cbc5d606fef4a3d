package app.ui.binding;

import androidx.lifecycle.G_2;

import databinding.ActionListener;
import util.BindingAdapters;
import viewmodel.OrderFormViewModel;

/**
 * Two-way binding listener: each instance is tied to one input of its owning binding by index and,
 * on publish, copies that input's current text into the matching LiveData of the owner's form view
 * model.
 */
public final class FieldCallback implements ActionListener {
    public final int index;
    public final SettingsBinding owner;

    public FieldCallback(SettingsBinding owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void publishValue() {
        // Index 0 to 5 pick fixed inputs; any other index, including 6 and out-of-range values,
        // falls to the default branch and writes the code field.
        int i = this.index;
        SettingsBinding owner = this.owner;
        switch (i) {
            case 0: {
                String text = BindingAdapters.readText(owner.mPrimaryInput);
                OrderFormViewModel viewModel = owner.mFormViewModel;
                // A missing view model or a missing LiveData drops the text silently, so typing
                // before the view model is set is not replayed later.
                if (viewModel != null) {
                    G_2 detailData = viewModel.detail;
                    if (detailData != null) {
                        detailData.j(text);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                String text = BindingAdapters.readText(owner.mSecondaryInput);
                OrderFormViewModel viewModel = owner.mFormViewModel;
                if (viewModel != null) {
                    G_2 noteData = viewModel.note;
                    if (noteData != null) {
                        noteData.j(text);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                String text = BindingAdapters.readText(owner.mTertiaryInput);
                OrderFormViewModel viewModel = owner.mFormViewModel;
                if (viewModel != null) {
                    G_2 nameData = viewModel.name;
                    if (nameData != null) {
                        nameData.j(text);
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                String text = BindingAdapters.readText(owner.mQuaternaryInput);
                OrderFormViewModel viewModel = owner.mFormViewModel;
                if (viewModel != null) {
                    G_2 phoneData = viewModel.phone;
                    if (phoneData != null) {
                        phoneData.j(text);
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                String text = BindingAdapters.readText(owner.mQuinaryInput);
                OrderFormViewModel viewModel = owner.mFormViewModel;
                if (viewModel != null) {
                    G_2 districtData = viewModel.district;
                    if (districtData != null) {
                        districtData.j(text);
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                String text = BindingAdapters.readText(owner.mSenaryInput);
                OrderFormViewModel viewModel = owner.mFormViewModel;
                if (viewModel != null) {
                    G_2 remarkData = viewModel.remark;
                    if (remarkData != null) {
                        remarkData.j(text);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                String text = BindingAdapters.readText(owner.mSeptenaryInput);
                OrderFormViewModel viewModel = owner.mFormViewModel;
                if (viewModel != null) {
                    G_2 codeData = viewModel.code;
                    if (codeData != null) {
                        codeData.j(text);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
