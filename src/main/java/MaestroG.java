import java.awt.Graphics;

/**
 * MaestroG
 * Static drawing helpers shared by the panels
 */
public class MaestroG {

    /**
     * Filled circle
     * @param x centre x
     * @param y centre y
     * @param d diameter
     * @param g Graphics Object
     */
    public static void fillCircle(int x, int y, int d, Graphics g) {
        // Corner is the centre less half the diameter, rounded down for odd d. For example, d 5 at
        // x 25 starts at 23.
        g.fillOval(x - d / 2, y - d / 2, d, d);
    }

    /**
     * Outlined circle
     * @param x centre x
     * @param y centre y
     * @param d diameter
     * @param g Graphics Object
     */
    public static void drawCircle(int x, int y, int d, Graphics g) {
        g.drawOval(x - d / 2, y - d / 2, d, d);
    }

    /**
     * Small solid triangle
     * @param x centre x
     * @param y centre y
     * @param dir 3 points right, 4 points left
     * @param g Graphics Object
     */
    public static void drawArrowtip(int x, int y, int dir, Graphics g) {
        // Any dir other than 3 points left.
        int s = (dir == 3) ? 3 : -3;
        g.fillPolygon(new int[] {x + s, x - s, x - s}, new int[] {y, y - 4, y + 4}, 3);
    }
}
