package app.listeners;

/**
 * Each override calls the superclass and casts the result, so a fluent chain started from this
 * type keeps it. The casts need the superclass to return this object or one of the same class, or
 * they throw ClassCastException.
 */
public final class AppRequestOptions extends b3.f {
    @Override
    public final b3.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final b3.a_2 c_5() {
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public final b3.a_2 d(Class resourceClass) {
        return (AppRequestOptions) super.d(resourceClass);
    }

    @Override
    public final b3.a_2 e(l2.l_2 strategy) {
        return (AppRequestOptions) super.e(strategy);
    }

    @Override
    public final b3.a_2 f(s2.l_2 strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public final b3.a_2 h() {
        // This sets the flag on this instance directly and returns it, instead of going through
        // the superclass.
        this.v = true;
        return this;
    }

    @Override
    public final b3.a_2 i() {
        return (AppRequestOptions) super.i();
    }

    @Override
    public final b3.a_2 j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public final b3.a_2 k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public final b3.a_2 m(int width, int height) {
        return (AppRequestOptions) super.m(width, height);
    }

    @Override
    public final b3.a_2 n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public final b3.a_2 p(j2.g_2 option, Object value) {
        return (AppRequestOptions) super.p(option, value);
    }

    @Override
    public final b3.a_2 q(j2.f key) {
        return (AppRequestOptions) super.q(key);
    }

    @Override
    public final b3.a_2 r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    public final b3.a_2 u() {
        return (AppRequestOptions) super.u();
    }

    /**
     * A chaining method added to the superclass later needs a matching override here, or chains
     * fall back to the base type.
     */
    @Override
    public final AppRequestOptions a(b3.a_2<?> options) {
        return (AppRequestOptions) super.a(options);
    }
}
