// Stand-in for the speed-test library's report (rates in bits per second).
package speed;

import java.math.BigDecimal;

public class SpeedSample {
    public final BigDecimal currentRate;
    public final BigDecimal averageRate;
    public final BigDecimal rateBits;
    public final int progress;

    public SpeedSample(BigDecimal currentRate, BigDecimal averageRate, int progress) {
        this.currentRate = currentRate;
        this.averageRate = averageRate;
        this.rateBits = averageRate;
        this.progress = progress;
    }
}
