package app.listeners;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

public final class AppRequestManager extends com.bumptech.glide.m_2 {
    @Override // com.bumptech.glide.m_2
    public final com.bumptech.glide.l_2 i(Class resourceClass) {
        // Every typed request from this manager is built as an AppRequestBuilder, so later casts
        // to that type hold.
        return new AppRequestBuilder<>(this.c, this, resourceClass, this.d);
    }

    @Override // com.bumptech.glide.m_2
    public final com.bumptech.glide.l_2 j() {
        return (AppRequestBuilder) super.j();
    }

    @Override // com.bumptech.glide.m_2
    public final com.bumptech.glide.l_2 k() {
        return (AppRequestBuilder) super.k();
    }

    @Override // com.bumptech.glide.m_2
    public final com.bumptech.glide.l_2 m(ColorDrawable colorDrawable) {
        return (AppRequestBuilder) super.m(colorDrawable);
    }

    @Override // com.bumptech.glide.m_2
    public final com.bumptech.glide.l_2 n(Integer resourceId) {
        return (AppRequestBuilder) super.n(resourceId);
    }

    @Override // com.bumptech.glide.m_2
    public final com.bumptech.glide.l_2 o(String model) {
        return (AppRequestBuilder) super.o(model);
    }

    @Override // com.bumptech.glide.m_2
    public final void r(b3.f options) {
        // Options of any other type are first copied into a new AppRequestOptions, so l always
        // holds this subtype.
        if (!(options instanceof AppRequestOptions)) {
            options = new AppRequestOptions().a(options);
        }
        // The write to l holds this object's lock, so readers that lock the same monitor never see
        // a partly set value.
        synchronized (this) {
            this.l = options.c_5().b();
        }
    }

    public AppRequestManager(com.bumptech.glide.c_2 glide, y2.i_2 lifecycle, y2.n_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
