// Stands in for the game client: draws its children one line each, inside its border.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * Stacks children one font height apart with no background, gap or wrapping, unlike RuneLite's
 * panel; getLines exists only in this stub.
 */
public class PanelComponent {

    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();
    private Rectangle border = new Rectangle();
    private Dimension preferredSize = new Dimension();

    public void setBorder(Rectangle border) {
        this.border = border;
    }

    public List<LayoutableRenderableEntity> getChildren() {
        return children;
    }

    public void setPreferredSize(Dimension preferredSize) {
        this.preferredSize = preferredSize;
    }

    // The text of each line drawn in the last frame
    public List<String> getLines() {
        return lines;
    }

    public Dimension render(Graphics2D graphics) {
        int width = preferredSize.width - border.x - border.width;
        int y = border.y;
        lines.clear();
        for (LayoutableRenderableEntity child : children) {
            y += graphics.getFontMetrics().getHeight();
            lines.add(child.render(graphics, border.x, y, width));
        }
        return new Dimension(preferredSize.width, y + border.height);
    }
}
