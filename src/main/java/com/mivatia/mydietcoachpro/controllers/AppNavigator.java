/*
 * Routes the app's screens, with one public method per destination. Most methods build an Intent
 * for their target activity and pass it to startActivityWithIntent. That helper adds clear-top and
 * clear-task flags and launches through a TaskStackBuilder, which rebuilds the target's parent
 * stack. It then writes two preferences: the animation-suppression flag and the launch time in
 * milliseconds. openMainCategories sets the same flags and preferences itself but starts the
 * activity directly, openFeedback never opens an app screen, and openDefault defers to the base
 * class. The single instance lives in the instance field inherited from NavigatorBase.
 */
package com.mivatia.mydietcoachpro.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;
import android.widget.Toast;

import com.syrato.sos.SOS;
import com.calvitor.RewardsActivity;
import com.calvitor.managers.GamificationManager;
import com.mivatia.challenges.ChallengesManager;
import com.mivatia.challenges.TrackChallengesActivity;
import com.syrato.sos.Feedbacks;
import com.mivatia.mydietcoachlite.MyPicturesPreview;
import com.mivatia.mydietcoachlite.MyReminders;
import com.mivatia.mydietcoachlite.ProChallengesBridge;
import com.mivatia.mydietcoachlite.RewardsListener;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.activities.CustomizeAvatarActivity;
import com.mivatia.mydietcoachpro.activities.ActivityTracking;
import com.mivatia.mydietcoachpro.activities.MainCategories;
import com.mivatia.mydietcoachpro.activities.PanicButtonActivity;
import com.mivatia.mydietcoachpro.activities.SettingsActivity;
import com.mivatia.mydietcoachpro.activities.MyDietCoachProPromActivity;
import com.mivatia.mydietcoachpro.activities.TabTitleActivity;
import com.mivatia.navigation.Navigator;
import com.mivatia.navigation.NavigatorBase;
import com.mivatia.utils.AppUtils;

import java.util.Calendar;

public class AppNavigator extends NavigatorBase implements Navigator { 
	

    /**
     * Private, so the only way to get an instance is through getInstance.
     */
    private AppNavigator() {}
    
    /**
     * Creates an AppNavigator only while the inherited instance field is still null, then returns
     * whatever NavigatorBase.getCurrent yields.
     */
    public static Navigator getInstance() {
    	if (instance == null) {
    		instance = new AppNavigator();
    	}
    	return getCurrent();
    }
    
	/**
	 * The context must be an Activity, because TaskStackBuilder.create is given a cast of it; any
	 * other Context throws ClassCastException.
	 */
	private void startActivityWithIntent( Context context, Intent intent ) {
		
		int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;
		
		intent.addFlags( flags );
		
		TaskStackBuilder.create((Activity)context).addNextIntentWithParentStack(intent).startActivities();
		
		// Both preferences are written after the activities have been started.
		AppUtils.putBoolean(context, "DISABLE_ANIMATION_BROADCAST_ACTION", true);
		AppUtils.putLong(context, "OPENED_FROM_DRAWER_TIME", Calendar.getInstance().getTimeInMillis());
		
		// Runs after every launch that goes through startActivityWithIntent, but not after
		// openMainCategories.
		onNavigated(context);
	}
	
	private void onNavigated( Context context ) {
	}
	
	@Override
	public void openMainCategories( Context context ) {
		// Unlike the other destinations, this bypasses TaskStackBuilder and starts the activity
		// straight from the given context. Its preferences are written before the start, and
		// onNavigated is not called.
		Intent intent = new Intent(context, MainCategories.class);
		
    	int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;
    	
    	intent.addFlags( flags );
    	
    	AppUtils.putBoolean(context, "DISABLE_ANIMATION_BROADCAST_ACTION", true);
    	AppUtils.putLong(context, "OPENED_FROM_DRAWER_TIME", Calendar.getInstance().getTimeInMillis());
    	
    	context.startActivity(intent);
	}
	
	@Override
	public Context getContext() {
		// appContext is inherited from NavigatorBase; nothing in this class assigns it.
		return appContext;
	}
	
