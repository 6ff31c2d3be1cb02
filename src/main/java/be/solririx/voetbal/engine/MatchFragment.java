/*
 * Shows the details of one match. onCreateView inflates the layout and caches its views, and
 * onActivityCreated, which Android calls afterwards, loads the match named by the "matchid"
 * argument and fills those views. Team and venue rendering is delegated to MatchViews, which
 * receives the root view and the terrain sub-view. The field row is hidden when the match has no
 * field name, and the venue block is hidden when the venue id is zero.
 */
package be.solririx.voetbal.engine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.solririx.voetbal.engine.model.Match;
import be.solririx.voetbal.engine.model.Venue;

public class MatchFragment extends Fragment {

	Match match;

	TextView timeView;
	TextView dateView;
	TextView homeTeamView;
	TextView awayTeamView;
	TextView fieldNrView;
	TextView lastUpdateView;
	TextView statusView;
	TextView fieldLabelView;

	ImageView statusImageView;
	ImageView fieldImageView;

	View terrainView;
	View terrainWrapperView;

	public MatchFragment() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Bundle extras = getArguments();
		// Bundle.getInt returns 0 when the key is absent.
		int matchId = extras.getInt("matchid");

		match = VoetbalDatabase.getMatch(getActivity(), matchId);

		// When a score exists, the time slot shows the score in large text instead of the hour and
		// minute.
		if (match.hasScore()) {
			// With homeScore 3 and awayScore 1 the text becomes "3 - 1".
			timeView.setText(String.valueOf(match.homeScore) + " - " + String.valueOf(match.awayScore));
			timeView.setTextSize(40);
		} else {
			timeView.setText(match.getHourMinuteText());
		}

		dateView.setText(match.getDateText());

		MatchViews.bindMatch(getActivity(), match, getView());

		statusView.setText(match.getStatusLabel(getActivity()));

		fieldNrView.setText(match.fieldName);

		lastUpdateView.setText(match.getLastUpdateText());

		if (match.fieldName == null || match.fieldName.length() == 0) {
			// INVISIBLE keeps the space these views occupy, so the surrounding layout does not
			// shift.
			fieldLabelView.setVisibility(View.INVISIBLE);
			fieldNrView.setVisibility(View.INVISIBLE);
		}

		if (match.venueId != 0) {
			// The venue is looked up only for a nonzero venueId; its details are bound into the
			// cached terrain view.
			Venue venue = VoetbalDatabase.getTerrain(getActivity(), match.venueId);
			MatchViews.bindVenue(venue, terrainView);
		} else {
			// GONE removes the whole terrain block, including its wrapper, from the layout.
			terrainWrapperView.setVisibility(View.GONE);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutRes.match, null);
		timeView = (TextView) view.findViewById(IdRes.time);
		dateView = (TextView) view.findViewById(IdRes.date);
		homeTeamView = (TextView) view.findViewById(IdRes.team_home);
		awayTeamView = (TextView) view.findViewById(IdRes.team_away);
		fieldNrView = (TextView) view.findViewById(IdRes.fieldnr);
		statusView = (TextView) view.findViewById(IdRes.status);
		lastUpdateView = (TextView) view.findViewById(IdRes.last_update);
		terrainView = view.findViewById(IdRes.terrain);
		terrainWrapperView = view.findViewById(IdRes.wrapper_terrain);
		statusImageView = (ImageView) view.findViewById(IdRes.img_status);
		fieldImageView = (ImageView) view.findViewById(IdRes.img_field);
		fieldLabelView = (TextView) view.findViewById(IdRes.lbl_field);
		return view;
	}

}
