/*
 * Controls the meal editor. The add, change and delete methods change the MealEntry held in the
 * inherited event field, then refresh the food list, total calories and source on the callbacks.
 * loadEvent sets the screen up in add mode (id -1) or edit mode and shows at most one notice or
 * hint. calculateNutrients scales a serving's nutrients to a food's amount. saveTransientData
 * stores nutrient data and turns a new food (id -1) into a saved user-generated item.
 * applyEventFields copies the meal name, count and picture path back, and saveChanges saves the
 * meal and also stores it as a quick meal.
 */
package com.mivatia.mydietcoachpro.controllers;

import android.content.Context;
import android.util.Log;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.db.DiaryDatabase;
import com.mivatia.mydietcoachpro.db.MealSource;
import com.mivatia.mydietcoachpro.db.ServingInfo;
import com.mivatia.mydietcoachpro.infra.DatabaseStatus;
import com.mivatia.mydietcoachpro.infra.DiaryEntry;
import com.mivatia.mydietcoachpro.infra.EventType;
import com.mivatia.mydietcoachpro.infra.FoodSharer;
import com.mivatia.mydietcoachpro.infra.FoodItem;
import com.mivatia.mydietcoachpro.infra.MealEntry;
import com.mivatia.mydietcoachpro.infra.NutrientData;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.mydietcoachpro.interfaces.ActivityCallbacks;
import com.mivatia.mydietcoachpro.interfaces.ItemListCallbacks;
import com.mivatia.mydietcoachpro.interfaces.ListCallbacks;
import com.mivatia.mydietcoachpro.interfaces.SharingMode;
import com.mivatia.utils.AppUtils;

import java.util.ArrayList;
import java.util.Random;

public class MealEditorController extends EditEventController {
	
	/**
	 * Supplies the per-food dbId given to each food added through onAddFoodItemPressed.
	 */
	Random random = new Random();

	/**
	 * Returns null when the food database is not ready, when it has no servings or no item for
	 * this id, or when any exception is caught; otherwise it returns the item's serving names.
	 */
	private ArrayList<String> getServings(Context context, long id) {
			
			ArrayList<String> res = null;
			
			try {
				
				DiaryDatabase db = DiaryDatabase.getInstance(context);
				ArrayList<ServingInfo> servings = null; 
				 
				if (DatabaseStatus.isFoodDbReady(context)) {					
					servings = db.getServings(id);
				}				
				

				if (servings != null) {
					com.mivatia.mydietcoachpro.db.FoodItem sfi = db.getFoodItem(id);
					
					if (sfi != null) {
						sfi.setServings(servings);
						res = sfi.getServingNames();
					}
				}
				
			} catch (Exception e) {
				AppUtils.logError(e, "MealEditorController - getServings failed");
			}
			
			return res;
	}

	/**
	 * Does nothing for a new food (id -1). Otherwise it scales each nutrient of the chosen serving
	 * by the food's amount divided by the serving amount; for example, an amount of 200 against a
	 * serving amount of 100 with protein 10 gives protein 20.
	 */
	public static void calculateNutrients(Context context, FoodItem fi, com.mivatia.mydietcoachpro.db.FoodItem sfi, int servingIndex) {
		
		try {
			
			if(fi.getFoodId()==-1)
				return;
			ArrayList<ServingInfo> servings = new ArrayList<ServingInfo>();
			if (DatabaseStatus.isFoodDbReady(context)) {
				DiaryDatabase db = DiaryDatabase.getInstance(context);
				com.mivatia.mydietcoachpro.db.FoodItem s2fi=db.getFoodItem(fi.getFoodId());
				if(s2fi!=null)
				{							
					servings = db.getServings(fi.getFoodId());
					if(servings!=null)
						s2fi.setServings(servings);				
				}
				// When the database supplies no servings, the servings carried by sfi are used
				// instead.
				if(servings==null||servings.size()==0)
					servings=sfi.getServings();
			} else {
				if(sfi!=null)
					servings = sfi.getServings();
			}

			// When servingIndex is out of range, an error is logged and fi's nutrients stay as
			// they were; they are also unchanged when the serving amount is 0 or less.
			if (!(servings != null && servings.size() > servingIndex)) {									
				Log.e("servings","serving index is greater than servings array size");
				return;
			}
			
			ServingInfo serv = servings.get(servingIndex);
			if (serv.amount > 0) {
				fi.zinc = serv.zinc * (fi.getAmount() / serv.amount);
				fi.carbs = serv.carbs * (fi.getAmount() / serv.amount);
				fi.calcium = serv.calcium * (fi.getAmount() / serv.amount);
				fi.fat = serv.fat * (fi.getAmount() / serv.amount);
				fi.unsaturatedFat = serv.unsaturatedFat * (fi.getAmount() / serv.amount);
				fi.saturatedFat = serv.saturatedFat * (fi.getAmount() / serv.amount);
				fi.sodium = serv.sodium * (fi.getAmount() / serv.amount);
				fi.fiber = serv.fiber * (fi.getAmount() / serv.amount);
				fi.vitaminA = serv.vitaminA * (fi.getAmount() / serv.amount);
				fi.protein = serv.protein * (fi.getAmount() / serv.amount);
				fi.sugar = serv.sugar * (fi.getAmount() / serv.amount);
				fi.iron = serv.iron * (fi.getAmount() / serv.amount);
				fi.vitaminC = serv.vitaminC * (fi.getAmount() / serv.amount);
				fi.cholesterol = serv.cholesterol * (fi.getAmount() / serv.amount);
				fi.potassium = serv.potassium * (fi.getAmount() / serv.amount);
				fi.magnesium = serv.magnesium * (fi.getAmount() / serv.amount);
			}
		} catch (Exception e) {
			AppUtils.logError(e, "MealEditorController - calculateNutrientsValues failed");
		}
	}
	
