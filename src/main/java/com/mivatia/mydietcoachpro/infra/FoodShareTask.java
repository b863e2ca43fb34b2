/*
 * Sends one food's name, serving, amount, calories and locale code to a food-sharing endpoint on
 * its own thread, with the brand left empty.
 */
package com.mivatia.mydietcoachpro.infra;

import android.net.Uri;

import com.mivatia.utils.AppUtils;

class FoodShareTask extends Thread {

    private final FoodItem food;

    FoodShareTask(FoodItem f) {
        food = f;
    }

    @Override
    public void run() {
        // Uri.Builder percent-encodes each parameter value. Any failure, while building the
        // address or sending it, is logged and the thread ends without rethrowing.
        try {
            final String addr = "http://food-service.example/addsharedfood";
            Uri.Builder b = Uri.parse(addr).buildUpon();
            b.appendQueryParameter("foodName", food.getFoodName());
            b.appendQueryParameter("brand", "");
            b.appendQueryParameter("serving", food.getServing());
            b.appendQueryParameter("amount", String.valueOf(food.getAmount()));
            b.appendQueryParameter("calories", String.valueOf(food.getCalories()));
            b.appendQueryParameter("local", AppUtils.getLocaleCode());
            FoodSharer.sendRequest(b.build().toString());
        } catch (Exception e) {
            AppUtils.logError(e, "Could not share food");
        }
    }
}
