package be.solririx.voetbal.engine.model;

import android.database.Cursor;

public class Venue
{
	public int venueId;

	public int clubId;

	public String name;

	public String address;

	public float latitude;

	public float longitude;

	public String phone1;

	public String phone2;

	/**
	 * Columns are read in a fixed order: id, clubId, name, address, latitude, longitude, phone1,
	 * phone2.
	 */
	public static Venue fromCursor(Cursor c)
	{
		Venue v = new Venue();
		v.venueId = c.getInt(0);
		v.clubId = c.getInt(1);
		v.name = c.getString(2);
		v.address = c.getString(3);
		v.latitude = c.getFloat(4);
		v.longitude = c.getFloat(5);
		v.phone1 = c.getString(6);
		v.phone2 = c.getString(7);
		return v;
	}
}
