/*
 * Registers AppRequestManager::new as the request manager factory, so Glide.with returns that type
 * throughout the app, which EditorBackground's cast relies on. Manifest module parsing is off and
 * no module is excluded.
 */
package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import app.listeners.AppRequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * The app's Glide module, where Glide looks for the one its annotation processor would generate:
 * its request manager factory makes Glide hand out AppRequestManager for this app.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * The context argument is not kept.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return AppRequestManager::new;
    }
}
