/*
 * Fragment that only inflates the wait layout and holds no data or logic; the empty public
 * constructor lets the framework recreate it.
 */
package be.solririx.voetbal.engine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class WaitFragment extends Fragment
{

	public WaitFragment() {
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle args) {
		return inflater.inflate(LayoutRes.wait, null);
	}
}
