/*
 * Lists the challenges that ChallengesManager reads; each row shows the text and then either the
 * points or a well-done label, chosen by the manager's done flag. A tap marks the challenge done
 * through the manager, which saves the flag and calls the bridge only the first time, and then the
 * list is redrawn. The GamificationListener methods show reward and level dialogs at once and
 * leave the header and points updates empty.
 */
package com.mivatia.challenges;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calvitor.listeners.GamificationListener;
import com.calvitor.views.LevelDialog;
import com.calvitor.views.RewardDialog;
import com.mivatia.mydietcoachprilib.R;

/**
 * The challenges screen: each challenge with its points, or done. A tap marks it done.
 */
public class TrackChallengesActivity extends Activity implements GamificationListener {
	private ArrayAdapter<Challenge> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.track_challenges);
		final ChallengesManager manager = ChallengesManager.getInstance(this);
		adapter = new ArrayAdapter<Challenge>(this, R.layout.track_challenge, manager.getChallenges()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses the recycled row when the list gives one, otherwise inflates a fresh one
				// with no parent.
				View row = convertView != null ? convertView
						: View.inflate(getContext(), R.layout.track_challenge, null);
				Challenge challenge = getItem(position);
				((TextView) row.findViewById(R.id.tv_challenge_text)).setText(challenge.getText());
				((TextView) row.findViewById(R.id.state)).setText(manager.isDone(challenge)
						? getString(R.string.well_done) : challenge.getPoints() + getString(R.string._points));
				return row;
			}
		};
		ListView list = (ListView) findViewById(R.id.lv_challenges);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				manager.markDone(TrackChallengesActivity.this, adapter.getItem(position));
				// Redraws the rows so the tapped one shows well done; tapping a challenge that is
				// already done changes nothing.
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public Context getContext() {
		// The activity itself is the context the gamification code works with.
		return this;
	}

	@Override
	public void addGotRewardHeader(View v) {
	}

	@Override
	public void showPopup(RewardDialog d) {
		d.show();
	}

	@Override
	public void showPopup(LevelDialog d) {
		d.show();
	}

	@Override
	public void updatePoints() {
	}
}
