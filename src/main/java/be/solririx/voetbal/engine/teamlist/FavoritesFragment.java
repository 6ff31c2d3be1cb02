/*
 * Favorites screen listing upcoming matches of favorite teams, upcoming friendlies and each
 * favorite team's latest match. A section header is added only when its section has entries. All
 * reads go through VoetbalDatabase and are skipped when the database isn't ready. Entries with a
 * score use the result layout, others the calendar layout.
 */
package be.solririx.voetbal.engine.teamlist;

import android.os.Bundle;
import android.view.View;

import be.solririx.voetbal.engine.AppUtils;
import be.solririx.voetbal.engine.LayoutRes;
import be.solririx.voetbal.engine.MatchActivity;
import be.solririx.voetbal.engine.MatchViews;
import be.solririx.voetbal.engine.SettingsStore;
import be.solririx.voetbal.engine.StringRes;
import be.solririx.voetbal.engine.VoetbalDatabase;
import be.solririx.voetbal.engine.model.Club;
import be.solririx.voetbal.engine.model.Match;

import java.util.Date;
import java.util.List;

public class FavoritesFragment extends BaseListFragment
{
	/**
	 * Loaded on the first collection and reused after.
	 */
	SettingsStore settings;

	protected int getMatchLayout(Match m)
	{
		return m.hasScore() ? LayoutRes.list_item_match_result : LayoutRes.list_item_match_teamcalendar;
	}

	@Override
	protected int getItemLayout(Object m)
	{
		return this.getMatchLayout((Match) m);
	}

	@Override
	public void onViewCreated(View view, Bundle bundle)
	{
		super.onViewCreated(view, bundle);

		this.getListView().setDividerHeight(0);
		this.getListView().setDivider(null);
	}

	@Override
	protected void collectItems()
	{
		if (VoetbalDatabase.isDatabaseReady(this.getActivity())) {
			if (this.settings == null) {
				this.settings = AppUtils.getSettings(this.getActivity());
			}

			// Get my team's next match
			Date now = AppUtils.truncateToDay(new Date());
			int myTeamCount = 0;
			int friendlyCount = 0;
			// Windows end 10, 17 and 24 days from today. The first window yielding any favorite or
			// friendly match ends the search, so earlier empty windows can't cause duplicates.
			for (int days = 10; days < 31; days += 7) {
				Date to = AppUtils.addDays(now, days);
				List<Match> nextFavorites = VoetbalDatabase.getMatchesBetween(this.getActivity(), now, to);
				// A null list ends collection entirely, so the results section is skipped too.
				if (nextFavorites == null) return;

				for (Match m : nextFavorites) {
					// A match counts if either side is a favorite id.
					if (!Club.isTeamFavorite(this.settings, m.homeTeamId) && !Club.isTeamFavorite(this.settings, m.awayTeamId))
					{
						continue;
					}

					if (myTeamCount == 0) {
						this.addHeaderResource(StringRes.mijn_teams);
					}

					this.addItem(m);
					myTeamCount++;
				}

				// Friendlies are listed whatever the teams, so a favorite's friendly appears in
				// both sections.
				for (Match m : nextFavorites) {
					if (!"FRG".equals(m.cupCode)) continue;

					if (friendlyCount == 0) {
						this.addHeaderResource(StringRes.vriendschappelijk);
					}

					this.addItem(m);
					friendlyCount++;
				}

				if ((myTeamCount > 0) || (friendlyCount > 0)) break;
			}

			// Get results
			int[] favorites = this.settings.getTeamFavorites();
			int resultCount = 0;

			// One latest match per favorite, in the stored order, skipping teams with none.
			for (int teamId : favorites) {
				Match res = VoetbalDatabase.getLatestMatch(this.getActivity(), teamId);

				if (res != null) {
					if (resultCount == 0) {
						this.addHeaderResource(StringRes.tab_title_uitslagen);
					}
					
					this.addItem(res);
					resultCount++;
				}
			}
		}
	}

	protected void onMatchClicked(View view, int i, Match m)
	{
		MatchActivity.launch(this.getHostActivity(), m.matchId, true);
	}

	@Override
	protected void onItemClicked(View view, int i, Object m)
	{
		this.onMatchClicked(view, i, (Match) m);
	}

	protected void bindMatch(Match m, View view)
	{
		if (m.hasScore()) {
			MatchViews.bindResult(this.getActivity(), m, view);
		} else {
			MatchViews.bindMatchTime(this.getActivity(), m, view, false);
		}
	}

	@Override
	protected void bindItem(Object m, View view)
	{
		this.bindMatch((Match) m, view);
	}

	@Override
	protected int getItemTypeCount()
	{
		// Result and team-calendar layouts; ItemAdapter adds one more type for headers.
		return 2;
	}
}
