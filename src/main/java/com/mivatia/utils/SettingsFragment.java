/*
 * Fills a single-choice list with language names and checks the one whose code, at the same index
 * in a parallel code array, is the stored preference. A click stores the code at the clicked
 * position and asks the holding activity to hide the fragment and show its default screen.
 */
package com.mivatia.utils;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.infra.Prefs;

import java.util.Arrays;

/**
 * Picks the language of the local food search (layout set_search_local_language) over the
 * settings screen; a pick is stored and hands the screen back to its activity.
 */
public class SettingsFragment extends Fragment implements AdapterView.OnItemClickListener {

	private SettingsCallbacks callbacks;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The holding activity must implement SettingsCallbacks, or this cast throws
		// ClassCastException on attach.
		callbacks = (SettingsCallbacks) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.set_search_local_language, container, false);
		ListView list = (ListView) view.findViewById(android.R.id.list);
		list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_single_choice,
				getResources().getStringArray(R.array.local_search_language_names)));
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Names and codes must share length and order; when the stored code is absent, indexOf
		// gives -1 and nothing is checked.
		int selected = Arrays.asList(getResources().getStringArray(R.array.local_search_language_codes))
				.indexOf(Prefs.getLocalSearchLanguage(getActivity()));
		if (selected >= 0)
			list.setItemChecked(selected, true);
		list.setOnItemClickListener(this);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes the codes array directly, relying on that same parallel order.
		Prefs.setLocalSearchLanguage(getActivity(), getResources().getStringArray(R.array.local_search_language_codes)[position]);
		callbacks.hideSettingsFragment(true);
	}
}
