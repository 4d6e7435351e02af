// Stands in for the game client: keeps the overlays added and renders them.
package net.runelite.client.ui.overlay;

import com.google.inject.Singleton;

import java.awt.Graphics2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Singleton
public class OverlayManager {

    private final List<OverlayPanel> overlays = new CopyOnWriteArrayList<>();

    public void add(OverlayPanel overlay) {
        overlays.add(overlay);
    }

    public void remove(OverlayPanel overlay) {
        overlays.remove(overlay);
    }

    public List<OverlayPanel> getOverlays() {
        return overlays;
    }

    /**
     * Renders here; in RuneLite a separate renderer draws overlays.
     */
    public void render(Graphics2D graphics) {
        for (OverlayPanel overlay : overlays) {
            overlay.render(graphics);
        }
    }
}
