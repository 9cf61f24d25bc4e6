/*
 * Glide request options whose overrides narrow each fluent method's return type to
 * AppRequestOptions, so option chains stay typed. Every override calls the superclass. All of them
 * except lock cast the result, which works only while the superclass returns this object or a copy
 * of the same class. AppRequestManager turns any plain RequestOptions into this type through apply
 * before storing them.
 */
package ch.telvoro.utils.app_utils;

import android.graphics.Bitmap;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Key;

/**
 * Request options whose overrides return this type.
 *
 * @see BaseRequestOptions
 * @see RequestOptions
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public AppRequestOptions autoClone() {
        // In Glide, autoClone locks the options and makes later modifiers work on a copy; the cast
        // expects those results to keep this class.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestOptions apply(BaseRequestOptions<?> other) {
        // Copies the options set on other onto this object. AppRequestManager uses it to convert
        // plain options, so the result must be an AppRequestOptions or the cast throws.
        return (AppRequestOptions) super.apply(other);
    }

    @Override
    public AppRequestOptions lock() {
        // Locking changes this object in place, so this is returned directly instead of casting
        // the superclass result.
        super.lock();
        return this;
    }

    @Override
    public AppRequestOptions clone() {
        // The class is final, so a clone can have no other runtime class than AppRequestOptions;
        // the cast depends on the superclass copying through Object.clone.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean skip) {
        return (AppRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public AppRequestOptions override(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public AppRequestOptions priority(com.bumptech.glide.Priority priorityVal) {
        return (AppRequestOptions) super.priority(priorityVal);
    }

    @Override
    public AppRequestOptions signature(Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    public AppRequestOptions decode(Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public AppRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public AppRequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        // Only this single Bitmap transformation overload is narrowed here.
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }
}
