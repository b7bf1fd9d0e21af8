/*
 * Click handler for a status row in a QuotesAdapter list, built from the row's holder, its text
 * and an action index. Action 0 opens the text full screen in FullViewStatusActivity and plays a
 * click sound. Any other action speaks the text and counts the press on the shared adapter to
 * decide when an interstitial may be shown.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.ixdetia.fathersday.FullViewStatusActivity;
import com.ixdetia.fathersday.R;

public final class StatusClickListener implements View.OnClickListener {
    public final QuotesAdapter.ViewHolder holder;
    public final int index;
    public final String text;

    public StatusClickListener(QuotesAdapter.ViewHolder viewHolder, String str, int i) {
        this.index = i;
        this.holder = viewHolder;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        String str = this.text;
        QuotesAdapter.ViewHolder viewHolder = this.holder;
        switch (i) {
            case 0:
                viewHolder.getClass();
                Intent intent = new Intent(viewHolder.adapter.context, FullViewStatusActivity.class);
                intent.putExtra("statusText", str);
                viewHolder.adapter.context.startActivity(intent);
                MediaPlayer clickSound = MediaPlayer.create(viewHolder.adapter.context, R.raw.click);
                // Releasing the player in its completion callback frees it once the sound ends, so
                // repeated taps do not keep players open.
                clickSound.setOnCompletionListener(MediaPlayer::release);
                clickSound.start();
                return;
            default:
                viewHolder.adapter.tts.speak(str, 0, null, null);
                QuotesAdapter quotesAdapter = viewHolder.adapter;
                // An interstitial is offered on every third spoken status
                if (++quotesAdapter.adCounter % 3 == 0) {
                    Context context = viewHolder.adapter.context;
                    // The counter lives on the adapter, so speak presses on different rows add up
                    // together; the 3rd, 6th and 9th reach this check. Users whose isPremium flag
                    // in the private subs preferences is true (default false) get no ad.
                    if (!context.getSharedPreferences("subs", 0).getBoolean("isPremium", false)) {
                        Toast.makeText(viewHolder.adapter.context, "Ads Show", 0).show();
                        // If the ad is not ready, this turn passes without an ad, and the next
                        // chance comes three presses later.
                        if (viewHolder.adapter.interstitialAd.isReady()) {
                            viewHolder.adapter.interstitialAd.showAd();
                            return;
                        }
                        return;
                    }
                    Toast.makeText(viewHolder.adapter.context, "Ads Not Show", 0).show();
                    return;
                }
                return;
        }
    }
}
