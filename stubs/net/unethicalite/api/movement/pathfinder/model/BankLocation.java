// Stands in for the game client: the banks the player can walk to.
package net.unethicalite.api.movement.pathfinder.model;

import net.runelite.api.coords.WorldArea;

/**
 * Only one bank here; the real enum lists many.
 */
public enum BankLocation {
    AL_KHARID_BANK(new WorldArea(3269, 3161, 4, 13, 0));

    private final WorldArea area;

    BankLocation(WorldArea area) {
        this.area = area;
    }

    public WorldArea getArea() {
        return area;
    }
}
