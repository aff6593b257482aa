import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * TransGraphCanvas2
 * Plot canvas of the animation: with trace on, the earlier total
 * curves stay drawn under the present one
 */
public class TransGraphCanvas2 extends TransGraphCanvas {

    private static final Color tracecolor = new Color(180, 180, 235);

    /** Trace On / Off, y animacion corriendo **/
    boolean trace, dynamics;

    /** Curvas anteriores **/
    ArrayList<double[]> traces = new ArrayList<double[]>();

    public synchronized void setTrace(boolean on) {
        trace = on;
        // Turning trace off drops every kept curve.
        if (!on) {
            traces.clear();
        }
        repaint();
    }

    public void setDynamics(boolean on) {
        dynamics = on;
    }

    /**
     * Drops the kept curves and turns trace off, as the panel's switch
     */
    public void cleanUp() {
        setTrace(false);
    }

    public synchronized void plot(double[] xs, double[] y, double[] v1, double[] v2) {
        super.plot(xs, y, v1, v2);
        // Keeps a curve only while both trace and animation are on, and never twice in a row. A
        // stopped animation that replots the same curve adds nothing.
        if (trace && dynamics && (traces.isEmpty() || !Arrays.equals(y1, traces.get(traces.size() - 1)))) {
            // y1 is a fresh clone on each plot, so kept arrays are not shared.
            traces.add(y1);
        }
    }

    protected void drawBehind(Graphics g) {
        // Kept curves are drawn in tracecolor, under the present ones.
        g.setColor(tracecolor);
        for (double[] y : traces) {
            drawCurve(g, y);
        }
    }
}
