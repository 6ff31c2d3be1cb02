/*
 * Reloads the club list through the activity after each edit of the search text; the other two
 * callbacks do nothing.
 */
package be.solririx.voetbal.kalender;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reloads the club list as the search text changes.
 */
class SearchTextWatcher
        implements TextWatcher {
    final SelectClubActivity activity;

    SearchTextWatcher(SelectClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once per edit with no delay or batching, so every keystroke causes a full reload.
        this.activity.refreshClubs();
    }
}
