// Stands in for the game client: the local player, standing on one tile.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player {

    private WorldPoint worldLocation;

    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    public void setWorldLocation(WorldPoint worldLocation) {
        this.worldLocation = worldLocation;
    }
}
