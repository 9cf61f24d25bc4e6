/*
 * Shows a list of years as text rows for a spinner. Each row's binding object is stored in its
 * view tag, so a reused row keeps its binding without inflating again.
 */
package ch.telvoro.adapters;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import ch.telvoro.casacheck.R;
import ch.telvoro.databinding.SingleTextViewBinding;

import java.util.ArrayList;

public class YearSpinnerAdapter extends ArrayAdapter<Integer> {

	private final Context context;
	private final ArrayList<Integer> years;

	public YearSpinnerAdapter(Context context, ArrayList<Integer> years) {
		// The resource id is 0 because getView inflates the row layout itself.
		super(context, 0, years);
		this.context = context;
		this.years = years;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SingleTextViewBinding binding;
		View rowView;
		if (convertView == null) {
			binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_year_spinner_item, parent, false);
		} else {
			// A reused row always has its binding stored in its tag, because every row returned
			// below gets one.
			binding = (SingleTextViewBinding) convertView.getTag();
		}
		rowView = binding.getRoot();
		rowView.setTag(binding);

		// Each year is shown as plain decimal text, for example 2015 becomes "2015".
		binding.labelText.setText(String.valueOf(years.get(position)));

		return rowView;
	}
}
