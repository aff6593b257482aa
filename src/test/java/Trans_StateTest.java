/*
 * Checks Trans_State against a hand-worked bounce diagram for Vg 10 V, Rg 25, Z0 50, RL 150, 100 m
 * at 2e8 m/s. That gives V1 = 20/3 V, a load reflection of 0.5, and a 500 ns transit in 50 steps
 * of 10000 ps. It covers the wave fronts, the settled values, reset, and whether getYRangeMax
 * matches the largest magnitude the curves reach.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Trans_StateTest {

    /** First wave, load reflection and Z0 of the line that Trans_Applet creates **/
    private static final double V1 = 10.0 * 50 / 75, GL = 0.5, Z0 = 50;

    /**
     * Only advances the step; the caller must scan before reading curves.
     */
    private static Trans_State at(int step) {
        Trans_State s = new Trans_State(10, 25, 50, 150, 100, 2e8);
        for (int i = 0; i < step; i++) {
            s.increment();
        }
        return s;
    }

    @Test
    public void wavesBounceAndSettle() {
        Trans_State s = at(25); // t = T/2
        assertEquals(10000, s.dtime);
        s.ScanTimeDependentVoltage();
        // At t = T/2 index 100 is z = 0.5, which the front just reaches because the test uses <=;
        // index 101 is still zero.
        assertEquals(V1, s.y1[0], 1e-12);
        assertEquals(V1, s.y1[100], 1e-12);
        assertEquals(0, s.y1[101], 0);

        s = at(75); // t = 1.5 T
        s.ScanTimeDependentVoltage();
        assertEquals(V1, s.y1[99], 1e-12);
        // At 1.5 T the reflection covers z >= 0.5, since 2 - z <= 1.5, so index 100 adds 0.5 V1
        // while index 99 does not.
        assertEquals(V1 * (1 + GL), s.y1[100], 1e-12);
        assertEquals(V1 * (1 + GL), s.y1[200], 1e-12);
        s.ScanTimeDependentCurrent();
        assertEquals(V1 / Z0, s.y1[99], 1e-12);
        // The backward current is subtracted, which leaves V1 times (1 - 0.5) over Z0 at the load.
        assertEquals(V1 * (1 - GL) / Z0, s.y1[200], 1e-12);
        s.ScanTimeDependentPower();
        assertEquals(V1 * (1 + GL) * V1 * (1 - GL) / Z0, s.y1[200], 1e-12);

        // 2000 steps are 40 transits, by which time the bounces have settled to the divider values
        // 10 * 150 / 175 V and 10 / 175 A.
        s = at(50 * 40);
        s.ScanTimeDependentVoltage();
        assertEquals(10.0 * 150 / 175, s.y1[0], 1e-9);
        assertEquals(10.0 * 150 / 175, s.y1[200], 1e-9);
        s.ScanTimeDependentCurrent();
        assertEquals(10.0 / 175, s.y1[100], 1e-9);

        s.reset();
        s.ScanTimeDependentVoltage();
        assertEquals(V1, s.y1[0], 0);
        assertEquals(0, s.y1[1], 0);
    }

    @Test
    public void rangeCoversWhatTheCurvesReach() {
        Trans_State s = at(0);
        double[] reached = new double[4];
        // Scans 20 transits for all three quantities and records the largest magnitude in any of
        // the three arrays.
        for (int step = 0; step < 50 * 20; step++) {
            for (int which = 1; which <= 3; which++) {
                if (which == 1) {
                    s.ScanTimeDependentVoltage();
                } else if (which == 2) {
                    s.ScanTimeDependentCurrent();
                } else {
                    s.ScanTimeDependentPower();
                }
                for (double[] y : new double[][] {s.y1, s.yV1, s.yV2}) {
                    for (double v : y) {
                        reached[which] = Math.max(reached[which], Math.abs(v));
                    }
                }
            }
            s.increment();
        }
        for (int which = 1; which <= 3; which++) {
            assertEquals(reached[which], s.getYRangeMax(which), 1e-12);
        }
        // The peak is at the load after the first reflection: 20/3 times 1.5 = 10 V.
        assertEquals(10, s.getYRangeMax(1), 1e-12);
        assertEquals(0, new Trans_State(0, 25, 50, 150, 100, 2e8).getYRangeMax(1), 0);
    }
}
