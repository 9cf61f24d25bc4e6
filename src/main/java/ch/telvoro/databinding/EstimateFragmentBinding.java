/*
 * Connects the views of an estimate screen to an estimate view model and a callbacks object, and
 * keeps the two in step in both directions. Setters and observed property changes OR bits into one
 * shared dirty mask and request a rebind. executeBindings later takes and clears that mask under
 * the lock. It reads only the view-model values whose bits are set, then writes each one to its
 * views under the same mask. User actions flow back two ways: through small listener objects that
 * carry a numeric source id to the onClicked, onStartTracking, onStopTracking and onTextChanged2
 * dispatchers, and through inverse listeners that read a view's current value into a view-model
 * setter. Bit 34, the full refresh, is part of every mask; bit 0x1, a new view model, is part of
 * every mask except the one-time setup block.
 */
package ch.telvoro.databinding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import ch.telvoro.binding.callback.ClickListener;
import ch.telvoro.binding.callback.StartTrackingListener;
import ch.telvoro.binding.callback.StopTrackingListener;
import ch.telvoro.binding.callback.TextChangedListener;
import ch.telvoro.casacheck.R;
import ch.telvoro.ui.custom_views.CustomSpinner;

/**
 * Acts as its own handler for four listener interfaces. Each listener object built in the
 * constructor holds this instance plus a source id, and forwards its event to the matching
 * dispatcher below, which switches on that id to reach the view model or the handler.
 */
public class EstimateFragmentBinding extends EstimateBinding implements ClickListener.ClickHandler, StartTrackingListener.StartTrackingHandler, TextChangedListener.TextChangedHandler, StopTrackingListener.StopTrackingHandler {
    /**
     * Null because the layout binds no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the resource ids of views that carry no bound expression to fixed slots 43 to 56 of the
     * bindings array, so mapBindings can place them after the views that are found by their
     * binding tags in the lower slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must stay in step with the indices cast in the private constructor;
        // for example, slot 43 is read there as the Toolbar and slot 56 as the FrameLayout.
        sViewsWithIds.put(R.id.toolbar, 43);
        sViewsWithIds.put(R.id.view_Divider, 44);
        sViewsWithIds.put(R.id.scrollView_Estimate, 45);
        sViewsWithIds.put(R.id.constraintLayout_Estimate, 46);
        sViewsWithIds.put(R.id.constraintLayout_AddressContainer, 47);
        sViewsWithIds.put(R.id.imageView_PropertyPhoto, 48);
        sViewsWithIds.put(R.id.net_living_area_linearLayout, 49);
        sViewsWithIds.put(R.id.no_of_rooms_linearLayout, 50);
        sViewsWithIds.put(R.id.affordability_layout, 51);
        sViewsWithIds.put(R.id.constraintLayout_Equity, 52);
        sViewsWithIds.put(R.id.constraintLayout_AnnualIncome, 53);
        sViewsWithIds.put(R.id.gauge_layout, 54);
        sViewsWithIds.put(R.id.triangleTip, 55);
        sViewsWithIds.put(R.id.map_Small, 56);
    }

    /**
     * Bit set of pending work: bit 0 a new view model, bit 1 a new address LiveData value, bit 2 a
     * new spinner adapter, bit 3 a new handler, bits 5 to 33 single view-model properties, and bit
     * 34 a full refresh. It starts as all ones, but the constructor's closing invalidateAll
     * overwrites it with bit 34 alone. Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Each callback field here is a listener that holds this binding and a fixed source id from 1
     * to 23, with no id used twice. The view it is attached to in executeBindings decides which
     * event reaches which dispatcher case.
     */
    private final SeekBarBindingAdapter.OnStartTrackingTouch mCallback2;
    private final TextViewBindingAdapter.OnTextChanged mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final SeekBarBindingAdapter.OnStartTrackingTouch mCallback6;
    private final TextViewBindingAdapter.OnTextChanged mCallback7;
    private final View.OnClickListener mCallback8;
    private final SeekBarBindingAdapter.OnStopTrackingTouch mCallback9;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    private final TextViewBindingAdapter.OnTextChanged mCallback12;
    private final SeekBarBindingAdapter.OnStopTrackingTouch mCallback13;
    private final SeekBarBindingAdapter.OnStartTrackingTouch mCallback14;
    private final SeekBarBindingAdapter.OnStopTrackingTouch mCallback15;
    private final SeekBarBindingAdapter.OnStopTrackingTouch mCallback16;
    private final TextViewBindingAdapter.OnTextChanged mCallback17;
    private final TextViewBindingAdapter.OnTextChanged mCallback18;
    private final SeekBarBindingAdapter.OnStartTrackingTouch mCallback19;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback21;
    private final SeekBarBindingAdapter.OnStopTrackingTouch mCallback22;
    private final SeekBarBindingAdapter.OnStartTrackingTouch mCallback23;

