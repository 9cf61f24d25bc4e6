package ch.telvoro.utils.app_utils;

import android.graphics.Bitmap;

import c.b.a.t.a_2;
import c.b.a.t.h;

import com.bumptech.glide.load.g;

/**
 * Request options whose overrides return this type.
 *
 * @see a_2
 * @see h
 */
public final class AppRequestOptions extends h implements Cloneable {

    /**
     * Each override only narrows the return type, so chained calls keep yielding this class
     * without casts at the call site.
     */
    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public AppRequestOptions a(float sizeMultiplier) {
        return (AppRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    public AppRequestOptions a(a_2<?> other) {
        return (AppRequestOptions) super.a(other);
    }

    /**
     * The superclass result is dropped and this instance returned, so the chain stays on the same
     * object.
     */
    @Override
    public AppRequestOptions I() {
        super.I();
        return (AppRequestOptions) this;
    }

    /**
     * Returns a copy of this type, so changes to the clone leave the original untouched.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions b(boolean skip) {
        return (AppRequestOptions) super.b(skip);
    }

    @Override
    public AppRequestOptions a(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.a(overrideWidth, overrideHeight);
    }

    @Override
    public AppRequestOptions a(c.b.a.j priorityVal) {
        return (AppRequestOptions) super.a(priorityVal);
    }

    @Override
    public AppRequestOptions a(g key) {
        return (AppRequestOptions) super.a(key);
    }

    @Override
    public AppRequestOptions a(Class<?> resourceClass) {
        return (AppRequestOptions) super.a(resourceClass);
    }

    @Override
    public AppRequestOptions a(com.bumptech.glide.load.n.j diskCacheStrategy) {
        return (AppRequestOptions) super.a(diskCacheStrategy);
    }

    @Override
    public AppRequestOptions a(com.bumptech.glide.load.l<Bitmap> transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    @Override
    public AppRequestOptions a(boolean useUnlimitedSourceGeneratorsPool) {
        return (AppRequestOptions) super.a(useUnlimitedSourceGeneratorsPool);
    }
}
