import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

/**
 * TransGraphCanvas
 * Plots a quantity along the line, generator at the left and load at
 * the right: the total and its forward and backward waves
 */
public class TransGraphCanvas extends Canvas {

    // Color Scheme
    private static final Color bgcolor = new Color(236, 236, 221);
    private static final Color totalcolor = Color.blue.darker();
    private static final Color forwardcolor = Color.green.darker();
    private static final Color backwardcolor = Color.red.darker();

    /** Fuentes **/
    private static final Font titlefont = new Font("SansSerif", Font.BOLD, 12);
    private static final Font labfont = new Font("SansSerif", Font.PLAIN, 11);

    /** Margenes del area de la grafica **/
    private static final int LEFT = 60, RIGHT = 20, TOP = 28, BOTTOM = 24;

    /** Unidades de los titulos: M, k, ninguna, m, u, n, p, f, a **/
    private static final double[] UNITS = {1e6, 1e3, 1, 1e-3, 1e-6, 1e-9, 1e-12, 1e-15, 1e-18};

    /** Titulo y rango del eje y **/
    String title = "";
    double ymax = 1, ymin = -1;

    /** Posicion, total, onda incidente y onda reflejada **/
    double[] x, y1, yV1, yV2;

    /** Imagen para evitar parpadeo, y escala de la grafica **/
    private Image offscreen;
    private int pw, ph;
    private double top, span;

    public void setTitle(String s) {
        title = s;
        repaint();
    }

    public void setYRangeMax(double max) {
        // Takes effect at the next repaint.
        ymax = max;
    }

    public void setYRangeMin(double min) {
        ymin = min;
    }

    /**
     * Synchronized with paint and reset, so the arrays never change during a paint.
     */
    public synchronized void plot(double[] xs, double[] y, double[] v1, double[] v2) {
        // Copies, so later changes to the caller's arrays leave the plot and any kept traces as
        // they were.
        x = xs.clone();
        y1 = y.clone();
        yV1 = v1.clone();
        yV2 = v2.clone();
        repaint();
    }

    public synchronized void reset() {
        y1 = yV1 = yV2 = null;
        repaint();
    }

    /** Power of 1000 of the unit that the panel's title names **/
    static double unit(double max) {
        // A zero range has no magnitude to pick, so no prefix is used.
        if (max == 0) {
            return 1;
        }
        int i = 0;
        // Picks the first unit not larger than max. For example, 0.003 gives 1e-3 and 3000 gives
        // 1e3. Values below 1e-18 stay at the last entry.
        while (i < UNITS.length - 1 && max < UNITS[i]) {
            i++;
        }
        return UNITS[i];
    }

    public void update(Graphics g) {
        paint(g);
    }

    /**
     * Paint TransGraphCanvas
     * @param g Graphics Object
     */
    public synchronized void paint(Graphics g) {
        int w = getSize().width, h = getSize().height;
        // Rebuilt only when the canvas size changes.
        if (offscreen == null || offscreen.getWidth(null) != w || offscreen.getHeight(null) != h) {
            offscreen = createImage(w, h);
        }
        Graphics2D og = (Graphics2D) offscreen.getGraphics();
        og.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        og.setColor(bgcolor);
        og.fillRect(0, 0, w, h);
        pw = w - LEFT - RIGHT;
        ph = h - TOP - BOTTOM;
        // When ymax is not above ymin, the range becomes ymax-1 to ymax+1, so span is never zero
        // in py.
        top = (ymax > ymin) ? ymax : ymax + 1;
        span = (ymax > ymin) ? ymax - ymin : 2;

        og.setFont(titlefont);
        og.setColor(Color.black);
        og.drawString(title, 10, 18);
        og.setFont(labfont);
        og.setColor(totalcolor);
        og.drawString("\u2014 total", w - 290, 18);
        og.setColor(forwardcolor);
        og.drawString("\u2014 forward wave", w - 230, 18);
        og.setColor(backwardcolor);
        og.drawString("\u2014 backward wave", w - 120, 18);

        // GRAPH AREA, TICKS AND ZERO LINE
        og.setColor(Color.white);
        og.fillRect(LEFT, TOP, pw, ph);
        // Labels are scaled by the same unit as the title. For example, v 0.0025 with u 1e-3
        // prints 2.50.
        double u = unit(Math.max(Math.abs(ymax), Math.abs(ymin)));
        for (int j = 0; j <= 4; j++) {
            // Five lines, from top down to top - span.
            double v = top - j * span / 4;
            og.setColor(Color.lightGray);
            og.drawLine(LEFT, py(v), LEFT + pw, py(v));
            og.setColor(Color.black);
            og.drawString(String.format("%.2f", v / u), 8, py(v) + 4);
        }
        og.drawLine(LEFT, py(0), LEFT + pw, py(0));
        og.drawRect(LEFT, TOP, pw, ph);
        og.drawString("generator", LEFT, h - 8);
        og.drawString("load", LEFT + pw - 24, h - 8);

        // CURVES
        drawBehind(og);
        // After reset only the background and drawBehind show. The total goes last, with a thick
        // stroke, so it lies on top.
        if (y1 != null) {
            og.setColor(forwardcolor);
            drawCurve(og, yV1);
            og.setColor(backwardcolor);
            drawCurve(og, yV2);
            og.setColor(totalcolor);
            og.setStroke(new BasicStroke(2.5f));
            drawCurve(og, y1);
        }
        og.dispose();
        g.drawImage(offscreen, 0, 0, null);
    }

    /** Draws what lies under the present curves **/
    protected void drawBehind(Graphics g) {
    }

    /** Draws one curve along the line **/
    protected void drawCurve(Graphics g, double[] y) {
        int[] xs = new int[y.length], ys = new int[y.length];
        for (int i = 0; i < y.length; i++) {
            // Scales by the last x, so x must run from 0 up to a nonzero end and be at least as
            // long as y.
            xs[i] = LEFT + (int) Math.round(pw * x[i] / x[x.length - 1]);
            ys[i] = py(y[i]);
        }
        g.drawPolyline(xs, ys, y.length);
    }

    private int py(double v) {
        // Maps top to TOP and top - span to TOP + ph. For example, ph 300, top 10, span 20 puts v
        // 0 at TOP + 150.
        return TOP + (int) Math.round(ph * (top - v) / span);
    }
}
