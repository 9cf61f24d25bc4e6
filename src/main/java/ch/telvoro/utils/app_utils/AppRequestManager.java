/*
 * Glide request manager that makes every builder it creates an AppRequestBuilder and keeps its
 * default options as AppRequestOptions. as constructs the subclass directly. The cast in asBitmap
 * holds only if the superclass builds its result through that overridden as. setRequestOptions
 * wraps plain options in the subclass before storing them.
 */
package ch.telvoro.utils.app_utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;

/**
 * Request manager that hands out {@link AppRequestBuilder} instances.
 *
 * @see com.bumptech.glide.RequestManager
 */
public class AppRequestManager extends com.bumptech.glide.RequestManager {
  public AppRequestManager(Glide glide, Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
    return new AppRequestBuilder<>(glide, this, resourceClass, context);
  }

  @Override
  public AppRequestBuilder<Bitmap> asBitmap() {
    return (AppRequestBuilder<Bitmap>) super.asBitmap();
  }

  @Override
  protected void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
    // Options that are already AppRequestOptions are stored as given; any other options are copied
    // onto a fresh AppRequestOptions with apply, so the stored options have the subclass type
    // either way.
    if (requestOptions instanceof AppRequestOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
    }
  }
}
