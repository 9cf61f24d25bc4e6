/*
 * Concrete binding for the send-default-appraisal screen. It maps a 32-slot view array from the
 * inflated layout, passes most slots to the parent constructor, keeps the text view at slot 1 for
 * itself, and on the first full rebind attaches three click callbacks and applies the light font
 * to two buttons and fourteen text views. Clicks come back through onClicked with the callback's
 * id and are forwarded to mAppraisalActions when it is not null. Dirty flags kept under the
 * object's lock decide whether executeBindings does anything.
 */
package ch.telvoro.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ch.telvoro.casacheck.R;
import ch.telvoro.binding.callback.ClickListener;
import ch.telvoro.ui.send_default_appraisal.SendDefaultAppraisalListener;
import ch.telvoro.adapters.ViewStyler;

public class SendDefaultAppraisalBinding extends AbstractSendDefaultAppraisalBinding implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 18 to 31 are found by view id; slots 0 to 17 come from binding tags, and exactly those
    // 18 views have their tags cleared in the constructor.
    sViewsWithIds.put(R.id.toolbar, 18);
    sViewsWithIds.put(R.id.constraintLayout_LoadingLayout, 19);
    sViewsWithIds.put(R.id.progressbar, 20);
    sViewsWithIds.put(R.id.constraintLayout_Hoppla, 21);
    sViewsWithIds.put(R.id.hoppla_img, 22);
    sViewsWithIds.put(R.id.constraintLayout_500Error, 23);
    sViewsWithIds.put(R.id.imageView_Hoppla500Error, 24);
    sViewsWithIds.put(R.id.constraintLayout_LimitError, 25);
    sViewsWithIds.put(R.id.imageView_HopplaLimitError, 26);
    sViewsWithIds.put(R.id.constraintLayout_NoInternet, 27);
    sViewsWithIds.put(R.id.constraintLayout_ValidatingImageLayout, 28);
    sViewsWithIds.put(R.id.progressbar_ValidatingImage, 29);
    sViewsWithIds.put(R.id.constraintLayout_outsideCh, 30);
    sViewsWithIds.put(R.id.imageView_Hoppla, 31);
  }

  private final TextView mboundView1;

  private final View.OnClickListener mCallback4;

  private final View.OnClickListener mCallback5;

  private final View.OnClickListener mCallback6;

  // 0x1: actions changed, 0x2: everything needs rebinding
  private long mDirtyFlags = -1L;

  public SendDefaultAppraisalBinding(DataBindingComponent bindingComponent, View root) {
    // 32 is one past the highest slot, 31, used by the id table.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }

  private SendDefaultAppraisalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's parameter order, not slot order: hopplaImage is slot 2, titleText
    // slot 7, hopplaLayout slot 21 and error500Layout slot 23.
    super(bindingComponent,
        root,
        0,
        (android.widget.Button) bindings[15],
        (android.widget.Button) bindings[4],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[23],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[21],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[25],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[19],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[27],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[30],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[28],
        (android.widget.TextView) bindings[7],
        (android.widget.ImageView) bindings[22],
        (android.widget.ImageView) bindings[2],
        (android.widget.ImageView) bindings[31],
        (android.widget.ImageView) bindings[24],
        (android.widget.ImageView) bindings[26],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[14],
        (android.widget.ProgressBar) bindings[20],
        (android.widget.ProgressBar) bindings[29],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[16],
        (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[17],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[13],
        (android.widget.TextView) bindings[12],
        (androidx.appcompat.widget.Toolbar) bindings[18]);
    this.continueButton.setTag(null);
    this.backButton.setTag(null);
    this.mainLayout.setTag(null);
    this.titleText.setTag(null);
    this.hopplaImage.setTag(null);
    // Slot 1 has no parent field, so this binding keeps it in order to apply a font later.
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.messageText.setTag(null);
    this.detailText.setTag(null);
    this.labelText.setTag(null);
    this.valueText.setTag(null);
    this.captionText.setTag(null);
    this.subtitleText.setTag(null);
    this.hintText.setTag(null);
    this.footerText.setTag(null);
    this.infoText.setTag(null);
    this.extraText.setTag(null);
    this.statusText.setTag(null);
    this.tipText.setTag(null);
    setRootTag(root);
    // Callback ids: 1 for hopplaImage, 2 for the back button, 3 for the continue button; onClicked
    // relies on these numbers.
    mCallback4 = new ClickListener(this, 2);
    mCallback5 = new ClickListener(this, 3);
    mCallback6 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings, since the flag word starts at -1
      // and the constructor leaves 0x2 set.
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
  public void setAppraisalActions(SendDefaultAppraisalListener appraisalActions) {
    // The listener is read at click time, so swapping it needs no rebind of the callbacks.
    this.mAppraisalActions = appraisalActions;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    // Assigning rather than OR-ing drops a pending 0x1 bit, which has no effect because
    // executeBindings never acts on it.
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and reset happen under one lock so a bit set concurrently is kept for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Only a full rebind (0x2) attaches callbacks and fonts; a call to setAppraisalActions sets
    // 0x1, which does nothing in this method.
    if ((dirtyFlags & 0x2L) != 0) {
      this.continueButton.setOnClickListener(mCallback5);
      ViewStyler.applyButtonFont(this.continueButton, "FrutigerNextLTW1G-Light.otf");
      this.backButton.setOnClickListener(mCallback4);
      ViewStyler.applyButtonFont(this.backButton, "FrutigerNextLTW1G-Light.otf");
      ViewStyler.applyTextFont(titleText, "FrutigerNextLTW1G-Light.otf");
      this.hopplaImage.setOnClickListener(mCallback6);
      ViewStyler.applyTextFont(mboundView1, "FrutigerNextLTW1G-Light.otf");
      ViewStyler.applyTextFont(messageText, "FrutigerNextLTW1G-Light.otf");
      ViewStyler.applyTextFont(detailText, "FrutigerNextLTW1G-Light.otf");
      ViewStyler.applyTextFont(labelText, "FrutigerNextLTW1G-Light.otf");
      ViewStyler.applyTextFont(valueText, "FrutigerNextLTW1G-Light.otf");
      ViewStyler.applyTextFont(captionText, "FrutigerNextLTW1G-Light.otf");
      ViewStyler.applyTextFont(subtitleText, "FrutigerNextLTW1G-Light.otf");
      ViewStyler.applyTextFont(hintText, "FrutigerNextLTW1G-Light.otf");
      ViewStyler.applyTextFont(footerText, "FrutigerNextLTW1G-Light.otf");
      ViewStyler.applyTextFont(infoText, "FrutigerNextLTW1G-Light.otf");
      ViewStyler.applyTextFont(extraText, "FrutigerNextLTW1G-Light.otf");
      ViewStyler.applyTextFont(statusText, "FrutigerNextLTW1G-Light.otf");
      ViewStyler.applyTextFont(tipText, "FrutigerNextLTW1G-Light.otf");
    }
  }

  @Override
  public final void onClicked(int id, android.view.View src) {
    boolean listenerStubImpl;
    switch (id) {
      case 1: {
        // A null listener turns every click on this screen into a no-op rather than a crash.
        listenerStubImpl = mAppraisalActions != null;
        if (listenerStubImpl) {

          // Passes hopplaImage itself rather than src; both refer to the same view, since only
          // hopplaImage carries this callback.
          mAppraisalActions.onViewClicked(hopplaImage);
        }
        break;
      }
      case 2: {
        listenerStubImpl = mAppraisalActions != null;
        if (listenerStubImpl) {

          // The back button's click reaches onPhotoViewClicked with that button as the argument.
          mAppraisalActions.onPhotoViewClicked(backButton);
        }
        break;
      }
      case 3: {
        listenerStubImpl = mAppraisalActions != null;
        if (listenerStubImpl) {

          // The continue button's click calls onBackPressed, which takes no view.
          mAppraisalActions.onBackPressed();
        }
        break;
      }
    }
  }
}
