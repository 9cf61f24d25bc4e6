/*
 * Binds the timeline screen to a TimelineViewModel and a TimelineActions handler. The view model
 * is registered as an observed field, so both its change notices and the setters set dirty bits.
 * executeBindings then gives the picture list the view model's adapter and enables the add button
 * according to isDirty. On a full rebind it installs three click listeners, which reach the
 * current handler through onClicked, and it applies the light font to the button and texts.
 */
package ch.telvoro.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ch.telvoro.adapters.TimelineAdapter;
import ch.telvoro.adapters.ViewStyler;
import ch.telvoro.casacheck.R;
import ch.telvoro.binding.callback.ClickListener;
import ch.telvoro.ui.timeline.TimelineActions;
import ch.telvoro.ui.timeline.TimelineViewModel;

public class TimelineBindingImpl extends TimelineBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    // The toolbar and the delete image are looked up by id into slots 6 and 7 of the eight-slot
    // bindings array.
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.imageView_Delete_Pictures, 7);
  }

    /**
     * A text view at slot 2 that the base class does not expose; it only receives the font.
     */
    private final TextView mboundView2;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;

    public TimelineBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
    private TimelineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the one observed field, the view model registered at id 0 by setTimelineViewModel.
    super(bindingComponent, root, 1
        , (Button) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (ImageView) bindings[7]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[5]
        , (Toolbar) bindings[6]
        );
    this.addButton.setTag(null);
    this.container.setTag(null);
    this.backImage.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.picturesList.setTag(null);
    this.emptyText.setTag(null);
    setRootTag(root);
        // Created before invalidateAll so the first pass can install them: id 1 is the back image,
        // 2 the add button, 3 the empty text.
        mCallback5 = new ClickListener(this, 2);
        mCallback6 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 1);
    invalidateAll();
  }

    @Override
    public void invalidateAll() {
    synchronized(this) {
            // 0x8 is the full-rebind bit, and the masks 0xd, 0x9 and 0x8 all include it.
            mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

    @Override
    public boolean hasPendingBindings() {
    synchronized(this) {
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
        case 0 :
            return onChangeTimelineViewModel((ch.telvoro.ui.timeline.TimelineViewModel) object, fieldId);
        }
        return false;
  }
    /**
     * fieldId 0 sets 0x1, which refreshes the adapter and the button. fieldId 14 sets 0x4, which
     * is in 0xd but not 0x9, so only isDirty is re-read. Other ids are ignored.
     */
    private boolean onChangeTimelineViewModel(ch.telvoro.ui.timeline.TimelineViewModel TimelineViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads mTimelineHandler at click time and does nothing when it is null. The add button calls
     * onDeleteClicked and the empty text calls onRefresh.
     */
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                TimelineActions timelineHandler2 = mTimelineHandler;
                if (timelineHandler2 != null) {
                    timelineHandler2.onDeleteClicked();
                }
                break;
            }
            case 3: {
                TimelineActions timelineHandler3 = mTimelineHandler;
                if (timelineHandler3 != null) {
                    timelineHandler3.onRefresh();
                }
                break;
            }
            case 1: {
                TimelineActions timelineHandler = mTimelineHandler;
                if (timelineHandler != null) {
                    timelineHandler.onNavigationClick(backImage);
                }
                break;
            }
        }
    }
    /**
     * Bit 0x2 is in no mask of executeBindings, so setting the handler rebinds no view.
     */
    @Override
    public void setTimelineHandler(ch.telvoro.ui.timeline.TimelineActions TimelineHandler) {
        this.mTimelineHandler = TimelineHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTimelineViewModel(ch.telvoro.ui.timeline.TimelineViewModel TimelineViewModel) {
        // Moves the observation from the old model to the new one, or removes it for null, so the
        // model's notices reach onFieldChange.
        updateRegistration(0, TimelineViewModel);
        this.mTimelineViewModel = TimelineViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        TimelineAdapter timelineViewModelList = null;
        boolean timelineViewModelDataChanged = false;
        float addButtonAlpha = 0.0F;
        TimelineViewModel timelineViewModel = mTimelineViewModel;

        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0 && timelineViewModel != null) {
                timelineViewModelList = timelineViewModel.getAdapter();
            }
            // A null view model leaves isDirty at false, which disables the add button.
            if (timelineViewModel != null) {
                timelineViewModelDataChanged = timelineViewModel.isDirty();
            }
            if (timelineViewModelDataChanged) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // Alpha is 1.0 whenever this branch runs; only the enabled flag varies.
            addButtonAlpha = 1.0F;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setAlpha is called only when the build SDK level is 11 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.addButton.setAlpha(addButtonAlpha);
            }
            this.addButton.setEnabled(timelineViewModelDataChanged);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.addButton.setOnClickListener(mCallback5);
            ViewStyler.applyTextFont(this.addButton, "FrutigerNextLTW1G-Light.otf");
            this.backImage.setOnClickListener(mCallback4);
            ViewStyler.applyTextFont(this.mboundView2, "FrutigerNextLTW1G-Light.otf");
            this.emptyText.setOnClickListener(mCallback6);
            ViewStyler.applyTextFont(this.emptyText, "FrutigerNextLTW1G-Light.otf");
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null model gives a null adapter, which detaches the list's adapter.
            this.picturesList.setAdapter(timelineViewModelList);
        }
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll narrows the value to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
