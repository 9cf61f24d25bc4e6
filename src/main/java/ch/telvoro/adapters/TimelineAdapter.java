/*
 * Shows saved properties as a timeline of rows with an address, a thumbnail and a selection
 * checkbox. The thumbnail depends on the appraisal type and the label. For an "image" appraisal
 * with no label yet, the ImageLoader is asked for the image and a default picture is shown until
 * then. Any label other than "error" is decoded as Base64 image data. Selection is kept in two
 * places: each SavedProperty's selected flag and the selectedIds list of real-estate ids. Checkbox
 * taps, clearSelection and selectAll update both. The properties list is held by reference and
 * shared with the caller.
 */
package ch.telvoro.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import ch.telvoro.casacheck.R;
import ch.telvoro.mortgage.SavedProperty;

import java.util.ArrayList;

public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.TimelineViewHolder> {

	private final Context context;
	private final ArrayList<SavedProperty> properties;
	private final SelectionListener selectionListener;
	private final ImageLoader imageLoader;
	/**
	 * Real-estate ids of the checked rows, in the order they were checked.
	 */
	private final ArrayList<String> selectedIds;

	public interface ImageLoader {
		/**
		 * Receives the row's adapter position and its real-estate id, so the caller can find the
		 * row to refresh.
		 */
		void loadImage(int position, String id);
	}

	class TimelineViewHolder extends RecyclerView.ViewHolder {
		private final View topLine;
		private final ImageView image;
		private final TextView address1;
		private final TextView address2;
		private final CheckBox checkBox;
		private final ConstraintLayout parentLayout;

		TimelineViewHolder(View itemView) {
			super(itemView);
			topLine = itemView.findViewById(R.id.horizontalLineTop);
			image = itemView.findViewById(R.id.imageView_Property_Image);
			address1 = itemView.findViewById(R.id.textView_Address1);
			address2 = itemView.findViewById(R.id.textView_Address2);
			checkBox = itemView.findViewById(R.id.checkBox);
			parentLayout = itemView.findViewById(R.id.constraintLayout_Parent);

			// Each new holder loads the typeface again from assets/fonts.
			Typeface myTypeface = Typeface.createFromAsset(address1.getContext().getAssets(), "fonts/" + "FrutigerNextLTW1G-Light.otf");
			address1.setTypeface(myTypeface);

			myTypeface = Typeface.createFromAsset(address2.getContext().getAssets(), "fonts/" + "FrutigerNextLTW1G-Light.otf");
			address2.setTypeface(myTypeface);
		}
	}

	public interface SelectionListener {
		void onSelectionChanged(boolean selectionsActive);
	}

	public TimelineAdapter(Context context, ArrayList<SavedProperty> properties, SelectionListener selectionListener, ImageLoader imageLoader) {
		this.context = context;
		this.properties = properties;
		this.selectionListener = selectionListener;
		this.imageLoader = imageLoader;
		selectedIds = new ArrayList<>();
	}

	private Bitmap decodeBase64(String base64) {

		byte[] decodedBytes = Base64.decode(base64, Base64.DEFAULT);
		// BitmapFactory returns null if the bytes are not a decodable image. Base64.decode throws
		// if the text is not valid Base64.
		return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
	}

	@Override
	public int getItemCount() {
		return properties.size();
	}

	@Override
	public TimelineViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

		View v = LayoutInflater.from(context).inflate(R.layout.layout_timeline_list_item, viewGroup, false);
		return new TimelineViewHolder(v);
	}

	private void highlightItem(TimelineViewHolder holder) {
		holder.parentLayout.setBackgroundColor(context.getResources().getColor(R.color.telvoroColorLightGrey, null));
	}

	private void clearHighlight(TimelineViewHolder holder) {
		holder.parentLayout.setBackgroundColor(Color.TRANSPARENT);
	}

	@Override
	public void onViewRecycled(TimelineViewHolder holder) {
		// Puts the default picture back so a reused holder does not briefly show the previous
		// row's bitmap.
		holder.image.setImageResource(R.drawable.image_single_family_home_default);
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(TimelineViewHolder viewHolder, int position) {

		// Only the first row shows the top connector line.
		if (viewHolder.getAdapterPosition() == 0) {
			viewHolder.topLine.setVisibility(View.VISIBLE);
		} else {
			viewHolder.topLine.setVisibility(View.GONE);
		}

		final SavedProperty property = properties.get(viewHolder.getAdapterPosition());

		viewHolder.address1.setText(property.getStreet());
		viewHolder.address2.setText(property.getZipCode() + " " + property.getTown());

		// contentEquals compares text content, so any CharSequence equal to "image" matches.
		if (property.getAppraisalType() != null && property.getAppraisalType().contentEquals("image")) {

			// A null label means no image has been fetched yet. This is the only branch that
			// leaves the checkbox visibility as it was.
			if (property.getLabel() == null) {

				imageLoader.loadImage(viewHolder.getAdapterPosition(), property.getRealEstateId());

				// catCode 5 shows the single-family default. Every other code shows the
				// condominium default.
				if (property.getCatCode() == 5) {
					viewHolder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.image_single_family_home_default, null));
				} else {
					viewHolder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.image_condominium_default, null));
				}
			}
			else if (!property.getLabel().equals("error")) {
				final Bitmap bitmap = decodeBase64(property.getLabel());
				viewHolder.image.setImageBitmap(bitmap);
				viewHolder.checkBox.setVisibility(View.VISIBLE);
			} else {
				viewHolder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_image_error, null));
				viewHolder.checkBox.setVisibility(View.VISIBLE);
			}
		} else {
			if (property.getCatCode() == 5) {
				viewHolder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.image_single_family_home_default, null));
			} else {
				viewHolder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.image_condominium_default, null));
			}
			viewHolder.checkBox.setVisibility(View.VISIBLE);
		}

		// The model's selected flag, not the previous checkbox state, decides the check and the
		// background, so reused holders show the right state.
		if (properties.get(position).isSelected()) {
			viewHolder.checkBox.setChecked(true);
			highlightItem(viewHolder);
		} else if (!properties.get(position).isSelected()) {
			viewHolder.checkBox.setChecked(false);
			clearHighlight(viewHolder);
		}

		// isChecked already holds the new state after the tap. Example: check two rows, then
		// uncheck one. selectedIds then holds one id, so onSelectionChanged receives true.
		viewHolder.checkBox.setOnClickListener(v -> {
			if (viewHolder.checkBox.isChecked()) {

				selectedIds.add(properties.get(viewHolder.getAdapterPosition()).getRealEstateId());
				properties.get(viewHolder.getAdapterPosition()).setSelected(true);
				highlightItem(viewHolder);
			} else {
				// The id and flag are removed only if the id was recorded. The highlight is
				// cleared either way.
				if (selectedIds.contains(property.getRealEstateId())) {
					selectedIds.remove(properties.get(viewHolder.getAdapterPosition()).getRealEstateId());
					properties.get(viewHolder.getAdapterPosition()).setSelected(false);
				}
				clearHighlight(viewHolder);
			}
			selectionListener.onSelectionChanged(!selectedIds.isEmpty());
		});
	}

	/**
	 * For each selected property, the label is set to an empty string and the selected flag is
	 * cleared, then the id list is emptied. No redraw is requested here.
	 */
	public void clearSelection() {

		for (SavedProperty property : properties) {
			if (selectedIds.contains(property.getRealEstateId())) {
				property.setLabel("");
				property.setSelected(false);
			}
		}
		selectedIds.clear();
	}

	/**
	 * For each selected id, the first property with that id is removed. The break leaves the inner
	 * for-each right after the removal, so the loop never continues over a changed list (which
	 * would throw ConcurrentModificationException). selectedIds is not cleared, and no redraw is
	 * requested.
	 */
	public void removeSelected() {
		for (String id : selectedIds) {
			for (SavedProperty property : properties) {
				if (id.equals(property.getRealEstateId())) {
					properties.remove(property);
					break;
				}
			}
		}
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<SavedProperty> getProperties() {
		return properties;
	}

	/**
	 * Returns the live id list, so changes made by the caller affect the selection state.
	 */
	public ArrayList<String> getSelectedIds() {
		return selectedIds;
	}

	/**
	 * Clearing first stops ids being added twice. With an empty list nothing is redrawn, and
	 * SelectionListener is never called here.
	 */
	public void selectAll() {
		selectedIds.clear();
		if (properties.size() > 0) {
			for (SavedProperty property : properties) {
				property.setSelected(true);
				selectedIds.add(property.getRealEstateId());
			}
			notifyDataSetChanged();
		}
	}
}
