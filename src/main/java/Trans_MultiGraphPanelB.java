/*
 * Lays out a control strip (title, plot menu, START/STOP clock, trace radio buttons and an
 * animation speed slider) above a time-plot canvas, and animates a Trans_State on a background
 * thread. A caller picks the quantity by calling plotTimeDependentVoltage, Current or Power with a
 * Trans_State; each resets the state and clock, scans the data, picks a unit prefix for the title
 * from the y range and draws a still frame. The first START click creates the thread, which loops
 * forever: while running it replots, ticks the clock and advances the state, then sleeps for the
 * slider-derived time. STOP only clears the running flag, so the thread keeps polling.
 */
import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class Trans_MultiGraphPanelB extends Panel
        implements MouseListener, ItemListener, Runnable, AdjustmentListener {

    // Color Scheme
    private static final Color tinta = new Color(236, 236, 221);
    /**
     * Both tints hold the same colour; tinta backs the trace radio buttons and tinta2 the plot
     * frame.
     */
    private static final Color tinta2 = new Color(236, 236, 221);
    private static final Color bgcolor = new Color(255, 255, 255);

    // Scroll Bar
    private Scrollbar slider;

    /** Fuentes **/
    private static final Font titlefont = new Font("SansSerif", Font.BOLD, 16);
    private static final Font labfont = new Font("SansSerif", Font.PLAIN, 11);

    /** Textual Labels **/
    private Label titlelabel;
    private Label selectlabel;

    /** Nombre del Panel **/
    private String titulo;

    /** Choice Menu **/
    public Choice c1;

    /** Thread Corriendo **/
    public Thread tron;
    /**
     * Gates the work in run; START sets it and STOP clears it in mouseHandler.
     */
    private boolean IsTronRunning;
    /**
     * Set on the first START click so later clicks resume instead of creating another thread.
     */
    public boolean ThreadStarted;
    /**
     * Written only in mouseHandler: false after START, true after STOP.
     */
    public boolean button_one_ON = true;

    /**
     * Milliseconds run sleeps per pass; 50 only sets the slider's starting position, after which
     * adjustmentValueChanged overwrites it.
     */
    private int SleepTime = 50;

    /** Auxiliary State Machine **/
    private Trans_State t_state;

    /** Canvas para dibujar las graficas **/
    public TransGraphCanvas tgc1;
    public TransGraphCanvas2 tgc3;

    /** Reloj para Medir Tiempo **/
    StartStopClock ssc;

    /** Applet Object **/
    Applet applet;

    /**
     * Selects the branch in plotDynamicRun: 1 voltage, 2 current, 3 power, 5 random test data; any
     * other value makes a pass draw nothing.
     */
    public int DynamicRunType = 1; // el tipo de corrida dinamica es 1 por default

    /** Checkboxes **/
    public CheckboxGroup cbxgroup;
    public Checkbox cbx1, cbx2;

    /**
     * Slider range; adjustmentValueChanged reloads both from the slider before using them.
     */
    private int SCROLLMIN = 0, SCROLLMAX = 251;

    /**
     * Trans_MultiGraphPanelB
     * Graphics Panel with start/stop clock, trace switch, speed slider
     * and time dependent plot canvas
     *
     */

    public Trans_MultiGraphPanelB(Applet applet1, String titl) {

        applet = applet1;
        titulo = titl;

        // LAYOUT GRANDE
        this.setLayout(null);

        // COLOR DE FONDO
        this.setBackground(bgcolor);

        // CHOICE MENU
        c1 = new Choice();
        c1.addItem(" Select a Plot");
        c1.addItem(" Time Dependent Voltage");
        c1.addItem(" Time Dependent Current");
        c1.addItem(" Time Dependent Power");
        c1.setBackground(bgcolor);
        c1.setFont(labfont);

        // TITLE
        titlelabel = new Label(titl, Label.LEFT);
        titlelabel.setFont(titlefont);
        titlelabel.setForeground(Color.black);

        // INSTRUCCION PARA USAR MENU CHOICE
        selectlabel = new Label("click to select plot", Label.CENTER);
        selectlabel.setFont(labfont);
        selectlabel.setBackground(bgcolor);
        selectlabel.setForeground(Color.blue);
        selectlabel.setBounds(200, 30, 100, 25);

        // CANVIA GRAFICA

        tgc3 = new TransGraphCanvas2();

        // RELOJ
        ssc = new StartStopClock(applet);

        // TICKET
        cbxgroup = new CheckboxGroup();
        // Grouped as radio buttons, starting on Trace Off.
        cbx1 = new Checkbox("Trace On", cbxgroup, false);
        cbx2 = new Checkbox("Trace Off", cbxgroup, true);
        cbx1.setBackground(tinta);
        cbx2.setBackground(tinta);

        // ANIMATION SPEED SLIDER
        slider = new Scrollbar(Scrollbar.HORIZONTAL, SCROLLMAX - SleepTime, 1, SCROLLMIN, SCROLLMAX);
        this.add(slider);
        slider.setBackground(Color.white);
        slider.setBounds(536, 26, 125, 15);

        // SLIDER BORDER
        Panel superbarraslider = new Panel();
        superbarraslider.setBackground(Color.black);
        superbarraslider.setBounds(535, 25, 127, 17);
        this.add(superbarraslider);

        // INTRODUCE APPLICATION PARTS
        this.add(titlelabel);
        this.add(c1);
        this.add(tgc3);
        this.add(ssc);
        this.add(cbx1);
        this.add(cbx2);

        // POSICION DE LOS APLICATION PARTS
        titlelabel.setBounds(5, 5, 200, 25);
        c1.setBounds(5, 30, 195, 25);
        tgc3.setBounds(5, 66, 795, 314);
        ssc.setBounds(215, 4, 198, 58);
        cbx1.setBounds(420, 17, 90, 15);
        cbx2.setBounds(420, 33, 90, 15);

        // BORDE PARA GRAFICAS
        Panel background = new Panel();
        background.setBackground(tinta2);
        this.add(background);
        background.setBounds(5, 66, 795, 316);
        Panel superbarra = new Panel();
        superbarra.setBackground(Color.black);
        this.add(superbarra);
        superbarra.setBounds(4, 65, 797, 318);

        // BORDER
        Panel barra1 = new Panel();
        barra1.setBackground(Color.black);
        barra1.setBounds(4, 220, 200, 60);

        // FONDO TICKET
        Panel tickbackground = new Panel();
        tickbackground.setBackground(tinta);
        this.add(tickbackground);
        tickbackground.setBounds(415, 16, 100, 32);
        Panel tickborder = new Panel();
        tickborder.setBackground(Color.black);
        this.add(tickborder);
        tickborder.setBounds(414, 15, 102, 34);

        // INDICADORES SWITCH 1
        IsTronRunning = false;
        ThreadStarted = false;
        // The clock panel's buttons report here through mouse clicks, handled in mouseHandler.
        ssc.button1.addMouseListener(this);
        ssc.button2.addMouseListener(this);

        // ITEM LISTENER
        cbx1.addItemListener(this);
        cbx2.addItemListener(this);

        // ADJUSTMENT LISTENER
        slider.addAdjustmentListener(this);
    }

    /**
     * Paint Trans_MultiGraphPanelB
     * Graphics Object
     */
    public void paint(Graphics g) {

        // Labels the speed slider and draws arrowtips under its two ends, blue at the slow left
        // end and red at the fast right end; the child components paint themselves.
        g.setFont(labfont);
        g.setColor(Color.blue);
        g.drawString("animation speed", 560, 22);
        g.setColor(Color.blue.darker());
        MaestroG.drawArrowtip(545, 47, 4, g);
        MaestroG.drawArrowtip(553, 47, 4, g);
        g.setColor(Color.red.darker());
        MaestroG.drawArrowtip(642, 47, 3, g);
        MaestroG.drawArrowtip(650, 47, 3, g);

    }

    /**
     * MOUSE-LISTENER SERVICES
     */
    public void mouseClicked(MouseEvent event) {
        mouseHandler(event);
    }

    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {
    }

    public void mousePressed(MouseEvent event) {
    }

    public void mouseReleased(MouseEvent event) {
    }

    /**
     * START sets the running flag and either creates the thread on the first click or just swaps
     * the enabled buttons on later ones; STOP clears the flag. Either way the clock's IsStop
     * becomes the opposite of the flag and the clock repaints, and its paint re-applies the same
     * enabled states. This method shares the panel's lock with the plot methods and
     * plotDynamicRun.
     */
    private synchronized void mouseHandler(MouseEvent event) {
        if (event.getSource() == ssc.button1) {
            IsTronRunning = true;
            if (!ThreadStarted) {
                this.start();
                // The flag is set right after start, so a second START takes the other branch;
                // start itself also refuses to make a second thread.
                ThreadStarted = true;
                ssc.button1.setEnabled(false);
                ssc.button2.setEnabled(true);
            } else {
                ssc.button1.setEnabled(false);
                ssc.button2.setEnabled(true);
                notify();
            }
            button_one_ON = false;
        }
        if (event.getSource() == ssc.button2) {
            IsTronRunning = false;
            ssc.button2.setEnabled(false);
            ssc.button1.setEnabled(true);
            button_one_ON = true;
        }
        ssc.IsStop = !IsTronRunning;
        ssc.repaint();

    }

    /**
     * Customize Canvas Graph
     */
    public void itemStateChanged(ItemEvent event) {
        // Only the two trace radio buttons are registered here; each switches the canvas trace on
        // or off.
        if (event.getSource() == cbx1) {
            tgc3.setTrace(true);
        } else if (event.getSource() == cbx2) {
            tgc3.setTrace(false);
        }

    }

    public void adjustmentValueChanged(AdjustmentEvent event) {

        if (event.getSource() == slider) {
            SCROLLMAX = slider.getMaximum();
            SCROLLMIN = slider.getMinimum();
            // With range 0..251 this is 250 - value: the starting value 201 gives 49 ms, the far
            // right 250 gives 0 ms, the far left 0 gives 250 ms.
            SleepTime = (SCROLLMAX - SCROLLMIN) - slider.getValue() - 1;
        }
    }

    /**
     * Plot Time Dependent Voltage
     */
    public synchronized void plotTimeDependentVoltage(Trans_State t_s) {

        // Rebinds the state the animation thread uses, then zeroes it and the clock so a replay
        // starts from time zero; the clock first receives the state's NTime and dtime through
        // setStatus.
        t_state = t_s;
        // Resets the radio buttons to show Trace Off.
        cbx2.setState(true);
        t_state.reset();
        ssc.clockcanvas.setStatus(0, t_state.NTime, t_state.dtime);
        ssc.clockcanvas.reset();

        DynamicRunType = 1;
        tgc3.reset();
        // Draws a still frame; plotDynamicRun switches dynamics on for the animated passes.
        tgc3.setDynamics(false);
        t_state.ScanTimeDependentVoltage();

        String s1 = "";
        // Chooses the unit prefix from the state's range maximum for index 1: [1,1000) or exactly
        // 0 gives plain volts, [1e3,1e6) k, 1e6 and above M, then m, µ, n, p, f for each further
        // factor of 1000, and anything under 1e-15, negatives included, a. For example 2500 fails
        // the first test and gives k V, and 0.0005 gives µ V. A NaN matches no branch and leaves
        // the previous title in place.
        if ((t_state.getYRangeMax(1) >= 1.00) && (t_state.getYRangeMax(1) < 1000) || (t_state.getYRangeMax(1) == 0)) {
            s1 = "   V(d,t) [ V ]                                       ";
            tgc3.setTitle(s1);
        } else if ((t_state.getYRangeMax(1) < 1e6) && (t_state.getYRangeMax(1)) >= 1000) {
            s1 = "   V(d,t) [ k V ]                                     ";
            tgc3.setTitle(s1);
        } else if ((t_state.getYRangeMax(1) >= 1e6)) {
            s1 = "   V(d,t) [ M V ]                                     ";
            tgc3.setTitle(s1);
        } // end if
        else if ((t_state.getYRangeMax(1) < 1.00) && (t_state.getYRangeMax(1) >= 0.001)) {
            s1 = "   V(d,t) [ m V ]                                     ";
            tgc3.setTitle(s1);
        } else if ((t_state.getYRangeMax(1) < 1e-3) && (t_state.getYRangeMax(1) >= 1e-6)) {
            s1 = "   V(d,t) [ \u00B5 V ]                                     ";
            tgc3.setTitle(s1);
        } else if ((t_state.getYRangeMax(1) < 1e-6) && (t_state.getYRangeMax(1) >= 1e-9)) {
            s1 = "   V(d,t) [ n V ]                                     ";
            tgc3.setTitle(s1);
        } else if ((t_state.getYRangeMax(1) < 1e-9) && (t_state.getYRangeMax(1) >= 1e-12)) {
            s1 = "   V(d,t) [ p V ]                                     ";
            tgc3.setTitle(s1);
        } else if ((t_state.getYRangeMax(1) < 1e-12) && (t_state.getYRangeMax(1) >= 1e-15)) {
            s1 = "   V(d,t) [ f V ]                                     ";
            tgc3.setTitle(s1);
        } else if ((t_state.getYRangeMax(1) < 1e-15)) {
            s1 = "   V(d,t) [ a V ]                                     ";
            tgc3.setTitle(s1);
        } // end if

        // The y axis is symmetric about zero, running from minus to plus the range maximum.
        tgc3.setYRangeMax(t_state.getYRangeMax(1));
        tgc3.setYRangeMin(-t_state.getYRangeMax(1));
        tgc3.plot(t_state.x, t_state.y1, t_state.yV1, t_state.yV2);
        tgc3.cleanUp();

    }

    /**
     * Follows the same sequence as the voltage plot with DynamicRunType 2 and range index 2; the
     * unit ladder is the same but labelled in amperes.
     */
    public synchronized void plotTimeDependentCurrent(Trans_State t_s) {

        t_state = t_s;
        cbx2.setState(true);
        t_state.reset();
        ssc.clockcanvas.setStatus(0, t_state.NTime, t_state.dtime);
        ssc.clockcanvas.reset();

        DynamicRunType = 2;
        tgc3.reset();
        tgc3.setDynamics(false);

        t_state.ScanTimeDependentCurrent();

        String s1 = "";
        if ((t_state.getYRangeMax(2) >= 1.00) && (t_state.getYRangeMax(2) < 1000) || (t_state.getYRangeMax(2) == 0)) {
            s1 = "   I (d,t) [ A ]                                   ";
            tgc3.setTitle(s1);
        } else if ((t_state.getYRangeMax(2) < 1e6) && (t_state.getYRangeMax(2)) >= 1000) {
            s1 = "   I (d,t) [ k A ]                                 ";
            tgc3.setTitle(s1);
        } else if ((t_state.getYRangeMax(2) >= 1e6)) {
            s1 = "   I (d,t) [ M A ]                                 ";
            tgc3.setTitle(s1);
        } // end if
        else if ((t_state.getYRangeMax(2) < 1.00) && (t_state.getYRangeMax(2) >= 0.001)) {
            s1 = "   I (d,t) [ m A ]                                 ";
            tgc3.setTitle(s1);
        } else if ((t_state.getYRangeMax(2) < 1e-3) && (t_state.getYRangeMax(2) >= 1e-6)) {
            s1 = "   I (d,t) [ \u00B5 A ]                                 ";
            tgc3.setTitle(s1);
        } else if ((t_state.getYRangeMax(2) < 1e-6) && (t_state.getYRangeMax(2) >= 1e-9)) {
            s1 = "   I (d,t) [ n A ]                                 ";
            tgc3.setTitle(s1);
        } else if ((t_state.getYRangeMax(2) < 1e-9) && (t_state.getYRangeMax(2) >= 1e-12)) {
            s1 = "   I (d,t) [ p A ]                                 ";
            tgc3.setTitle(s1);
        } else if ((t_state.getYRangeMax(2) < 1e-12) && (t_state.getYRangeMax(2) >= 1e-15)) {
            s1 = "   I (d,t) [ f A ]                                 ";
            tgc3.setTitle(s1);
        } else if ((t_state.getYRangeMax(2) < 1e-15)) {
            s1 = "   I (d,t) [ a A ]                                 ";
            tgc3.setTitle(s1);
        } // end if

        tgc3.setYRangeMax(t_state.getYRangeMax(2));
        tgc3.setYRangeMin(-t_state.getYRangeMax(2));
        tgc3.plot(t_state.x, t_state.y1, t_state.yV1, t_state.yV2);
        tgc3.cleanUp();

    }

    /**
     * Follows the same sequence again with DynamicRunType 3 and range index 3, labelled in watts.
     */
    public synchronized void plotTimeDependentPower(Trans_State t_s) {

        t_state = t_s;
        cbx2.setState(true);
        t_state.reset();
        ssc.clockcanvas.setStatus(0, t_state.NTime, t_state.dtime);
        ssc.clockcanvas.reset();

        DynamicRunType = 3;
        tgc3.reset();
        tgc3.setDynamics(false);

        t_state.ScanTimeDependentPower();

        String s1 = "";
        if ((t_state.getYRangeMax(3) >= 1.00) && (t_state.getYRangeMax(3) < 1000) || (t_state.getYRangeMax(3) == 0)) {
            s1 = "   P(d,t)  [ W ]                                ";
            tgc3.setTitle(s1);
        } else if ((t_state.getYRangeMax(3) < 1e6) && (t_state.getYRangeMax(3) >= 1000)) {
            s1 = "   P(d,t)  [ k W ]                                ";
            tgc3.setTitle(s1);
        } else if ((t_state.getYRangeMax(3) >= 1e6)) {
            s1 = "   P(d,t)  [ M W ]                                ";
            tgc3.setTitle(s1);
        } // end if
        else if ((t_state.getYRangeMax(3) < 1.00) && (t_state.getYRangeMax(3) >= 0.001)) {
            s1 = "   P(d,t)  [ m W ]                                ";
            tgc3.setTitle(s1);
        } else if ((t_state.getYRangeMax(3) < 1e-3) && (t_state.getYRangeMax(3) >= 1e-6)) {
            s1 = "   P(d,t)  [ \u00B5 W ]                                ";
            tgc3.setTitle(s1);
        } else if ((t_state.getYRangeMax(3) < 1e-6) && (t_state.getYRangeMax(3) >= 1e-9)) {
            s1 = "   P(d,t)  [ n W ]                                ";
            tgc3.setTitle(s1);
        } else if ((t_state.getYRangeMax(3) < 1e-9) && (t_state.getYRangeMax(3) >= 1e-12)) {
            s1 = "   P(d,t)  [ p W ]                                ";
            tgc3.setTitle(s1);
        } else if ((t_state.getYRangeMax(3) < 1e-12) && (t_state.getYRangeMax(3) >= 1e-15)) {
            s1 = "   P(d,t)  [ f W ]                                ";
            tgc3.setTitle(s1);
        } else if ((t_state.getYRangeMax(3) < 1e-15)) {
            s1 = "   P(d,t)  [ a W ]                                ";
            tgc3.setTitle(s1);
        } // end if

        tgc3.setYRangeMax(t_state.getYRangeMax(3));
        tgc3.setYRangeMin(-t_state.getYRangeMax(3));
        tgc3.plot(t_state.x, t_state.y1, t_state.yV1, t_state.yV2);
        tgc3.cleanUp();

    }

    /***
     * Thread Run
     */
    public void start() {
        // Creates the thread only once; later calls do nothing while tron holds a reference.
        if (tron == null) {
            tron = new Thread(this);
            tron.start();
        }
    }

    /**
     * Never returns. It reads t_state while running, so a plot method must have supplied a
     * Trans_State before START is first pressed.
     */
    public void run() {
        for (;;) {

            // While stopped the loop still sleeps and wakes every SleepTime ms, so resuming needs
            // only the flag.
            if (IsTronRunning) {
                this.plotDynamicRun();
                ssc.clockcanvas.increment();
                t_state.increment();
            }

            try {
                // SleepTime is reread each pass, so a slider move takes effect on the next frame;
                // at 0 ms the loop runs without pause.
                Thread.sleep(SleepTime);
            } catch (InterruptedException ins) {
                // An interrupt is only printed; the loop carries on.
                ins.printStackTrace();
            }
        }
    }

    /***
     * PlotDynamicRun
     */
    public synchronized void plotDynamicRun() {
        // Locks on the panel, so a scan and draw here never interleaves with a plot method
        // resetting the same state and canvas. Each case rescans the state at its current time
        // before drawing; case 5 also clears the canvas and sets the title to Test on every pass.
        switch (DynamicRunType) {
            case 1: {
                t_state.ScanTimeDependentVoltage();
                tgc3.plot(t_state.x, t_state.y1, t_state.yV1, t_state.yV2);
                tgc3.setDynamics(true);
                break;
            }
            case 2: {
                t_state.ScanTimeDependentCurrent();
                tgc3.setDynamics(true);
                tgc3.plot(t_state.x, t_state.y1, t_state.yV1, t_state.yV2);
                break;
            }
            case 3: {
                t_state.ScanTimeDependentPower();
                tgc3.setDynamics(true);
                tgc3.plot(t_state.x, t_state.y1, t_state.yV1, t_state.yV2);
                break;
            }
            case 5: {
                t_state.ScanRandom();
                tgc3.setTitle("Test");
                tgc3.reset();
                tgc3.setDynamics(true);
                tgc3.plot(t_state.x, t_state.y1, t_state.yV1, t_state.yV2);
                break;
            }
            default: {
            }
        }
    }
}
