/*
 * Makes Glide's request entry points hand out AppRequestBuilder and stores the manager's default
 * options as AppRequestOptions. as is where builders are created. RequestManager's asBitmap,
 * asDrawable and load overloads reach a builder through as, so the casts in their overrides depend
 * on that override.
 */
package app.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestManager extends RequestManager {
    @Override
    public final AppRequestBuilder as(Class resourceClass) {
        // glide and context are protected fields inherited from RequestManager, so the builder
        // shares this manager's Glide instance and context.
        return new AppRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public final AppRequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public final AppRequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override
    public final AppRequestBuilder load(Drawable drawable) {
        return (AppRequestBuilder) super.load(drawable);
    }

    @Override
    public final AppRequestBuilder load(Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override
    public final AppRequestBuilder load(String model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    protected final void setRequestOptions(RequestOptions options) {
        // Options of any other type are first copied into a new AppRequestOptions, so it always
        // holds this subtype.
        if (!(options instanceof AppRequestOptions)) {
            // apply copies only the settings the incoming options have set, so the fresh instance
            // ends up with exactly those settings and defaults elsewhere.
            options = new AppRequestOptions().apply(options);
        }
        super.setRequestOptions(options);
    }

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
