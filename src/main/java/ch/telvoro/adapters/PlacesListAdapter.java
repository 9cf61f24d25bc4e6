/*
 * Shows a list of PlaceItem rows in a RecyclerView and passes row taps back to whatever Context
 * created it. The Context given to the constructor is also used as the PlaceClickListener.
 * setPlaces stores the caller's list and redraws. onBindViewHolder fills each row's text and sets
 * two click targets, each of which sends back the whole list and the bound position.
 */
package ch.telvoro.adapters;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import ch.telvoro.casacheck.R;
import ch.telvoro.databinding.PlaceSearchMarkerBinding;

import java.util.List;

/**
 * Adapter for place list items, each with two click listeners that report
 * to the hosting context.
 */

public class PlacesListAdapter extends RecyclerView.Adapter<PlacesListAdapter.PlaceViewHolder> {

	public interface PlaceClickListener {
		/**
		 * Fired by the arrow image of a row.
		 */
		void onPrimaryClick(List<PlaceItem> places, int position);
		/**
		 * Fired by a tap on the row's content area.
		 */
		void onSecondaryClick(List<PlaceItem> places, int position);
	}

	public static class PlaceItem {
		private final CharSequence placeId;
		private final CharSequence primaryText;
		private final CharSequence secondaryText;

		public PlaceItem(CharSequence placeId, CharSequence primaryText, CharSequence secondaryText) {
			this.placeId = placeId;
			this.primaryText = primaryText;
			this.secondaryText = secondaryText;
		}

		public CharSequence getPlaceId() {
			return placeId;
		}

		public CharSequence getPrimaryText() {
			return primaryText;
		}

		CharSequence getSecondaryText() {
			return secondaryText;
		}
	}

	private List<PlaceItem> places;

	private final PlaceClickListener listener;
	private final Context context;

	public PlacesListAdapter(Context context) {
		this.context = context;
		// The cast makes construction throw ClassCastException unless the Context implements
		// PlaceClickListener.
		listener = (PlaceClickListener) this.context;
	}

	@Override
	public void onBindViewHolder(PlaceViewHolder holder, int position) {
		// A null entry is skipped, so its holder keeps whatever text and listeners it last had.
		if (places.get(position) != null) {
			// The row shows the primary and secondary text; the place id is not displayed.
			holder.binding.primaryText.setText(places.get(position).getPrimaryText());
			holder.binding.secondaryText.setText(places.get(position).getSecondaryText());
			// The lambdas capture the position at bind time and the list field as it is when the
			// tap happens.
			holder.binding.contentLayout.setOnClickListener(v -> listener.onSecondaryClick(places, position));
			holder.binding.arrowImage.setOnClickListener(v -> listener.onPrimaryClick(places, position));
		}
	}

	public void setPlaces(List<PlaceItem> places) {
		// The list is stored by reference, not copied, so later changes the caller makes to it
		// show up here.
		this.places = places;
		notifyDataSetChanged();
	}

	public void clearPlaces() {
		// This empties the stored list object itself, which is also the caller's list, and does
		// not call notifyDataSetChanged.
		if (places != null && places.size() > 0) {
			places.clear();
		}
	}

	@Override
	public int getItemCount() {
		// Before the first setPlaces the list is null, so the adapter reports zero rows.
		if (places != null) {
			return places.size();
		} else return 0;
	}

	@Override
	public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row view itself.
		PlaceSearchMarkerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_places_list_item, parent, false);
		return new PlaceViewHolder(binding);
	}

	class PlaceViewHolder extends RecyclerView.ViewHolder {

		private final PlaceSearchMarkerBinding binding;

		PlaceViewHolder(PlaceSearchMarkerBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
