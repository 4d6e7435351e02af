// Stands in for the game client: one unit of an item, in the inventory or the bank.
package net.runelite.api;

import net.unethicalite.api.Actions;

public class Item {

    private final int id;
    private final String name;

    public Item(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Only logged to Actions.LOG; the real Item acts in game.
     */
    public void interact(String action) {
        Actions.record(this + " interact [" + action + "]");
    }

    public void useOn(Item item) {
        Actions.record(this + " use on " + item);
    }

    public void useOn(NPC npc) {
        Actions.record(this + " use on " + npc);
    }

    @Override
    public String toString() {
        return "item " + id;
    }
}
