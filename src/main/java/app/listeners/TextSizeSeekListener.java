/*
 * Connects a SeekBar to the font size of StatusEditActivity's status text, applying each new
 * progress value at once. The touch start and stop callbacks do nothing.
 */
package app.listeners;

import android.widget.SeekBar;

import com.ixdetia.fathersday.StatusEditActivity;

public final class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final StatusEditActivity activity;

    public TextSizeSeekListener(StatusEditActivity statusEditActivity) {
        this.activity = statusEditActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so a setProgress call from code also resizes the text. setTextSize
        // reads the value as scaled pixels, so progress 24 gives 24sp and progress 0 gives size
        // zero.
        this.activity.statusText.setTextSize(progress);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
