/*
 * Adapter that shows ListItem rows. It inflates a group header layout for type 0 and the
 * fragment's chosen layout for entries, which the fragment then binds.
 */
package be.solririx.voetbal.engine.teamlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import be.solririx.voetbal.engine.IdRes;
import be.solririx.voetbal.engine.LayoutRes;

class ItemAdapter extends ArrayAdapter
{
	final BaseListFragment fragment;

	/**
	 * Maps each view type index to a layout resource, filled the first time each layout is seen;
	 * for example, a header followed by result rows gives slot 0 = grouphead and slot 1 = the
	 * result layout.
	 */
	private int[] typeSlots = null;
	
	ItemAdapter(BaseListFragment fragment, Context context, int resource, ListItem[] items)
	{
		super(context, resource, items);
		this.fragment = fragment;
	}
	
	@Override
	public int getItemViewType(final int position)
	{
		if (this.typeSlots == null) {
			this.typeSlots = new int[this.getViewTypeCount()];
		}
		ListItem row = (ListItem) this.getItem(position);
		final int resource = row.type == 0 ? LayoutRes.grouphead : this.fragment.getItemLayout(row.payload);
		
		for (int i = 0; i < this.typeSlots.length; i++) {
			if (this.typeSlots[i] == 0) {
				this.typeSlots[i] = resource;
				return i;
			}
			if (this.typeSlots[i] == resource) {
				return i;
			}
		}
		
		// When every slot holds another layout, type 0 is returned.
		return 0;
	}

	@Override
	public int getViewTypeCount()
	{
		// One extra type for header rows.
		return this.fragment.getItemTypeCount() + 1;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent)
	{
		ListItem row = (ListItem) this.getItem(position);
		
		// Recycled views are reused as they are, relying on getItemViewType so that a view already
		// has the row's layout.
		if (v == null) {
			final int resource = row.type == 0 ? LayoutRes.grouphead : this.fragment.getItemLayout(row.payload);
			LayoutInflater inflater = this.fragment.getHostActivity().getLayoutInflater();
			v = inflater.inflate(resource, null);
		}

		if (row.type == 0) {
			((TextView)v.findViewById(IdRes.text1)).setText(row.title);
		} else {
			this.fragment.bindItem(row.payload, v);
		}

		return v;
	}
}
