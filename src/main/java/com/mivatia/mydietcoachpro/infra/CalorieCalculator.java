/*
 * Estimates calories burned for an activity by scaling its hourly rate by the time spent and by
 * the user's latest stored weight relative to a fixed reference weight.
 */
package com.mivatia.mydietcoachpro.infra;

import android.content.Context;

import com.mivatia.mydietcoachpro.db.ActivityEntry;
import com.mivatia.mydietcoachpro.db.WeightDao;

public class CalorieCalculator {

    // Reference weight the activity's calorie rate is scaled by
    private static final float BASE_WEIGHT = 130.0f;

    public static int estimateCalories(ActivityEntry activity, int durationMinutes, Context context) {
        WeightEntry weightEntry = new WeightDao(context).getWeightEntry();
        // The default weight stays in use when the stored entry's value is zero or negative; a
        // value stored in kilograms is converted before use.
        float weight = Prefs.getDefaultWeight();
        if (weightEntry.getValue() > 0) {
            weight = weightEntry.getValue();
            if (Prefs.getUnitSystem(context) == UnitSystem.eKgs) {
                weight = DatabaseStatus.convertFromKgs(weight);
            }
        }
        float durationHours = durationMinutes / 60.0f;
        float caloriesAtBaseWeight = activity.getCaloriesPerHour() * durationHours;
        float weightFactor = weight / BASE_WEIGHT;

        // Example: 400 per hour for 45 minutes gives 0.75 h and 300; at weight 156 the factor is
        // 1.2, giving 360. Any fraction is truncated, not rounded.
        return (int)(caloriesAtBaseWeight * weightFactor);
    }
}
