/*
 * Backs three kinds of list, chosen once by the constructor's type: 0 shows BalanceDetailUser
 * rows, 1 shows Invitation rows, and any other value shows SystemMessageUser rows. The same type
 * selects the layout in onCreateViewHolder and the holder, item and binding casts in
 * onBindViewHolder. The viewType argument is never consulted, so each instance has exactly one row
 * kind. Items begin empty and change only through setItems.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.runuser.entity.run.BalanceDetailUser;
import com.melvonex.runuser.entity.run.Invitation;
import com.melvonex.runuser.entity.run.SystemMessageUser;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.AbstractBalanceDetailBinding;
import app.ui.binding.BalanceDetailBindingImpl;
import app.ui.binding.AbstractInvitationBinding;
import app.ui.binding.InvitationItemBinding;
import app.ui.binding.SystemMessageBinding;
import app.ui.binding.SystemMessageItemBinding;


import java.util.Collections;

import androidx.databinding.DataBindingUtil;
import com.melvonex.runuser.R;

import kotlin.jvm.internal.Intrinsics;

public final class MessageAdapter extends Adapter implements ListDataAdapter {
    /**
     * Fixed for the adapter's life; the methods below branch on 0, 1 and every other value.
     */
    public final int type;
    /**
     * Replaced wholesale by setItems; it is never null, since it starts as an empty list and
     * setItems rejects null.
     */
    public List items;

    public MessageAdapter(int i) {
        this.type = i;
        // Every branch starts from the immutable empty list, so getItemCount returns 0 until
        // setItems runs.
        switch (i) {
            case 1:
                this.items = Collections.emptyList();
                return;
            case 2:
                this.items = Collections.emptyList();
                return;
            default:
                this.items = Collections.emptyList();
                return;
        }
    }

    @Override
    public final void setItems(List list) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(list, "data");
                // Keeps the caller's list itself rather than a copy, so later changes to that list
                // need another notify before they show.
                items = list;
                // Makes RecyclerView rebind every visible row, since no finer change information
                // is known.
                notifyDataSetChanged();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(list, "data");
                items = list;
                notifyDataSetChanged();
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "data");
                items = list;
                notifyDataSetChanged();
                return;
        }
    }

    @Override
    public final int getItemCount() {
        switch (type) {
            case 0:
                // All branches return the current list's size, e.g. 0 before the first setItems.
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    // Each case stores the item in the binding, marks it dirty and rebinds.
    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        switch (type) {
            case 0:
                // Must be the BalanceViewHolder that onCreateViewHolder created for type 0; a
                // holder of any other class fails this cast.
                BalanceViewHolder balanceViewHolder = (BalanceViewHolder) viewHolder;
                BalanceDetailUser balanceDetailUser = (BalanceDetailUser) items.get(position);
                Intrinsics.checkNotNullParameter(balanceDetailUser, "item");
                // Requires the inflated binding to be the BalanceDetailBindingImpl implementation,
                // whose fields are set directly here.
                BalanceDetailBindingImpl balanceBinding = (BalanceDetailBindingImpl) balanceViewHolder.binding;
                balanceBinding.mBalanceDetail = balanceDetailUser;
                // Sets dirty bit 1 while holding the binding's monitor, so the update does not
                // interleave with other code synchronized on the same binding.
                synchronized (balanceBinding) {
                    balanceBinding.mDirtyFlags |= 1L;
                }
                balanceBinding.notifyPropertyChanged(1);
                balanceBinding.requestRebind();
                // Evaluates the pending bindings now instead of on the next frame, so a recycled
                // row never shows its previous item.
                balanceViewHolder.binding.executePendingBindings();
                return;
            case 1:
                InvitationViewHolder invitationViewHolder = (InvitationViewHolder) viewHolder;
                Invitation invitation = (Invitation) items.get(position);
                Intrinsics.checkNotNullParameter(invitation, "item");
                InvitationItemBinding invitationBinding = (InvitationItemBinding) invitationViewHolder.binding;
                invitationBinding.invitation = invitation;
                synchronized (invitationBinding) {
                    invitationBinding.dirtyFlags |= 1L;
                }
                invitationBinding.notifyPropertyChanged(1);
                invitationBinding.requestRebind();
                invitationViewHolder.binding.executePendingBindings();
                return;
            default:
                // Any type other than 0 and 1 lands here and expects a SystemMessageViewHolder.
                SystemMessageViewHolder systemMessageViewHolder = (SystemMessageViewHolder) viewHolder;
                SystemMessageUser systemMessageUser = (SystemMessageUser) items.get(position);
                Intrinsics.checkNotNullParameter(systemMessageUser, "item");
                SystemMessageItemBinding systemMessageBinding = (SystemMessageItemBinding) systemMessageViewHolder.binding;
                systemMessageBinding.message = systemMessageUser;
                synchronized (systemMessageBinding) {
                    systemMessageBinding.dirtyFlags |= 1L;
                }
                systemMessageBinding.notifyPropertyChanged(1);
                systemMessageBinding.requestRebind();
                systemMessageViewHolder.binding.executePendingBindings();
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // The viewType argument is ignored; the adapter's type alone chooses the layout.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater balanceInflater = LayoutInflater.from(recyclerView.getContext());
                int balanceDefault = AbstractBalanceDetailBinding.NONE;
                // attachToParent is false because RecyclerView adds the row view itself; the null
                // argument passes no binding component.
                AbstractBalanceDetailBinding abstractBalanceDetailBinding = (AbstractBalanceDetailBinding) DataBindingUtil.inflate(balanceInflater, R.layout.item_balance_detail, recyclerView, false, null);
                // Throws if inflate returned null instead of a binding.
                Intrinsics.checkNotNullExpressionValue(abstractBalanceDetailBinding, "inflate(...)");
                return new BalanceViewHolder(abstractBalanceDetailBinding);
            case 1:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater invitationInflater = LayoutInflater.from(recyclerView.getContext());
                int invitationDefault = AbstractInvitationBinding.NONE;
                AbstractInvitationBinding abstractInvitationBinding = (AbstractInvitationBinding) DataBindingUtil.inflate(invitationInflater, R.layout.item_invitation_history, recyclerView, false, null);
                Intrinsics.checkNotNullExpressionValue(abstractInvitationBinding, "inflate(...)");
                return new InvitationViewHolder(abstractInvitationBinding);
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater systemMessageInflater = LayoutInflater.from(recyclerView.getContext());
                int systemMessageDefault = SystemMessageBinding.DEFAULT_STATE;
                // Same inflate pattern as the other cases; the result must be a
                // SystemMessageBinding, or this cast fails.
                SystemMessageBinding systemMessageBinding = (SystemMessageBinding) DataBindingUtil.inflate(systemMessageInflater, R.layout.item_system_message, recyclerView, false, null);
                Intrinsics.checkNotNullExpressionValue(systemMessageBinding, "inflate(...)");
                return new SystemMessageViewHolder(systemMessageBinding);
        }
    }
}
