/*
 * Holds a fixed list of grid offsets and converts a timeout setting to milliseconds.
 */
package deck;

import app.settings3.PlayingDim;
import app.util2.CommonUtils;

import java.util.List;

import kotlin.Pair;

public abstract class GridPositions {
    public static final List positions;

    static {
        Integer zero = 0;
        // Nine (x, y) pairs on a 0/4/8 grid: the eight border cells in order round from (0, 0),
        // then the centre (4, 4) last.
        List list = CommonUtils.listOfArray(new Pair[]{new Pair(zero, zero), new Pair(4, zero), new Pair(8, zero), new Pair(8, 4), new Pair(8, 8), new Pair(4, 8), new Pair(zero, 8), new Pair(zero, 4), new Pair(4, 4)});
        positions = list;
    }

    public static final Long toMillis(PlayingDim timeoutSetting) {
        Number seconds = timeoutSetting.seconds;
        // Null seconds gives null. Otherwise 30 gives 30000, and the multiply is done in long so
        // it cannot overflow int.
        return seconds != null ? Long.valueOf(seconds.intValue() * 1000L) : null;
    }
}
