/*
 * Binds the camera screen's layout: it maps the inflated views into an array, wires the flash and
 * capture buttons to shared click callbacks and applies the light font to one text view. Each
 * callback carries a numeric id, and onClicked turns that id into a call on the current presenter.
 * A dirty-flag word guarded by the object's monitor records what must be rebound; executeBindings
 * reads and clears it in one locked step and only does work when the full-rebind bit is set.
 */
package ch.telvoro.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ch.telvoro.casacheck.R;
import ch.telvoro.binding.callback.ClickListener;
import ch.telvoro.adapters.ViewStyler;

public class CameraBindingImpl extends CameraBinding implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views listed here are found by id and placed at the given slots; slots 0 to 3 are filled
    // from the views' binding tags instead.
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.textureView, 5);
    sViewsWithIds.put(R.id.imageView_Guide, 6);
    sViewsWithIds.put(R.id.constraintLayout_Capture, 7);
  }

  private final TextView mboundView2;

  private final android.view.View.OnClickListener mCallback2;

  private final android.view.View.OnClickListener mCallback3;

  // 0x1: presenter changed, 0x2: everything needs rebinding
  private long mDirtyFlags = -1L;

  public CameraBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent,
        root,
        0,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
        (android.widget.ImageView) bindings[1],
        (android.widget.ImageView) bindings[3],
        (android.widget.ImageView) bindings[6],
        (ch.telvoro.ui.custom_views.AutoFitTextureView) bindings[5],
        (androidx.appcompat.widget.Toolbar) bindings[4]);
    // Binding tags are cleared once mapping has used them.
    this.mContainer.setTag(null);
    this.mFlashButton.setTag(null);
    this.mCaptureButton.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Ids 1 and 2 here must match the cases in onClicked.
    mCallback2 = new ClickListener(this, 1);
    mCallback3 = new ClickListener(this, 2);
    // Sets the full-rebind bit so the first executeBindings attaches listeners and the font.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No binding variable ids exist here; the variables are set through the typed setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void setPresenter(ch.telvoro.ui.camera.CameraViewListener presenter) {
    // No listener is rebuilt here: onClicked reads this field at click time, so the new presenter
    // is used by the next click.
    this.mCameraPresenter = presenter;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Only the full-rebind bit does work; a presenter change alone (0x1) runs nothing in this
    // method.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mFlashButton.setOnClickListener(mCallback2);
      this.mCaptureButton.setOnClickListener(mCallback3);
      ViewStyler.applyTextFont(mboundView2, "FrutigerNextLTW1G-Light.otf");
    }
  }

  @Override
  public final void onClicked(int id, android.view.View src) {
    boolean listenerStubImpl;
    switch (id) {
      case 1: {
        listenerStubImpl = mCameraPresenter != null;
        if (listenerStubImpl) {

          mCameraPresenter.onCaptureClick(mFlashButton);
        }
        break;
      }
      case 2: {
        listenerStubImpl = mCameraPresenter != null;
        if (listenerStubImpl) {

          mCameraPresenter.onRetakeClick(mCaptureButton);
        }
        break;
      }
    }
  }
}
