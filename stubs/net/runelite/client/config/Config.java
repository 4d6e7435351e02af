// Stands in for the game client: the type of a plug-in's settings interface.
package net.runelite.client.config;

public interface Config {
}
