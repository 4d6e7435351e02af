// Stands in for the game client: how a plug-in is listed.
package net.runelite.client.plugins;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * No defaults, unlike RuneLite's.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PluginDescriptor {
    String name();

    String description();

    boolean enabledByDefault();

    boolean hidden();
}
