/*
 * Concrete binding for the camera-permission screen. It fills the parent's view fields from the
 * mapped layout, attaches three id-numbered click callbacks and sets fonts on the button and texts
 * during the first full rebind. Clicks are routed by id through onClicked to
 * mCameraPermissionActions and are ignored while that listener is null. Listener changes go
 * through the same lock-guarded dirty flags as the full rebind.
 */
package ch.telvoro.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ch.telvoro.casacheck.R;
import ch.telvoro.binding.callback.ClickListener;
import ch.telvoro.ui.camera_permission.CameraRequiredListener;
import ch.telvoro.adapters.ViewStyler;

public class CameraPermissionBinding extends AbstractCameraPermissionBinding implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the toolbar and this image are looked up by id; slots 0 to 6 come from binding tags,
    // and the array holds 9 entries so slot 8 fits.
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.imageView_CameraRequiredImage, 8);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private final TextView mboundView2;

  private final View.OnClickListener mCallback8;

  private final View.OnClickListener mCallback9;

  private final View.OnClickListener mCallback7;

  // 0x1: actions changed, 0x2: everything needs rebinding
  private long mDirtyFlags = -1L;

  public CameraPermissionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private CameraPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index lines up with a parent parameter, for example allowButton from slot 5 and
    // titleText from slot 4.
    super(bindingComponent,
        root,
        0,
        (android.widget.Button) bindings[5],
        (android.widget.ImageView) bindings[8],
        (android.widget.ImageView) bindings[1],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[6],
        (androidx.appcompat.widget.Toolbar) bindings[7]);
    this.allowButton.setTag(null);
    this.learnMoreImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.titleText.setTag(null);
    this.bodyText.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    // Id 1 goes to the learn-more image, 2 to the allow button and 3 to the footer text, matching
    // the switch in onClicked; changing an id without its case silently drops that click.
    mCallback8 = new ClickListener(this, 2);
    mCallback9 = new ClickListener(this, 3);
    mCallback7 = new ClickListener(this, 1);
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
  public void setCameraPermissionActions(
      CameraRequiredListener cameraPermissionActions) {
    // onClicked reads this field on each click, so no callback has to be recreated.
    this.mCameraPermissionActions = cameraPermissionActions;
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
    // Reading and zeroing under one lock means a bit set by another thread after this point
    // survives for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x2L) != 0) {
      this.allowButton.setOnClickListener(mCallback8);
      ViewStyler.applyButtonFont(this.allowButton, "FrutigerNextLTW1G-Light.otf");
      this.learnMoreImage.setOnClickListener(mCallback7);
      ViewStyler.applyTextFont(mboundView2, "FrutigerNextLTW1G-Light.otf");
      ViewStyler.applyTextFont(titleText, "FrutigerNextLTW1G-Light.otf");
      ViewStyler.applyTextFont(bodyText, "FrutigerNextLTW1G-Light.otf");
      this.footerText.setOnClickListener(mCallback9);
      // The footer alone gets the regular font file; every other styled view here uses the light
      // one.
      ViewStyler.applyTextFont(this.footerText, "FrutigerNextLTW1G-Regular.otf");
    }
  }

  @Override
  public final void onClicked(int id, android.view.View src) {
    boolean listenerStubImpl;
    switch (id) {
      case 1: {
        // Clicks that arrive before a listener is set, or after it is cleared, are dropped.
        listenerStubImpl = mCameraPermissionActions != null;
        if (listenerStubImpl) {

          mCameraPermissionActions.onHomeClick(learnMoreImage);
        }
        break;
      }
      case 2: {
        listenerStubImpl = mCameraPermissionActions != null;
        if (listenerStubImpl) {

          mCameraPermissionActions.onCameraClick(allowButton);
        }
        break;
      }
      case 3: {
        listenerStubImpl = mCameraPermissionActions != null;
        if (listenerStubImpl) {

          mCameraPermissionActions.onAddressSearchClick(footerText);
        }
        break;
      }
    }
  }
}
