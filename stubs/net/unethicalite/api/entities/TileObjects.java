// Stands in for the game client: the objects on the map's tiles.
package net.unethicalite.api.entities;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

public class TileObjects {

    /**
     * Unlike unethicalite, which queries the loaded scene, every lookup here searches only the
     * objects added to this list.
     */
    public static final List<TileObject> OBJECTS = new ArrayList<>();

    public static TileObject getNearest(int... ids) {
        return getNearest(object -> IntStream.of(ids).anyMatch(id -> id == object.getId()));
    }

    public static TileObject getNearest(Predicate<TileObject> filter) {
        return OBJECTS.stream()
                .filter(filter)
                .min(Comparator.comparingInt(object -> object.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation())))
                .orElse(null);
    }

    public static List<TileObject> getAt(WorldPoint point, int... ids) {
        return OBJECTS.stream()
                .filter(object -> object.getWorldLocation().distanceTo(point) == 0 && IntStream.of(ids).anyMatch(id -> id == object.getId()))
                .collect(Collectors.toList());
    }
}
