/*
 * Given to the dashboard's TextToSpeech constructor. When the engine finishes initialising it
 * calls onInit, which switches the activity's engine to one fixed locale.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;

import com.ixdetia.fathersday.DashboardActivity;

import java.util.Locale;

/**
 * Sets the speech locale once the engine reports its init status.
 */
public final class DashboardTtsInitListener implements TextToSpeech.OnInitListener {
    public final DashboardActivity activity;

    @Override
    public void onInit(int status) {
        // Any status other than ERROR counts as ready, so the locale is set only then.
        if (status != TextToSpeech.ERROR) {
            // The call goes through activity.textToSpeech, the field that holds the engine this
            // listener was created for.
            activity.textToSpeech.setLanguage(new Locale("hin"));
        }
    }

    public DashboardTtsInitListener(DashboardActivity activity) {
        this.activity = activity;
    }
}
