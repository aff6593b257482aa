/*
 * Drives the panel with a null applet and checks three things. Titles take their unit prefix from
 * the range, and trace keeps earlier curves while the animation plots. The start and stop buttons
 * run and halt the clock and the state's step together. Switching plot drops the kept curves and
 * sets the clock and step back to zero.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;
import org.junit.Test;

public class Trans_MultiGraphPanelBTest {

    private static void click(Component button) {
        // A single click at (5, 5), delivered to the button's listeners on this thread.
        button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 s, then asserts, so a timeout fails instead of
        // hanging.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void titlesFollowTheRangeAndTraceKeepsCurves() {
        Trans_MultiGraphPanelB panel = new Trans_MultiGraphPanelB(null, "Test");
        // A 3000 V step gives a range of 3000, and unit picks 1e3, so "k V"; 0.003 passes 1e6, 1e3
        // and 1 and stops at 1e-3, "m V".
        panel.plotTimeDependentVoltage(new Trans_State(3000, 25, 50, 150, 100, 2e8));
        assertTrue(panel.tgc3.title.contains("k V"));
        Trans_State state = new Trans_State(0.003, 25, 50, 150, 100, 2e8);
        panel.plotTimeDependentVoltage(state);
        assertTrue(panel.tgc3.title.contains("m V"));
        assertEquals(1e-3, TransGraphCanvas.unit(panel.tgc3.ymax), 0);

        panel.cbx1.setState(true);
        // setState alone sends no item event, so dispatching one reaches the listener that turns
        // trace on.
        panel.cbx1.dispatchEvent(new ItemEvent(panel.cbx1, ItemEvent.ITEM_STATE_CHANGED, panel.cbx1, ItemEvent.SELECTED));
        for (int i = 0; i < 5; i++) { // as the animation thread does
            panel.plotDynamicRun();
            state.increment();
        }
        // More than one kept curve means successive steps produced differing totals.
        assertTrue(panel.tgc3.traces.size() > 1);

        panel.plotTimeDependentCurrent(state);
        assertTrue(panel.tgc3.traces.isEmpty());
        assertFalse(panel.tgc3.trace);
        assertTrue(panel.cbx2.getState());
    }

    @Test
    public void startAndStopRunTheClock() throws InterruptedException {
        Trans_MultiGraphPanelB panel = new Trans_MultiGraphPanelB(null, "Test");
        Trans_State state = new Trans_State(10, 25, 50, 150, 100, 2e8);
        panel.plotTimeDependentVoltage(state);
        ClockCanvas clock = panel.ssc.clockcanvas;
        assertEquals(state.NTime, clock.nTime);
        assertEquals(state.dtime, clock.DeltaTime);

        click(panel.ssc.button1);
        assertFalse(panel.ssc.IsStop);
        waitFor(() -> clock.PState >= 3 && state.step >= 3);

        click(panel.ssc.button2);
        assertTrue(panel.ssc.IsStop);
        // Lets a step already under way finish before the count is read.
        Thread.sleep(200); // the step under way ends
        int stopped = clock.PState;
        Thread.sleep(300);
        assertEquals(stopped, clock.PState);
        // The state's step matches the clock's, so both advance in lockstep.
        assertEquals(stopped, state.step);

        click(panel.ssc.button1);
        waitFor(() -> clock.PState > stopped + 2);
        click(panel.ssc.button2);
        Thread.sleep(200);

        panel.plotTimeDependentCurrent(state);
        assertEquals(0, clock.PState);
        assertEquals(0, state.step);
    }
}
