// Stands in for the game client: a non-player character on the map.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class NPC {

    private final String name;
    private final WorldPoint worldLocation;

    public NPC(String name, WorldPoint worldLocation) {
        this.name = name;
        this.worldLocation = worldLocation;
    }

    public String getName() {
        return name;
    }

    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    @Override
    public String toString() {
        return "npc " + name;
    }
}
