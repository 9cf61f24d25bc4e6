/*
 * Static helpers that style views or attach listeners to them. The font methods load a typeface
 * from assets/fonts/<fontName> each time they are called. The gauge methods pass their values on
 * to GaugeView. The ratio setters set the new value first and then start a 1000 ms GaugeAnimation
 * on the same view.
 */
package ch.telvoro.adapters;

import android.graphics.Paint;
import android.graphics.Typeface;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import ch.telvoro.ui.custom_views.CustomSpinner;
import ch.telvoro.ui.custom_views.CustomTypefaceSpan;
import ch.telvoro.ui.custom_views.Estimate_Custom_EditText;
import ch.telvoro.ui.custom_views.GaugeAnimation;
import ch.telvoro.ui.custom_views.GaugeView;
import ch.telvoro.utils.app_utils.LoanCheckType;

public class ViewStyler {

	public static void applyNavigationFont(BottomNavigationView navigationView, String fontName)
	{
		Typeface myTypeface = Typeface.createFromAsset(navigationView.getContext().getAssets(), "fonts/" + fontName);
		// One span object is shared by every menu item.
		CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", myTypeface);
		for (int i = 0; i < navigationView.getMenu().size(); i++) {
			MenuItem menuItem = navigationView.getMenu().getItem(i);
			// Each title is rebuilt as a span covering its full length, so the whole label gets
			// the font.
			SpannableStringBuilder title = new SpannableStringBuilder(menuItem.getTitle());
			title.setSpan(typefaceSpan, 0, title.length(), 0);
			menuItem.setTitle(title);
		}
	}

	public static void applyButtonFont(Button button, String fontName)
	{
		Typeface myTypeface = Typeface.createFromAsset(button.getContext().getAssets(), "fonts/" + fontName);
		button.setTypeface(myTypeface);
	}

	public static void setEditTextFocusListener(EditText editText, View.OnFocusChangeListener listener)
	{
		editText.setOnFocusChangeListener(listener);
	}

	public static void applyEditTextFont(EditText editText, String fontName) {
		Typeface myTypeface = Typeface.createFromAsset(editText.getContext().getAssets(), "fonts/" + fontName);
		editText.setTypeface(myTypeface);
	}

	public static void applyTextFont(TextView textView, String fontName)
	{
		Typeface myTypeface = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/" + fontName);
		textView.setTypeface(myTypeface);
	}

	/**
	 * Same result as applyTextFont, under an overloaded name that sits beside the ToggleButton and
	 * Estimate_Custom_EditText versions.
	 */
	public static void applyFont(TextView textView, String fontName)
	{
		applyTextFont(textView, fontName);
	}

	public static void setUnderlined(TextView textView, boolean underline)
	{
		// Passing false leaves any existing underline in place; it only skips adding one.
		if (underline) {
			textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		}
	}

	public static void applyFont(ToggleButton toggleButton, String fontName) {
		Typeface myTypeface = Typeface.createFromAsset(toggleButton.getContext().getAssets(), "fonts/" + fontName);
		toggleButton.setTypeface(myTypeface);
	}

	public static void setSpinnerListener(CustomSpinner spinner, CustomSpinner.SpinnerSelectionListener listener)
	{
		spinner.setSpinnerEventsListener(listener);
	}

	public static void setInputFilter(Estimate_Custom_EditText estimate_customEditText, InputFilter mask){
		// Replaces every existing filter with this single mask.
		estimate_customEditText.setFilters(new InputFilter[]{mask});
	}

	public static void setFocusChangeListener(Estimate_Custom_EditText estimateCustomEditText, View.OnFocusChangeListener onFocusChangeListener) {
		estimateCustomEditText.setOnFocusChangeListener(onFocusChangeListener);
	}

	public static void setEditorActionListener(Estimate_Custom_EditText estimate_customEditText, TextView.OnEditorActionListener customKeyListener) {
		estimate_customEditText.setOnEditorActionListener(customKeyListener);
	}

	public static void applyFont(Estimate_Custom_EditText estimate_customEditText, String fontName) {
		Typeface myTypeface = Typeface.createFromAsset(estimate_customEditText.getContext().getAssets(), "fonts/" + fontName);
		estimate_customEditText.setTypeface(myTypeface);
	}

	public static void setGaugeValue(GaugeView gaugeView, double targetValue, double maxValue)
	{
		// Passes the target and the maximum straight to the gauge.
		gaugeView.setTarget(targetValue, maxValue);
	}

	public static void setLoanToValueRatio(GaugeView gaugeView, float newValue) {
		// The value is set before the animation starts.
		gaugeView.setValue(newValue);
		Animation anim = new GaugeAnimation(gaugeView);
		// The duration is in milliseconds.
		anim.setDuration(1000);
		gaugeView.startAnimation(anim);
	}

	public static void setGaugeRange(GaugeView gaugeView, double goodLimit, double fairLimit) {
		gaugeView.setRange(goodLimit, fairLimit);
	}

	public static void setGaugeType(GaugeView gaugeView, LoanCheckType loanCheckType) {
		gaugeView.setGaugeType(loanCheckType);
	}

	public static void setGaugeOrigin(GaugeView gaugeView, double initialValue, double targetValue) {
		// Passes both values straight to setOrigin in the same order.
		gaugeView.setOrigin(initialValue, targetValue);
	}

	/**
	 * Same steps as setLoanToValueRatio: value first, then a 1000 ms GaugeAnimation.
	 */
	public static void setAffordabilityRatio(GaugeView gaugeView, float newValue) {
		gaugeView.setValue(newValue);
		Animation anim = new GaugeAnimation(gaugeView);
		anim.setDuration(1000);
		gaugeView.startAnimation(anim);
	}

}
