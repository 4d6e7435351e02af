/*
 * The three jobs the plug-in can run, chosen by the botActivity setting.
 */
package garden.juice.tasks;

public enum BotActivity {
    MINIGAME,
    MAKE,
    EXCHANGE
}
