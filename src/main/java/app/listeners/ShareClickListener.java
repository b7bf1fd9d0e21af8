/*
 * Handles several share and copy buttons, choosing the action by an option code. It casts the
 * untyped target and payload to whatever that option expects, so each constructor call must pair
 * the option with matching object types. Option 0 closes a dashboard dialog, options 1 and 2 copy
 * text to the clipboard with a toast and a possible interstitial ad, and any other value saves an
 * image and shares it. The copy and save paths also play a short click sound.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.ixdetia.fathersday.DashboardActivity;
import com.ixdetia.fathersday.MainActivity;
import com.ixdetia.fathersday.R;

import images.ImageSaver;
import toast.ToastHelper;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {

    /**
     * Decides the branch and also the runtime types that target and payload must have; a mismatch
     * fails with ClassCastException on click.
     */
    public final int option;
    public final Object target;
    public final Object payload;

    @Override
    public void onClick(View v) {
        switch (option) {
            case 0:
                DashboardActivity dashboard = (DashboardActivity) target;
                AlertDialog dialog = (AlertDialog) payload;
                dialog.dismiss();
                dashboard.afterUserAction();
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                CharSequence text = (CharSequence) payload;
                ((ClipboardManager) mainActivity.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("Status", text));
                // The ad is shown only when it reports ready; the copy and the toast happen either
                // way.
                if (mainActivity.interstitialAd.isReady()) {
                    mainActivity.interstitialAd.showAd();
                }
                ToastHelper.makeToast(mainActivity, "Copied Successfully", Toast.LENGTH_LONG, false).show();
                mainActivity.bottomSheet.dismiss();
                break;
            case 2:
                // Option 2 reaches its context and ad through the view holder's adapter rather
                // than through an activity.
                QuotesAdapter.ViewHolder vh = (QuotesAdapter.ViewHolder) target;
                String statusText = (String) payload;
                ClipboardManager clipboardManager = (ClipboardManager) vh.adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("text", statusText));
                ToastHelper.makeToast(vh.adapter.context, "Copied Successfully", Toast.LENGTH_LONG, false).show();
                if (vh.adapter.interstitialAd.isReady()) {
                    vh.adapter.interstitialAd.showAd();
                }
                MediaPlayer copySound = MediaPlayer.create(vh.adapter.context, R.raw.click);
                // Each sound player releases itself when playback completes, so the listener keeps
                // no reference to it.
                copySound.setOnCompletionListener(MediaPlayer::release);
                copySound.start();
                break;
            default:
                ImageSaver saver = (ImageSaver) target;
                ImageView imageView = (ImageView) payload;
                MediaPlayer saveSound = MediaPlayer.create(saver.context, R.raw.click);
                saveSound.setOnCompletionListener(MediaPlayer::release);
                saveSound.start();
                Context context = saver.context;
                String appName = context.getString(R.string.app_name);
                // A result of 0 is PackageManager.PERMISSION_GRANTED. Without the write permission
                // nothing is saved and the saver requests it instead, so the user must tap again
                // after granting it.
                if (context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    // A null file is treated as a failed save and leads to the error toast instead
                    // of sharing.
                    File file = saver.saveImage(imageView);
                    Toast toast;
                    if (file != null) {
                        // Shares the saved image directly to WhatsApp
                        Intent intent = new Intent("android.intent.action.SEND");
                        // The receiving app reads the image through the app's FileProvider.
                        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                        // Grants the receiving app temporary read access to the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setType("*/*");
                        // The share intent names one fixed package, so the system chooser is not
                        // shown unless that app is not installed.
                        intent.setPackage("com.whatsapp");
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        intent.putExtra("android.intent.extra.TEXT",
                                "\n \nShared Using " + appName
                                + " . get it Here ::  https://play.google.com/store/apps/details?id="
                                + context.getPackageName());
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // When the fixed package is missing, the package restriction is
                            // cleared and the same intent goes through a chooser; setPackage
                            // returns the intent, so it can be passed inline.
                            context.startActivity(Intent.createChooser(intent.setPackage(null), "Share via"));
                        }
                        // 0 is Toast.LENGTH_SHORT; this toast appears whether the share went
                        // straight to the app or fell back to the chooser.
                        toast = Toast.makeText(context, "Image Saved in " + appName + "Folder", 0);
                    } else {
                        toast = ToastHelper.makeToast(context, "Oops! Image could not be saved, Please try!", 3, false);
                    }
                    toast.show();
                } else {
                    saver.requestStoragePermission();
                }
                break;
        }
    }

    public ShareClickListener(Object target, int option, Object payload) {
        this.option = option;
        this.target = target;
        this.payload = payload;
    }
}
