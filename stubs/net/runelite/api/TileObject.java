// Stands in for the game client: an object on a tile of the map, with the actions it offers.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.Actions;

public class TileObject {

    private final int id;
    private final String name;
    private final WorldPoint worldLocation;
    private final List<String> actions;

    public TileObject(int id, String name, WorldPoint worldLocation, String... actions) {
        this.id = id;
        this.name = name;
        this.worldLocation = worldLocation;
        this.actions = Arrays.asList(actions);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    public boolean hasAction(String... names) {
        return Arrays.stream(names).anyMatch(actions::contains);
    }

    /**
     * Only logged to Actions.LOG; the real TileObject acts in game.
     */
    public void interact(String action) {
        Actions.record(this + " interact [" + action + "]");
    }

    @Override
    public String toString() {
        return "object " + id + " at " + worldLocation;
    }
}
