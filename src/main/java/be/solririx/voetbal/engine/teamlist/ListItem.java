/*
 * A list row: type 0 is a header carrying a title, type 1 an entry carrying a payload for the
 * fragment to bind.
 */
package be.solririx.voetbal.engine.teamlist;

class ListItem
{
	public int type;

	public String title;

	public Object payload;

	static ListItem ofObject(Object m)
	{
		ListItem i = new ListItem();
		i.type = 1;
		i.payload = m;
		return i;
	}

	static ListItem ofTitle(String label)
	{
		ListItem i = new ListItem();
		i.type = 0;
		i.title = label;
		return i;
	}
}
