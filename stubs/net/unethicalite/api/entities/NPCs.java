// Stands in for the game client: the NPCs on the map; a null name finds none.
package net.unethicalite.api.entities;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.runelite.api.NPC;

public class NPCs {

    public static final List<NPC> NPCS = new ArrayList<>();

    public static NPC getNearest(String name) {
        return NPCS.stream()
                .filter(npc -> npc.getName().equals(name))
                .min(Comparator.comparingInt(npc -> npc.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation())))
                .orElse(null);
    }
}
