/*
 * Shows a START button, a STOP button and a ClockCanvas on a fixed-layout panel, and paints a
 * coloured disc and frame behind each button according to the public IsStop flag. Another
 * component flips IsStop and calls repaint; paint then redraws the indicators and re-applies which
 * button is enabled. The remaining methods forward timing calls to the clock canvas.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

public class StartStopClock extends Panel {

    private static final Color bgcolor = new Color(180, 180, 180);

    public Button button1; // Start Button
    public Button button2; // Stop Button
    public ClockCanvas clockcanvas; // Clock
    public boolean IsStop;

    public StartStopClock(Applet applet) {
        // With no layout manager the setBounds values below are final pixel positions inside this
        // panel.
        this.setLayout(null);
        this.setBackground(bgcolor);
        IsStop = true;
        button1 = new Button("START");
        button2 = new Button("STOP");
        button1.setBounds(16, 18, 46, 20);
        button2.setBounds(75, 18, 46, 20);
        button1.setBackground(new Color(250, 250, 220));
        button2.setBackground(new Color(250, 250, 220));
        button1.setForeground(new Color(0, 100, 0));
        button2.setForeground(Color.red.darker());
        button1.setFont(new Font("SansSerif", Font.BOLD, 10));
        button2.setFont(new Font("SansSerif", Font.BOLD, 10));
        button1.setEnabled(true);
        button2.setEnabled(false);
        clockcanvas = new ClockCanvas();
        clockcanvas.setBounds(138, 4, 50, 50);
        add(button1);
        add(button2);
        add(clockcanvas);
    }

    public void paint(Graphics g) {
        g.setColor(Color.white);
        g.fillRect(0, 0, getSize().width, getSize().height);
        g.setColor(Color.black);
        g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
        if (IsStop) {
            g.setColor(Color.black);
            // Each indicator is a disc from the same call shifted two pixels up and left over a
            // darker one, then outlined.
            MaestroG.fillCircle(40, 30, 38, g);
            g.setColor(new Color(0, 200, 0));
            MaestroG.fillCircle(38, 28, 38, g);
            g.setColor(Color.green.darker());
            MaestroG.drawCircle(38, 28, 38, g);
            // Enabled states are set on every repaint, so after each repaint they match IsStop.
            button1.setEnabled(true);
            button2.setEnabled(false);

            g.setColor(Color.green.darker());
            // The 48x22 rectangle at (15,17) is one pixel larger on every side than button1's
            // 46x20 bounds at (16,18), leaving a one-pixel frame; the rectangle at (74,17) frames
            // button2 the same way.
            g.fillRect(15, 17, 48, 22);
        } else {
            g.setColor(Color.gray);
            MaestroG.fillCircle(40, 30, 38, g);
            g.setColor(Color.lightGray);
            MaestroG.fillCircle(38, 28, 38, g);
            g.setColor(Color.gray);
            MaestroG.drawCircle(38, 28, 38, g);
            button1.setEnabled(false);
            button2.setEnabled(true);

            g.setColor(Color.black);
            g.fillRect(15, 17, 48, 22);
        }

        // This is the opposite test from above, so exactly one disc is coloured: green behind
        // START when stopped, red behind STOP when running.
        if (!IsStop) {
            g.setColor(Color.black);
            MaestroG.fillCircle(99, 30, 38, g);
            g.setColor(Color.red);
            MaestroG.fillCircle(97, 28, 38, g);
            g.setColor(Color.red.darker());
            MaestroG.drawCircle(97, 28, 38, g);
            g.setColor(Color.red.darker());
            g.fillRect(74, 17, 48, 22);
        } else {
            g.setColor(Color.gray);
            MaestroG.fillCircle(99, 30, 38, g);
            g.setColor(Color.lightGray);
            MaestroG.fillCircle(97, 28, 38, g);
            g.setColor(Color.gray);
            MaestroG.drawCircle(97, 28, 38, g);
            g.setColor(Color.black);
            g.fillRect(74, 17, 48, 22);
        }
    }

    public void pause(boolean pausestate) {
    }

    public void start() {
        clockcanvas.start();
    }

    public void increment() {
        clockcanvas.increment();
    }

    /**
     * This and the next two forwarders lock on this panel; start and increment do not.
     */
    public synchronized void setStatus(int PState, int nTime, int DeltaTime) {
        clockcanvas.setStatus(PState, nTime, DeltaTime);
    }

    public synchronized void setSleepTime(int SleepTime) {
        clockcanvas.setSleepTime(SleepTime);
    }

    public synchronized void reset() {
        clockcanvas.reset();
    }

}
