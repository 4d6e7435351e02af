// Stands in for the game client: the event posted when an item enters or leaves the inventory.
package net.unethicalite.api.events;

public class InventoryChanged {

    private final ChangeType changeType;
    private final int itemId;

    public InventoryChanged(ChangeType changeType, int itemId) {
        this.changeType = changeType;
        this.itemId = itemId;
    }

    public ChangeType getChangeType() {
        return changeType;
    }

    public int getItemId() {
        return itemId;
    }

    public enum ChangeType {
        ITEM_ADDED,
        ITEM_REMOVED
    }
}
