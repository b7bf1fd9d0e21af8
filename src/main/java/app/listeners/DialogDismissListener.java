/*
 * Closes an alert dialog from one of its buttons: option 0 dismisses it, and any other value
 * cancels it, which also fires the dialog's cancel listener if one is set.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int option;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (option) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.cancel();
                break;
        }
    }

    public DialogDismissListener(int option) {
        this.option = option;
    }
}
