// Stands in for the game client: a tile of the map.
package net.runelite.api.coords;

/**
 * Has no equals, so points compare by identity, unlike RuneLite's value-equal WorldPoint.
 */
public class WorldPoint {

    private final int x;
    private final int y;
    private final int plane;

    public WorldPoint(int x, int y, int plane) {
        this.x = x;
        this.y = y;
        this.plane = plane;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getPlane() {
        return plane;
    }

    // Tiles apart, counting a diagonal step as one; another plane is out of reach
    public int distanceTo(WorldPoint other) {
        if (plane != other.plane) {
            return Integer.MAX_VALUE;
        }
        return Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + plane + ")";
    }
}
