// Stands in for the game client: one line of a panel.
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

/**
 * Here render takes coordinates and returns the text drawn, where RuneLite's returns a Dimension.
 */
public interface LayoutableRenderableEntity {

    // Draws the line with its baseline at y and gives the text drawn
    String render(Graphics2D graphics, int x, int y, int width);
}
