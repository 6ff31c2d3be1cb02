/*
 * Worker-thread step of list loading. It builds the fragment's rows, then posts them through the
 * handler so ShowItemsTask displays them on the handler's thread.
 */
package be.solririx.voetbal.engine.teamlist;

import android.os.Handler;

class LoadItemsTask implements Runnable
{
	final BaseListFragment fragment;
	final Handler handler;

	LoadItemsTask(BaseListFragment fragment, Handler handler)
	{
		super();
		this.fragment = fragment;
		this.handler = handler;
	}

	public void run()
	{
		final ListItem[] items = this.fragment.loadItems();
		this.handler.post(new ShowItemsTask(this, items));
	}
}