	/**
	 * Does nothing unless the food database is ready. The nutrient record always has quantity 1,
	 * and calories are truncated to an int.
	 */
	public static void saveTransientData(FoodItem fi, Context context, int servingIndex) {
		
		try {
			
			if (DatabaseStatus.isFoodDbReady(context)) {
				DiaryDatabase db = DiaryDatabase.getInstance(context);
				NutrientData nd = new NutrientData();
				nd.setFoodId(fi.getFoodId());
				nd.setQuantity(1);
				nd.setAmount(fi.getAmount());
				nd.setCalories((int)fi.getCalories());
				nd.setServingIndex(servingIndex);
				// A new food becomes a user-generated item with a random id from 0 to 1049999 and
				// one serving built from fi's serving name, amount and calories. fi then takes
				// over that id, so later calls treat it as an existing food.
				if (fi.getFoodId() == -1) {
					com.mivatia.mydietcoachpro.db.FoodItem foodItem = new com.mivatia.mydietcoachpro.db.FoodItem(MealSource.eUserGenerated);
					foodItem.setDescription("");
					foodItem.setFoodId(new Random().nextInt(1050000));
					foodItem.setName(fi.getFoodName());
					// If building the serving or computing the nutrition info fails, the error is
					// ignored and the item is still saved.
					try{
						
						ServingInfo si=new ServingInfo();
						si.name=fi.getServing();
						si.amount=fi.getAmount();
						si.calories=fi.getCalories();
						foodItem.addServing(si);
						foodItem.nutritionInfo=foodItem.computeNutritionInfo(context);
		     		}catch(Exception e){};
					foodItem.setUserCreated(true);
					nd.setFoodId(foodItem.getFoodId());
					foodItem.setNutrientData(nd);

					fi.setFoodId(foodItem.getFoodId());
					db.saveFoodItem(foodItem, context);
				}
				db.insertNutrientData(nd);
			}
		} catch (Exception e) {
			AppUtils.logError(e, "transient data failed");
		}
	}
	
	/**
	 * True only when sharing is enabled and the mode is eAlways; any exception gives false.
	 */
	private boolean isToShareFood( Context context ) {
		boolean res = false;
		
		try {
			if ( AppUtils.isSharingEnabled( context ) ) {
				SharingMode mode = Prefs.getSharingMode( context );
				if ( mode != null && mode == SharingMode.eAlways ) {
					res = true;
				}
			}
		} catch ( Exception e ) {
			AppUtils.logError( e, "MealEditorController - toShareFood failed" );
		}
		
		return res;
	}
	
	/**
	 * A null food counts as not new.
	 */
	private boolean isNewFood( FoodItem fi ) {
		if ( fi != null ) {
			return fi.getFoodId() == -1;
		}
		
		return false;
	}
	
	/**
	 * Acts only on new foods. Returns true only when the item has been handed to the callbacks for
	 * the sharing dialog; automatic sharing returns false.
	 */
	private boolean handleFoodSharing( ItemListCallbacks ctx, FoodItem fi, Context context, boolean isNew ) {
		boolean res = false;
		
		if ( isNew ) {
			try {
				if ( shouldAskToShare( context ) ) {
					ctx.setItem( fi );
					AppUtils.logEvent( "Displaying food sharing dialog", context );
					res = true;
				} else { 
					if ( isToShareFood( context ) ) {
						AppUtils.logEvent( "Sharing food", context );
						FoodSharer.shareFood( context, fi );
					}
				}				
			} catch ( Exception e ) {
				AppUtils.logError( e, "MealEditorController - handleFoodSharing failed" );
			}
		}
		
		return res;
	}
	
