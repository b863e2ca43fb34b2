package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvitor.dto.ClothNF;
import com.calvitor.utilities.ClothStorage;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;

/**
 * The avatar's fashion items (assets images/1.jpg to images/20.jpg). A tap puts an item on or
 * takes it off; what the avatar wears is kept under the avatar_dresses preference. The clothes got
 * from the rewards service (ClothStorage) follow as items 21, 22... in the order they came.
 */
class AvatarAdapter extends BaseAdapter {
	static final int ITEM_COUNT = 20;

	private final Context context;
	private final TreeSet<Integer> worn = new TreeSet<Integer>();
	private final ArrayList<Integer> shown = new ArrayList<Integer>();
	private ArrayList<ClothNF> clothes = new ArrayList<ClothNF>();
	private HashMap<String, Bitmap> pictures = new HashMap<String, Bitmap>();

	AvatarAdapter(Context context) {
		this.context = context;
		setClothes(pictures);
	}

	/** Shows the stored clothes again, with the pictures downloaded for them (by URL). */
	void setClothes(HashMap<String, Bitmap> pictures) {
		ArrayList<ClothNF> stored = ClothStorage.getClothes(context);
		clothes = stored == null ? new ArrayList<ClothNF>() : stored;
		this.pictures = pictures;
		refresh(true, false);
	}

	void reset() {
		worn.clear();
		shown.clear();
	}

	/** Reads the worn items again if asked, and shows either all items or only the worn ones. */
	void refresh(boolean reload, boolean wornOnly) {
		if (reload) {
			worn.clear();
			for (String item : AppUtils.getString(context, context.getString(R.string.avatar_dresses), "").split(",")) {
				if (item.length() > 0) {
					worn.add(Integer.parseInt(item));
				}
			}
		}
		shown.clear();
		for (int i = 1; i <= ITEM_COUNT + clothes.size(); i++) {
			if (!wornOnly || worn.contains(i)) {
				shown.add(i);
			}
		}
		notifyDataSetChanged();
	}

	boolean isWorn(int item) {
		return worn.contains(item);
	}

	void toggle(int position) {
		Integer item = shown.get(position);
		if (!worn.remove(item)) {
			worn.add(item);
		}
		StringBuilder value = new StringBuilder();
		for (Integer i : worn) {
			value.append(value.length() > 0 ? "," : "").append(i);
		}
		AppUtils.putString(context, context.getString(R.string.avatar_dresses), value.toString());
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return shown.size();
	}

	@Override
	public Integer getItem(int position) {
		return shown.get(position);
	}

	@Override
	public long getItemId(int position) {
		return shown.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: View.inflate(context, R.layout.fashion_item_single_row, null);
		int item = shown.get(position);
		if (item > ITEM_COUNT) {
			((ImageView) row.findViewById(R.id.thumbnail_image)).setImageBitmap(
					pictures.get(clothes.get(item - ITEM_COUNT - 1).getClothUrl()));
		} else {
			try (InputStream in = context.getAssets().open("images/" + item + ".jpg")) {
				((ImageView) row.findViewById(R.id.thumbnail_image)).setImageBitmap(BitmapFactory.decodeStream(in));
			} catch (Exception e) {
				AppUtils.logError(e, "AvatarAdapter - fashion item image failed");
			}
		}
		((TextView) row.findViewById(R.id.state)).setText(
				isWorn(item) ? R.string.remove_fashion_item : R.string.tap_to_dress_your_avatar);
		return row;
	}
}
