/*
 * Declares the views of an estimate screen as public fields and three binding variables: a year
 * spinner adapter, an EstimateViewModel and an EstimateViewCallbacks handler. A subclass passes
 * every view to the constructor. The constructor keeps most of them and drops the container, row,
 * popup and bottom layouts, the progress frame, the toolbar, the triangle tip and one plain view.
 * The variables are written only through abstract setters, so any logic that moves their values
 * into the views lives in the subclass.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import ch.telvoro.adapters.YearSpinnerAdapter;
import ch.telvoro.ui.custom_views.CustomSpinner;
import ch.telvoro.ui.custom_views.Estimate_Custom_EditText;
import ch.telvoro.ui.custom_views.GaugeView;
import ch.telvoro.ui.custom_views.TriangleTip;
import ch.telvoro.ui.estimate.EstimateViewCallbacks;
import ch.telvoro.ui.estimate.EstimateViewModel;

/**
 * Has no behaviour beyond holding view references; binding work belongs to a subclass that
 * implements the three setters.
 */
public abstract class EstimateBinding extends ViewDataBinding {

  public final TextView titleText;

  public final TextView subtitleText;

  public final Button submitButton;

  public final ConstraintLayout summaryLayout;

  public final ConstraintLayout inputLayout;

  /**
   * Five inputs of the custom edit text view, each kept under its own name.
   */
  public final Estimate_Custom_EditText amountEditText;

  public final Estimate_Custom_EditText rateEditText;

  public final Estimate_Custom_EditText termEditText;

  public final Estimate_Custom_EditText feeEditText;

  public final Estimate_Custom_EditText extraEditText;

  public final GaugeView primaryGauge;

  public final GaugeView secondaryGauge;

  public final ImageView infoIcon1;

  public final ImageView infoIcon2;

  public final ImageView infoIcon3;

  public final ImageView propertyPhoto;

  public final ImageView infoIcon5;

  public final TextView resultLabel1;

  public final TextView resultLabel2;

  public final TextView resultLabel3;

  public final TextView resultLabel4;

  public final ScrollView scrollView;

  public final SeekBar slider1;

  public final SeekBar slider2;

  public final SeekBar slider3;

  public final SeekBar slider4;

  public final SeekBar slider5;

  public final CustomSpinner periodSpinner;

  /**
   * The fields are declared in text order (1, 10 to 15, then 2 to 9), but the constructor assigns
   * each one by name, so this order has no effect.
   */
  public final TextView valueText1;

  public final TextView valueText10;

  public final TextView valueText11;

  public final TextView valueText12;

  public final TextView valueText13;

  public final TextView valueText14;

  public final TextView valueText15;

  public final TextView valueText2;

  public final TextView valueText3;

  public final TextView valueText4;

  public final TextView valueText5;

  public final TextView valueText6;

  public final TextView valueText7;

  public final TextView valueText8;

  public final TextView valueText9;

  public final ToggleButton toggleOne;

  public final ToggleButton toggleTwo;

  /**
   * Binding variables are protected so only subclasses read them, and they are set only through
   * the abstract setters below.
   */
  protected YearSpinnerAdapter yearSpinnerAdapter;

  protected EstimateViewModel estimateViewModel;

  protected EstimateViewCallbacks estimateHandler;

  /**
   * Parameters arrive in layout order, which differs from field order. The extra layouts, progress
   * frame, popup, bottom layout, toolbar, tip and view1 are accepted but not kept.
   */
  protected EstimateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ConstraintLayout containerLayout,
      Button submitButton, ConstraintLayout rowLayout, ConstraintLayout rowLayout_2,
      ConstraintLayout rowLayout_3, ConstraintLayout rowLayout_4,
      ConstraintLayout summaryLayout, ConstraintLayout inputLayout,
      Estimate_Custom_EditText amountEditText, Estimate_Custom_EditText rateEditText,
      Estimate_Custom_EditText termEditText, Estimate_Custom_EditText feeEditText,
      Estimate_Custom_EditText extraEditText, ConstraintLayout linearLayout3,
      GaugeView primaryGauge, GaugeView secondaryGauge, ImageView infoIcon1, ImageView infoIcon2,
      ImageView infoIcon3, ImageView propertyPhoto, ImageView infoIcon5, TextView resultLabel1,
      FrameLayout progressFrameLayout, ConstraintLayout popupLayout, TextView resultLabel2,
      ConstraintLayout bottomLayout, TextView resultLabel3, TextView resultLabel4,
      ScrollView scrollView, SeekBar slider1, SeekBar slider2, SeekBar slider3, SeekBar slider4,
      SeekBar slider5, CustomSpinner periodSpinner, TextView valueText1, TextView valueText2,
      TextView valueText3, TextView valueText4, TextView valueText5, TextView valueText6,
      TextView valueText7, TextView valueText8, TextView valueText9, TextView valueText10,
      TextView valueText11, TextView valueText12, TextView valueText13, TextView valueText14,
      TextView valueText15, ToggleButton toggleOne, ToggleButton toggleTwo, Toolbar toolbar,
      TriangleTip tip, View view1) {
    // Passes the binding component, the root and the observed-field count to the base class
    // unchanged, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.submitButton = submitButton;
    this.summaryLayout = summaryLayout;
    this.inputLayout = inputLayout;
    this.amountEditText = amountEditText;
    this.rateEditText = rateEditText;
    this.termEditText = termEditText;
    this.feeEditText = feeEditText;
    this.extraEditText = extraEditText;
    this.primaryGauge = primaryGauge;
    this.secondaryGauge = secondaryGauge;
    this.infoIcon1 = infoIcon1;
    this.infoIcon2 = infoIcon2;
    this.infoIcon3 = infoIcon3;
    this.propertyPhoto = propertyPhoto;
    this.infoIcon5 = infoIcon5;
    this.resultLabel1 = resultLabel1;
    this.resultLabel2 = resultLabel2;
    this.resultLabel3 = resultLabel3;
    this.resultLabel4 = resultLabel4;
    this.scrollView = scrollView;
    this.slider1 = slider1;
    this.slider2 = slider2;
    this.slider3 = slider3;
    this.slider4 = slider4;
    this.slider5 = slider5;
    this.periodSpinner = periodSpinner;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.valueText8 = valueText8;
    this.valueText9 = valueText9;
    this.valueText10 = valueText10;
    this.valueText11 = valueText11;
    this.valueText12 = valueText12;
    this.valueText13 = valueText13;
    this.valueText14 = valueText14;
    this.valueText15 = valueText15;
    this.toggleOne = toggleOne;
    this.toggleTwo = toggleTwo;
  }

  /**
   * Each setter is implemented by a subclass, which decides how the new value is recorded and when
   * the views are rebound.
   */
  public abstract void setYearSpinnerAdapter(YearSpinnerAdapter yearSpinnerAdapter);

  public abstract void setEstimateViewModel(EstimateViewModel estimateViewModel);

  public abstract void setEstimateHandler(EstimateViewCallbacks estimateHandler);
}
