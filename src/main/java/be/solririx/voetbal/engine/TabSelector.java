/*
 * Runs on the main thread; setupContent creates the pager that initTabs then fills.
 */
package be.solririx.voetbal.engine;

class TabSelector implements Runnable {
    final TabLoader task;
    final int tabIndex;

    TabSelector(TabLoader task, int tabIndex) {
        this.task = task;
        this.tabIndex = tabIndex;
    }

    @Override
    public void run() {
        // Select the proper tab
        task.activity.setupContent();
        task.activity.initTabs(tabIndex);
    }
}
