/*
 * Runs the plug-in through whole scenarios. Each test sets the player's tile, inventory, bank and
 * settings, then drives passes, posts events or renders the overlay. It then compares the recorded
 * actions or the panel's lines. The world lives in static fields that layWorld resets before every
 * test, and stop shuts the plug-in down afterwards. Settings are stored as text and read back on
 * each call, so a test can change them between passes.
 */
package gg.normetro.minigames;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Guice;
import com.google.inject.Injector;

import garden.juice.tasks.BankingTask;
import garden.juice.tasks.BotActivity;
import garden.juice.tasks.CompleteMinigameTask;
import garden.juice.tasks.JuiceMakingTask;
import garden.juice.tasks.JuiceTurnInTask;
import gg.normetro.minigames.overlay.InfoBox;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.text.NumberFormat;
import java.util.List;
import java.util.stream.Collectors;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.XpDropEvent;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.Actions;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.events.InventoryChanged;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Loads the plug-in as the client does on the stand-in world. A test holds the task manager's lock from
// the start on, so the plug-in's own loop waits and each pass() is the test's.
class SquireSorceressGardenTest {

    /**
     * IN_BANK lies two tiles from the bank booth's tile, and BY_TREE one tile from the tree's.
     */
    private static final WorldPoint IN_BANK = new WorldPoint(3270, 3167, 0);
    private static final WorldPoint BY_TREE = new WorldPoint(2916, 5489, 0);
    private static final int PESTLE = 233, SQIRK = 10845, GLASS = 1919, JUICE = 10849, HERB = 257;

    /**
     * JUnit makes a new instance per test, so each test gets fresh ConfigManager, EventBus and
     * OverlayManager singletons.
     */
    private final Injector client = Guice.createInjector();
    private final PluginManager plugins = client.getInstance(PluginManager.class);
    private final OverlayManager overlays = client.getInstance(OverlayManager.class);
    private final EventBus eventBus = client.getInstance(EventBus.class);
    private final SquireSorceressGarden plugin = new SquireSorceressGarden();

    @BeforeEach
    void layWorld() {
        // Inventory, bank, run state, objects and log are static fields. Without this reset, one
        // test's items and actions would leak into the next.
        Players.getLocal().setWorldLocation(IN_BANK);
        Inventory.ITEMS.clear();
        Bank.ITEMS.clear();
        Bank.opened = false;
        Movement.runEnabled = false;
        Movement.runEnergy = 100;
        TileObjects.OBJECTS.clear();
        // Every test starts with this tree and booth, whose ids appear in the expected
        // interactions.
        TileObjects.OBJECTS.add(new TileObject(12943, "Tree", new WorldPoint(2917, 5489, 0)));
        TileObjects.OBJECTS.add(new TileObject(10355, "Bank booth", new WorldPoint(3268, 3167, 0)));
        Actions.LOG.clear();
    }

    @AfterEach
    void stop() throws Exception {
        // Shuts the loop thread down and unregisters from events, so nothing from this test acts
        // on the next test's world.
        plugins.stopPlugin(plugin);
    }

    private void config(String key, Object value) {
        // The value is stored as String.valueOf(value), for example BotActivity.MAKE as "MAKE",
        // and the config reads parse it back.
        client.getInstance(ConfigManager.class).setConfiguration("squiresorceressgarden", key, value);
    }

    /**
     * Each Item is one unit, so a count of 28 fills 28 slots rather than forming one stack.
     */
    private static void add(List<Item> items, int id, int count) {
        for (int i = 0; i < count; i++) {
            items.add(new Item(id, "Item " + id));
        }
    }

    /**
     * The log is cleared first so the result holds only this pass's actions. It is copied because
     * the next pass clears the list again. run() locks the manager, which works while the test
     * holds that lock because Java monitors are reentrant.
     */
    private List<String> pass() {
        Actions.LOG.clear();
        plugin.getManager().run();
        return List.copyOf(Actions.LOG);
    }

    /**
     * EventBus.post calls the subscriber on this thread, so counters are updated before this
     * returns.
     */
    private void added(int itemId) {
        eventBus.post(new InventoryChanged(InventoryChanged.ChangeType.ITEM_ADDED, itemId));
    }

