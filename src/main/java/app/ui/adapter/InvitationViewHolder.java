/*
 * Keeps an invitation binding for MessageAdapter type 1, giving its root view to ViewHolder and
 * the binding to onBindViewHolder.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.AbstractInvitationBinding;

public final class InvitationViewHolder extends ViewHolder {
    public final AbstractInvitationBinding binding;

    public InvitationViewHolder(AbstractInvitationBinding abstractInvitationBinding) {
        super(abstractInvitationBinding.root);
        this.binding = abstractInvitationBinding;
    }
}
