// Stands in for the game client: where an overlay sits on the screen.
package net.runelite.client.ui.overlay;

/**
 * Only BOTTOM_LEFT here; RuneLite's enum has more positions.
 */
public enum OverlayPosition {
    BOTTOM_LEFT
}
