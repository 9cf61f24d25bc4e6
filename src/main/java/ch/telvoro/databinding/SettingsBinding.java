/*
 * Concrete binding for the settings screen. It maps seven view slots, passes the logo and three
 * text entries to the parent, keeps the root layout and the text view at slot 2 for itself, and on
 * the first full rebind attaches four click callbacks and sets the light font on four text views.
 * Each click arrives in onClicked with its callback id; the logo reports a back action, and each
 * of the three text entries reports an item click tagged with a fixed key string.
 */
package ch.telvoro.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ch.telvoro.casacheck.R;
import ch.telvoro.binding.callback.ClickListener;
import ch.telvoro.ui.settings.SettingsClickListener;
import ch.telvoro.adapters.ViewStyler;

public class SettingsBinding extends AbstractSettingsBinding implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the toolbar, slot 6, is found by id; slots 0 to 5 come from binding tags and all have
    // their tags cleared in the constructor.
    sViewsWithIds.put(R.id.toolbar, 6);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private final TextView mboundView2;

  private final View.OnClickListener mCallback11;

  private final View.OnClickListener mCallback10;

  private final View.OnClickListener mCallback12;

  private final View.OnClickListener mCallback9;

  // 0x1: actions changed, 0x2: everything needs rebinding
  private long mDirtyFlags = -1L;

  public SettingsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is not parameter order: faqText is slot 5 and termsText slot 3.
    super(bindingComponent,
        root,
        0,
        (android.widget.ImageView) bindings[1],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[3],
        (androidx.appcompat.widget.Toolbar) bindings[6]);
    this.logoImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.faqText.setTag(null);
    this.imagesText.setTag(null);
    this.termsText.setTag(null);
    setRootTag(root);
    // Ids: 1 logo, 2 terms, 3 images, 4 FAQ text; field names do not follow id order (mCallback11
    // carries id 4), so match by id when editing onClicked.
    mCallback11 = new ClickListener(this, 4);
    mCallback10 = new ClickListener(this, 2);
    mCallback12 = new ClickListener(this, 3);
    mCallback9 = new ClickListener(this, 1);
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
  public void setSettingsActions(SettingsClickListener settingsActions) {
    // onClicked reads this field when a click happens, so replacing the listener takes effect on
    // the next click.
    this.mSettingsActions = settingsActions;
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
    // Taking and clearing the flags in one locked step keeps a concurrently set bit for the next
    // pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Setting only the listener (0x1) skips this block; the callbacks already read the field
    // themselves.
    if ((dirtyFlags & 0x2L) != 0) {
      this.logoImage.setOnClickListener(mCallback9);
      ViewStyler.applyTextFont(mboundView2, "FrutigerNextLTW1G-Light.otf");
      this.faqText.setOnClickListener(mCallback11);
      ViewStyler.applyTextFont(this.faqText, "FrutigerNextLTW1G-Light.otf");
      this.imagesText.setOnClickListener(mCallback12);
      ViewStyler.applyTextFont(this.imagesText, "FrutigerNextLTW1G-Light.otf");
      this.termsText.setOnClickListener(mCallback10);
      ViewStyler.applyTextFont(this.termsText, "FrutigerNextLTW1G-Light.otf");
    }
  }

  @Override
  public final void onClicked(int id, android.view.View src) {
    boolean listenerStubImpl;
    switch (id) {
      case 1: {
        // With no listener set, the click is ignored.
        listenerStubImpl = mSettingsActions != null;
        if (listenerStubImpl) {

          mSettingsActions.onBackClicked(logoImage);
        }
        break;
      }
      case 2: {
        listenerStubImpl = mSettingsActions != null;
        if (listenerStubImpl) {

          // The key string tells which entry was tapped; the three entries share one listener
          // method and differ only in view and key.
          mSettingsActions.onSettingsItemClicked(termsText, "TERMS_OF_USE");
        }
        break;
      }
      case 3: {
        listenerStubImpl = mSettingsActions != null;
        if (listenerStubImpl) {

          mSettingsActions.onSettingsItemClicked(imagesText, "IMAGES");
        }
        break;
      }
      case 4: {
        listenerStubImpl = mSettingsActions != null;
        if (listenerStubImpl) {

          mSettingsActions.onSettingsItemClicked(faqText, "FAQ");
        }
        break;
      }
    }
  }
}
