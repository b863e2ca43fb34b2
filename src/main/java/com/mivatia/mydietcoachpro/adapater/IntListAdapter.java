/*
 * Binds a list of WeightEntry values to rows in list order, and works out each row's change from
 * the entry after it in the list. Both lists are kept by reference, so changes the caller makes to
 * them show at the next bind, and animatedPositions decides each row's alpha at that moment. A
 * single click listener is shared by all rows.
 */
package com.mivatia.mydietcoachpro.adapater;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.infra.WeightEntry;
import com.mivatia.utils.AppUtils;

import java.util.List;
import java.util.Locale;

/**
 * The previous weights, newest first, one previous_weight_row each: date, weight and the change
 * from the weight before it. A row stays dimmed until the tracking screen's animation has reached
 * its position.
 */
public class IntListAdapter extends RecyclerView.Adapter<IntListAdapter.RowHolder> {

	/**
	 * Looks up the three TextViews once per row so that binding does not search the row again.
	 */
	static class RowHolder extends RecyclerView.ViewHolder {
		final TextView date;
		final TextView weight;
		final TextView change;

		RowHolder(View row) {
			super(row);
			date = (TextView) row.findViewById(R.id.tv_list_row_time);
			weight = (TextView) row.findViewById(R.id.tv_list_row_title);
			change = (TextView) row.findViewById(R.id.info_weight_lost);
		}
	}

	private final List<WeightEntry> weights;
	/**
	 * getAnimatedPositions hands back this same list, so additions made through it change the
	 * alpha of later binds.
	 */
	private final List<Integer> animatedPositions;
	private final String unit;
	private final View.OnClickListener rowListener;

	public IntListAdapter(List<WeightEntry> weights, List<Integer> animatedPositions, String unit, View.OnClickListener rowListener) {
		this.weights = weights;
		this.animatedPositions = animatedPositions;
		this.unit = unit;
		this.rowListener = rowListener;
	}

	public List<Integer> getAnimatedPositions() {
		return animatedPositions;
	}

	public WeightEntry getEntry(int position) {
		return weights.get(position);
	}

	/**
	 * The weight before this one minus this one: positive when weight was lost, 0 for the first.
	 */
	public float getChange(int position) {
		// With weights [80.0, 81.5], position 0 gives 81.5 - 80.0 = 1.5; the last position has no
		// entry after it, so it gives 0.
		return position + 1 < weights.size() ? weights.get(position + 1).getValue() - weights.get(position).getValue() : 0;
	}

	@Override
	public int getItemCount() {
		return weights.size();
	}

	@Override
	public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.previous_weight_row, parent, false);
		// Set once when the row is created, so recycled rows keep the same listener.
		row.setOnClickListener(rowListener);
		return new RowHolder(row);
	}

	@Override
	public void onBindViewHolder(RowHolder holder, int position) {
		WeightEntry entry = weights.get(position);
		holder.date.setText(AppUtils.formatDate(entry.getDate(), holder.itemView.getContext()));
		// The float is joined as text, so 80 with unit "kg" shows as "80.0 kg".
		holder.weight.setText(entry.getValue() + " " + unit);
		// The sign is flipped so a loss shows as negative: a change of 1.5 prints "-1.5", and 0
		// prints "+0.0"; Locale.US keeps the decimal point.
		holder.change.setText(String.format(Locale.US, "%+.1f", -getChange(position)));
		// contains boxes the int, so it matches by value; alpha is set on every bind because a
		// recycled row would otherwise keep its old alpha.
		holder.itemView.setAlpha(animatedPositions.contains(position) ? 1f : 0.3f);
	}
}
