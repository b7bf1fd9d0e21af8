/*
 * One click-handler class covers four actions, chosen by kind at construction and stored with an
 * untyped target and data. onClick casts both to the types its branch needs. The branches open the
 * status editor, share text with an appended app line, or save an image, and the share and save
 * branches play a click sound that frees its player when done.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.ixdetia.fathersday.R;
import com.ixdetia.fathersday.FullViewStatusActivity;
import com.ixdetia.fathersday.MainActivity;
import com.ixdetia.fathersday.StatusEditActivity;

import images.ImageSaver;
import toast.ToastHelper;

/**
 * The types of target and data depend on kind. 0 takes a FullViewStatusActivity and a String; 1 a
 * MainActivity and a CharSequence; 2 a QuotesAdapter.ViewHolder and a TextHolder; any other value
 * an ImageSaver and an ImageView. A mismatched pair throws ClassCastException.
 */
public final class StatusShareClickListener implements View.OnClickListener{

    public final int kind;
    public final Object target;
    public final Object data;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object data = this.data;
        Object target = this.target;
        switch (kind) {
            case 0: /* Open the status editor with the given text */{
                Context context = (FullViewStatusActivity)target;
                String statusText = (String)data;
                // The status reaches StatusEditActivity as the extra "statusText", and the start
                // comes from the same FullViewStatusActivity.
                Intent intent = new Intent(context, StatusEditActivity.class);
                intent.putExtra("statusText",statusText);
                context.startActivity(intent);
                break;
            }
            case 1: /* Share the text through another app and close the options sheet */{
                MainActivity mainActivity = (MainActivity)target;
                // A String or any other CharSequence fits, since it is only concatenated.
                CharSequence text = (CharSequence)data;
                String appName = mainActivity.getString(R.string.app_name);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/html");
                // With text "Hi" and app name "A", the extra reads "Hi\n \nShared Using A . get it
                // Here ::  " followed by the store address; the double space comes from the two
                // joined literals.
                share.putExtra(Intent.EXTRA_TEXT,
                        text + "\n \nShared Using " + appName + " . get it Here :: " + " https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
                mainActivity.startActivity(Intent.createChooser(share, "Share using"));
                // This closes the sheet that StatusActionListener created, so bottomSheet must
                // already be set.
                mainActivity.bottomSheet.dismiss();
                break;
            }
            case 2: /* Share a quote from the list */{
                // This is the kind QuotesAdapter binds to each row's share button.
                QuotesAdapter.ViewHolder viewHolder = (QuotesAdapter.ViewHolder)target;
                TextHolder textHolder = (TextHolder)data;
                // The app name is read through the row's view context, while the intent is started
                // from the adapter's context.
                String appName = viewHolder.itemView.getContext().getString(R.string.app_name);
                Intent share = new Intent(Intent.ACTION_SEND);
                // This path sends plain text; the other share paths send text/html.
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT,
                        textHolder.text + "\n \nShared Using " + appName + " . get it Here :: " + " https://play.google.com/store/apps/details?id=com.ixdetia.fathersday");
                // The intent is started directly from the adapter's context, with no chooser.
                viewHolder.adapter.context.startActivity(share);
                Context context = viewHolder.adapter.context;
                ToastHelper.makeToast(context, "Thank you for Sharing!", 1,false).show();
                MediaPlayer clickSound = MediaPlayer.create(context, R.raw.click);
                // Releasing on completion frees the player once the sound ends, and each click
                // creates a new player.
                clickSound.setOnCompletionListener(MediaPlayer::release);
                clickSound.start();
                break;
            }
            default: /* Save the image, or ask for the storage permission first */{
                // Kind 3, or any value outside 0 to 2 including negative ones, reaches this
                // branch.
                ImageSaver imageSaver = (ImageSaver)target;
                ImageView imageView = (ImageView)data;
                Context context = imageSaver.context;
                // 0 is PackageManager.PERMISSION_GRANTED. Any other result requests the
                // permission, and nothing is saved on this click.
                int permissionCheck = context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
                if (permissionCheck == 0) {
                    final String msg;
                    final int length;
                    // A non-null result means the save worked. The sound and ad run only then, and
                    // the ad only if it is ready.
                    if (imageSaver.saveImage(imageView) != null) {
                        MediaPlayer clickSound = MediaPlayer.create(imageSaver.context, R.raw.click);
                        clickSound.setOnCompletionListener(MediaPlayer::release);
                        clickSound.start();
                        if (imageSaver.interstitialAd.isReady()) {
                            imageSaver.interstitialAd.showAd();
                        }
                        length = 1;
                        msg = "Image Saved Successfully";
                    } else {
                        length = 3;
                        msg = "Oops! Image could not be saved, Please try!";
                    }
                    // Both branches assign length and msg, so one toast call reports either
                    // success or failure.
                    ToastHelper.makeToast(context, msg, length,false).show();
                } else {
                    imageSaver.requestStoragePermission();
                }
                break;
            }
        }
    }

    /**
     * The arguments come in the order target, kind, data, but the fields are stored as kind,
     * target, data; QuotesAdapter, for example, passes (holder, 2, item).
     */
    public StatusShareClickListener(Object obj,int i,Object obj2) {
        this.kind = i;
        this.target = obj;
        this.data = obj2;
    }

}
