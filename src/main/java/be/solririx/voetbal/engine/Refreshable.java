/*
 * One-method interface; what refresh does is left to each implementer.
 */
package be.solririx.voetbal.engine;

public interface Refreshable {

	public void refresh();
	
}
