/*
 * Settings read under the group squiresorceressgarden. Each default applies until a value is
 * stored for its keyName.
 */
package gg.normetro.minigames;

import garden.juice.tasks.BotActivity;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

/**
 * This group name must match the one passed to setConfiguration, as in the example and the tests.
 */
@ConfigGroup("squiresorceressgarden")
public interface SquireSorceressGardenConfig extends Config {

    /**
     * The key is what callers set, for example "botActivity" with MAKE. The text value is turned
     * back into the enum on each read.
     */
    @ConfigItem(keyName = "botActivity", name = "Activity", description = "Run the minigame, make juice or turn juice in")
    default BotActivity botActivity() {
        return BotActivity.MINIGAME;
    }

    @ConfigItem(keyName = "pickHerbs", name = "Pick herbs", description = "Pick herbs in the garden")
    default boolean pickHerbs() {
        return false;
    }

    @ConfigItem(keyName = "breakDownHerbs", name = "Break down herbs", description = "Show the herb total in the overlay")
    default boolean breakDownHerbs() {
        return false;
    }

    @ConfigItem(keyName = "useStaminas", name = "Use staminas", description = "Withdraw energy items when banking")
    default boolean useStaminas() {
        return false;
    }

    @ConfigItem(keyName = "stamAmount", name = "Stamina amount", description = "How many energy items to withdraw")
    default int stamAmount() {
        return 1;
    }
}
