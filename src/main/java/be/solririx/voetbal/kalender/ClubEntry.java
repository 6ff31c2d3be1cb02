/*
 * Pairs a club's number with its display name.
 */
package be.solririx.voetbal.kalender;

public class ClubEntry
{
    public String clubNumber;
    public String clubName;
}
