/*
 * Handles a tap on an edited-food row or its edit button. It finds the full row, reads the item's
 * database id from the row's hidden text view and passes that id to the activity's meal
 * controller.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.infra.DatabaseStatus;

class EditedFoodClickListener implements OnClickListener {

	final EditedFoodAdapter adapter;

	EditedFoodClickListener(EditedFoodAdapter owner) {
		this.adapter = owner;
	}

	@Override
	public void onClick(View view) {

		View fullRow = view;

		// the edit button sits two levels below the row
		if (view.getId() == R.id.bt_edit_food_item_id) {
			fullRow = (View) view.getParent().getParent();
		}

		TextView tvFoodItemId = (TextView) fullRow
				.findViewById(R.id.tv_food_item_id);
		String foodId = (String) tvFoodItemId.getText();
		// The id text was written by EditedFoodAdapter from the item's database id; for example,
		// "42" is turned into 42.
		long selFoodItemId = DatabaseStatus.toLong(foodId);
		adapter.activity.mealController.onEditFoodItemPressed(this.adapter.activity, selFoodItemId,
				adapter.activity.getApplicationContext());
	}
}
