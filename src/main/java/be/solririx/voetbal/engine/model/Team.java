/*
 * Plain holder for a team's id, name and code, settable in one constructor call.
 */
package be.solririx.voetbal.engine.model;

public final class Team
{
	public int teamId;

	public String name;

	public String code;
	
	public Team() { }

	public Team(int teamId, String name, String code)
	{
		this.teamId = teamId;
		this.name = name;
		this.code = code;
	}
}
