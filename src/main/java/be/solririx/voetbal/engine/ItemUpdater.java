package be.solririx.voetbal.engine;

/**
 * Update the UI with a new default item
 */
class ItemUpdater implements Runnable {
    final ItemLoader loader;
    final Tab item;

    ItemUpdater(ItemLoader loader, Tab item) {
        this.loader = loader;
        this.item = item;
    }

    /**
     * Runs on the handler's thread. updateItem skips the change if the item became current
     * meanwhile.
     */
    @Override
    public void run() {
        loader.owner.updateItem(item);
    }

}
