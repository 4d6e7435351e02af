// Stands in for the game client: an object can be used from a few tiles away on the player's plane.
package net.unethicalite.api.movement;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;

public class Reachable {

    /**
     * Plain tile distance, ignoring walls and paths.
     */
    private static final int REACH = 3;

    public static boolean isInteractable(TileObject object) {
        return object.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation()) <= REACH;
    }
}
