/*
 * Fills the region pricing bottom sheet when it is shown with a vertical list of the given items
 * and a close button that dismisses the sheet. A pricing-rules button opens RegionClickListener's
 * screen for the stored region id and name. That button is wired in every case but made visible
 * only when showActionButton is true.
 */
package app.pricing.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melvonex.runuser.R;
import util.DialogUtils;
import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

public final class RegionDialogShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;
    public final Context context;
    /**
     * Rows for ItemAdapter; the constructor takes an ArrayList, stored here as a List.
     */
    public final List list;
    public final boolean showActionButton;
    public final long regionId;
    public final String regionName;

    public RegionDialogShowListener(BottomSheetDialog contentDialog,
                                    Context context,
                                    ArrayList list,
                                    boolean showActionButton,
                                    long regionId,
                                    String regionName) {
        this.dialog = contentDialog;
        this.context = context;
        this.list = list;
        this.showActionButton = showActionButton;
        this.regionId = regionId;
        this.regionName = regionName;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        BottomSheetDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        List list = this.list;
        Intrinsics.checkNotNullParameter(list, "$list");
        String regionName = this.regionName;
        Intrinsics.checkNotNullParameter(regionName, "$regionName");
        DialogUtils.setupDialog(dialog);
        // Each of these three views must exist in the layout, or the matching checkNotNull stops
        // onShow.
        View listView = dialog.findViewById(R.id.pricing_list);
        Intrinsics.checkNotNull(listView);
        RecyclerView recyclerView = (RecyclerView) listView;
        View closeButtonView = dialog.findViewById(R.id.confirm);
        Intrinsics.checkNotNull(closeButtonView);
        Button closeButton = (Button) closeButtonView;
        View rulesButtonView = dialog.findViewById(R.id.pricing_rules);
        Intrinsics.checkNotNull(rulesButtonView);
        Button rulesButton = (Button) rulesButtonView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Same ItemAdapter class as the item-property sheet, built here with 2 as its second
        // argument instead of 1.
        recyclerView.setAdapter(new ItemAdapter(list, 2));
        rulesButton.setOnClickListener(new RegionClickListener(context, this.regionId, regionName));
        closeButton.setOnClickListener(new DialogDismissListener(dialog, 2));
        // This code only ever shows the button; when the flag is false, its visibility is whatever
        // the layout gave it.
        if (this.showActionButton) {
            ViewUtils.show(rulesButton);
        }
    }
}
