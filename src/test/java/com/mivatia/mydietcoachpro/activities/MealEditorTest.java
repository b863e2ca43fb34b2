package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.infra.PlanType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MealEditorTest {
	final Context ctx = RuntimeEnvironment.getApplication();

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	EditMealActivity open(long id) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setClassName(ctx, EditMealActivity.class.getName());
		i.putExtra("event_id", String.valueOf(id));
		i.putExtra("event_mode", PlanType.Logged.ordinal());
		EditMealActivity a = Robolectric.buildActivity(EditMealActivity.class, i).setup().get();
		idle();
		return a;
	}

	@Test
	public void smoke() {
		EditMealActivity a = open(-1);
		AutoCompleteTextView food = (AutoCompleteTextView) a.findViewById(R.id.actv_food_description_id);
		food.requestFocus();
		food.setText("app");
		idle();
		ListAdapter ad = food.getAdapter();
		System.out.println("count " + ad.getCount());
		ListView lv = new ListView(a);
		lv.setAdapter(ad);
		food.getOnItemClickListener().onItemClick(lv, null, 0, ad.getItemId(0));
		idle();
		Spinner sp = (Spinner) a.findViewById(R.id.sp_servings_id);
		System.out.println("servings " + sp.getAdapter().getCount() + " " + sp.getSelectedItem());
		System.out.println("amount " + ((EditText) a.findViewById(R.id.et_amount_id)).getText() + " cal " + ((EditText) a.findViewById(R.id.et_calories_id)).getText());
		sp.setSelection(1);
		idle();
		System.out.println("amount " + ((EditText) a.findViewById(R.id.et_amount_id)).getText() + " cal " + ((EditText) a.findViewById(R.id.et_calories_id)).getText());
		EditText amount = (EditText) a.findViewById(R.id.et_amount_id);
		amount.requestFocus();
		amount.setText("150");
		idle();
		System.out.println("amount " + amount.getText() + " cal " + ((EditText) a.findViewById(R.id.et_calories_id)).getText());
		a.findViewById(R.id.bt_add_food_item_id).performClick();
		idle();
		ListView list = (ListView) a.findViewById(R.id.lv_planned_events_id);
		System.out.println("items " + list.getAdapter().getCount() + " total " + ((EditText) a.findViewById(R.id.et_total_calories_id)).getText());
	}
}
