// Stands in for the game client: a walk puts the player on its tile at once, so none is ever under way.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.Actions;
import net.unethicalite.api.entities.Players;

public class Movement {

    public static boolean runEnabled;
    /**
     * Never drains here, unlike run energy in the game, which running uses up.
     */
    public static int runEnergy = 100;

    public static boolean walkTo(WorldPoint destination) {
        walk(destination);
        return true;
    }

    public static boolean walkTo(WorldArea area) {
        return walkTo(area.getCenter());
    }

    public static void walk(WorldPoint destination) {
        Players.getLocal().setWorldLocation(destination);
        Actions.record("walk to " + destination);
    }

    public static boolean shouldWalk() {
        return true;
    }

    public static boolean isRunEnabled() {
        return runEnabled;
    }

    public static int getRunEnergy() {
        return runEnergy;
    }

    public static void toggleRun() {
        runEnabled = !runEnabled;
        Actions.record("run " + (runEnabled ? "on" : "off"));
    }
}
