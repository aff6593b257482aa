/*
 * Draws a small dial whose red hand moves one step per increment and makes a full turn every nTime
 * steps, with the elapsed time in ns printed under it. The elapsed time is the step count times
 * DeltaTime, which is in ps. setStatus, increment and reset each change the step and then repaint.
 * start launches one background thread that calls increment every SleepTime ms.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * ClockCanvas
 * Dial whose hand turns once in nTime steps, with the elapsed time
 */
public class ClockCanvas extends Canvas implements Runnable {

    /**
     * Small 9-point font for the time label under the dial.
     */
    private static final Font clockfont = new Font("SansSerif", Font.PLAIN, 9);

    /** Paso actual, pasos por vuelta y duracion de un paso en ps **/
    int PState, nTime = 60, DeltaTime;

    /** Reloj corriendo solo **/
    private Thread clock;
    /**
     * Pause in ms between automatic steps; a new value takes effect at the thread's next sleep.
     */
    private int SleepTime = 50;

    public void setStatus(int PState, int nTime, int DeltaTime) {
        this.PState = PState;
        this.nTime = nTime;
        this.DeltaTime = DeltaTime;
        repaint();
    }

    public void increment() {
        PState++;
        repaint();
    }

    public void reset() {
        PState = 0;
        repaint();
    }

    public void setSleepTime(int SleepTime) {
        this.SleepTime = SleepTime;
    }

    public void start() {
        // The null check keeps a second call from starting another thread.
        if (clock == null) {
            clock = new Thread(this);
            clock.start();
        }
    }

    public void run() {
        for (;;) {
            increment();
            try {
                Thread.sleep(SleepTime);
            } catch (InterruptedException ins) {
                ins.printStackTrace();
            }
        }
    }

    public void update(Graphics g) {
        // Skips the default clear of the background, because paint fills the whole area white
        // itself.
        paint(g);
    }

    /**
     * Paint ClockCanvas
     * @param g Graphics Object
     */
    public void paint(Graphics g) {
        g.setColor(Color.white);
        g.fillRect(0, 0, getSize().width, getSize().height);
        g.setColor(Color.black);
        MaestroG.drawCircle(25, 18, 34, g);
        // Four ticks at the top, right, bottom and left, each from radius 14 to 17; y subtracts
        // the cosine because screen y grows downward.
        for (int q = 0; q < 4; q++) {
            double a = q * Math.PI / 2;
            g.drawLine(25 + (int) (14 * Math.sin(a)), 18 - (int) (14 * Math.cos(a)),
                    25 + (int) (17 * Math.sin(a)), 18 - (int) (17 * Math.cos(a)));
        }
        // The angle is measured clockwise from the top: step 15 of 60 gives pi/2, so the hand
        // points right, and steps past nTime wrap around.
        double a = 2 * Math.PI * PState / nTime;
        g.setColor(Color.red.darker());
        g.drawLine(25, 18, 25 + (int) Math.round(13 * Math.sin(a)), 18 - (int) Math.round(13 * Math.cos(a)));
        MaestroG.fillCircle(25, 18, 4, g);

        g.setFont(clockfont);
        g.setColor(Color.black);
        // The cast to long keeps the product from overflowing int, and dividing by 1000 turns ps
        // into whole ns: step 25 times 10000 ps gives 250 ns.
        String s = (long) PState * DeltaTime / 1000 + " ns";
        g.drawString(s, 25 - g.getFontMetrics().stringWidth(s) / 2, 47);
    }
}
