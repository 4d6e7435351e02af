// Stands in for the game client: the player's 28 inventory slots, one Item per unit, filled from the first.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.IntStream;

import net.runelite.api.Item;

public class Inventory {

    public static final int SIZE = 28;
    public static final List<Item> ITEMS = new ArrayList<>();

    public static boolean isFull() {
        return ITEMS.size() >= SIZE;
    }

    public static boolean contains(int... ids) {
        return contains(item -> IntStream.of(ids).anyMatch(id -> id == item.getId()));
    }

    public static boolean contains(Predicate<Item> filter) {
        return ITEMS.stream().anyMatch(filter);
    }

    public static int getCount(int id) {
        return (int) ITEMS.stream().filter(item -> item.getId() == id).count();
    }

    public static Item getFirst(int id) {
        return getFirst(item -> item.getId() == id);
    }

    public static Item getFirst(Predicate<Item> filter) {
        return ITEMS.stream().filter(filter).findFirst().orElse(null);
    }

    public static List<Item> getAll() {
        return new ArrayList<>(ITEMS);
    }

    /**
     * The slot is the list index, so no empty slot sits between items, as can happen in the game.
     */
    public static Item getItem(int slot) {
        return slot < ITEMS.size() ? ITEMS.get(slot) : null;
    }
}
