/*
 * Entry whose choice runs its Runnable on the calling thread; perform always reports success.
 */
package be.solririx.voetbal.engine;

public class RunnableNavItem extends Tab {

    private final Runnable action;

    protected RunnableNavItem(String name, Runnable action) {
        super(name);
        this.action = action;
    }

    @Override
    public boolean perform(TabActivity activity) {
        action.run();
        return true;
    }

}