	@Override
	public void openProfileOrDiary( Context context ) {
		// Once PROFILE_VIEWED is set, the tab screen opens with diary_tab_choice 1; otherwise it
		// opens with 0, exactly as openDiary does.
		if ( AppUtils.getBoolean(context, "PROFILE_VIEWED", false) ) {
	        Intent intent = new Intent( context, TabTitleActivity.class );
	        Bundle extras = new Bundle();
	        extras.putLong("diary_tab_choice", 1);
	        intent.putExtras( extras );
	       
	        startActivityWithIntent( context, intent );
		} else {
			
			Intent intent = new Intent( context, TabTitleActivity.class );
	        Bundle extras = new Bundle();
	        extras.putLong("diary_tab_choice", 0);
	        intent.putExtras( extras );		
	        
	        startActivityWithIntent( context, intent );
		}
	}
	
	@Override
	public void openDiary( Context context ) {
		Intent intent = new Intent( context, TabTitleActivity.class );
        Bundle extras = new Bundle();
        
        extras.putLong( "diary_tab_choice", 0 );
        
        intent.putExtras( extras );		
        
        startActivityWithIntent( context, intent );
	}
	
	@Override
	public void openTracking( Context context ) {
		// The target is named by class name under ACTION_VIEW rather than by class literal; either
		// way the component is fixed to ActivityTracking.
		Intent intent = new Intent(); 
        intent.setAction( Intent.ACTION_VIEW ); 
        String className = ActivityTracking.class.getName();
        intent.setClassName(context, className );
		startActivityWithIntent( context, intent );
	}
	
	@Override
	public void openAvatarCustomization( Context context ) {
		// When the avatar is disabled this does nothing: no screen opens and no preferences are
		// written.
		if ( AppUtils.isAvatarEnabled( context ) ) {
			Intent intent = new Intent( context, CustomizeAvatarActivity.class );
			startActivityWithIntent( context, intent );
		}
		
	}
	
	@Override
	public void openReminders( Context context ) {
		Intent intent = new Intent(context, MyReminders.class);
		startActivityWithIntent( context, intent );
	}
	
	@Override
	public void openPictures( Context context ) {
		Intent intent = new Intent(); 
        intent.setAction( Intent.ACTION_VIEW ); 
        String className = MyPicturesPreview.class.getName();
        intent.setClassName(context, className);
		startActivityWithIntent( context, intent );
	}
	
	@Override
	public void openSOS( Context context ) {
		Intent intent = new Intent( context, SOS.class );
		startActivityWithIntent( context, intent );
	}
	
	@Override
	public void openChallenges( Context context ) {
		// The bridge is set before the challenges screen opens, as the home screen's button does.
		ChallengesManager.getInstance( context ).setBridge( new ProChallengesBridge() );
		Intent intent = new Intent( context, TrackChallengesActivity.class );
		startActivityWithIntent( context, intent );
	}
	
	@Override
	public void openRewards( Context context ) {
		// The rewards listener is installed before the launch. The context is cast to Activity
		// here as well.
		GamificationManager.getInstance( (Activity) context ).setListener( new RewardsListener() );
		Intent intent = new Intent( context, RewardsActivity.class );
		startActivityWithIntent( context, intent );
	}
	
	@Override
	public void openPanicButton( Context context ) {
		Intent intent = new Intent( context, PanicButtonActivity.class );
		startActivityWithIntent( context, intent );
	}
	
	@Override
	public void openUpgradePrompt( Context context ) {
        // The event is logged with the application context before the promotion screen starts.
        AppUtils.logEvent( "Upgrade to pro button pressed", context.getApplicationContext() );
        
        Intent intent1 = new Intent();
        intent1.setAction(Intent.ACTION_VIEW);
        
        String className = MyDietCoachProPromActivity.class.getName();
		intent1.setClassName( context, className );
		
		startActivityWithIntent( context, intent1 );
	}
	
	@Override
	public void openSettings( Context context ) {
		Intent intent = new Intent( context, SettingsActivity.class );
		startActivityWithIntent( context, intent );
	}
	
	@Override
	public void openFeedback( Context context ) {
		// When offline, only a long toast is shown and nothing is launched.
		if ( !AppUtils.isOnline( context ) ) {
			Toast.makeText( context, R.string.you_are_not_online, Toast.LENGTH_LONG ).show();
		} else {
			Feedbacks.sendFeedback( context );
		}
	}
	
	@Override
	public void openDefault( Context context ) {
		// The choice of screen is left entirely to NavigatorBase.openDefaultScreen.
		openDefaultScreen( context );
	}

}
