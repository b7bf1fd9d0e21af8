/*
 * Makes every chained call on a Glide RequestBuilder return AppRequestBuilder, so a chain such as
 * load, centerCrop and override keeps the app's builder type to the end. Each override calls the
 * RequestBuilder method and casts the result. The cast holds while the superclass returns either
 * this builder or a clone of it, because Object.clone keeps the runtime class. lock is the one
 * override that returns this directly instead of casting.
 */
package app.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    @Override
    public final AppRequestBuilder<TranscodeType> load(Drawable drawable) {
        // Glide loads Drawable models with the disk cache strategy set to NONE, so a drawable is
        // never written to disk. It is handed over again on each load.
        return (AppRequestBuilder) super.load(drawable);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> load(Uri source) {
        return (AppRequestBuilder) super.load(source);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> load(String model) {
        // Glide chooses a loader for the String by the model type. The same builder therefore
        // accepts URLs, file paths and URI strings without any change here.
        return (AppRequestBuilder) super.load(model);
    }


    @Override
    public final AppRequestBuilder<TranscodeType> decode(Class resourceClass) {
        // Sets the class the resource is decoded to before it is transcoded to TranscodeType.
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.downsample(strategy);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> lock() {
        // Glide's lock returns the same object, so returning this gives the same result as the
        // other overrides without a cast. Once locked, changing the options throws unless
        // auto-clone is on.
        super.lock();
        return this;
    }

    @Override
    public final AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        // The optional transforms leave a load untouched when its resource type has no matching
        // transformation. centerCrop, fitCenter and centerInside make the transformation required
        // instead.
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> override(int width, int height) {
        // The values are target pixels, used instead of the view's measured size. For example,
        // override(200, 100) decodes toward 200 by 100 even into a larger view.
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> set(Option option, Object value) {
        // Options take part in the cache key, so two loads that differ only in one option's value
        // are cached as separate entries.
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> signature(Key key) {
        // The key is mixed into the cache key. Passing a new key when a model's content changes
        // stops an older cached copy from being reused.
        return (AppRequestBuilder) super.signature(key);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> fitCenter() {
        return (AppRequestBuilder) super.fitCenter();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> centerInside() {
        return (AppRequestBuilder) super.centerInside();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> addListener(RequestListener listener) {
        // addListener appends to any listeners already set, unlike listener, which replaces them.
        return (AppRequestBuilder) super.addListener(listener);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        // Only settings the given options have set overwrite the ones here. All other settings are
        // kept.
        return (AppRequestBuilder) super.apply(options);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> clone() {
        // A clone lets one configured builder start several loads without later changes leaking
        // between them.
        return (AppRequestBuilder) super.clone();
    }

    /**
     * The constructor only forwards its arguments. AppRequestManager.as supplies them from its own
     * fields.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
