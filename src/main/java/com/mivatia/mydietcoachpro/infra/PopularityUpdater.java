/*
 * Asks the food service to raise the popularity count of one food id, on whatever thread runs it,
 * and logs any failure instead of throwing it.
 */
package com.mivatia.mydietcoachpro.infra;

import java.net.URLEncoder;

import com.mivatia.utils.AppUtils;

class PopularityUpdater implements Runnable {

    private final long foodId;

    PopularityUpdater(long id) {
        this.foodId = id;
    }

    @Override
    public void run() {
        try {
            String addr = "http://food-service.example/updatefoodpop?food_id=" + URLEncoder.encode(String.valueOf(foodId), "UTF-8");
            FoodSharer.sendRequest(addr);
        } catch (Exception e) {
            AppUtils.logError(e, "Could not increase popularity");
        }
    }

}
