/*
 * On text-to-speech init, sets the adapter's engine language to a locale built from "hin", unless
 * status is -1, which is TextToSpeech.ERROR.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final QuotesAdapter.ViewHolder host;

    public TtsInitListener(QuotesAdapter.ViewHolder viewHolder) {
        this.host = viewHolder;
    }

    @Override
    public final void onInit(int status) {
        QuotesAdapter.ViewHolder viewHolder = this.host;
        if (status != -1) {
            viewHolder.adapter.tts.setLanguage(new Locale("hin"));
        }
    }
}
