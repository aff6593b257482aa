import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Trans_Applet
 * Transient response of a transmission line: a step source with an
 * internal resistance drives a lossless line ended in a resistive load
 */
public class Trans_Applet extends Applet implements ItemListener {

    /** Linea: Vg, Rg, Z0, RL, longitud y velocidad **/
    Trans_State state;

    /** Panel de graficas **/
    Trans_MultiGraphPanelB panel;

    public void init() {
        // No layout manager, so the setBounds calls below fix the layout. 40 + 390 matches the 430
        // height used in main.
        this.setLayout(null);
        TitlePanel title = new TitlePanel("Transmission Line Transients",
                "Vg = 10 V step, Rg = 25 \u03A9,", "Z0 = 50 \u03A9, RL = 150 \u03A9, l = 100 m");
        panel = new Trans_MultiGraphPanelB(this, "Transient Response");
        this.add(title);
        this.add(panel);
        title.setBounds(0, 0, 810, 40);
        panel.setBounds(0, 40, 810, 390);

        // Vg 10 V, Rg 25, Z0 50, RL 150, 100 m at 2e8 m/s, as the title states.
        state = new Trans_State(10, 25, 50, 150, 100, 2e8);
        panel.c1.addItemListener(this);
        panel.plotTimeDependentVoltage(state);
    }

    /**
     * Plot chosen in the panel's menu
     */
    public void itemStateChanged(ItemEvent event) {
        // Index 0 leaves the present plot as it is. Indices 1 to 3 are voltage, current and power.
        switch (panel.c1.getSelectedIndex()) {
            case 1:
                panel.plotTimeDependentVoltage(state);
                break;
            case 2:
                panel.plotTimeDependentCurrent(state);
                break;
            case 3:
                panel.plotTimeDependentPower(state);
                break;
            default:
        }
    }

    /**
     * Stands in for the applet host: a window that holds the applet
     */
    public static void main(String[] args) {
        Trans_Applet applet = new Trans_Applet();
        Frame frame = new Frame("Transmission Line Transients");
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                // Ends the JVM, including the clock's endless thread.
                System.exit(0);
            }
        });
        applet.setPreferredSize(new Dimension(810, 430));
        frame.add(applet);
        frame.pack();
        // init runs after pack, so its setBounds calls fix the final layout.
        applet.init();
        applet.start();
        frame.setVisible(true);
    }
}
