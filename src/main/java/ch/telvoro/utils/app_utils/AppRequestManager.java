package ch.telvoro.utils.app_utils;

import android.content.Context;
import android.graphics.Bitmap;

import c.b.a.e_2;
import c.b.a.q.h;

/**
 * Request manager that hands out {@link AppRequestBuilder} instances.
 *
 * @see c.b.a.m
 */
public class AppRequestManager extends c.b.a.m {
  public AppRequestManager(e_2 glide, h connectivityMonitor, c.b.a.q.m treeNode,
      Context context) {
    super(glide, connectivityMonitor, treeNode, context);
  }

  @Override
  public <ResourceType> AppRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
    // Every builder handed out is this package's subclass, which keeps the cast in the method
    // below valid.
    return new AppRequestBuilder<>(a, this, resourceClass, b);
  }

  @Override
  public AppRequestBuilder<Bitmap> e() {
    return (AppRequestBuilder<Bitmap>) super.e();
  }

  /**
   * Options that are not already of this package's type are wrapped in a fresh instance first, so
   * stored options are always that type.
   */
  @Override
  protected void a(c.b.a.t.h requestOptions) {
    if (requestOptions instanceof AppRequestOptions) {
      super.a(requestOptions);
    } else {
      super.a(new AppRequestOptions().a(requestOptions));
    }
  }
}
