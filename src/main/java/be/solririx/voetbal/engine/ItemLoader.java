package be.solririx.voetbal.engine;

/**
 * Perform item loading on a separate thread
 */
class ItemLoader implements Runnable {
    final TabActivity owner;

    ItemLoader(TabActivity owner) {
        this.owner = owner;
    }

    /**
     * Runs off the UI thread and reads currentItem without locking. owner.handler must already
     * exist, as created by startLoading.
     */
    @Override
    public void run() {
        Tab item = owner.getDefaultItem();

        if (item != owner.currentItem) {
            // Post any update back to the view
            owner.handler.post(new ItemUpdater(this, item));
        }
    }
}
