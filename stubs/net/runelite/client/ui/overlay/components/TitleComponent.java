// Stands in for the game client: a centred title in its colour; a null text draws as nothing.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Objects;

/**
 * Returns the title drawn instead of RuneLite's Dimension, and keeps no bounds or preferred size.
 */
public class TitleComponent implements LayoutableRenderableEntity {

    private final String text;
    private final Color color;

    private TitleComponent(String text, Color color) {
        this.text = text;
        this.color = color;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String render(Graphics2D graphics, int x, int y, int width) {
        String title = Objects.toString(text, "");
        graphics.setColor(color);
        graphics.drawString(title, x + (width - graphics.getFontMetrics().stringWidth(title)) / 2, y);
        return title;
    }

    public static class Builder {

        private String text;
        private Color color = Color.WHITE;

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder color(Color color) {
            this.color = color;
            return this;
        }

        public TitleComponent build() {
            return new TitleComponent(text, color);
        }
    }
}
