/*
 * Holds an EmitterDuration's length in whole milliseconds, with any finer units truncated, plus a
 * seconds field that toFrameCount fills in.
 */
package app.emitter;

import java.util.concurrent.TimeUnit;

public final class DurationCounter {
    public float seconds;
    public final long durationMillis;

    public DurationCounter(EmitterDuration emitter) {
        this.durationMillis = TimeUnit.MILLISECONDS.convert(emitter.duration, emitter.timeUnit);
    }
}
