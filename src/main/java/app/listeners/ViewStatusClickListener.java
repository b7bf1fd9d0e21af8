/*
 * Handles three tap actions chosen by an option code, casting the untyped target and payload to
 * the types that option needs. Option 0 closes the dashboard and its exit dialog and destroys its
 * banner ad view. Option 1 copies a status to the clipboard from the full-view screen, and any
 * other value opens that full-view screen for a status from the quotes list. The copy and open
 * paths play a short click sound.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.applovin.mediation.ads.MaxAdView;
import com.ixdetia.fathersday.DashboardActivity;
import com.ixdetia.fathersday.FullViewStatusActivity;
import com.ixdetia.fathersday.R;

import toast.ToastHelper;

public final class ViewStatusClickListener implements View.OnClickListener {

    public final int option;
    public final Object target;
    public final Object payload;

    @Override
    public void onClick(View v) {
        switch (option) {
            case 0:
                DashboardActivity dashboard = (DashboardActivity) target;
                AlertDialog exitDialog = (AlertDialog) payload;
                // finish only schedules the activity to close, so the dialog dismissal and ad
                // cleanup below still run.
                dashboard.finish();
                exitDialog.dismiss();
                MaxAdView adView = dashboard.adView;
                // The ad view field can be null, so destroy is called only when it is set.
                if (adView != null) {
                    adView.destroy();
                }
                break;
            case 1:
                FullViewStatusActivity fullViewActivity = (FullViewStatusActivity) target;
                String copiedText = (String) payload;
                ((ClipboardManager) fullViewActivity.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("Status", copiedText));
                ToastHelper.makeToast(fullViewActivity, "Copied Successfully", Toast.LENGTH_LONG, false).show();
                // onStatusCopied runs after the toast is queued and before the sound starts.
                fullViewActivity.onStatusCopied();
                MediaPlayer copySound = MediaPlayer.create(fullViewActivity, R.raw.click);
                copySound.setOnCompletionListener(MediaPlayer::release);
                copySound.start();
                break;
            default:
                QuotesAdapter.ViewHolder vh = (QuotesAdapter.ViewHolder) target;
                String statusText = (String) payload;
                QuotesAdapter quotesAdapter = vh.adapter;
                Intent intent = new Intent(quotesAdapter.context, FullViewStatusActivity.class);
                // The status text travels as a string extra under the key statusText.
                intent.putExtra("statusText", statusText);
                Context context = quotesAdapter.context;
                context.startActivity(intent);
                MediaPlayer openSound = MediaPlayer.create(context, R.raw.click);
                openSound.setOnCompletionListener(MediaPlayer::release);
                openSound.start();
                break;
        }
    }

    public ViewStatusClickListener(Object target, int option, Object payload) {
        this.option = option;
        this.target = target;
        this.payload = payload;
    }
}
