/*
 * Fills a list with fashion items through AvatarAdapter, starts ClothRewardTask to bring in reward
 * clothes, and toggles an item on each tap. The footer opens a yes/no dialog whose answer goes to
 * AvatarHomeScreenDialogListener.
 */
package com.mivatia.mydietcoachpro.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.ConfirmDialog;

/**
 * Dresses the avatar with its fashion items, and asks whether the avatar shows on the home screen.
 */
public class CustomizeAvatarActivity extends Activity {
	/**
	 * ClothRewardTask reads preferences and managers through this field off the main thread.
	 */
	Context appContext;
	AvatarAdapter avatarAdapter;
	boolean homeScreenChanged = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customize);
		setTitle(R.string.avatar_customization_title);
		appContext = getApplicationContext();
		avatarAdapter = new AvatarAdapter(this);
		ListView items = (ListView) findViewById(R.id.fashion_items_list);
		items.setAdapter(avatarAdapter);
		// The adapter must already be assigned, because the task's onPostExecute calls setClothes
		// on avatarAdapter.
		new ClothRewardTask(this).execute();
		items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				avatarAdapter.toggle(position);
			}
		});
		findViewById(R.id.footer).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showHomeScreenDialog();
			}
		});
	}

	void showHomeScreenDialog() {
		ConfirmDialog dlg = new ConfirmDialog(this, null, new AvatarHomeScreenDialogListener(this),
				getString(R.string.home_screen_avatar_settings), getString(R.string.home_screen_message),
				getString(R.string.yes_capitalized), getString(R.string.no_capitalized));
		// Back can dismiss the dialog without choosing yes or no.
		dlg.setCancelable(true);
		dlg.show();
	}
}
