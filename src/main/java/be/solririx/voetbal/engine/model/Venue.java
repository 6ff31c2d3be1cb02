package be.solririx.voetbal.engine.model;

import android.database.Cursor;

public class Venue
{
	public int venueId;

	public int capacity;

	public String name;

	public String city;

	public float latitude;

	public float longitude;

	public String street;

	public String postalCode;

	/**
	 * Columns are read in a fixed order: id, capacity, name, city, latitude, longitude, street,
	 * postal code.
	 */
	public static Venue fromCursor(Cursor c)
	{
		Venue v = new Venue();
		v.venueId = c.getInt(0);
		v.capacity = c.getInt(1);
		v.name = c.getString(2);
		v.city = c.getString(3);
		v.latitude = c.getFloat(4);
		v.longitude = c.getFloat(5);
		v.street = c.getString(6);
		v.postalCode = c.getString(7);
		return v;
	}
}
