/*
 * Dialog button listener for UserSubManageFragment: kind 0 starts location on the owner, and any
 * other kind finishes the hosting activity. Which button was pressed is not read.
 */
package app.fragment;

import android.content.DialogInterface;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final int kind;

    public final UserSubManageFragment owner;

    public DialogClickHandler(UserSubManageFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface di, int which) {
        switch (kind) {
            case 0: {
                owner.startLocation();
                break;
            }
            default: {
                owner.requireActivity().finish();
                break;
            }
        }
    }
}
