// Stands in for the game client: the player's bank; its moves take effect at once, withdrawals up to a full inventory.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Item;
import net.unethicalite.api.Actions;

public class Bank {

    public static final List<Item> ITEMS = new ArrayList<>();
    public static boolean opened;

    public static boolean isOpen() {
        return opened;
    }

    public static void open() {
        opened = true;
        Actions.record("bank open");
    }

    public static void close() {
        opened = false;
        Actions.record("bank close");
    }

    public static void depositInventory() {
        move("deposit", Inventory.ITEMS, ITEMS, item -> true, Long.MAX_VALUE);
    }

    public static void depositAll(int id) {
        move("deposit", Inventory.ITEMS, ITEMS, item -> item.getId() == id, Long.MAX_VALUE);
    }

    /**
     * The mode is ignored and every unit takes its own slot, whereas in the game stackable or
     * noted items share one.
     */
    public static void withdraw(Predicate<Item> filter, int amount, WithdrawMode mode) {
        move("withdraw", ITEMS, Inventory.ITEMS, filter, Math.min(amount, Inventory.SIZE - Inventory.ITEMS.size()));
    }

    public static void withdraw(int id, int amount, WithdrawMode mode) {
        withdraw(item -> item.getId() == id, amount, mode);
    }

    public static void withdrawAll(int id, WithdrawMode mode) {
        withdraw(id, Inventory.SIZE, mode);
    }

    // Records the move as the count of each item id moved, e.g. "bank withdraw {1919=9}"
    private static void move(String action, List<Item> from, List<Item> to, Predicate<Item> filter, long amount) {
        List<Item> moved = from.stream().filter(filter).limit(amount).collect(Collectors.toList());
        moved.forEach(from::remove);
        to.addAll(moved);
        Actions.record("bank " + action + " " + moved.stream()
                .collect(Collectors.groupingBy(Item::getId, LinkedHashMap::new, Collectors.counting())));
    }

    public enum WithdrawMode {
        ITEM
    }
}
