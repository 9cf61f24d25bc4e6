package ch.telvoro.utils.app_utils;

import android.content.Context;

import c.b.a.e_2;
import c.b.a.t.a_2;
import c.b.a.t.g;

/**
 * Request builder whose overrides return this type.
 *
 * @see c.b.a.l
 * @param <TranscodeType> The type of resource that will be delivered.
 */
public class AppRequestBuilder<TranscodeType> extends c.b.a.l<TranscodeType> implements Cloneable {
  /**
   * Package-private: instances come from the request manager in this package.
   */
  AppRequestBuilder(
      e_2 glide,
      c.b.a.m requestManager,
      Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Each override narrows the return type to this builder so chained calls keep it; behaviour is
   * the superclass's.
   */
  @Override
  public AppRequestBuilder<TranscodeType> a(a_2<?> requestOptions) {
    return (AppRequestBuilder<TranscodeType>) super.a(requestOptions);
  }

  @Override
  public AppRequestBuilder<TranscodeType> clone() {
    return (AppRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(float sizeMultiplier) {
    return (AppRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
  }

  @Override
  public AppRequestBuilder<TranscodeType> b(g<TranscodeType> transitionOptions) {
    return (AppRequestBuilder<TranscodeType>) super.b(transitionOptions);
  }

  /**
   * Returns this instance rather than the superclass result, so the chain stays on the same
   * builder.
   */
  @Override
  public AppRequestBuilder<TranscodeType> a(g<TranscodeType> transitionOptions) {
    super.a(transitionOptions);
    return (AppRequestBuilder<TranscodeType>) this;
  }

  @Override
  public AppRequestBuilder<TranscodeType> b(boolean isThumbnailBuilder) {
    return (AppRequestBuilder<TranscodeType>) super.b(isThumbnailBuilder);
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(int width, int height) {
    return (AppRequestBuilder<TranscodeType>) super.a(width, height);
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(c.b.a.j priority) {
    return (AppRequestBuilder<TranscodeType>) super.a(priority);
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.load.g key) {
    return (AppRequestBuilder<TranscodeType>) super.a(key);
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(Class<?> resourceClass) {
    return (AppRequestBuilder<TranscodeType>) super.a(resourceClass);
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.load.n.j diskCacheStrategy) {
    return (AppRequestBuilder<TranscodeType>) super.a(diskCacheStrategy);
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(boolean useUnlimitedSourceGeneratorsPool) {
    return (AppRequestBuilder<TranscodeType>) super.a(useUnlimitedSourceGeneratorsPool);
  }

  /**
   * Sets the model on this builder and returns this same instance, not the superclass result.
   */
  @Override
  public AppRequestBuilder<TranscodeType> a(Object model) {
    super.a(model);
    return (AppRequestBuilder<TranscodeType>) this;
  }
}
