// Stands in for the game client: a line with text on the left and on the right; a null text draws as nothing.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Objects;

/**
 * Draws both texts in plain white with no wrapping or colour settings, unlike RuneLite's
 * LineComponent, and returns the text instead of a size.
 */
public class LineComponent implements LayoutableRenderableEntity {

    private final String left;
    private final String right;

    private LineComponent(String left, String right) {
        this.left = left;
        this.right = right;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String render(Graphics2D graphics, int x, int y, int width) {
        String leftText = Objects.toString(left, "");
        String rightText = Objects.toString(right, "");
        graphics.setColor(Color.WHITE);
        graphics.drawString(leftText, x, y);
        graphics.drawString(rightText, x + width - graphics.getFontMetrics().stringWidth(rightText), y);
        return (leftText + " " + rightText).trim();
    }

    public static class Builder {

        private String left;
        private String right;

        public Builder left(String left) {
            this.left = left;
            return this;
        }

        public Builder right(String right) {
            this.right = right;
            return this;
        }

        public LineComponent build() {
            return new LineComponent(left, right);
        }
    }
}
