/*
 * Runs on a worker thread started by TabHostActivity.onCreate: after a one-second pause it reads
 * the default tab and posts a TabSelector to the main-thread handler.
 */
package be.solririx.voetbal.engine;

import android.os.Handler;

class TabLoader implements Runnable {
    final TabHostActivity activity;
    final Handler handler;

    TabLoader(TabHostActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);

            // Select the default tab
            final int startTab = activity.getDefaultTab();

            // Notify the UI thread
            handler.post(new TabSelector(this, startTab));

        } catch (Exception e) {
        }
    }

}
