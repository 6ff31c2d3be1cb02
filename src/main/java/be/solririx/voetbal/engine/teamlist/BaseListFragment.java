/*
 * Base for list screens whose rows are built on a worker thread: startLoading runs LoadItemsTask,
 * which calls loadItems and posts the rows back to showItems through a Handler. Subclasses fill
 * the rows in collectItems with addHeader and addItem, and they lay out and bind entries. onResume
 * reloads when VoetbalDatabase.version has moved since the last load.
 */
package be.solririx.voetbal.engine.teamlist;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import be.solririx.voetbal.engine.LayoutRes;
import be.solririx.voetbal.engine.VoetbalDatabase;

import java.util.ArrayList;

public abstract class BaseListFragment extends ListFragment
{
	ArrayAdapter adapter;
	int dataVersion = 0;
	ArrayList items;

	void showItems(ListItem[] list)
	{
		FragmentActivity activity = this.getActivity();
		if (activity == null) return;
		
		this.adapter = new ItemAdapter(this, activity, LayoutRes.list_item_match, list);
		this.setListAdapter(this.adapter);
	}

	final ListItem[] loadItems()
	{
		// The version is taken before collecting, so a change made during collection still differs
		// at the next onResume.
		this.dataVersion = VoetbalDatabase.version;
		this.items = new ArrayList<>();
		this.collectItems();
		return this.items.size() == 0 ? new ListItem[0] : (ListItem[]) this.items.toArray(new ListItem[this.items.size()]);
	}

	private void startLoading()
	{
		// The Handler binds to the looper of the thread that starts loading, so showItems runs
		// back on that thread.
		Handler handler = new Handler();
		new Thread(new LoadItemsTask(this, handler)).start();
	}

	protected abstract int getItemLayout(Object m);
	protected abstract void collectItems();
	protected abstract void bindItem(Object m, View view);
	protected abstract void onItemClicked(View view, int i, Object m);
	
	protected int getItemTypeCount()
	{
		return 1;
	}

	public FragmentActivity getHostActivity()
	{
		return this.getActivity();
	}

	protected void addHeaderResource(int i)
	{
		this.addHeader(this.getHostActivity().getString(i));
	}

	protected void addHeader(String title)
	{
		// Valid only during collectItems, since items is created in loadItems.
		this.items.add(ListItem.ofTitle(title));
	}

	protected void addItem(Object m)
	{
		this.items.add(ListItem.ofObject(m));
	}

	protected void reload()
	{
		this.setListAdapter(null);
		this.startLoading();
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		this.startLoading();
	}

	@Override
	public void onListItemClick(ListView list, View view, int i, long l)
	{
		if (this.adapter == null) return;
		ListItem m = (ListItem) this.adapter.getItem(i);
		// Header rows (type 0) ignore clicks.
		if (m.type != 0) this.onItemClicked(view, i, m.payload);
	}

	@Override
	public void onResume()
	{
		if (this.dataVersion != VoetbalDatabase.version) {
			this.reload();
		}

		super.onResume();
	}
}
