package app.ui.binding;

import common.BindingAdapters;
import databinding.ActionListener;

import viewmodel.ArticleViewModel;

/**
 * Text-change listener for one input of FormBinding; the index picks which input is read and which
 * view model field receives it.
 */
public final class ValueSetter implements ActionListener {
    public final int index;
    public final FormBinding owner;

    public ValueSetter(FormBinding owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Indexes 0 to 2 go to their own cases, and any other value, including 3, writes the
        // address input to description.
        int index = this.index;
        AbstractFormBinding2 owner = this.owner;
        switch (index) {
            case 0: {
                String newValue = BindingAdapters.getTextValue(owner.nameInput);
                ArticleViewModel viewModel = owner.viewModel;
                // Input typed before a view model is set, or while a field is null, is dropped
                // rather than stored.
                if (viewModel != null && (viewModel.subtitle != null)) {
                    viewModel.subtitle.j(newValue);
                }
                break;
            }
            case 1: {
                String newValue = BindingAdapters.getTextValue(owner.phoneInput);
                ArticleViewModel viewModel = owner.viewModel;
                if (viewModel != null && (viewModel.link != null)) {
                    viewModel.link.j(newValue);
                }
                break;
            }
            case 2: {
                String newValue = BindingAdapters.getTextValue(owner.codeInput);
                ArticleViewModel viewModel = owner.viewModel;
                if (viewModel != null && (viewModel.title != null)) {
                    viewModel.title.j(newValue);
                }
                break;
            }
            default: {
                String newValue = BindingAdapters.getTextValue(owner.addressInput);
                ArticleViewModel viewModel = owner.viewModel;
                if (viewModel != null && (viewModel.description != null)) {
                    viewModel.description.j(newValue);
                }
                break;
            }
        }
    }
}
