package app.listeners;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

/**
 * Each override calls Glide's builder and casts the result. This only works while the superclass
 * returns this builder or one of the same class; otherwise the cast throws ClassCastException.
 */
public final class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.l_2 {
    @Override // com.bumptech.glide.l_2
    public final com.bumptech.glide.l_2 B(ColorDrawable colorDrawable) {
        return (AppRequestBuilder) super.B(colorDrawable);
    }

    @Override // com.bumptech.glide.l_2
    public final com.bumptech.glide.l_2 C(h2.a_2 source) {
        return (AppRequestBuilder) F(source);
    }

    @Override // com.bumptech.glide.l_2
    public final com.bumptech.glide.l_2 D(Integer resourceId) {
        return (AppRequestBuilder) super.D(resourceId);
    }

    @Override // com.bumptech.glide.l_2
    public final com.bumptech.glide.l_2 E(String model) {
        return (AppRequestBuilder) F(model);
    }

    @Override
    public final b3.a_2 a(b3.a_2 options) {
        // a is routed to w_4, so both names give the same builder.
        return (AppRequestBuilder) super.w_4(options);
    }

    @Override
    public final b3.a_2 c_5() {
        // c_5 and clone both go to y_3 and so return the same kind of result.
        return (AppRequestBuilder) super.y_3();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (AppRequestBuilder) super.y_3();
    }

    @Override
    public final b3.a_2 d(Class resourceClass) {
        return (AppRequestBuilder) super.d(resourceClass);
    }

    @Override
    public final b3.a_2 e(l2.l_2 strategy) {
        return (AppRequestBuilder) super.e(strategy);
    }

    @Override
    public final b3.a_2 f(s2.l_2 strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    @Override
    public final b3.a_2 h() {
        // This sets the flag on this builder directly and returns it, bypassing the superclass.
        this.v = true;
        return this;
    }

    @Override
    public final b3.a_2 i() {
        return (AppRequestBuilder) super.i();
    }

    @Override
    public final b3.a_2 j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public final b3.a_2 k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public final b3.a_2 m(int width, int height) {
        return (AppRequestBuilder) super.m(width, height);
    }

    @Override
    public final b3.a_2 n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public final b3.a_2 p(j2.g_2 option, Object value) {
        return (AppRequestBuilder) super.p(option, value);
    }

    @Override
    public final b3.a_2 q(j2.f key) {
        return (AppRequestBuilder) super.q(key);
    }

    @Override
    public final b3.a_2 r() {
        return (AppRequestBuilder) super.r();
    }

    @Override
    public final b3.a_2 u() {
        return (AppRequestBuilder) super.u();
    }

    @Override // com.bumptech.glide.l_2
    public final com.bumptech.glide.l_2 v(b3.e_2 listener) {
        return (AppRequestBuilder) super.v(listener);
    }

    @Override // com.bumptech.glide.l_2
    public final com.bumptech.glide.l_2 w_4(b3.a_2 options) {
        return (AppRequestBuilder) super.w_4(options);
    }

    @Override // com.bumptech.glide.l_2
    public final com.bumptech.glide.l_2 y_3() {
        return (AppRequestBuilder) super.y_3();
    }

    /**
     * The constructor only forwards its arguments. AppRequestManager.i supplies them from its own
     * fields.
     */
    public AppRequestBuilder(com.bumptech.glide.c_2 glide, com.bumptech.glide.m_2 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
