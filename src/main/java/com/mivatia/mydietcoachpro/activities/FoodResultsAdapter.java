/*
 * Adapts a list of FoodItem results for an online food search list. Row 0 always returns a header
 * built in code: a green italic title for shared results, or an attribution image otherwise. Every
 * other row reuses or inflates a result layout and fills in the item's name, plus its shared
 * description or its serving description. Any exception while building a row is logged, and the
 * row comes back as null.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivatia.mydietcoachpro.db.FoodItem;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

import java.util.ArrayList;

class FoodResultsAdapter extends ArrayAdapter<FoodItem> {

    final EditFoodItemActivity activity;

    /**
     * The same list handed to the superclass. getCount returns its full size and row 0 shows the
     * header, so the entry stored at index 0 is never displayed.
     */
    ArrayList<FoodItem> items = null;

    /**
     * Chosen once per adapter; true selects the shared header, the shared layout and the shared
     * description.
     */
    boolean sharedResults = false;

    /**
     * Read once from AppUtils.isNutritionInfoEnabled at construction.
     */
    private boolean showDetails = false;

    public FoodResultsAdapter(EditFoodItemActivity activity, Context context,
            int textViewResourceId, ArrayList<FoodItem> items,
            Boolean sharedResults) {
        super(context, textViewResourceId, items);
        this.activity = activity;
        this.items = items;
        this.sharedResults = sharedResults;
        this.showDetails = AppUtils.isNutritionInfoEnabled(activity);
    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = null;

        try {
            // The first row is a header: a title for shared results, the attribution otherwise
            if (position == 0) {
                if (this.sharedResults) {
                    // The header views are built in code rather than inflated, which is why the
                    // recycling checks below test for TextView and ImageView.
                    v = new TextView(parent.getContext());
                    v.setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    ((TextView) v).setText(R.string.shared_results_header);
                    ((TextView) v).setTextSize(20);
                    ((TextView) v).setTypeface(null, Typeface.ITALIC);
                    ((TextView) v).setBackgroundColor(parent.getContext()
                            .getResources().getColor(R.color.general_green));
                    ((TextView) v).setPadding(5, 0, 20, 0);
                    ((TextView) v).setTextColor(Color.WHITE);

                } else {
                    v = new ImageView(parent.getContext());
                    ((ImageView) v).setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    ((ImageView) v)
                            .setImageResource(R.drawable.fatsecret_attribution);
                }

                return v;
            }

            // We adapt from 1 because we want the first object to be used by
            // title
            FoodItem f = items.get(position);
            // A null entry returns v, which is still null at this point.
            if (f == null) {
                return v;
            }

            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row view depends on the recycled view. For shared results, a missing or TextView
            // header convertView gets a fresh shared layout. Any other non-ImageView convertView
            // is reused as it is. Otherwise a fresh result layout is inflated. Example: with
            // sharedResults false and row 0's ImageView as convertView, the last branch inflates
            // fatsecret_search_results.
            if ((convertView == null || convertView instanceof TextView)
                    && sharedResults) {
                v = inflater.inflate(R.layout.shared_search_results, parent,
                        false);

            } else if (convertView != null
                    && !(convertView instanceof ImageView)) {
                v = convertView;

            } else {
                v = inflater.inflate(R.layout.fatsecret_search_results, parent,
                        false);
            }

            ((TextView) v.findViewById(R.id.text1)).setText(f.getName());

            TextView foodDescription = (TextView) v
                    .findViewById(R.id.tv_food_description);
            if (sharedResults) {
                foodDescription.setText(f.getSharedDescription(activity));
            } else {
                if (showDetails) {
                    foodDescription.setText(f.getServingDescription(activity));
                } else {
                    foodDescription.setText(f.getServingDescription(activity));
                }
            }
        } catch (Exception e) {
            AppUtils.logError(e, "");
            v = null;
        }
        return v;
    }

}