    private List<String> render() {
        // Draws one frame on a throwaway image and returns the lines of the first overlay, the
        // plug-in's only one.
        overlays.render(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB).createGraphics());
        return overlays.getOverlays().get(0).getPanelComponent().getLines();
    }

    @Test
    void startsWithItsTasksAndOverlayAndStops() throws Exception {
        // Holding the lock from before start keeps the loop's first pass waiting, so no pass runs
        // before these checks.
        synchronized (plugin.getManager()) {
            plugins.startPlugin(plugin);
            assertNotNull(plugin.getStarted());
            // This order is the priority order: a pass tries Banking first and stops at the first
            // task that acts.
            assertEquals(List.of(BankingTask.class, CompleteMinigameTask.class, JuiceMakingTask.class, JuiceTurnInTask.class),
                    plugin.getManager().getTasks().stream().map(Object::getClass).collect(Collectors.toList()));
            assertEquals(1, overlays.getOverlays().size());
            assertTrue(overlays.getOverlays().get(0) instanceof InfoBox);
            added(SQIRK);

            // Stopping must remove the overlay and reset the counters; otherwise the sqirk event
            // above would still count 1.
            plugins.stopPlugin(plugin);
            assertEquals(List.of(), overlays.getOverlays());
            assertEquals(0, plugin.getSqirkCount());

            plugins.startPlugin(plugin);
            // Four, not eight: shutDown emptied the manager, so the restart adds each task once.
            assertEquals(4, plugin.getManager().getTasks().size());
            assertEquals(1, overlays.getOverlays().size());
        }
    }

    @Test
    void passesRunEveryGameTickOnTheirOwn() throws Exception {
        config("botActivity", BotActivity.MAKE);
        add(Bank.ITEMS, GLASS, 9);
        add(Inventory.ITEMS, PESTLE, 1);
        plugins.startPlugin(plugin);
        // No lock is held here, so the loop runs by itself. This polls every 50 ms, for up to 5 s,
        // until two actions are logged.
        for (int waited = 0; Actions.LOG.size() < 2 && waited < 5000; waited += 50) {
            Thread.sleep(50);
        }
        assertEquals(List.of("bank open", "bank withdraw {1919=9}"), Actions.LOG.subList(0, 2));
    }

    @Test
    void completingMinigameWalksToTheTreeAndUsesIt() throws Exception {
        synchronized (plugin.getManager()) {
            plugins.startPlugin(plugin);
            // From the bank tile, with run off and full energy, the first pass turns run on and
            // walks to BY_TREE.
            assertEquals(List.of("run on", "walk to (2916, 5489, 0)"), pass());
            assertEquals("Completing Minigame", plugin.getManager().getCurrentTask());
            // The second pass uses the tree and passes a null action.
            assertEquals(List.of("object 12943 at (2917, 5489, 0) interact [null]"), pass());

            // the herb's name and action are hidden strings, so no herb matches
            config("pickHerbs", true);
            assertEquals(List.of(), pass());

            // With run off again at 24 energy, this pass walks without turning run on.
            Movement.runEnabled = false;
            Movement.runEnergy = 24;
            Players.getLocal().setWorldLocation(IN_BANK);
            assertEquals(List.of("walk to (2916, 5489, 0)"), pass());
        }
    }

    @Test
    void bankingEmptiesAFullInventoryAndTakesStaminas() throws Exception {
        // Twenty-eight single units make a full inventory, which lets Banking act ahead of the
        // minigame.
        add(Inventory.ITEMS, SQIRK, 28);
        Players.getLocal().setWorldLocation(BY_TREE);
        synchronized (plugin.getManager()) {
            plugins.startPlugin(plugin);
            // One step per pass: walk, then open, then deposit all 28.
            assertEquals(List.of("walk to (3271, 3167, 0)"), pass());
            assertEquals("Banking", plugin.getManager().getCurrentTask());
            assertEquals(List.of("bank open"), pass());
            assertEquals(List.of("bank deposit {10845=28}"), pass());

            // the energy item's name is a hidden "", which every item's name contains
            config("useStaminas", true);
            config("stamAmount", 2);
            // The bank now holds just the 28 deposited sqirks, so the match is id 10845, taken
            // stamAmount = 2 times.
            assertEquals(List.of("bank withdraw {10845=2}"), pass());
            // the pass stops at Banking: the minigame does not walk in the same pass
            assertEquals(List.of("bank close"), pass());
        }
    }

    @Test
    void makingJuiceUsesThePestleOrRestocksAtTheBank() throws Exception {
        config("botActivity", BotActivity.MAKE);
        add(Bank.ITEMS, GLASS, 20);
        add(Bank.ITEMS, SQIRK, 40);
        add(Inventory.ITEMS, PESTLE, 1);
        add(Inventory.ITEMS, SQIRK, 3);
        add(Inventory.ITEMS, GLASS, 1);
        synchronized (plugin.getManager()) {
            plugins.startPlugin(plugin);
            // Three sqirks and the pestle give three use actions in one pass, one per sqirk.
            assertEquals(List.of("item 233 use on item 10845", "item 233 use on item 10845", "item 233 use on item 10845"), pass());
            assertEquals("Making Juice", plugin.getManager().getCurrentTask());

            Inventory.ITEMS.removeIf(item -> item.getId() == SQIRK);
            add(Inventory.ITEMS, SQIRK, 1);
            // With one sqirk left, the pass opens the bank instead of using the pestle.
            assertEquals(List.of("bank open"), pass());

            Inventory.ITEMS.clear();
            add(Inventory.ITEMS, PESTLE, 1);
            add(Inventory.ITEMS, JUICE, 2);
            // With the pestle and two juices held, the next three passes deposit the juice, take
            // glasses, then take fruit.
            assertEquals(List.of("bank deposit {10849=2}"), pass());
            // Nine glasses are taken. With the pestle that leaves 28 - 1 - 9 = 18 slots for the
            // sqirk withdraw that follows.
            assertEquals(List.of("bank withdraw {1919=9}"), pass());
            // 20 are asked for; the 18 free slots take 18
            assertEquals(List.of("bank withdraw {10845=18}"), pass());

            // fruit and glasses without the pestle: the pestle is taken from the bank first
            Inventory.ITEMS.removeIf(item -> item.getId() == PESTLE);
            add(Bank.ITEMS, PESTLE, 1);
            assertEquals(List.of("bank withdraw {233=1}"), pass());
        }
    }

    @Test
    void turningInJuiceFetchesJuiceThenWalksToTheSorceress() throws Exception {
        // EXCHANGE, with 30 juices banked and only the pestle held.
        config("botActivity", BotActivity.EXCHANGE);
        add(Bank.ITEMS, JUICE, 30);
        add(Inventory.ITEMS, PESTLE, 1);
        synchronized (plugin.getManager()) {
            plugins.startPlugin(plugin);
            assertEquals(List.of("bank open"), pass());
            assertEquals("Turning In Juice", plugin.getManager().getCurrentTask());
            // 27 of the 30 are taken, because the pestle holds one of the 28 slots.
            assertEquals(List.of("bank withdraw {10849=27}"), pass());
            // the NPC's name is a hidden null, so none is found
            assertEquals(List.of("walk to (3287, 3182, 0)"), pass());

            // at low energy the energy item's name, a hidden null, is looked for with contains(null)
            Inventory.ITEMS.clear();
            Movement.runEnergy = 40;
            // assertThrows sees the exception because pass() calls the manager directly; the
            // loop's own pass would catch and print it.
            assertThrows(NullPointerException.class, this::pass);
        }
    }

    @Test
    void inventoryEventsCountSqirksAndHerbs() throws Exception {
        synchronized (plugin.getManager()) {
            plugins.startPlugin(plugin);
            // The count can be read straight away because posting runs the handler on this thread.
            added(SQIRK);
            assertEquals(1, plugin.getSqirkCount());
            assertEquals(0, plugin.getHerbCount());

            // Id 257 counts in the herb total and under its own counter, while 2481 stays 0.
            added(HERB);
            assertEquals(1, plugin.getHerbCount());
            assertEquals(1, plugin.getCount257());
            assertEquals(0, plugin.getCount2481());

            // A glass pickup and a removal change nothing: only added sqirks and herbs count.
            added(GLASS);
            eventBus.post(new InventoryChanged(InventoryChanged.ChangeType.ITEM_REMOVED, HERB));
            assertEquals(1, plugin.getSqirkCount());
            assertEquals(1, plugin.getHerbCount());
            assertEquals(1, plugin.getCount257());
        }
    }

    @Test
    void thievingXpDropUsesTheBankBooth() throws Exception {
        synchronized (plugin.getManager()) {
            plugins.startPlugin(plugin);
            // The Thieving drop uses the bank booth at once, outside any pass. The log needs no
            // clearing first because layWorld emptied it.
            eventBus.post(new XpDropEvent(Skill.THIEVING));
            assertEquals(List.of("object 10355 at (3268, 3167, 0) interact []"), Actions.LOG);

            Actions.LOG.clear();
            // Other skills do nothing.
            eventBus.post(new XpDropEvent(Skill.ATTACK));
            assertEquals(List.of(), Actions.LOG);
        }
    }

    @Test
    void overlayShowsRuntimeTaskAndCountsByConfig() throws Exception {
        // From the tree tile with an empty inventory, the single pass picks Completing Minigame,
        // which the panel then shows.
        Players.getLocal().setWorldLocation(BY_TREE);
        synchronized (plugin.getManager()) {
            plugins.startPlugin(plugin);
            pass();
            added(SQIRK);
            added(HERB);

            // title and labels are hidden strings; a count is drawn with its hourly rate right after it
            List<String> lines = render();
            assertEquals(14, lines.size());
            assertTrue(lines.get(1).matches("\\d\\d:\\d\\d:\\d\\d"));
            assertEquals("Completing Minigame", lines.get(2));
            assertEquals("00", lines.get(3));
            assertTrue(lines.get(9).startsWith("1"), lines.get(9));

            config("breakDownHerbs", true);
            lines = render();
            assertEquals(4, lines.size());
            assertTrue(lines.get(3).startsWith("1"), lines.get(3));

            config("pickHerbs", true);
            lines = render();
            assertEquals(5, lines.size());
            assertTrue(lines.get(3).startsWith("1"), lines.get(3));
            // The count is one digit here, so dropping the first character leaves the hourly rate.
            // For example, "1240" gives a rate of 240 and allows a profit of up to 360,000.
            long rate = Long.parseLong(lines.get(3).substring(1));
            // The default locale's grouping is parsed, so "1,500" reads as 1500.
            long profit = NumberFormat.getIntegerInstance().parse(lines.get(4)).longValue();
            assertTrue(profit > 0 && profit % 1500 == 0 && profit <= rate * 1500, lines.get(4));

            plugin.setPaintDisabled(true);
            Graphics2D graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
            // With paint disabled the overlay draws nothing and returns null instead of a size.
            assertNull(overlays.getOverlays().get(0).render(graphics));
        }
    }
}
