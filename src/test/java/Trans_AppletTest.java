/*
 * Checks that the applet's plot menu redraws the shared canvas. After init the voltage plot shows,
 * index 2 draws current curves equal to the state's, and index 0 leaves the title and array
 * untouched.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Choice;
import java.awt.event.ItemEvent;
import org.junit.Test;

public class Trans_AppletTest {

    /** Chooses a plot the way a user does: AWT selects it, then tells the listeners **/
    private static void choose(Choice c1, int index) {
        c1.select(index);
        // Programmatic select fires no item event in AWT, so the event is dispatched by hand to
        // reach the applet's listener.
        c1.dispatchEvent(new ItemEvent(c1, ItemEvent.ITEM_STATE_CHANGED, c1.getSelectedItem(), ItemEvent.SELECTED));
    }

    @Test
    public void menuChoiceDrawsItsPlot() {
        Trans_Applet applet = new Trans_Applet();
        applet.init();
        TransGraphCanvas2 canvas = applet.panel.tgc3;
        assertTrue(canvas.title.contains("V(d,t)"));

        choose(applet.panel.c1, 2);
        assertTrue(canvas.title.contains("I (d,t)"));
        // 10 V across 25 + 50 ohms gives V1 = 6.67 V, and 6.67 / 50 is about 0.133 A.
        assertEquals(10.0 * 50 / 75 / 50, canvas.y1[0], 1e-12); // V1 / Z0 enters the line at t = 0
        assertArrayEquals(applet.state.y1, canvas.y1, 0);

        String title = canvas.title;
        double[] plotted = canvas.y1;
        choose(applet.panel.c1, 0);
        assertEquals(title, canvas.title);
        assertSame(plotted, canvas.y1);
    }
}