    /**
     * Looks up the 57 views under root, by their binding tags and by the sViewsWithIds table, into
     * an array indexed the way the private constructor expects.
     */
    public EstimateFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }

    /**
     * Hands each slot of the bindings array to the base class in its positional parameter order,
     * then clears tags and builds the listeners. Swapping two casts would assign the wrong view to
     * a field or throw ClassCastException when the layout is bound.
     */
    private EstimateFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots: slot 0 for the view model and slot 1 for the address
        // LiveData, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
                , (android.widget.Button) bindings[42]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (ch.telvoro.ui.custom_views.Estimate_Custom_EditText) bindings[27]
                , (ch.telvoro.ui.custom_views.Estimate_Custom_EditText) bindings[14]
                , (ch.telvoro.ui.custom_views.Estimate_Custom_EditText) bindings[24]
                , (ch.telvoro.ui.custom_views.Estimate_Custom_EditText) bindings[11]
                , (ch.telvoro.ui.custom_views.Estimate_Custom_EditText) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
                , (ch.telvoro.ui.custom_views.GaugeView) bindings[34]
                , (ch.telvoro.ui.custom_views.GaugeView) bindings[35]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[40]
                , (android.widget.FrameLayout) bindings[56]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
                , (android.widget.TextView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ScrollView) bindings[45]
                , (android.widget.SeekBar) bindings[28]
                , (android.widget.SeekBar) bindings[15]
                , (android.widget.SeekBar) bindings[25]
                , (android.widget.SeekBar) bindings[12]
                , (android.widget.SeekBar) bindings[18]
                , (ch.telvoro.ui.custom_views.CustomSpinner) bindings[20]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ToggleButton) bindings[8]
                , (android.widget.ToggleButton) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[43]
                , (ch.telvoro.ui.custom_views.TriangleTip) bindings[55]
                , (android.view.View) bindings[44]
        );
        // Clears the lookup tags that mapBindings relied on, leaving each view's tag free for
        // other code once the views have been found.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.submitButton.setTag(null);
        this.summaryLayout.setTag(null);
        this.inputLayout.setTag(null);
        this.amountEditText.setTag(null);
        this.rateEditText.setTag(null);
        this.termEditText.setTag(null);
        this.feeEditText.setTag(null);
        this.extraEditText.setTag(null);
        this.primaryGauge.setTag(null);
        this.secondaryGauge.setTag(null);
        this.infoIcon1.setTag(null);
        this.infoIcon2.setTag(null);
        this.infoIcon3.setTag(null);
        this.infoIcon5.setTag(null);
        this.resultLabel1.setTag(null);
        this.resultLabel2.setTag(null);
        this.resultLabel3.setTag(null);
        this.resultLabel4.setTag(null);
        this.slider1.setTag(null);
        this.slider2.setTag(null);
        this.slider3.setTag(null);
        this.slider4.setTag(null);
        this.slider5.setTag(null);
        this.periodSpinner.setTag(null);
        this.valueText1.setTag(null);
        this.valueText2.setTag(null);
        this.valueText3.setTag(null);
        this.valueText4.setTag(null);
        this.valueText5.setTag(null);
        this.valueText6.setTag(null);
        this.valueText7.setTag(null);
        this.valueText8.setTag(null);
        this.valueText9.setTag(null);
        this.valueText10.setTag(null);
        this.valueText11.setTag(null);
        this.valueText12.setTag(null);
        this.valueText13.setTag(null);
        this.valueText14.setTag(null);
        this.valueText15.setTag(null);
        this.toggleOne.setTag(null);
        this.toggleTwo.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 22);
        // Source id 10 reaches onStartTracking case 10; this listener is attached to slider2 as
        // its start-tracking callback.
        mCallback2 = new StartTrackingListener(this, 10);
        mCallback3 = new TextChangedListener(this, 11);
        // Id 23, set on submitButton, ends in the handler's onSubmitClicked.
        mCallback4 = new ClickListener(this, 23);
        // Id 4, set on toggleOne, calls selectFlat on the view model.
        mCallback5 = new ClickListener(this, 4);
        mCallback6 = new StartTrackingListener(this, 20);
        mCallback7 = new TextChangedListener(this, 8);
        // Id 3, set on toggleTwo, calls selectHouse on the view model.
        mCallback8 = new ClickListener(this, 3);
        mCallback9 = new StopTrackingListener(this, 9);
        mCallback10 = new ClickListener(this, 21);
        mCallback11 = new ClickListener(this, 2);
        // Id 18 is the text-change callback of amountEditText and forwards the new text to
        // onAnnualIncomeTextChanged.
        mCallback12 = new TextChangedListener(this, 18);
        mCallback13 = new StopTrackingListener(this, 6);
        mCallback14 = new StartTrackingListener(this, 7);
        mCallback15 = new StopTrackingListener(this, 19);
        mCallback16 = new StopTrackingListener(this, 16);
        mCallback17 = new TextChangedListener(this, 15);
        mCallback18 = new TextChangedListener(this, 5);
        mCallback19 = new StartTrackingListener(this, 17);
        mCallback20 = new ClickListener(this, 14);
        // Id 1, set on infoIcon5, calls the handler's showDetails.
        mCallback21 = new ClickListener(this, 1);
        mCallback22 = new StopTrackingListener(this, 12);
        mCallback23 = new StartTrackingListener(this, 13);
        // Runs after every field initializer, including the inverse listeners declared further
        // down, because those initializers run before this constructor body. So the first
        // executeBindings finds all of them non-null when the setup block attaches them.
        invalidateAll();
    }

    /**
     * Schedules a complete rebind of every bound value and of the one-time setup.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. Any pending bits are replaced by bit 34 alone, which
                // loses nothing because bit 34 is in every mask that executeBindings tests. All
                // values are recomputed, and the setup block that tests only bit 34 runs again.
                mDirtyFlags = 17179869184L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // inline here.
        requestRebind();
    }

    /**
     * True from any setter or observed change until executeBindings copies the mask and sets it
     * back to zero.
     */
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

    /**
     * Stores the adapter and marks bit 0x4. Only the spinner mask 0x400100005 tests that bit, so
     * only the spinner's selection and adapter are reapplied. The adapter itself is not observed,
     * so changes inside it mark nothing here.
     */
    @Override
    public void setYearSpinnerAdapter(ch.telvoro.adapters.YearSpinnerAdapter yearSpinnerAdapter) {
        this.yearSpinnerAdapter = yearSpinnerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the property with id 17 changed, before the rebind
        // is requested.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Replaces the view model from which every bound value and most callbacks are read.
     */
    @Override
    public void setEstimateViewModel(ch.telvoro.ui.estimate.EstimateViewModel EstimateViewModel) {
        // Moves the slot-0 observation from the previous view model to this one before the field
        // changes, so its property notifications reach onChangeViewModel. A null argument just
        // stops observing.
        updateRegistration(0, EstimateViewModel);
        this.estimateViewModel = EstimateViewModel;
        synchronized(this) {
            // Bit 0x1 is in every value mask, so a new view model refreshes every bound value, the
            // address LiveData registration included. It does not rerun the setup block, which
            // tests bit 34 alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Stores the callbacks object used by the click dispatcher, without observing it.
     */
    @Override
    public void setEstimateHandler(ch.telvoro.ui.estimate.EstimateViewCallbacks EstimateHandler) {
        this.estimateHandler = EstimateHandler;
        synchronized(this) {
            // Bit 0x8 appears in no mask of executeBindings, so this rebind writes nothing to the
            // views. That is enough for the new handler to take effect, because onClicked reads
            // the field when each click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Routes a change notification by observer slot: 0 is the view model and 1 is the address
     * LiveData. Returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ch.telvoro.ui.estimate.EstimateViewModel) object, fieldId);
            // Slot 1 holds whatever LiveData executeBindings last registered from
            // getEstimateLiveData.
            case 1 :
                return onChangeData((androidx.lifecycle.MutableLiveData<ch.telvoro.mortgage.SelectedAddress>) object, fieldId);
        }
        // Any other slot is ignored and causes no rebind.
        return false;
    }
    /**
     * Maps each observable property id of the view model to its own dirty bit, so a change rebinds
     * only the views that read that property. For example, id 27 sets 0x20, which with 0x1 and bit
     * 34 forms the mask 0x400000021 that guards the price text. An id that is not listed returns
     * false and triggers no rebind.
     */
    private boolean onChangeViewModel(ch.telvoro.ui.estimate.EstimateViewModel EstimateViewModel, int fieldId) {
        // Property id 0 marks bit 0x1, the same bit a new view model sets, so every bound value is
        // read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    // 0x40 reaches mask 0x400000041: toggleTwo's checked and enabled state, taken
                    // from isSecondOptionActive.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    // 0x80 reaches mask 0x400000081: toggleTwo's text color, taken from
                    // getSecondOptionTextColor.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    // 0x100 reaches mask 0x400000101: toggleOne's checked and enabled state, taken
                    // from isFirstOptionActive.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    // 0x200 reaches mask 0x400000201: toggleOne's text color, taken from
                    // getTextColor.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    // 0x400 reaches mask 0x400000401: the visibility of inputLayout, taken from
                    // getVisibility.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    // 0x800 reaches mask 0x400000801: the text of feeEditText, taken from
                    // getParcelArea.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    // 0x1000 reaches mask 0x400001001: slider4's progress, taken from
                    // getParcelAreaProgress.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    // 0x2000 reaches mask 0x400002001: slider4's thumb drawable, chosen by
                    // isParcelAreaEditing.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    // 0x4000 reaches mask 0x400004001: the text of rateEditText, taken from
                    // getLivingArea. For example, a change with id 7 leaves dirtyFlags at 0x4000,
                    // so only rateText is computed and only rateEditText is written.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    // 0x8000 reaches mask 0x400008001: slider2's progress, taken from
                    // getLivingAreaProgress.
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    // 0x10000 reaches mask 0x400010001: slider2's thumb drawable, chosen by
                    // isLivingAreaEditing.
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    // 0x20000 reaches mask 0x400020001: the text of extraEditText, taken from
                    // getRooms.
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    // 0x40000 reaches mask 0x400040001: slider5's progress, taken from
                    // getRoomsProgress.
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    // 0x80000 reaches mask 0x400080001: slider5's thumb drawable, chosen by
                    // isRoomsEditing.
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    // 0x100000 reaches mask 0x400100005: the spinner selection, taken from
                    // getYearIndex and reapplied together with the current adapter.
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    // 0x200000 reaches mask 0x400200001: the text of termEditText, taken from
                    // getEquity.
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    // 0x400000 reaches mask 0x400400001: slider3's progress, taken from
                    // getEquityOffset.
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    // 0x800000 reaches mask 0x400800001: slider3's thumb drawable, chosen by
                    // isEquityEditing.
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    // 0x1000000 reaches mask 0x401000001: the text of amountEditText, taken from
                    // getAnnualIncome.
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    // 0x2000000 reaches mask 0x402000001: slider1's progress, taken from
                    // getIncomeOffset.
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    // 0x4000000 reaches mask 0x404000001: slider1's thumb drawable, chosen by
                    // isAnnualIncomeEditing.
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    // 0x8000000 reaches mask 0x408000001: primaryGauge's ratio and valueText7's
                    // text, both taken from getLoanToValueRatio.
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    // 0x10000000 reaches mask 0x410000001: both gauge ranges plus primaryGauge's
                    // marker and limit, taken from getEstimateResult and getRequiredEquity.
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    // 0x20000000 reaches mask 0x420000001: secondaryGauge's ratio and
                    // valueText14's text, both taken from getLoanPercent.
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    // 0x40000000 reaches mask 0x440000001: the text color shared by valueText7 and
                    // valueText10, taken from getRatioColor.
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    // 0x80000000 reaches mask 0x480000001: valueText10's text, taken from
                    // getRatioTextRes.
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    // 0x100000000 reaches mask 0x500000001: the text color shared by valueText13
                    // and valueText14, taken from getAffordabilityColor.
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    // 0x200000000 reaches mask 0x600000001: valueText13's text, taken from
                    // getAffordabilityTextRes. This is the highest per-property bit; bit 34 just
                    // above it is the full refresh.
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the address LiveData in slot 1. Id 0 signals a new value and marks bit 0x2, which
     * only the title mask 0x400000003 tests, so only titleText is rewritten. Any other id is
     * ignored.
     */
    private boolean onChangeData(androidx.lifecycle.MutableLiveData<ch.telvoro.mortgage.SelectedAddress> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // Dispatches clicks by the source id the listener was built with. Ids 1, 2, 14, 21, 22 and
        // 23 go to the handler, and ids 3 and 4 go to the view model. Any other id falls through
        // the switch and does nothing, and a null target silently drops the click.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ch.telvoro.ui.estimate.EstimateViewCallbacks estimateHandler = this.estimateHandler;
                boolean estimateHandlerJavaLangObjectNull = false;
                estimateHandlerJavaLangObjectNull = ((estimateHandler) != (null));
                if (estimateHandlerJavaLangObjectNull) {
                    // Passes the bound infoIcon5 field rather than callbackArg_0; this id's
                    // listener is attached only to that icon.
                    estimateHandler.showDetails(this.infoIcon5);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ch.telvoro.ui.estimate.EstimateViewCallbacks estimateHandler = this.estimateHandler;
                boolean estimateHandlerJavaLangObjectNull = false;
                estimateHandlerJavaLangObjectNull = (estimateHandler) != (null);
                if (estimateHandlerJavaLangObjectNull) {
                    // Id 2 comes from infoIcon2. The same showTooltip serves id 22, with
                    // valueText5 as the view passed in.
                    estimateHandler.showTooltip(this.infoIcon2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean estimateViewModelJavaLangObjectNull = false;
                ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = this.estimateViewModel;
                estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
                if (estimateViewModelJavaLangObjectNull) {
                    // Id 3 comes from toggleTwo, which executeBindings disables while
                    // isSecondOptionActive is true. So this call arrives only while the last
                    // rebind showed that option as inactive.
                    estimateViewModel.selectHouse();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean estimateViewModelJavaLangObjectNull = false;
                ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = this.estimateViewModel;
                estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
                if (estimateViewModelJavaLangObjectNull) {
                    // Id 4 comes from toggleOne, which is disabled while isFirstOptionActive is
                    // true, by the same rule as toggleTwo.
                    estimateViewModel.selectFlat();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                ch.telvoro.ui.estimate.EstimateViewCallbacks estimateHandler = this.estimateHandler;
                boolean estimateHandlerJavaLangObjectNull = false;
                estimateHandlerJavaLangObjectNull = ((estimateHandler) != (null));
                if (estimateHandlerJavaLangObjectNull) {
                    // Id 14 comes from infoIcon1.
                    estimateHandler.onInfoOneClicked();
                }
                break;
            }
            case 21: {
                // localize variables for thread safety
                boolean estimateHandlerJavaLangObjectNull = false;
                ch.telvoro.ui.estimate.EstimateViewCallbacks estimateHandler = this.estimateHandler;
                estimateHandlerJavaLangObjectNull = (estimateHandler) != (null);
                if (estimateHandlerJavaLangObjectNull) {
                    // Id 21 comes from infoIcon3.
                    estimateHandler.onInfoThreeClicked();
                }
                break;
            }
            case 22: {
                // localize variables for thread safety
                boolean estimateHandlerJavaLangObjectNull = false;
                ch.telvoro.ui.estimate.EstimateViewCallbacks estimateHandler = this.estimateHandler;
                estimateHandlerJavaLangObjectNull = (estimateHandler) != (null);
                if (estimateHandlerJavaLangObjectNull) {
                    // Id 22 comes from valueText5, which the setup block makes clickable and
                    // underlines.
                    estimateHandler.showTooltip(this.valueText5);
                }
                break;
            }
            case 23: {
                // localize variables for thread safety
                boolean estimateHandlerJavaLangObjectNull = false;
                ch.telvoro.ui.estimate.EstimateViewCallbacks estimateHandler = this.estimateHandler;
                estimateHandlerJavaLangObjectNull = (estimateHandler) != (null);
                if (estimateHandlerJavaLangObjectNull) {
                    // Id 23 comes from submitButton, the only button wired to the handler's
                    // onSubmitClicked.
                    estimateHandler.onSubmitClicked();
                }
                break;
            }
        }
    }
    @Override
    public final void onStopTracking(int sourceId , android.widget.SeekBar callbackArg_0) {
        // Dispatches the end of a slider drag. The SeekBar argument is unused because each id
        // already names its slider: 19 is slider1, 9 slider2, 16 slider3, 6 slider4 and 12
        // slider5.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                boolean estimateViewModelJavaLangObjectNull = false;
                ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = this.estimateViewModel;
                estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
                if (estimateViewModelJavaLangObjectNull) {
                    // slider4 drives the parcel area, the same value feeEditText shows.
                    estimateViewModel.onParcelAreaSliderStop();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                boolean estimateViewModelJavaLangObjectNull = false;
                ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = this.estimateViewModel;
                estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
                if (estimateViewModelJavaLangObjectNull) {
                    // slider2 drives the living area, the same value rateEditText shows.
                    estimateViewModel.onLivingAreaSliderStop();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                boolean estimateViewModelJavaLangObjectNull = false;
                ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = this.estimateViewModel;
                estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
                if (estimateViewModelJavaLangObjectNull) {
                    // slider5 drives the rooms value, the same value extraEditText shows.
                    estimateViewModel.onRoomsSliderStop();
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                boolean estimateViewModelJavaLangObjectNull = false;
                ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = this.estimateViewModel;
                estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
                if (estimateViewModelJavaLangObjectNull) {
                    // slider3 drives the equity, the same value termEditText shows.
                    estimateViewModel.onEquitySliderStop();
                }
                break;
            }
            case 19: {
                // localize variables for thread safety
                boolean estimateViewModelJavaLangObjectNull = false;
                ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = this.estimateViewModel;
                estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
                if (estimateViewModelJavaLangObjectNull) {
                    // slider1 drives the annual income, the same value amountEditText shows.
                    estimateViewModel.onAnnualIncomeSliderStop();
                }
                break;
            }
        }
    }
    @Override
    public final void onTextChanged2(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Dispatches text changes of the five input fields: 18 is amountEditText, 8 rateEditText,
        // 15 termEditText, 5 feeEditText and 11 extraEditText. Only the new text is forwarded;
        // start, before and count are dropped. Within the same text event this callback runs
        // before the field's inverse listener parses and stores the value.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                boolean estimateViewModelJavaLangObjectNull = false;
                ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = this.estimateViewModel;
                estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
                if (estimateViewModelJavaLangObjectNull) {
                    // Receives the CharSequence as typed, before any parsing, so non-numeric text
                    // reaches the view model unchanged.
                    estimateViewModel.onParcelAreaTextChanged(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                boolean estimateViewModelJavaLangObjectNull = false;
                ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = this.estimateViewModel;
                estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
                if (estimateViewModelJavaLangObjectNull) {
                    estimateViewModel.onLivingAreaTextChanged(callbackArg_0);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                boolean estimateViewModelJavaLangObjectNull = false;
                ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = this.estimateViewModel;
                estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
                if (estimateViewModelJavaLangObjectNull) {
                    estimateViewModel.onEquityTextChanged(callbackArg_0);
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = this.estimateViewModel;
                boolean estimateViewModelJavaLangObjectNull = false;
                estimateViewModelJavaLangObjectNull = ((estimateViewModel) != (null));
                if (estimateViewModelJavaLangObjectNull) {
                    estimateViewModel.onAnnualIncomeTextChanged(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                boolean estimateViewModelJavaLangObjectNull = false;
                ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = this.estimateViewModel;
                estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
                if (estimateViewModelJavaLangObjectNull) {
                    estimateViewModel.onRoomsTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final void onStartTracking(int sourceId , android.widget.SeekBar callbackArg_0) {
        // Dispatches the start of a slider drag: 20 is slider1, 10 slider2, 17 slider3, 7 slider4
        // and 13 slider5. Each pairs with a stop id in onStopTracking for the same slider.
        switch(sourceId) {
            case 10: {
                // localize variables for thread safety
                boolean estimateViewModelJavaLangObjectNull = false;
                ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = this.estimateViewModel;
                estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
                if (estimateViewModelJavaLangObjectNull) {
                    estimateViewModel.onLivingAreaSliderStart();
                }
                break;
            }
            case 20: {
                // localize variables for thread safety
                boolean estimateViewModelJavaLangObjectNull = false;
                ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = this.estimateViewModel;
                estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
                if (estimateViewModelJavaLangObjectNull) {
                    estimateViewModel.onAnnualIncomeSliderStart();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                boolean estimateViewModelJavaLangObjectNull = false;
                ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = this.estimateViewModel;
                estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
                if (estimateViewModelJavaLangObjectNull) {
                    estimateViewModel.onParcelAreaSliderStart();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                boolean estimateViewModelJavaLangObjectNull = false;
                ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = this.estimateViewModel;
                estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
                if (estimateViewModelJavaLangObjectNull) {
                    estimateViewModel.onRoomsSliderStart();
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                boolean estimateViewModelJavaLangObjectNull = false;
                ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = this.estimateViewModel;
                estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
                if (estimateViewModelJavaLangObjectNull) {
                    estimateViewModel.onEquitySliderStart();
                }
                break;
            }
        }
    }
    /**
     * Applies pending changes to the views in two phases. First every needed value is read from
     * the view model into locals; then each view is written under the same mask its value was
     * computed with. That pairing keeps the null and zero defaults of skipped branches from ever
     * reaching a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means that a change arriving while
            // this runs sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once, so a setter running concurrently cannot swap them halfway
        // through a pass.
        ch.telvoro.adapters.YearSpinnerAdapter yearSpinnerAdapter = this.yearSpinnerAdapter;
        ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = this.estimateViewModel;
        // These two start at zero because some paths leave them unassigned: loanToValue is only
        // set when a view model exists, and loanToValueMin is not set in the branch where
        // 0x410000001 misses.
        float loanToValue = 0.0F;
        double loanToValueMin = 0.0;
        java.lang.String addressName;
        int inputVisibility;
        java.lang.String loanToValueLabel;
        int sliderFiveProgress;
        int affordabilityMax;
        java.lang.String affordabilityText;
        double loanToValueLimit;
        float affordability;
        java.lang.String livingAreaText;
        int sliderThreeProgress;
        InputFilter extraInputFilter;
        TextView.OnEditorActionListener rateEditorListener;
        java.lang.String roomsText;
        View.OnFocusChangeListener termFocusListener;
        TextView.OnEditorActionListener amountEditorListener;
        int sliderOneMax;
        CustomSpinner.SpinnerSelectionListener spinnerListener;
        java.lang.String landSurfaceText;
        int sliderFiveMax;
        int sliderThreeMax;
        View.OnFocusChangeListener rateFocusListener;
        int sliderFourMax;
        int affordabilityMin;
        int sliderTwoMax;
        TextView.OnEditorActionListener termEditorListener;
        double loanToValueMax;
        double loanToValueMarker;
        boolean toggleTwoEnabled;
        Drawable sliderThreeThumb;
        java.lang.String extraText;
        boolean toggleTwoChecked;
        int sliderTwoProgress;
        java.lang.String loanToValueText;
        boolean toggleOneEnabled;
        Drawable sliderTwoThumb;
        java.lang.String feeText;
        Drawable sliderFiveThumb;
        java.lang.String priceText;
        java.lang.String amountText;
        java.lang.String termText;
        Drawable sliderOneThumb;
        java.lang.String rateText;
        int toggleTwoTextColor;
        int toggleOneTextColor;
        int spinnerSelection;
        Drawable sliderFourThumb;
        int sliderOneProgress;
        java.lang.String affordabilityLabel;
        boolean toggleOneChecked;
        int sliderFourProgress;
        View.OnFocusChangeListener extraFocusListener;
        View.OnFocusChangeListener amountFocusListener;
        TextView.OnEditorActionListener extraEditorListener;
        View.OnFocusChangeListener feeFocusListener;
        TextView.OnEditorActionListener feeEditorListener;
        int loanToValueColor;
        int affordabilityColor;
        // 0x7ffffffe7 covers every bit from 0 to 34 except bits 3 and 4, so a pass triggered only
        // by the handler skips straight to the defaults below.
        if ((0x7ffffffe7L & dirtyFlags) != 0L) {
            // Testing the mask and the view model together yields progress 0 when there is no view
            // model; in that case the slider maximums also become 0.
            if ((dirtyFlags & 0x400008001L) != 0L && estimateViewModel != null) {
                sliderTwoProgress = estimateViewModel.getLivingAreaProgress();
            } else {
                sliderTwoProgress = 0;
            }
            // Tests bits 0x1 and 34 only: these values change just with the view model itself, so
            // no single property bit refreshes them.
            long allFlags = dirtyFlags & 0x400000001L;
            if (allFlags != 0L) {
                int livingAreaTo;
                int roomsFrom;
                int livingAreaFrom;
                int roomsTo;
                int landSurfaceTo;
                int landSurfaceFrom;
                // Collects, in one pass, the editor-action and focus listeners of all five fields,
                // the money input filter, the spinner listener, the lower and upper bounds of
                // three ranges and the five slider ranges.
                if (estimateViewModel != null) {
                    feeEditorListener = estimateViewModel.onParcelEditorAction();
                    extraInputFilter = estimateViewModel.getMoneyFilter();
                    rateEditorListener = estimateViewModel.onLivingAreaEditorAction();
                    livingAreaTo = estimateViewModel.getMaxLivingArea();
                    extraEditorListener = estimateViewModel.onRoomsEditorAction();
                    feeFocusListener = estimateViewModel.onParcelAreaFocusChange();
                    roomsFrom = estimateViewModel.getMinRooms();
                    termFocusListener = estimateViewModel.onEquityFocusChange();
                    amountEditorListener = estimateViewModel.onAnnualIncomeEditorAction();
                    extraFocusListener = estimateViewModel.onRoomsFocusChange();
                    sliderOneMax = estimateViewModel.getIncomeRange();
                    amountFocusListener = estimateViewModel.onAnnualIncomeFocusChange();
                    livingAreaFrom = estimateViewModel.getMinLivingArea();
                    roomsTo = estimateViewModel.getMaxRooms();
                    spinnerListener = estimateViewModel.getYearSpinnerListener();
                    landSurfaceTo = estimateViewModel.getMaxParcelArea();
                    sliderFiveMax = estimateViewModel.getRoomsRange();
                    sliderThreeMax = estimateViewModel.getEquityRange();
                    rateFocusListener = estimateViewModel.onLivingAreaFocusChange();
                    sliderFourMax = estimateViewModel.getParcelAreaRange();
                    landSurfaceFrom = estimateViewModel.getMinParcelArea();
                    sliderTwoMax = estimateViewModel.getLivingAreaRange();
                    termEditorListener = estimateViewModel.onEquityEditorAction();
                } else {
                    livingAreaTo = 0;
                    roomsFrom = 0;
                    sliderOneMax = 0;
                    livingAreaFrom = 0;
                    roomsTo = 0;
                    landSurfaceTo = 0;
                    sliderFiveMax = 0;
                    sliderThreeMax = 0;
                    sliderFourMax = 0;
                    landSurfaceFrom = 0;
                    sliderTwoMax = 0;
                    feeEditorListener = null;
                    extraInputFilter = null;
                    rateEditorListener = null;
                    extraEditorListener = null;
                    feeFocusListener = null;
                    termFocusListener = null;
                    amountEditorListener = null;
                    extraFocusListener = null;
                    amountFocusListener = null;
                    spinnerListener = null;
                    rateFocusListener = null;
                    termEditorListener = null;
                }
                // Fills the resource pattern with the lower and upper bound as Integer arguments,
                // for example 40 and 200 for the living area; without a view model both are 0. The
                // Resources come from the label that shows the text.
                livingAreaText = String.format(resultLabel2.getResources().getString(R.string.net_living_area),
                        Integer.valueOf(livingAreaFrom), Integer.valueOf(livingAreaTo));
                roomsText = String.format(resultLabel3.getResources().getString(R.string.no_of_rooms),
                        Integer.valueOf(roomsFrom), Integer.valueOf(roomsTo));
                landSurfaceText = String.format(resultLabel4.getResources().getString(R.string.land_surface_area),
                        Integer.valueOf(landSurfaceFrom), Integer.valueOf(landSurfaceTo));
            } else {
                sliderOneMax = 0;
                sliderFiveMax = 0;
                sliderThreeMax = 0;
                sliderFourMax = 0;
                sliderTwoMax = 0;
                roomsText = null;
                landSurfaceText = null;
                feeEditorListener = null;
                livingAreaText = null;
                extraInputFilter = null;
                rateEditorListener = null;
                extraEditorListener = null;
                feeFocusListener = null;
                termFocusListener = null;
                amountEditorListener = null;
                extraFocusListener = null;
                amountFocusListener = null;
                spinnerListener = null;
                rateFocusListener = null;
                termEditorListener = null;
            }
            if ((dirtyFlags & 0x400400001L) != 0L && estimateViewModel != null) {
                sliderThreeProgress = estimateViewModel.getEquityOffset();
            } else {
                sliderThreeProgress = 0;
            }
            if ((dirtyFlags & 0x420000001L) != 0L) {
                if (estimateViewModel != null) {
                    affordability = estimateViewModel.getLoanPercent();
                } else {
                    affordability = 0.0F;
                }
                // The cast truncates toward zero, so a loan percent of 37.8 shows as "37" and -0.5
                // shows as "0".
                affordabilityText = "" + (int) affordability;
            } else {
                affordability = 0.0F;
                affordabilityText = null;
            }
            if ((0x400020001L & dirtyFlags) != 0L) {
                double extra;
                if (estimateViewModel != null) {
                    extra = estimateViewModel.getRooms();
                } else {
                    extra = 0.0;
                }
                // Rooms are held as a double, so 4 shows as "4.0" and 3.5 as "3.5"; without a view
                // model the text is "0.0".
                extraText = "" + extra;
            } else {
                extraText = null;
            }
            if ((0x410000001L & dirtyFlags) != 0L) {
                ch.telvoro.mortgage.EstimateResult estimateResult;
                if (estimateViewModel != null) {
                    // The required equity becomes primaryGauge's marker, applied together with the
                    // limit from the estimate result.
                    estimateResult = estimateViewModel.getEstimateResult();
                    loanToValueMarker = estimateViewModel.getRequiredEquity();
                } else {
                    loanToValueMarker = 0.0;
                    estimateResult = null;
                }
                // The range bounds and the limit follow every estimate-result change.
                if (estimateResult != null) {
                    loanToValueMax = estimateResult.getLoanToValueMax();
                    affordabilityMax = estimateResult.getAffordabilityMax();
                    affordabilityMin = estimateResult.getAffordabilityMin();
                    loanToValueMin = estimateResult.getLoanToValueMin();
                } else {
                    loanToValueMax = 0.0;
                    loanToValueMin = 0.0;
                    affordabilityMax = 0;
                    affordabilityMin = 0;
                }
                // A missing estimate result leaves every bound and the limit at 0, so both gauges
                // get the range 0 to 0.
                if (estimateResult != null) {
                    loanToValueLimit = estimateResult.getLoanToValueLimit();
                } else {
                    loanToValueLimit = 0.0;
                }
            } else {
                loanToValueLimit = 0.0;
                loanToValueMax = 0.0;
                loanToValueMarker = 0.0;
                affordabilityMax = 0;
                affordabilityMin = 0;
            }
            if ((dirtyFlags & 0x400000041L) != 0L) {
                if (estimateViewModel != null) {
                    toggleTwoChecked = estimateViewModel.isSecondOptionActive();
                } else {
                    toggleTwoChecked = false;
                }
                // A checked toggle is disabled so the active option cannot be clicked again; for
                // example, an active value of true gives checked true and enabled false.
                toggleTwoEnabled = !toggleTwoChecked;
            } else {
                toggleTwoChecked = false;
                toggleTwoEnabled = false;
            }
            long sliderThreeFlags = dirtyFlags & 0x400800001L;
            if (sliderThreeFlags != 0L) {
                boolean sliderThreeActive;
                if (estimateViewModel != null) {
                    // While isEquityEditing returns true the slider gets the big white thumb;
                    // otherwise, including with no view model, it gets the normal one.
                    sliderThreeActive = estimateViewModel.isEquityEditing();
                } else {
                    sliderThreeActive = false;
                }
                if (sliderThreeFlags != 0L) {
                    dirtyFlags |= sliderThreeActive ? 4398046511104L : 2199023255552L;
                }
                // getDrawableFromResource resolves the drawable through slider3's own context.
                sliderThreeThumb = getDrawableFromResource(slider3,
                        sliderThreeActive ? R.drawable.drawable_custom_thumb_white_big
                        : R.drawable.drawable_custom_thumb_white);
            } else {
                sliderThreeThumb = null;
            }
            if ((dirtyFlags & 0x400000801L) != 0L) {
                int fee;
                if (estimateViewModel != null) {
                    fee = estimateViewModel.getParcelArea();
                } else {
                    fee = 0;
                }
                // For example, a parcel area of 650 becomes the text "650", and no view model
                // gives "0".
                feeText = "" + fee;
            } else {
                feeText = null;
            }
            long sliderFiveFlags = dirtyFlags & 0x400080001L;
            if (sliderFiveFlags != 0L) {
                boolean sliderFiveActive;
                if (estimateViewModel != null) {
                    sliderFiveActive = estimateViewModel.isRoomsEditing();
                } else {
                    sliderFiveActive = false;
                }
                if (sliderFiveFlags != 0L) {
                    dirtyFlags |= sliderFiveActive ? 1099511627776L : 549755813888L;
                }
                sliderFiveThumb = getDrawableFromResource(slider5,
                        sliderFiveActive ? R.drawable.drawable_custom_thumb_blue_big
                        : R.drawable.drawable_custom_thumb_blue);
            } else {
                sliderFiveThumb = null;
            }
            // The price string is used exactly as the view model returns it, with no formatting
            // here; without a view model it is null.
            if ((dirtyFlags & 0x400000021L) != 0L && estimateViewModel != null) {
                priceText = estimateViewModel.getPriceText();
            } else {
                priceText = null;
            }
            long sliderTwoFlags = dirtyFlags & 0x400010001L;
            if (sliderTwoFlags != 0L) {
                boolean sliderTwoActive;
                if (estimateViewModel != null) {
                    sliderTwoActive = estimateViewModel.isLivingAreaEditing();
                } else {
                    sliderTwoActive = false;
                }
                if (sliderTwoFlags != 0L) {
                    dirtyFlags |= sliderTwoActive ? 274877906944L : 137438953472L;
                }
                sliderTwoThumb = getDrawableFromResource(slider2,
                        sliderTwoActive ? R.drawable.drawable_custom_thumb_blue_big
                        : R.drawable.drawable_custom_thumb_blue);
            } else {
                sliderTwoThumb = null;
            }
            if ((dirtyFlags & 0x401000001L) != 0L) {
                int amount;
                if (estimateViewModel != null) {
                    amount = estimateViewModel.getAnnualIncome();
                } else {
                    amount = 0;
                }
                amountText = "" + amount;
            } else {
                amountText = null;
            }
            if ((dirtyFlags & 0x400200001L) != 0L) {
                // Without a view model the term field shows "0".
                termText = "" + (estimateViewModel != null ? estimateViewModel.getEquity() : 0);
            } else {
                termText = null;
            }
            long sliderOneFlags = dirtyFlags & 0x404000001L;
            if (sliderOneFlags != 0L) {
                boolean sliderOneActive;
                if (estimateViewModel != null) {
                    sliderOneActive = estimateViewModel.isAnnualIncomeEditing();
                } else {
                    sliderOneActive = false;
                }
                if (sliderOneFlags != 0L) {
                    dirtyFlags |= sliderOneActive ? 17592186044416L : 8796093022208L;
                }
                sliderOneThumb = getDrawableFromResource(slider1,
                        sliderOneActive ? R.drawable.drawable_custom_thumb_white_big
                        : R.drawable.drawable_custom_thumb_white);
            } else {
                sliderOneThumb = null;
            }
            if ((dirtyFlags & 0x400004001L) != 0L) {
                int rate;
                if (estimateViewModel != null) {
                    rate = estimateViewModel.getLivingArea();
                } else {
                    rate = 0;
                }
                rateText = "" + rate;
            } else {
                rateText = null;
            }
            // Mask 0x400100005 includes 0x4, so a new spinner adapter also rereads the index, and
            // the adapter and position are applied together.
            if ((dirtyFlags & 0x400100005L) != 0L && estimateViewModel != null) {
                spinnerSelection = estimateViewModel.getYearIndex();
            } else {
                spinnerSelection = 0;
            }
            if ((dirtyFlags & 0x440000001L) != 0L) {
                int colorRes = estimateViewModel != null ? estimateViewModel.getRatioColor() : 0;
                // The view model returns a color resource id, and the root's context resolves it
                // to a color value here.
                loanToValueColor = getRoot().getContext().getColor(colorRes);
            } else {
                loanToValueColor = 0;
            }
            if ((dirtyFlags & 0x400000081L) != 0L) {
                int colorRes = estimateViewModel != null ? estimateViewModel.getSecondOptionTextColor() : 0;
                toggleTwoTextColor = getRoot().getContext().getColor(colorRes);
            } else {
                toggleTwoTextColor = 0;
            }
            if ((dirtyFlags & 0x400000201L) != 0L) {
                int colorRes = estimateViewModel != null ? estimateViewModel.getTextColor() : 0;
                toggleOneTextColor = getRoot().getContext().getColor(colorRes);
            } else {
                toggleOneTextColor = 0;
            }
            if ((dirtyFlags & 0x500000001L) != 0L) {
                int colorRes = estimateViewModel != null ? estimateViewModel.getAffordabilityColor() : 0;
                affordabilityColor = getRoot().getContext().getColor(colorRes);
            } else {
                affordabilityColor = 0;
            }
            if ((dirtyFlags & 0x408000001L) != 0L) {
                if (estimateViewModel != null) {
                    loanToValue = estimateViewModel.getLoanToValueRatio();
                }
                // For example, a ratio of 80.6 shows as "80". Without a view model loanToValue
                // keeps its 0.0F start and the text is "0".
                loanToValueText = "" + (int) loanToValue;
            } else {
                loanToValueText = null;
            }
            long sliderFourFlags = dirtyFlags & 0x400002001L;
            if (sliderFourFlags != 0L) {
                boolean sliderFourActive;
                if (estimateViewModel != null) {
                    sliderFourActive = estimateViewModel.isParcelAreaEditing();
                } else {
                    sliderFourActive = false;
                }
                if (sliderFourFlags != 0L) {
                    dirtyFlags |= sliderFourActive ? 68719476736L : 34359738368L;
                }
                sliderFourThumb = getDrawableFromResource(slider4,
                        sliderFourActive ? R.drawable.drawable_custom_thumb_blue_big
                        : R.drawable.drawable_custom_thumb_blue);
            } else {
                sliderFourThumb = null;
            }
            if ((dirtyFlags & 0x400001001L) != 0L && estimateViewModel != null) {
                sliderFourProgress = estimateViewModel.getParcelAreaProgress();
            } else {
                sliderFourProgress = 0;
            }
            if ((dirtyFlags & 0x600000001L) != 0L) {
                int labelRes;
                if (estimateViewModel != null) {
                    labelRes = estimateViewModel.getAffordabilityTextRes();
                } else {
                    labelRes = 0;
                }
                // The view model supplies a string resource id, resolved here through the root's
                // context.
                affordabilityLabel = getRoot().getContext().getString(labelRes);
            } else {
                affordabilityLabel = null;
            }
            if ((dirtyFlags & 0x400000101L) != 0L) {
                if (estimateViewModel != null) {
                    toggleOneChecked = estimateViewModel.isFirstOptionActive();
                } else {
                    toggleOneChecked = false;
                }
                // Same rule as toggleTwo: checked means disabled.
                toggleOneEnabled = !toggleOneChecked;
            } else {
                toggleOneChecked = false;
                toggleOneEnabled = false;
            }
            if ((dirtyFlags & 0x402000001L) != 0L && estimateViewModel != null) {
                sliderOneProgress = estimateViewModel.getIncomeOffset();
            } else {
                sliderOneProgress = 0;
            }
            if ((dirtyFlags & 0x400000003L) != 0L) {
                LiveData data;
                if (estimateViewModel != null) {
                    // The LiveData is fetched again on every view-model or value change, so a view
                    // model that returns a different LiveData is picked up.
                    data = estimateViewModel.getEstimateLiveData();
                } else {
                    data = null;
                }
                // Moves the slot-1 observation to this LiveData, or drops it for null, so later
                // value changes arrive through onChangeData with bit 0x2.
                updateLiveDataRegistration(1, data);
                ch.telvoro.mortgage.SelectedAddress address;
                if (data != null) {
                    address = (ch.telvoro.mortgage.SelectedAddress) data.getValue();
                } else {
                    address = null;
                }
                addressName = "" + (address != null ? address.getLongAddress() : null);
            } else {
                addressName = null;
            }
            if ((dirtyFlags & 0x480000001L) != 0L) {
                int labelRes = estimateViewModel != null ? estimateViewModel.getRatioTextRes() : 0;
                loanToValueLabel = getRoot().getContext().getString(labelRes);
            } else {
                loanToValueLabel = null;
            }
            // When the mask misses or there is no view model the result is 0, the value View
            // defines as VISIBLE; it is only applied when the mask hits.
            inputVisibility = (dirtyFlags & 0x400000401L) != 0L && estimateViewModel != null ? estimateViewModel.getVisibility() : 0;
            if ((dirtyFlags & 0x400040001L) != 0L && estimateViewModel != null) {
                sliderFiveProgress = estimateViewModel.getRoomsProgress();
            } else {
                sliderFiveProgress = 0;
            }
        } else {
            // Reached when only bits outside 0x7ffffffe7, such as the handler bit, are set. None
            // of these defaults is written, because every later mask misses too.
            loanToValue = 0.0F;
            affordability = 0.0F;
            loanToValueMin = 0.0;
            loanToValueMax = 0.0;
            loanToValueMarker = 0.0;
            loanToValueLimit = 0.0;
            addressName = null;
            amountText = null;
            amountEditorListener = null;
            inputVisibility = 0;
            amountFocusListener = null;
            rateEditorListener = null;
            rateFocusListener = null;
            termEditorListener = null;
            termFocusListener = null;
            feeEditorListener = null;
            feeFocusListener = null;
            extraEditorListener = null;
            extraInputFilter = null;
            affordabilityMin = 0;
            affordabilityMax = 0;
            livingAreaText = null;
            roomsText = null;
            landSurfaceText = null;
            sliderOneMax = 0;
            sliderTwoMax = 0;
            sliderThreeMax = 0;
            sliderFourMax = 0;
            sliderFiveMax = 0;
            spinnerListener = null;
            rateText = null;
            termText = null;
            feeText = null;
            extraText = null;
            loanToValueText = null;
            affordabilityText = null;
            sliderOneProgress = 0;
            sliderOneThumb = null;
            sliderTwoProgress = 0;
            sliderTwoThumb = null;
            sliderThreeProgress = 0;
            sliderThreeThumb = null;
            sliderFourProgress = 0;
            sliderFourThumb = null;
            sliderFiveProgress = 0;
            sliderFiveThumb = null;
            spinnerSelection = 0;
            priceText = null;
            loanToValueColor = 0;
            loanToValueLabel = null;
            affordabilityLabel = null;
            affordabilityColor = 0;
            toggleOneChecked = false;
            toggleOneEnabled = false;
            toggleOneTextColor = 0;
            toggleTwoChecked = false;
            toggleTwoEnabled = false;
            toggleTwoTextColor = 0;
            extraFocusListener = null;
        }
        // Written on a new view model, a new address value or a full refresh.
        if ((dirtyFlags & 0x400000003L) != 0L) {
            TextViewBindingAdapter.setText(titleText, addressName);
        }
        // Bit 34 alone guards this one-time wiring of fonts, click listeners, text watchers,
        // slider and spinner listeners, gauge types and the underline. Only invalidateAll repeats
        // it, since property changes and setters never set this bit.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            ch.telvoro.adapters.ViewStyler.applyFont(titleText, "FrutigerNextLTW1G-Light.otf");
            ch.telvoro.adapters.ViewStyler.applyFont(subtitleText, "FrutigerNextLTW1G-Light.otf");
            submitButton.setOnClickListener(mCallback4);
            ch.telvoro.adapters.ViewStyler.applyFont(submitButton, "FrutigerNextLTW1G-Light.otf");
            // Each input field gets the light font, then its text-change callback and its inverse
            // listener in a single adapter call.
            ch.telvoro.adapters.ViewStyler.applyFont(amountEditText, "FrutigerNextLTW1G-Light.otf");
            // The text-change callback reports the edit to the view model. mAnnualIncomeWatcher, the
            // inverse listener, writes the parsed value back. Both are attached through the same
            // adapter call, so neither replaces the other.
            TextViewBindingAdapter.setTextWatcher(amountEditText, null, mCallback12, null, mAnnualIncomeWatcher);
            ch.telvoro.adapters.ViewStyler.applyFont(rateEditText, "FrutigerNextLTW1G-Light.otf");
            TextViewBindingAdapter.setTextWatcher(rateEditText, null, mCallback7, null, mLivingAreaWatcher);
            ch.telvoro.adapters.ViewStyler.applyFont(termEditText, "FrutigerNextLTW1G-Light.otf");
            TextViewBindingAdapter.setTextWatcher(termEditText, null, mCallback17, null, mEquityWatcher);
            ch.telvoro.adapters.ViewStyler.applyFont(feeEditText, "FrutigerNextLTW1G-Light.otf");
            TextViewBindingAdapter.setTextWatcher(feeEditText, null, mCallback18, null, mParcelAreaWatcher);
            ch.telvoro.adapters.ViewStyler.applyFont(extraEditText, "FrutigerNextLTW1G-Light.otf");
            TextViewBindingAdapter.setTextWatcher(extraEditText, null, mCallback3, null, mRoomsWatcher);
            // Fixes what each gauge shows: primaryGauge the loan-to-value ratio and secondaryGauge
            // affordability.
            ch.telvoro.adapters.ViewStyler.setGaugeType(primaryGauge, ch.telvoro.utils.app_utils.LoanCheckType.LOAN_TO_VALUE);
            ch.telvoro.adapters.ViewStyler.setGaugeType(secondaryGauge, ch.telvoro.utils.app_utils.LoanCheckType.AFFORDABILITY);
            // Each info icon has its own source id: 14, 2, 21 and 1, in the order the icons are
            // wired here.
            infoIcon1.setOnClickListener(mCallback20);
            infoIcon2.setOnClickListener(mCallback11);
            infoIcon3.setOnClickListener(mCallback10);
            infoIcon5.setOnClickListener(mCallback21);
            ch.telvoro.adapters.ViewStyler.applyFont(resultLabel1, "FrutigerNextLTW1G-Light.otf");
            ch.telvoro.adapters.ViewStyler.applyFont(resultLabel2, "FrutigerNextLTW1G-Light.otf");
            ch.telvoro.adapters.ViewStyler.applyFont(resultLabel3, "FrutigerNextLTW1G-Light.otf");
            ch.telvoro.adapters.ViewStyler.applyFont(resultLabel4, "FrutigerNextLTW1G-Light.otf");
            // The arguments are start, stop, progress-changed and inverse listener. The
            // progress-changed slot is null, so only the inverse listener sees each progress step
            // and copies it into the view model.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(slider1, mCallback6, mCallback15, null, mSliderOneListener);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(slider2, mCallback2, mCallback9, null, mSliderTwoListener);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(slider3, mCallback19, mCallback16, null, mSliderThreeListener);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(slider4, mCallback14, mCallback13, null, mSliderFourListener);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(slider5, mCallback23, mCallback22, null, mSliderFiveListener);
            // Only the inverse listener is set, so a new selection reaches the view model solely
            // through setYearIndex.
            AdapterViewBindingAdapter.setOnItemSelectedListener(periodSpinner, null, null, mSpinnerListener);
            ch.telvoro.adapters.ViewStyler.applyFont(valueText1, "FrutigerNextLTW1G-Light.otf");
            ch.telvoro.adapters.ViewStyler.applyFont(valueText2, "FrutigerNextLTW1G-Light.otf");
            ch.telvoro.adapters.ViewStyler.applyFont(valueText3, "FrutigerNextLTW1G-Bold.otf");
            // valueText3 gets only an inverse listener. Any text it receives, from priceText or
            // elsewhere, is copied back through setPriceText.
            TextViewBindingAdapter.setTextWatcher(valueText3, null, null, null, mPriceTextWatcher);
            ch.telvoro.adapters.ViewStyler.applyFont(this.valueText4, "FrutigerNextLTW1G-Light.otf");
            this.valueText5.setOnClickListener(mCallback1);
            ch.telvoro.adapters.ViewStyler.applyFont(this.valueText5, "FrutigerNextLTW1G-Light.otf");
            // valueText5 is underlined and clickable; clicks go to id 22, which calls showTooltip
            // with this view.
            ch.telvoro.adapters.ViewStyler.setUnderlined(this.valueText5, true);
            ch.telvoro.adapters.ViewStyler.applyFont(this.valueText6, "FrutigerNextLTW1G-Light.otf");
            ch.telvoro.adapters.ViewStyler.applyFont(valueText7, "FrutigerNextLTW1G-Bold.otf");
            // valueText7's text comes from getLoanToValueRatio and this watcher parses it back, so
            // writing "80" here can call setLoanToValueRatio with 80.
            TextViewBindingAdapter.setTextWatcher(valueText7, null, null, null, mLoanToValueWatcher);
            ch.telvoro.adapters.ViewStyler.applyFont(valueText8, "FrutigerNextLTW1G-Light.otf");
            ch.telvoro.adapters.ViewStyler.applyFont(this.valueText9, "FrutigerNextLTW1G-Light.otf");
            ch.telvoro.adapters.ViewStyler.applyFont(valueText10, "FrutigerNextLTW1G-Light.otf");
            ch.telvoro.adapters.ViewStyler.applyFont(this.valueText11, "FrutigerNextLTW1G-Light.otf");
            ch.telvoro.adapters.ViewStyler.applyFont(valueText12, "FrutigerNextLTW1G-Light.otf");
            ch.telvoro.adapters.ViewStyler.applyFont(valueText13, "FrutigerNextLTW1G-Light.otf");
            ch.telvoro.adapters.ViewStyler.applyFont(valueText14, "FrutigerNextLTW1G-Bold.otf");
            TextViewBindingAdapter.setTextWatcher(valueText14, null, null, null, mLoanPercentWatcher);
            ch.telvoro.adapters.ViewStyler.applyFont(valueText15, "FrutigerNextLTW1G-Light.otf");
            // Toggle clicks go through ids 4 and 3 to selectFlat and selectHouse. The checked
            // state itself is written from the view model, not from the click.
            toggleOne.setOnClickListener(mCallback5);
            ch.telvoro.adapters.ViewStyler.applyFont(toggleOne, "FrutigerNextLTW1G-Light.otf");
            this.toggleTwo.setOnClickListener(mCallback8);
            ch.telvoro.adapters.ViewStyler.applyFont(this.toggleTwo, "FrutigerNextLTW1G-Light.otf");
        }
        // inputLayout takes its visibility from getVisibility.
        if ((0x400000401L & dirtyFlags) != 0L) {
            inputLayout.setVisibility(inputVisibility);
        }
        if ((0x401000001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(amountEditText, amountText);
        }
        // Listeners, the input filter, range texts and slider maximums are applied together. They
        // change only with the view model or on a full refresh.
        if ((0x400000001L & dirtyFlags) != 0L) {
            ch.telvoro.adapters.ViewStyler.setEditorActionListener(amountEditText, amountEditorListener);
            ch.telvoro.adapters.ViewStyler.setFocusChangeListener(amountEditText, amountFocusListener);
            ch.telvoro.adapters.ViewStyler.setEditorActionListener(rateEditText, rateEditorListener);
            ch.telvoro.adapters.ViewStyler.setFocusChangeListener(rateEditText, rateFocusListener);
            ch.telvoro.adapters.ViewStyler.setEditorActionListener(termEditText, termEditorListener);
            ch.telvoro.adapters.ViewStyler.setFocusChangeListener(termEditText, termFocusListener);
            ch.telvoro.adapters.ViewStyler.setEditorActionListener(feeEditText, feeEditorListener);
            ch.telvoro.adapters.ViewStyler.setFocusChangeListener(feeEditText, feeFocusListener);
            ch.telvoro.adapters.ViewStyler.setEditorActionListener(extraEditText, extraEditorListener);
            ch.telvoro.adapters.ViewStyler.setFocusChangeListener(extraEditText, extraFocusListener);
            ch.telvoro.adapters.ViewStyler.setInputFilter(extraEditText, extraInputFilter);
            TextViewBindingAdapter.setText(resultLabel2, livingAreaText);
            TextViewBindingAdapter.setText(resultLabel3, roomsText);
            TextViewBindingAdapter.setText(resultLabel4, landSurfaceText);
            // The maximums are set before the progress writes further down, so a progress value
            // that fits a newly widened range is not clamped to the old maximum.
            slider1.setMax(sliderOneMax);
            slider2.setMax(sliderTwoMax);
            slider3.setMax(sliderThreeMax);
            slider4.setMax(sliderFourMax);
            slider5.setMax(sliderFiveMax);
            ch.telvoro.adapters.ViewStyler.setSpinnerListener(periodSpinner, spinnerListener);
        }
        if ((0x400004001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(rateEditText, rateText);
        }
        if ((0x400200001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(termEditText, termText);
        }
        if ((0x400000801L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(feeEditText, feeText);
        }
        if ((0x400020001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(extraEditText, extraText);
        }
        if ((0x408000001L & dirtyFlags) != 0L) {
            // The gauge ratio and its number text come from the same value; the text is the
            // truncated integer.
            ch.telvoro.adapters.ViewStyler.setLoanToValueRatio(primaryGauge, loanToValue);
            TextViewBindingAdapter.setText(valueText7, loanToValueText);
        }
        if ((0x410000001L & dirtyFlags) != 0L) {
            // The marker is the required equity, and the limit comes from the estimate result.
            ch.telvoro.adapters.ViewStyler.setGaugeRange(primaryGauge, loanToValueMin, loanToValueMax);
            ch.telvoro.adapters.ViewStyler.setGaugeRange(secondaryGauge, affordabilityMin, affordabilityMax);
            ch.telvoro.adapters.ViewStyler.setGaugeValue(primaryGauge, loanToValueMarker, loanToValueLimit);
        }
        if ((0x420000001L & dirtyFlags) != 0L) {
            ch.telvoro.adapters.ViewStyler.setAffordabilityRatio(secondaryGauge, affordability);
            TextViewBindingAdapter.setText(valueText14, affordabilityText);
        }
        // Progress goes through SeekBarBindingAdapter, which skips the write when the value has
        // not changed.
        if ((0x402000001L & dirtyFlags) != 0L) {
            SeekBarBindingAdapter.setProgress(slider1, sliderOneProgress);
        }
        if ((0x404000001L & dirtyFlags) != 0L) {
            // The thumb becomes the big drawable while isAnnualIncomeEditing is true.
            slider1.setThumb(sliderOneThumb);
        }
        if ((dirtyFlags & 0x400008001L) != 0L) {
            SeekBarBindingAdapter.setProgress(slider2, sliderTwoProgress);
        }
        if ((0x400010001L & dirtyFlags) != 0L) {
            slider2.setThumb(sliderTwoThumb);
        }
        if ((0x400400001L & dirtyFlags) != 0L) {
            SeekBarBindingAdapter.setProgress(slider3, sliderThreeProgress);
        }
        if ((0x400800001L & dirtyFlags) != 0L) {
            slider3.setThumb(sliderThreeThumb);
        }
        if ((0x400001001L & dirtyFlags) != 0L) {
            SeekBarBindingAdapter.setProgress(slider4, sliderFourProgress);
        }
        if ((0x400002001L & dirtyFlags) != 0L) {
            slider4.setThumb(sliderFourThumb);
        }
        if ((0x400040001L & dirtyFlags) != 0L) {
            SeekBarBindingAdapter.setProgress(slider5, sliderFiveProgress);
        }
        if ((0x400080001L & dirtyFlags) != 0L) {
            slider5.setThumb(sliderFiveThumb);
        }
        if ((0x400100005L & dirtyFlags) != 0L) {
            // Applies the selection together with the current yearSpinnerAdapter, so a new
            // adapter and its position arrive in one call.
            AdapterViewBindingAdapter.setSelection(periodSpinner, spinnerSelection, yearSpinnerAdapter);
        }
        if ((0x400000021L & dirtyFlags) != 0L) {
            // Writing the price text can fire mPriceTextWatcher, which stores the same text back.
            TextViewBindingAdapter.setText(valueText3, priceText);
        }
        if ((0x440000001L & dirtyFlags) != 0L) {
            // The ratio number and its label share one color.
            valueText7.setTextColor(loanToValueColor);
            valueText10.setTextColor(loanToValueColor);
        }
        if ((0x480000001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(valueText10, loanToValueLabel);
        }
        if ((0x600000001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(valueText13, affordabilityLabel);
        }
        if ((0x500000001L & dirtyFlags) != 0L) {
            // The affordability label and number share one color.
            valueText13.setTextColor(affordabilityColor);
            valueText14.setTextColor(affordabilityColor);
        }
        if ((0x400000101L & dirtyFlags) != 0L) {
            // Both the checked and the enabled state derive from isFirstOptionActive, so they
            // always change together.
            CompoundButtonBindingAdapter.setChecked(toggleOne, toggleOneChecked);
            toggleOne.setEnabled(toggleOneEnabled);
        }
        if ((0x400000201L & dirtyFlags) != 0L) {
            toggleOne.setTextColor(toggleOneTextColor);
        }
        if ((0x400000041L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.toggleTwo, toggleTwoChecked);
            this.toggleTwo.setEnabled(toggleTwoEnabled);
        }
        if ((dirtyFlags & 0x400000081L) != 0L) {
            this.toggleTwo.setTextColor(toggleTwoTextColor);
        }
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener mAnnualIncomeWatcher = new InverseBindingListener() {
        // Inverse listener of amountEditText: reads its current text and stores it as the annual
        // income.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(amountEditText);
            // localize variables for thread safety
            ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = EstimateFragmentBinding.this.estimateViewModel;
            boolean estimateViewModelJavaLangObjectNull = false;
            estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
            if (estimateViewModelJavaLangObjectNull) {
                // parse keeps the current income when the text is not a whole number: "12a" or
                // "4.5" leave the value unchanged, while "85000" sets 85000.
                estimateViewModel.setAnnualIncome(ViewDataBinding.parse(callbackArg_0, estimateViewModel.getAnnualIncome()));
            }
        }
    };

    /**
     * Inverse listener of rateEditText, whose text is stored as the living area with the current
     * value as fallback.
     */
    private InverseBindingListener mLivingAreaWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(rateEditText);
            // localize variables for thread safety
            ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = EstimateFragmentBinding.this.estimateViewModel;
            boolean estimateViewModelJavaLangObjectNull = false;
            estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
            if (estimateViewModelJavaLangObjectNull) {
                estimateViewModel.setLivingArea(ViewDataBinding.parse(callbackArg_0, estimateViewModel.getLivingArea()));
            }
        }
    };

    /**
     * Inverse listener of termEditText, whose text is stored as the equity with the current equity
     * as fallback.
     */
    private InverseBindingListener mEquityWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(termEditText);
            // localize variables for thread safety
            ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = EstimateFragmentBinding.this.estimateViewModel;
            boolean estimateViewModelJavaLangObjectNull = false;
            estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
            if (estimateViewModelJavaLangObjectNull) {
                estimateViewModel.setEquity(ViewDataBinding.parse(callbackArg_0, estimateViewModel.getEquity()));
            }
        }
    };

    /**
     * Inverse listener of feeEditText, whose text is stored as the parcel area with the current
     * value as fallback.
     */
    private InverseBindingListener mParcelAreaWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(feeEditText);
            // localize variables for thread safety
            ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = EstimateFragmentBinding.this.estimateViewModel;
            boolean estimateViewModelJavaLangObjectNull = false;
            estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
            if (estimateViewModelJavaLangObjectNull) {
                estimateViewModel.setParcelArea(ViewDataBinding.parse(callbackArg_0, estimateViewModel.getParcelArea()));
            }
        }
    };

    /**
     * Inverse listener of extraEditText, whose text is stored as the rooms value.
     */
    private InverseBindingListener mRoomsWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(extraEditText);
            // localize variables for thread safety
            ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = EstimateFragmentBinding.this.estimateViewModel;
            boolean estimateViewModelJavaLangObjectNull = false;
            estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
            if (estimateViewModelJavaLangObjectNull) {
                // The fallback is the current rooms value, kept when the text does not parse.
                estimateViewModel.setRooms(ViewDataBinding.parse(callbackArg_0, estimateViewModel.getRooms()));
            }
        }
    };

    /**
     * Inverse listener of slider1: copies the raw progress, not a converted amount, into
     * setIncomeOffset.
     */
    private InverseBindingListener mSliderOneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The progress is bounded by the maximum set from getIncomeRange.
            int callbackArg_1 = slider1.getProgress();
            // localize variables for thread safety
            ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = EstimateFragmentBinding.this.estimateViewModel;
            boolean estimateViewModelJavaLangObjectNull = false;
            estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
            if (estimateViewModelJavaLangObjectNull) {
                estimateViewModel.setIncomeOffset(callbackArg_1);
            }
        }
    };

    /**
     * Inverse listener of slider2: copies its raw progress into setLivingAreaProgress.
     */
    private InverseBindingListener mSliderTwoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int callbackArg_1 = slider2.getProgress();
            // localize variables for thread safety
            boolean estimateViewModelJavaLangObjectNull = false;
            ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = EstimateFragmentBinding.this.estimateViewModel;
            estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
            if (estimateViewModelJavaLangObjectNull) {
                estimateViewModel.setLivingAreaProgress(callbackArg_1);
            }
        }
    };

    /**
     * Inverse listener of slider3: copies its raw progress into setEquityOffset.
     */
    private InverseBindingListener mSliderThreeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int callbackArg_1 = slider3.getProgress();
            // localize variables for thread safety
            ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = EstimateFragmentBinding.this.estimateViewModel;
            boolean estimateViewModelJavaLangObjectNull = false;
            estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
            if (estimateViewModelJavaLangObjectNull) {
                estimateViewModel.setEquityOffset(callbackArg_1);
            }
        }
    };

    /**
     * Inverse listener of slider4: copies its raw progress into setParcelAreaProgress.
     */
    private InverseBindingListener mSliderFourListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int callbackArg_1 = slider4.getProgress();
            // localize variables for thread safety
            boolean estimateViewModelJavaLangObjectNull = false;
            ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = EstimateFragmentBinding.this.estimateViewModel;
            estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
            if (estimateViewModelJavaLangObjectNull) {
                estimateViewModel.setParcelAreaProgress(callbackArg_1);
            }
        }
    };

    /**
     * Inverse listener of slider5: copies its raw progress into setRoomsProgress.
     */
    private InverseBindingListener mSliderFiveListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int callbackArg_1 = slider5.getProgress();
            // localize variables for thread safety
            boolean estimateViewModelJavaLangObjectNull = false;
            ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = EstimateFragmentBinding.this.estimateViewModel;
            estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
            if (estimateViewModelJavaLangObjectNull) {
                estimateViewModel.setRoomsProgress(callbackArg_1);
            }
        }
    };

    /**
     * Inverse listener of periodSpinner: stores the selected position as the year index.
     */
    private InverseBindingListener mSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The position is AdapterView.INVALID_POSITION, -1, when nothing is selected, and that
            // value is passed on unchanged.
            int callbackArg_1 = periodSpinner.getSelectedItemPosition();
            // localize variables for thread safety
            boolean estimateViewModelJavaLangObjectNull = false;
            ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = EstimateFragmentBinding.this.estimateViewModel;
            estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
            if (estimateViewModelJavaLangObjectNull) {
                estimateViewModel.setYearIndex(callbackArg_1);
            }
        }
    };

    /**
     * Inverse listener of valueText3, the price text.
     */
    private InverseBindingListener mPriceTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(valueText3);
            // localize variables for thread safety
            ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = EstimateFragmentBinding.this.estimateViewModel;
            boolean estimateViewModelJavaLangObjectNull = false;
            estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
            if (estimateViewModelJavaLangObjectNull) {
                // The price text is stored as raw text, without parsing or trimming.
                estimateViewModel.setPriceText(callbackArg_0);
            }
        }
    };

    /**
     * Inverse listener of valueText7; the text it reads is normally the integer that
     * executeBindings wrote from the ratio.
     */
    private InverseBindingListener mLoanToValueWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(valueText7);
            // localize variables for thread safety
            ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = EstimateFragmentBinding.this.estimateViewModel;
            boolean estimateViewModelJavaLangObjectNull = false;
            estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
            if (estimateViewModelJavaLangObjectNull) {
                // The fallback truncates the current ratio: with 80.6 current, text that does not
                // parse still replaces 80.6 with 80.
                estimateViewModel.setLoanToValueRatio(ViewDataBinding.parse(callbackArg_0, (int) estimateViewModel.getLoanToValueRatio()));
            }
        }
    };

    /**
     * Inverse listener of valueText14, the affordability number.
     */
    private InverseBindingListener mLoanPercentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(valueText14);
            // localize variables for thread safety
            boolean estimateViewModelJavaLangObjectNull = false;
            ch.telvoro.ui.estimate.EstimateViewModel estimateViewModel = EstimateFragmentBinding.this.estimateViewModel;
            estimateViewModelJavaLangObjectNull = (estimateViewModel) != (null);
            if (estimateViewModelJavaLangObjectNull) {
                // Same truncating fallback: a current loan percent of 37.8 and text that does not
                // parse give 37.
                estimateViewModel.setLoanPercent(ViewDataBinding.parse(callbackArg_0, (int) estimateViewModel.getLoanPercent()));
            }
        }
    };
}
