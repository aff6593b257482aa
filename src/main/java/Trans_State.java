/**
 * Trans_State
 * Transient state of a lossless transmission line driven by a step
 * source with internal resistance and ended in a resistive load
 */
public class Trans_State {

    /** Puntos a lo largo de la linea **/
    private static final int NPoints = 201;

    /** Pasos de tiempo en un transito T, y un paso en ps **/
    public int NTime = 50;
    public int dtime;

    /** Posicion, total, onda incidente y onda reflejada **/
    public double[] x, y1, yV1, yV2;

    /** Impedancia, primera onda y coeficientes de reflexion **/
    private double Z0, V1, GammaL, GammaG;

    /** Paso de tiempo actual **/
    int step;

    /**
     * Constructor
     * @param Vg step voltage switched on at t = 0
     * @param Rg internal resistance of the source
     * @param Z0 characteristic impedance of the line
     * @param RL load resistance
     * @param length length of the line in m
     * @param velocity phase velocity in m/s
     */
    public Trans_State(double Vg, double Rg, double Z0, double RL, double length, double velocity) {
        this.Z0 = Z0;
        // Voltage divider at the line's input. For example, 10 * 50 / 75 = 6.67 V.
        V1 = Vg * Z0 / (Rg + Z0);
        // (150 - 50) / 200 = 0.5. The generator side below is (25 - 50) / 75 = -1/3.
        GammaL = (RL - Z0) / (RL + Z0);
        GammaG = (Rg - Z0) / (Rg + Z0);
        // ps per step. For example, 100 m / 2e8 m/s = 500 ns per transit, / 50 = 10000 ps.
        dtime = (int) Math.round(length / velocity / NTime * 1e12);
        x = new double[NPoints];
        y1 = new double[NPoints];
        yV1 = new double[NPoints];
        yV2 = new double[NPoints];
        for (int i = 0; i < NPoints; i++) {
            // 201 points from 0 to length, in 200 equal parts.
            x[i] = i * length / (NPoints - 1);
        }
    }

    public void reset() {
        step = 0;
    }

    public void increment() {
        step++;
    }

    public void ScanTimeDependentVoltage() {
        scan(1);
    }

    public void ScanTimeDependentCurrent() {
        scan(2);
    }

    public void ScanTimeDependentPower() {
        scan(3);
    }

    /**
     * Test run: random curves within the voltage range
     */
    public void ScanRandom() {
        // Uses the voltage range whatever plot is shown.
        double max = getYRangeMax(1);
        for (int i = 0; i < NPoints; i++) {
            y1[i] = max * (2 * Math.random() - 1);
            yV1[i] = max * (2 * Math.random() - 1);
            yV2[i] = max * (2 * Math.random() - 1);
        }
    }

    /**
     * Sums the forward and backward waves that have reached each point by now
     * @param which 1 voltage, 2 current, 3 power
     */
    private void scan(int which) {
        // Step 75 of 50 per transit gives t = 1.5.
        double t = (double) step / NTime; // time in transits T
        for (int i = 0; i < NPoints; i++) {
            double z = (double) i / (NPoints - 1); // position in lengths l
            double vp = 0, vm = 0, wave = V1;
            // The k-th forward wave reaches z at 2k + z, and its load reflection reaches z at 2k +
            // 2 - z. Each round trip scales it by GammaG * GammaL. With <=, a front counts as
            // arrived at its own instant.
            for (int k = 0; 2 * k + z <= t; k++) {
                vp += wave;
                if (2 * k + 2 - z <= t) {
                    vm += GammaL * wave;
                }
                wave *= GammaG * GammaL;
            }
            yV1[i] = forward(which, vp);
            yV2[i] = backward(which, vm);
            y1[i] = yV1[i] + yV2[i];
        }
    }

    /** Forward wave of a plot from its voltage **/
    private double forward(int which, double v) {
        // Current is v / Z0 and power is v squared / Z0.
        return (which == 1) ? v : (which == 2) ? v / Z0 : v * v / Z0;
    }

    /** Backward wave: its current and power flow towards the generator **/
    private double backward(int which, double v) {
        // Negated for current and power only; voltage keeps its sign.
        return (which == 1) ? v : -forward(which, v);
    }

    /**
     * Largest magnitude that the curves reach at any point and time:
     * a point has seen n forward waves and n or n - 1 backward ones
     * @param which 1 voltage, 2 current, 3 power
     */
    public double getYRangeMax(int which) {
        double max = 0, sum = 0, before, wave = V1;
        // Stops once a term no longer changes the sum in double precision, or after 1000 terms.
        for (int n = 0; n < 1000; n++) {
            before = sum;
            sum += wave;
            wave *= GammaG * GammaL;
            // Tries both n backward waves and n - 1, since either may hold at a point.
            max = Math.max(max, Math.max(range(which, sum, GammaL * before), range(which, sum, GammaL * sum)));
            if (sum == before) {
                break;
            }
        }
        return max;
    }

    /** Largest magnitude of the three curves for a forward and a backward voltage **/
    private double range(int which, double vp, double vm) {
        double f = forward(which, vp), b = backward(which, vm);
        return Math.max(Math.abs(f + b), Math.max(Math.abs(f), Math.abs(b)));
    }
}
