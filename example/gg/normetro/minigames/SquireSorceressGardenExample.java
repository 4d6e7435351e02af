/*
 * Builds a small world, sets the activity in the config and starts the plug-in, whose own loop
 * then runs passes on its thread. Meanwhile main waits, posts two inventory events and a Thieving
 * XP drop, and writes one overlay frame to overlay.png. After the plug-in stops, it prints the
 * current task and every recorded action.
 */
package gg.normetro.minigames;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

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

// The client's part: lays a small world on the stand-in, loads and starts the plug-in with the activity
// given as the argument (MINIGAME, MAKE or EXCHANGE), lets it run, prints what it did and draws its overlay.
public class SquireSorceressGardenExample {

    public static void main(String[] args) throws Exception {
        String activity = args.length > 0 ? args[0] : "MINIGAME";

        Players.getLocal().setWorldLocation(new WorldPoint(3270, 3167, 0));
        Inventory.ITEMS.add(new Item(233, "Pestle and mortar"));
        if (activity.equals("MINIGAME")) {
            // With the pestle, these 27 units fill all 28 slots, so the plug-in starts from a full
            // inventory.
            Inventory.ITEMS.addAll(Collections.nCopies(27, new Item(10845, "Summer sq'irk")));
        } else if (activity.equals("MAKE")) {
            Inventory.ITEMS.add(new Item(10849, "Summer sq'irkjuice"));
        }
        Bank.ITEMS.addAll(Collections.nCopies(40, new Item(10845, "Summer sq'irk")));
        Bank.ITEMS.addAll(Collections.nCopies(20, new Item(1919, "Beer glass")));
        Bank.ITEMS.addAll(Collections.nCopies(30, new Item(10849, "Summer sq'irkjuice")));
        TileObjects.OBJECTS.add(new TileObject(12943, "Tree", new WorldPoint(2917, 5489, 0)));
        TileObjects.OBJECTS.add(new TileObject(10355, "Bank booth", new WorldPoint(3268, 3167, 0)));

        Injector client = Guice.createInjector();
        // This is set before startPlugin so that the very first pass already reads this activity.
        client.getInstance(ConfigManager.class).setConfiguration("squiresorceressgarden", "botActivity", activity);
        PluginManager plugins = client.getInstance(PluginManager.class);
        SquireSorceressGarden plugin = new SquireSorceressGarden();
        plugins.startPlugin(plugin);
        // The wait is 4200 ms. The loop's first pass runs at once and another follows every 600
        // ms, so roughly eight passes happen before the events.
        Thread.sleep(7 * 600);

        EventBus eventBus = client.getInstance(EventBus.class);
        // These are posted from main while the loop thread may be mid-pass, and the subscriber
        // handles them on this thread.
        eventBus.post(new InventoryChanged(InventoryChanged.ChangeType.ITEM_ADDED, 10845));
        eventBus.post(new InventoryChanged(InventoryChanged.ChangeType.ITEM_ADDED, 257));
        eventBus.post(new XpDropEvent(Skill.THIEVING));

        BufferedImage image = new BufferedImage(300, 260, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        client.getInstance(OverlayManager.class).render(graphics);
        graphics.dispose();
        ImageIO.write(image, "png", new File("overlay.png"));

        System.out.println("current task: " + plugin.getManager().getCurrentTask());
        // Stopping first ends the repeating passes, so no new pass starts while the log prints.
        plugins.stopPlugin(plugin);
        Actions.LOG.forEach(System.out::println);
    }
}
