/*
 * Adds a set of fractions exactly, keeping one numerator over one denominator, and divides once at
 * the end, rounding to the seven significant digits of MathContext.DECIMAL32. An empty set gives
 * 0/1, which is 0. Because the fractions sit in a TreeSet, two that compare equal are summed only
 * once.
 */
package ly.img.android.pesdk.utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Iterator;
import java.util.TreeSet;

public final class DecimalSeriesSum {

    public TreeSet fractions = new TreeSet();

    public static final MathContext mathContext = MathContext.DECIMAL32;

    public final synchronized BigDecimal getSum$PESDK_release() {
        BigDecimal p;
        BigDecimal q;
        p = BigDecimal.ZERO;
        q = BigDecimal.ONE;
        Iterator it = this.fractions.iterator();
        while (it.hasNext()) {
            TimeRatio fraction = (TimeRatio) it.next();
            // Folds each fraction into p/q as p*d + n*q over q*d, so with 1/2 and then 1/3 the sum
            // is (1*3+1*2)/(2*3) = 5/6.
            p = p.multiply(fraction.denominator);
            p = p.add(fraction.numerator.multiply(q));
            q = q.multiply(fraction.denominator);
        }
        // Under DECIMAL32, 5/6 becomes 0.8333333.
        return p.divide(q, mathContext);
    }
}
