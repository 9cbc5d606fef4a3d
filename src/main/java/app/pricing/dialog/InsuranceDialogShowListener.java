/*
 * Wires up the insurance bottom sheet once it is shown. The switch and the confirm handler
 * (DialogClickListener kind 2) share one Ref.BooleanRef with the caller, so toggling writes
 * straight into the value the confirm reads. The confirm also gets the same list that the rows
 * edit through ItemAdapter kind 0, so a pick made in a row is what confirm sees.
 */
package app.pricing.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melvonex.runuser.R;

import java.util.List;

import app.activity.tasks.DialogClickListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Fills the insurance dialog: the switch says whether the order is insured, the rows pick the
 * insurance, confirm hands the picked id (0 when not insured) to the callback.
 */
public final class InsuranceDialogShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;
    public final Context context;
    public final List list;
    public final Ref.BooleanRef insured;
    public final Function1 callback;

    public InsuranceDialogShowListener(BottomSheetDialog dialog, Context context, List list, Ref.BooleanRef insured, Function1 callback) {
        this.dialog = dialog;
        this.context = context;
        this.list = list;
        this.insured = insured;
        this.callback = callback;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The views are looked up in onShow, when the sheet's layout is in place.
        CompoundButton insuredSwitch = this.dialog.findViewById(R.id.insured);
        RecyclerView recyclerView = this.dialog.findViewById(R.id.list);
        // The switch starts from the shared value, so reopening the sheet keeps the earlier
        // choice.
        insuredSwitch.setChecked(this.insured.element);
        insuredSwitch.setOnCheckedChangeListener((button, checked) -> this.insured.element = checked);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(new ItemAdapter(this.list, 0));
        this.dialog.findViewById(R.id.confirm).setOnClickListener(new DialogClickListener(this.insured, this.list, this.callback, this.dialog, 2));
    }
}
