/*
 * Backs a list of edited food items for EditMealActivity and shows them newest-first by reading
 * the backing list from its end. getView inflates or reuses a row and fills its text fields with
 * the item's calories or nutrient summary, amount, serving, name and database id. It also attaches
 * an edit click listener to the row and to its edit button. The first row is highlighted once
 * while the activity's isBusy flag is set, and the flag is cleared when used. Failures are logged,
 * and the row is returned as far as it was filled.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.infra.FoodItem;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.FontUtils;

import java.util.ArrayList;

public class EditedFoodAdapter extends BaseAdapter {

	/**
	 * Holds the caller's list itself rather than a copy, so items the caller adds or removes
	 * change what the adapter reports.
	 */
	ArrayList<FoodItem> items = null;
	final EditMealActivity activity;

	public EditedFoodAdapter(EditMealActivity editMealActivity,
			ArrayList<FoodItem> mMealsToShow) {
		super();
		this.activity = editMealActivity;
		this.items = mMealsToShow;
	}

	/**
	 * Each call installs a new EditedFoodClickListener and replaces the one set on that view
	 * before, so reused rows do not stack listeners.
	 */
	private void attachClickListener(View view) {
		view.setOnClickListener(new EditedFoodClickListener(this));

	}

	/**
	 * The item the row shows: with 5 items, row 0 displays index 4.
	 */
	public FoodItem getFoodItem(int i) {
		return items.get(items.size() - i - 1);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.getFoodItem(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so ids follow display order rather than the stored
		// item's order.
		return position;
	}

	// a view for every item
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Context context = parent.getContext();
		Typeface typeface = null;
		View view = convertView;

		try {
			typeface = FontUtils.getTypeface(activity);
			if (view == null) {
				// inflate
				LayoutInflater vi = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				view = vi.inflate(R.layout.edited_food_item_row, null);

			}
		} catch (Exception exc) {
			AppUtils.logError(exc, "viewing reminder failed");
			// If font loading or inflation fails, the original convertView is returned, and it may
			// be null.
			return convertView;
		}

		try {
			// upper edited food is in the end of the list so get from the end
			FoodItem currItem = this.items.get(items.size() - position - 1);

			// view the item
			if (currItem != null) {

				// view the item
				View llItemRootLayout = view
						.findViewById(R.id.ll_edited_food_item_row_id);

				// Only row 0 is tinted, and clearing isBusy here means the tint appears on a
				// single draw. Later redraws of row 0 get the normal background.
				if (position == 0 && activity.isBusy) {
					llItemRootLayout
							.setBackgroundResource(R.color.very_light_green);
					activity.isBusy = false;
				} else {
					llItemRootLayout
							.setBackgroundResource(R.color.screenBackground);
				}

				// get the texts fields
				TextView tv_calories = (TextView) view
						.findViewById(R.id.tv_list_row_calories);
				TextView tv_amount = (TextView) view
						.findViewById(R.id.tv_list_row_amount);
				TextView tv_serving = (TextView) view
						.findViewById(R.id.tv_list_row_serving);
				TextView tv_user_input = (TextView) view
						.findViewById(R.id.tv_list_row_item_description);

				TextView tv_food_item_id = (TextView) view
						.findViewById(R.id.tv_food_item_id);
				TextView tv_food_item_db_id = (TextView) view
						.findViewById(R.id.tv_food_item_db_id);

				TextView tv_nutrients = (TextView) view
						.findViewById(R.id.tv_nutrients);

				// set the font
				tv_calories.setTypeface(typeface);
				tv_amount.setTypeface(typeface);
				tv_serving.setTypeface(typeface);
				tv_user_input.setTypeface(typeface);

				tv_nutrients.setTypeface(typeface);

				// With nutrition info enabled, the nutrient summary replaces the calorie figure.
				// The calorie text is blanked so a reused row shows no stale number.
				if (AppUtils.isNutritionInfoEnabled(activity)) {

					// show nutrients label
					tv_nutrients.setVisibility(View.VISIBLE);
					tv_nutrients.setText(currItem.getSummary(activity));

					// hide calories label
					tv_calories.setText("");
				}
				else {					// if using calories - set the calories
					tv_calories.setText(String.valueOf(currItem.getCalories()));
				}
				// set the details of the food item
				tv_amount.setText(String.valueOf(currItem.getAmount()));
				tv_serving.setText(currItem.getServing());
				tv_user_input.setText(currItem.getFoodName());

				// Both hidden id views hold the database id. EditedFoodClickListener reads it back
				// from tv_food_item_id to know which item to edit.
				tv_food_item_id.setText(String.valueOf(currItem.getDbId()));
				tv_food_item_db_id.setText(String.valueOf(currItem.getDbId()));

				// edit button
				Button bEditFoodItem = (Button) view
						.findViewById(R.id.bt_edit_food_item_id);

				// add click listeners for edit
				attachClickListener(view);
				// add click listeners for edit
				attachClickListener(bEditFoodItem);

			}
		} catch (Exception exc) {
			AppUtils.logError(exc, "viewing reminder failed");
		}

		return view;
	}
}
