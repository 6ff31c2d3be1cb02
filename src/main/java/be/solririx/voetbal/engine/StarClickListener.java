/*
 * Click handler for a team's star: toggles the favourite in the settings store, logs toggleOn when
 * toggleFavorite returns true and toggleOff otherwise, with the club name as label, then redraws
 * the star.
 */
package be.solririx.voetbal.engine;

import android.view.View;

class StarClickListener implements View.OnClickListener
{

	final TeamFragment fragment;
	
	StarClickListener(TeamFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		SettingsStore settings = AppUtils.getSettings(fragment.getActivity());
		if (fragment.team.toggleFavorite(settings)) {
        	Analytics.trackEvent(fragment.getActivity(), "team", "toggleOn", fragment.team.clubName);
		} else {
        	Analytics.trackEvent(fragment.getActivity(), "team", "toggleOff", fragment.team.clubName);
		}
		
		fragment.updateStar();
	}

	
	
}
