/*
 * Handles a tap on one image in the grid. It plays a short click sound, then opens
 * FullImageActivity with the adapter's whole image list under "list" and the tapped index under
 * "pos", so the full view can start at that picture.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.ixdetia.fathersday.R;
import com.ixdetia.fathersday.image.FullImageActivity;

public final class ImageClickListener implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final int position;

    public ImageClickListener(ImageListAdapter imageListAdapter, int i) {
        this.adapter = imageListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ImageListAdapter adapter = this.adapter;
        Context context = adapter.activity;
        // A new player is made on every tap, and the completion callback releases it once the
        // sound ends.
        MediaPlayer clickSound = MediaPlayer.create(context, R.raw.click);
        clickSound.setOnCompletionListener(MediaPlayer::release);
        clickSound.start();
        Intent intent = new Intent(context, FullImageActivity.class);
        intent.putExtra("list", adapter.images);
        intent.putExtra("pos", this.position);
        context.startActivity(intent);
    }
}