	private boolean shouldAskToShare( Context context ) {
		if ( AppUtils.isSharingEnabled( context ) ) {
			SharingMode mode = Prefs.getSharingMode( context );
			// An unset sharing mode counts as always ask.
			if ( mode == null || mode == SharingMode.eAlwaysAsk ) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Every delete refreshes the food list, total and source. The reminder toast is shown while
	 * the PressSaveToast counter is below 4, so it appears at most four times, and this counter is
	 * shared with onChangeFoodItemPressed.
	 */
	public void onDeleteFoodItemPressed( Context context, ItemListCallbacks ctx, long id ) {
		try {
			MealEntry me = (MealEntry) event;
			me.removeFood( id );
			ctx.showShortToast( context.getString( R.string.food_item_was_deleted ) );			
			ctx.setFoods( me.getFoods() );
			ctx.setItemCount( me.getTotalCalories() );
			ctx.setItemSource( me );
			ctx.onItemOpen();
			
			int toastCount = AppUtils.getInt( context, "PressSaveToast", 0 );
			if ( AppUtils.getInt( context, "PressSaveToast", 0 ) < 4 ) {
				ctx.showMessageToast( context.getString( R.string.don_t_forget_to_press_the_save_button_when_you_finish ) );
				
				toastCount++;
				AppUtils.putInt( context, "PressSaveToast", toastCount );
			}
			
		} catch ( Exception e ) {
			AppUtils.logError( e, "MealEditorController - onDeleteFoodItemPressed failed" );
		}
	}
	
	@Override
	protected void applyEventFields( ListCallbacks pctx, DiaryEntry event, Context context ) {
		try {			
			super.applyEventFields( pctx, event, context );
			ItemListCallbacks ctx = (ItemListCallbacks) pctx;
			MealEntry ev = (MealEntry) event;
			int mealCount = ctx.getItemCount();
			String mealName = ctx.getItemTitle();
			if ( mealName.length() > 0 ) {
				ev.setName( mealName );
			}
			if ( mealCount >= 0 ) {
				ev.setCount( mealCount );
			}
			// The meal's picture is kept in its notes, which loadEvent hands back to setItemLabel.
			ev.setNotes( ctx.getMealPicturePath() );

		} catch(Exception e) {
			AppUtils.logError( e, "MealEditorController - fillEventData failed" );
		}
	}
	
	@Override
	public void loadEvent( ListCallbacks pctx, EventType eventType, long id, Context context ) {
		try {
			// stays true when a notice or the help screen was shown
			boolean wasDisplayed = true;
			super.loadEvent( pctx, eventType, id, context );
			ItemListCallbacks ctx = (ItemListCallbacks) pctx;
			// The background-loading notice appears only once: the LoadingDBInBG flag is set just
			// after showing it. It is shown only to pro users while the food database is not
			// ready.
			if (!DatabaseStatus.isFoodDbReady(context) && !AppUtils.getBoolean(context, "LoadingDBInBG", false) && (AppUtils.isPro(context) || AppUtils.isProUser(context)) ) {
				ctx.showFoodDbLoading( context.getString( R.string.foods_db_running_in_bg_text ) );
				AppUtils.putBoolean( context, "LoadingDBInBG", true );
			} else {
				// The key is suffixed with "i" so that it stays separate from the plain class-name
				// key cleared in add mode below.
				if ( Prefs.isFirstTime( pctx.getClass().getName() + "i", context ) ) {
					pctx.highlightCopyTitle();
					pctx.highlightReminderTitle();
					pctx.markNewUser();
					Prefs.setFirstTime( pctx.getClass().getName() + "i", false, context );
					AppUtils.putBoolean( context, "NewUserInd", true );
					pctx.markNewUser();
					ctx.showHint( 21 );
				} else {
					wasDisplayed = false;
				}
			}
			
			if ( id == -1 ) { //Add Mode
				ctx.onItemAdd();
				ctx.onItemClose();
				ctx.setItemCount( 0 );
				// Hint 17 and the clearing of the plain first-time flag happen only when neither
				// the loading notice nor hint 21 was shown.
				if ( !wasDisplayed ) {
					if ( Prefs.isFirstTime( pctx.getClass().getName(), context ) ) {
						Prefs.setFirstTime( pctx.getClass().getName(), false, context );
					}					
				}
				
				AppUtils.putBoolean( context, "NewUserInd", true );
				pctx.markNewUser();
				if ( !wasDisplayed ) {
					ctx.showHint( 17 );
				}
			} else {
				MealEntry ev = (MealEntry) event;
				// The totals are ensured before getTotalCalories is read for display.
				ev.ensureTotals();
				ctx.setItemNote( ev.getName() );
				ctx.onItemEdit();
				ctx.onItemClose();
				ctx.setFoods( ev.getFoods() );
				ctx.setItemCount( ev.getTotalCalories() );
				ctx.setItemSource( ev );
				ctx.setItemLabel( ev.getNotes() );
				ctx.onItemAccept();
				ctx.onItemOpen();
			}
			
			((ActivityCallbacks) ctx).selectServing( FoodSearchPresenter.getUnitIndex( context ), modified );
			
		} catch(Exception e) {
			AppUtils.logError(e, "MealEditorController - onViewCreatedFailed");
		}
	}
	
	/**
	 * Only foods with an id of 0 or more get serving names, which may still be null; new foods are
	 * edited with no servings.
	 */
	public void onEditFoodItemPressed( ItemListCallbacks ctx, long id, Context context ) {
		try {			
			FoodItem fi = ((MealEntry) event).findFood( id );
			if ( fi == null ) {
				ctx.showErrorToast( context.getString( R.string.error_editing_food_item ) );
			} else if ( fi.getFoodId() >= 0 ) {
				ctx.setItemWithTags( fi, getServings( context, fi.getFoodId() ) );
			} else {
				ctx.setItemWithTags( fi, null );
			}
		} catch ( Exception e ) {
			AppUtils.logError( e, "MealEditorController - onEditFoodItemPressed failed" );
		}
	}
	
	public void onChangeFoodItemPressed(ItemListCallbacks ctx, Context context, FoodItem fi, com.mivatia.mydietcoachpro.db.FoodItem sfi, int servingIndex ) {
		try {			
			// The nutrients are recomputed for the chosen serving before the entry is updated, so
			// the refreshed totals reflect the change.
			calculateNutrients( context, fi, sfi, servingIndex );
			MealEntry me = (MealEntry) event;
			me.updateFood(fi);
			ctx.showShortToast( context.getString( R.string.food_item_was_updated ) );
			ctx.setFoods( me.getFoods() );
			ctx.setItemCount( me.getTotalCalories() );
			ctx.setItemSource( me );
			ctx.onItemOpen();	
			
			int toastCount = AppUtils.getInt( context, "PressSaveToast", 0 );
			if ( AppUtils.getInt( context, "PressSaveToast", 0 ) < 4 ) {
				ctx.showMessageToast( context.getString( R.string.don_t_forget_to_press_the_save_button_when_you_finish ) );
				
				toastCount++;
				AppUtils.putInt( context, "PressSaveToast", toastCount );
			}
		} catch ( Exception e ) {
			AppUtils.logError( e, "MealEditorController - onChangeFoodItemPressed failed" );
		}
	}
	
	public void onAddFoodItemPressed( ItemListCallbacks ctx, FoodItem fi, com.mivatia.mydietcoachpro.db.FoodItem sfi, Context context ) {
		try {
			// An empty name shows only a toast; nothing is added.
			if ( fi.getFoodName().length() == 0 ) {
				ctx.showShortToast( context.getString( R.string.food_name_is_not_valid ) );
			} else {
				int servingIndex = ctx.getSelectedServingIndex();
				calculateNutrients( context, fi, sfi, servingIndex );
				MealEntry me = (MealEntry) event;						
				fi.setDbId( random.nextLong() );
				me.addFood( fi );
				ctx.onItemClose();
				ctx.onItemEdit();
				ctx.setFoods( me.getFoods() );
				ctx.setItemCount( me.getTotalCalories() );
				ctx.setItemSource( me );
				ctx.clearFieldFocus();
				ctx.onItemOpen();
				// This must run before saveTransientData, which replaces a new food's -1 id with a
				// generated one; if the order were swapped, the food would never count as new.
				boolean isNewFood = isNewFood( fi ); 
				saveTransientData( fi, context, servingIndex );
				boolean shown = handleFoodSharing( ctx, fi, context, isNewFood );					
				// The hint is shown only when the sharing dialog is not shown.
				if ( !shown ) {
					ctx.showHint( 4 );
				}
				
				boolean allowEquivalentControls = AppUtils.shouldPromptNewFood( context );			
				
				// The non-short-circuit & evaluates both booleans, and the reject callback fires
				// only for a new food when prompting for new foods is allowed.
				if ( isNewFood & allowEquivalentControls ) {					
					ctx.onItemReject();
				}
			}
		} catch ( Exception e ) {
			AppUtils.logError( e, "MealEditorController - onAddFoodItemPressed failed" );
		}
	}
	
	@Override
	public void saveChanges( ListCallbacks ctx, Context context ) {
		// The base save runs first; the saved event is then also stored as a quick meal.
		super.saveChanges( ctx, context );
		EditEventController.saveQuickMeal(context, event);
		AppUtils.logEvent( "Meal Added or Edited", context );
	}
	
	

}
