/*
 * Narrows Glide's request builder so that each chained option call returns AppRequestBuilder
 * instead of the base type, which lets callers keep chaining without casts. Most overrides call
 * the superclass and cast its result. listener and load instead call super and return this.
 * Instances come from AppRequestManager.as, which passes itself as the owning request manager, so
 * builders and their manager are created together.
 */
package ch.telvoro.utils.app_utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Request builder whose overrides return this type.
 *
 * @see com.bumptech.glide.RequestBuilder
 * @param <TranscodeType> The type of resource that will be delivered.
 */
public class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Package-private, so only code in this package, such as AppRequestManager.as, can create these;
   * every argument goes unchanged to Glide's constructor.
   */
  AppRequestBuilder(
      Glide glide,
      com.bumptech.glide.RequestManager requestManager,
      Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
    // The cast relies on the superclass returning an object whose runtime class is
    // AppRequestBuilder; a plain base-typed result would make it throw ClassCastException.
    return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
  }

  @Override
  public AppRequestBuilder<TranscodeType> clone() {
    // The superclass makes the copy; the cast needs that copy to keep this runtime class, as a
    // copy made through Object.clone does.
    return (AppRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public AppRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
    return (AppRequestBuilder<TranscodeType>) super.addListener(requestListener);
  }

  @Override
  public AppRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
    // Calls super only for its effect on this builder and returns this instead of casting, so the
    // narrowed return type does not depend on what the superclass returns.
    super.listener(requestListener);
    return this;
  }

  @Override
  public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
    return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
  }

  @Override
  public AppRequestBuilder<TranscodeType> override(int width, int height) {
    return (AppRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @Override
  public AppRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
    return (AppRequestBuilder<TranscodeType>) super.priority(priority);
  }

  @Override
  public AppRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key key) {
    return (AppRequestBuilder<TranscodeType>) super.signature(key);
  }

  @Override
  public AppRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
    // Same delegate-and-cast pattern; resourceClass is passed through unchanged.
    return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
  }

  @Override
  public AppRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
    return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public AppRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
    return (AppRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
  }

  @Override
  public AppRequestBuilder<TranscodeType> load(Object model) {
    // As with listener, super stores the model on this builder and this is returned directly, with
    // no cast.
    super.load(model);
    return this;
  }
}
