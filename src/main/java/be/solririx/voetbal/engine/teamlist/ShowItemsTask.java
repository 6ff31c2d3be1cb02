/*
 * Runs on the handler's thread and passes the loaded rows to the fragment's showItems.
 */
package be.solririx.voetbal.engine.teamlist;

class ShowItemsTask implements Runnable
{
	final LoadItemsTask task;
	final ListItem[] items;

	ShowItemsTask(LoadItemsTask task, ListItem[] items)
	{
		super();
		this.task = task;
		this.items = items;
	}

	public void run()
	{
		this.task.fragment.showItems(this.items);
	}
}
