/*
 * Team detail page: onCreateView inflates the layout, keeps its views and attaches the star
 * listener, then onViewCreated loads the team named by the TeamId argument and fills in the name,
 * the favourite star and the venue block. The team field is set only in onViewCreated, so
 * updateStar and the star listener rely on it having run first.
 */
package be.solririx.voetbal.engine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.solririx.voetbal.engine.model.Club;
import be.solririx.voetbal.engine.model.Venue;

public class TeamFragment extends Fragment
{
	TextView nameView;
	TextView infoView;
	TextView fieldLabelView;
	TextView fieldNumberView;
	ImageView starView;
	View terrainView;
	Club team;

	private void bindListeners() {
		starView.setOnClickListener(new StarClickListener(this));
	}

	final void updateStar() {
		// The selected state mirrors whether the settings store marks this team as a favourite.
		starView.setSelected(team.isFavorite(AppUtils.getSettings(getActivity())));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle args) {
		View view = inflater.inflate(LayoutRes.team, null);
		this.nameView = (TextView)view.findViewById(IdRes.name);
		this.infoView = (TextView)view.findViewById(IdRes.info_field);
		this.fieldLabelView = (TextView)view.findViewById(IdRes.lblField);
		this.fieldNumberView = (TextView)view.findViewById(IdRes.fieldnr);
		this.starView = (ImageView)view.findViewById(IdRes.star);
		this.terrainView = view.findViewById(IdRes.terrain);
		
		bindListeners();

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		Bundle args = getArguments();
		int teamId = args.getInt("TeamId", 0);

		this.team = VoetbalDatabase.getTeam(getActivity(), teamId);
		nameView.setText(team.clubName);
		
		updateStar();
		
		// The venue is looked up by the team's terrainId.
		Venue terrain = VoetbalDatabase.getTerrain(getActivity(), team.terrainId);
		// Without a venue the info, field label and field number views are made invisible and keep
		// their space, while bindVenue hides the venue block entirely with GONE.
		if (terrain == null) {
			infoView.setVisibility(View.INVISIBLE);
			fieldLabelView.setVisibility(View.INVISIBLE);
			fieldNumberView.setVisibility(View.INVISIBLE);
		} else {
			fieldNumberView.setText(team.terrainNr);
		}
		MatchViews.bindVenue(terrain, terrainView);
	}
}
