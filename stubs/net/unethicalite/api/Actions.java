// Stands in for the game client: the one list of the player's actions, each with its target, in order.
package net.unethicalite.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Actions {

    public static final List<String> LOG = new CopyOnWriteArrayList<>();

    public static void record(String action) {
        LOG.add(action);
    }
}
