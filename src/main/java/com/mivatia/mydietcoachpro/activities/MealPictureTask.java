/*
 * Loads the meal picture from the activity's mealPicturePath off the UI thread and, when done,
 * puts it on the take picture button in the activity's pending dialog. doInBackground and
 * onPostExecute only forward to the two helper methods, which hold the logic.
 */
package com.mivatia.mydietcoachpro.activities;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageButton;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.BitmapLoader;

class MealPictureTask extends AsyncTask<Void, Void, Bitmap> 
{
	final DietLogActivity activity;
	MealPictureTask (DietLogActivity pActivity){
		activity = pActivity;
	}
	
    //this runs in background of ui thread
    protected Bitmap takeMealPicture(Void... voids) 
    { 
    	// A failed load is logged and leaves null, which showMealPicture treats as nothing to
    	// show.
    	Bitmap mealBitmap = null;
		try 
		{
			mealBitmap = BitmapLoader.loadBitmap(activity.mealPicturePath); 
		} 
		catch (Exception e) 
		{
			AppUtils.logError(e, "taking meal picture failed");
		}
    	return mealBitmap;
    }
         
    //this runs in ui thread, once background action is complete
    protected void showMealPicture(Bitmap mealBitmap) 
    { 
    	// pendingDialog is read at completion time, so a null dialog or a missing button leaves
    	// the view unchanged.
    	if(mealBitmap != null && activity.pendingDialog != null)
    	{
    		ImageButton mealPictureButton = (ImageButton) activity.pendingDialog.findViewById(R.id.bt_take_meal_picture_id);
    		if(mealPictureButton != null)
    		{
    			mealPictureButton.setImageBitmap(mealBitmap);//show taken meal picture on button
    		}
    	}
    }
    
    @Override
    protected Bitmap doInBackground(Void... voids) 
    {
    	return takeMealPicture(voids);
    }
    
    @Override
    protected void onPostExecute(Bitmap mealBitmap) 
    {
    	showMealPicture(mealBitmap);
    }
}
