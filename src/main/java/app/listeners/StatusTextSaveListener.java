/*
 * Copies the text typed into a dialog's input field into the status editor's status text view,
 * then dismisses the dialog.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ixdetia.fathersday.StatusEditActivity;

public final class StatusTextSaveListener implements View.OnClickListener {

    public final StatusEditActivity activity;
    public final EditText input;
    public final AlertDialog dialog;

    public StatusTextSaveListener(StatusEditActivity activity, EditText input, AlertDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The input is copied before the dialog is dismissed, so an empty field clears the status
        // text rather than keeping the old one.
        activity.statusText.setText(input.getText().toString());
        dialog.dismiss();
    }
}
