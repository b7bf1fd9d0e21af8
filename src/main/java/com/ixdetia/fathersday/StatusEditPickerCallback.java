/*
 * Implements the picker callback type by holding the ComponentActivity that starts the photo
 * picker and receives its result; it keeps only that reference.
 */
package com.ixdetia.fathersday;

import androidx.activity.ComponentActivity;

/**
 * The editor's side of the photo picker: the activity that starts the picker and gets its result.
 */
public final class StatusEditPickerCallback implements ImagePickerActivity.ImagePickerCallback {
    public final ComponentActivity activity;

    public StatusEditPickerCallback(ComponentActivity activity) {
        this.activity = activity;
    }
}
