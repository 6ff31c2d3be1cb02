/*
 * Describes one tab by title, fragment class and argument bundle, and builds a new fragment
 * instance from them through the host activity each time createFragment is called; toString
 * returns the title.
 */
package be.solririx.voetbal.engine;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class FragmentTab
{
	protected String title;
	protected Bundle arguments;
	protected Class fragmentClass;
	final TabHostActivity host;
	
	public FragmentTab(TabHostActivity host) {
		this.host = host;
	}
	
	public Bundle getArgs() {
		return arguments;
	}
	
	public Class getFragmentClass() {
		return fragmentClass;
	}
	
	public Fragment createFragment() {
		return Fragment.instantiate(host.getSelf(), getFragmentClass().getName(), getArgs());
	}
	
	public String getTitle() {
		return title;
	}
	
	@Override
	public String toString() {
		return getTitle();
	}
}
