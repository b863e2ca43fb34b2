/*
 * A popup anchored to a tapped point on the tracking chart that shows an entry's weight, its date
 * and the change since then, with a context menu to share that text or delete the entry. The
 * constructor formats the texts and calls preparePosition to place the window and its arrow
 * relative to the point. A click on menu_popup goes through the host activity's openContextMenu
 * back to this dialog's onCreateContextMenu and onMenuItemSelected. Cancel and dismiss clear the
 * activity reference, after which share does nothing and delete is skipped.
 */
package com.mivatia.mydietcoachpro.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvitor.utilities.ShareHelper;
import com.mivatia.mydietcoachprilib.R;

import com.mivatia.mydietcoachpro.db.WeightDao;
import com.mivatia.mydietcoachpro.infra.WeightEntry;
import com.mivatia.utils.AppUtils;

import java.math.BigDecimal;

public class TrackPopupDialog extends Dialog implements
		DialogInterface.OnCancelListener, DialogInterface.OnDismissListener, View.OnClickListener {

	/**
	 * Weight and change are kept as passed in; change keeps its sign, and a negative change is
	 * shown as a gain.
	 */
	private float weight;
	private String date;
	private float change;
	private boolean useMetric;
	/**
	 * Host activity, used to open and inflate the context menu and for delete; set to null on
	 * cancel or dismiss.
	 */
	private Activity activity;

	/**
	 * Entry removed by the delete item; delete is skipped when it is null.
	 */
	private WeightEntry entry;

	public TrackPopupDialog(Activity a, Context context, float weight,
			String date, float change, boolean metric, WeightEntry weightEntry, Point point, int dialogWidth, int dialogHeight) {
		// Everything after super runs in one try, so a failure part-way is only logged and leaves
		// a partly built dialog.
		super(context);
		try {
			this.weight = weight;
			this.date = date;
			this.change = change;
			this.useMetric = metric;
			this.activity = a;
			this.entry = weightEntry;

			// The window feature has to be requested before setContentView, which the framework
			// requires.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.track_popup_dialog);
			// A transparent background and no dimming let the popup's own drawable and the chart
			// behind it show through.
			getWindow()
					.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			
			preparePosition(context, point, dialogWidth, dialogHeight);

			String[] weird = context.getResources().getStringArray(
					R.array.weight_method);
			// Index 0 of weight_method labels metric values and index 1 labels the others.
			String units = weird[0];
			if (!useMetric) {
				units = weird[1];
			}

			// Metric weights round to one decimal and others to two, so 72.25 shows as 72.3 when
			// metric and 72.25 otherwise.
			BigDecimal rounder = new BigDecimal(weight);
			if (useMetric)
				rounder = rounder.setScale(1, BigDecimal.ROUND_HALF_UP);
			else
				rounder = rounder.setScale(2, BigDecimal.ROUND_HALF_UP);

			String output = "" + rounder.doubleValue();
			boolean lost = true;
			// A negative change is made positive and lost turns false, so the added wording is
			// used below.
			if (change < 0) {
				change = Math.abs(change);
				lost = false;
			}
			String changeText;
			if (useMetric) {
				rounder = new BigDecimal(change);
				rounder = rounder.setScale(1, BigDecimal.ROUND_HALF_UP);
				changeText = rounder.doubleValue() + " " + units;

			} else {
				// Below 1.0, a non-metric change is shown as truncated thousandths with the suffix
				// gr, so 0.5 becomes 500 gr; from 1.0 up it is rounded to two decimals with the
				// unit.
				if (change < 1.0f) {
					changeText = (int) (change * 1000.0f) + " gr";
				} else {
					rounder = new BigDecimal(change);
					rounder = rounder.setScale(2, BigDecimal.ROUND_HALF_UP);
					changeText = rounder.doubleValue() + " " + units;
				}
			}
			
			// The menu button gets this dialog as its context-menu creator, so opening a context
			// menu for it inflates track_popup_context_menu.
			registerForContextMenu(findViewById(R.id.menu_popup));
			findViewById(R.id.menu_popup).setOnCreateContextMenuListener(this);
			((TextView) findViewById(R.id.weight_popup))
					.setText(context.getResources().getString(
							R.string.weight_popup)
							+ " " + output + " " + units);
			((TextView) findViewById(R.id.date_popup))
					.setText(context.getResources().getString(
							R.string.date_popup)
							+ " " + date);
			((TextView) findViewById(R.id.lost_popup))
					.setText(context.getResources().getString(
							R.string.lost_popup)
							+ " " + changeText + " "+context.getResources().getString(R.string.since_popup));
			// For a gain, the text written just above is replaced with the added wording.
			if (!lost)
				((TextView) findViewById(R.id.lost_popup))
						.setText(context.getResources().getString(
								R.string.added_popup)
								+ " " + changeText +" "+context.getResources().getString(R.string.since_popup));
			// Tapping menu_popup opens the menu and tapping wrapper dismisses the dialog.
			findViewById(R.id.menu_popup).setOnClickListener(this);
			findViewById(R.id.wrapper).setOnClickListener(this);
			setOnDismissListener(this);
			setOnCancelListener(this);
			
		} catch (Exception ex) {
			AppUtils.logError(ex, "TrackPopupDialog failed");
		}
	}

	
	

	/**
	 * Shares the weight loss or gain.
	 */
	private void shareLoss(final Context context) {
		// After cancel or dismiss the activity passed in is null, so nothing is shared.
		if(context == null) {
			return;
		}
		try {
			String[] weird = context.getResources().getStringArray(
					R.array.weight_method);
			String units = weird[0];
			if (!useMetric) {
				units = weird[1];
			}

			BigDecimal rounder = new BigDecimal(weight);
			if (useMetric)
				rounder = rounder.setScale(1, BigDecimal.ROUND_HALF_UP);
			else
				rounder = rounder.setScale(2, BigDecimal.ROUND_HALF_UP);

			String output = "" + rounder.doubleValue();

			boolean lost = true;
			// The constructor's Math.abs acted on its parameter, so this reads the sign from the
			// field, and keeps it for the next share.
			float change = this.change;
			if (change < 0) {
				change = Math.abs(change);
				lost = false;
			}

			String changeText;
			if (useMetric) {
				rounder = new BigDecimal(change);
				rounder = rounder.setScale(1, BigDecimal.ROUND_HALF_UP);
				changeText = rounder.doubleValue() + " " + units;
			} else {
				if (change < 1.0f) {
					// Unlike the popup text, this gram text has no space before gr.
					changeText = (int) (change * 1000.0f) + "gr";
				} else {
					rounder = new BigDecimal(change);
					rounder = rounder.setScale(2, BigDecimal.ROUND_HALF_UP);
					changeText = rounder.doubleValue() + " " + units;
				}
			}

			// The shared sentence is i_had, the weight and unit, then and_added or and_lost with
			// the change, since_popup and the date.
			String text = "";
			text += context.getResources().getString(
					R.string.i_had)
					+ " " + output + " " + units + " ";
			if (!lost)
				text += context.getResources().getString(R.string.and_added)
						+ " " + changeText + " "+context.getResources().getString(R.string.since_popup)+" "
						+ date;
			else
				text += context.getResources().getString(R.string.and_lost)
						+ " " + changeText + " "+context.getResources().getString(R.string.since_popup)+" "
						+ date;
			
			ShareHelper share = new ShareHelper(
					context, text, null, null, false);
			share.configure(false);
			share.share();

		} catch (Exception e) {
			AppUtils.logError(e, "TrackPopupDialog - shareloose failed");
		}
	}

	/**
	 * Position the dialog appropriately.
	 */
	private void preparePosition(Context context, Point point, int dialogWidth, int dialogHeight) {

		try{
			// point is the tapped position, dialogWidth and dialogHeight are only added to it as
			// offsets, and the popup's own size comes from dimension resources, not from its
			// measured layout.
			View arrow = findViewById(R.id.popup_arrow);
			int arrowWidth = context.getResources().getDimensionPixelSize(R.dimen.pin_popup_arrow_width);
			int popDialogWidth = context.getResources().getDimensionPixelSize(R.dimen.tracking_popup_width);
			int popDialogHeight = context.getResources().getDimensionPixelSize(R.dimen.tracking_popup_height);
			int arrowMarginTopFromBottom = context.getResources().getDimensionPixelSize(R.dimen.pin_popup_arrow_center_y_offset);
			
			int x = 0;
			int y = 0;
			
			//arrow layout parameters
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) arrow.getLayoutParams();
			
			//enough space above the point - place the popup above it
			if(point.y - popDialogHeight + arrowMarginTopFromBottom > 0) {
				// The popup goes above the point when its top stays below the screen's top edge:
				// with point.y 500, popup height 300 and arrow offset 20, y is 220.
				y = point.y - popDialogHeight + arrowMarginTopFromBottom;
			}
			//not enough space above - flip dialog below
			else {
				// Otherwise the layout flips: the arrow is attached above pin_info_popup, rotated
				// 180 degrees and moved to the arrow's left margin.
				lp.addRule(RelativeLayout.BELOW, 0);
				lp.addRule(RelativeLayout.ABOVE, R.id.pin_info_popup);
				int arrowLeftMargin = context.getResources().getDimensionPixelSize(R.dimen.pin_popup_arrow_left_margin);
				lp.setMargins(arrowLeftMargin, 0, 0, lp.topMargin);
				arrow.setRotation(180.0f);
				
				// With the flipped background, top and bottom padding are swapped to match the
				// mirrored drawable.
				findViewById(R.id.pin_info_popup).setBackgroundResource(R.drawable.pin_dialog_flip);
				int keep_paddingLeft = findViewById(R.id.pin_info_popup).getPaddingLeft();
				int keep_paddingRight = findViewById(R.id.pin_info_popup).getPaddingRight();
				int keep_paddingTop = findViewById(R.id.pin_info_popup).getPaddingTop();
				int keep_paddingBottom = findViewById(R.id.pin_info_popup).getPaddingBottom();
				findViewById(R.id.pin_info_popup).setPadding(keep_paddingLeft, keep_paddingBottom, keep_paddingRight, keep_paddingTop);
				
				
				//position the popup below the point
				y = point.y + dialogHeight - arrowMarginTopFromBottom;
			}
			
			//program desired X coordinate to be positioned at
			//popup fits on the screen - keep the arrow at its default margin
			if(point.x - context.getResources().getDimensionPixelSize(R.dimen.pin_popup_arrow_center_from_left) + dialogWidth/2 > 0 && point.x - context.getResources().getDimensionPixelSize(R.dimen.pin_popup_arrow_center_from_left) + dialogWidth/2 + popDialogWidth < AppUtils.getScreenWidth((Activity) context)) {
				// Here the point, shifted by the arrow's centre distance and half of dialogWidth,
				// leaves room on both sides, so x takes that value and the arrow keeps its default
				// left margin. context must be an Activity for the screen-width calls; otherwise
				// the cast fails and the whole placement is only logged.
				x = point.x - context.getResources().getDimensionPixelSize(R.dimen.pin_popup_arrow_center_from_left) + dialogWidth/2;
				lp.setMargins(context.getResources().getDimensionPixelSize(R.dimen.pin_popup_arrow_left_margin), lp.topMargin, 0, lp.bottomMargin);
			}
			//point is too far to left - get left of screen and position arrow under the point
			else if(point.x - context.getResources().getDimensionPixelSize(R.dimen.pin_popup_arrow_center_from_left) + dialogWidth/2 <= 0) {
				// Too far left: the window sits at x 0 and the arrow's left margin moves it under
				// the point, less half the arrow's width.
				lp.setMargins(point.x+dialogWidth/2-arrowWidth/2, lp.topMargin, 0, lp.bottomMargin);
				x = 0;
			}
			//point is too far to right - get right of screen and position arrow under the point
			else {
				// Too far right: the window is flush with the right screen edge and the arrow
				// margin is measured from that x.
				x = AppUtils.getScreenWidth((Activity) context) - popDialogWidth;
				lp.setMargins(point.x-x+dialogWidth/2-arrowWidth/2, lp.topMargin, 0, lp.bottomMargin);
			}
			//set layouts
			arrow.setLayoutParams(lp);
			
				// Top-left gravity makes x and y offsets from the top-left corner rather than from
				// the centre.
				WindowManager.LayoutParams wlmp = getWindow().getAttributes();
				wlmp.gravity = Gravity.TOP | Gravity.LEFT;
				wlmp.x = x;
				wlmp.y = y;
		}
		catch(Exception e) {
			AppUtils.logError(e, "TrackPopupDialog - prepareDialogPosition failed");
		}
	}
		

	@Override
	public void onCancel(DialogInterface dialog) {

		// dialog is this dialog; dismissing it also runs onDismiss.
		this.activity = null;
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.wrapper) {
			dismiss();
		} else if (id == R.id.menu_popup) {
			// Going through the activity makes the view's context-menu listener, this dialog,
			// build the menu.
			activity.openContextMenu(v);
		}
	}

	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		activity.getMenuInflater().inflate(
				R.menu.track_popup_context_menu, menu);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		
		this.activity = null;
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * Pressed share or delete icon from popup menu
	 */
	@Override
	public boolean onMenuItemSelected(int featureid, MenuItem item) {
		// Share and delete report the item as handled by returning true; any other item goes to
		// onContextItemSelected.
		int id = item.getItemId();
		if (id == R.id.menu_share) {
			shareLoss(activity);
		} else if (id == R.id.menu_delete) {
			// Delete needs both the entry and a live activity, and the activity must be an
			// ActivityTracking whose refreshData is called once the entry is deleted.
			if(entry != null && activity != null) {
				try {
					WeightDao wDao = new WeightDao(activity.getApplicationContext());
					wDao.deleteEntry(entry);
					(((ActivityTracking)activity)).refreshData();
					// The popup closes only when delete and refresh both succeed; a failure is
					// logged and the popup stays open.
					dismiss();
				}
				catch(Exception e) {
					AppUtils.logError(e, "Failed to delete item from popup");
				}
			}
		} else {
			return super.onContextItemSelected(item);
		}
		return true;
	}
	
}
