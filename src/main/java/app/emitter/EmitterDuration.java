/*
 * An immutable length paired with a TimeUnit that is compared and hashed by both fields. It builds
 * a DurationCounter holding the length in milliseconds and that count divided by fps, in seconds.
 */
package app.emitter;

import java.util.concurrent.TimeUnit;

public final class EmitterDuration {
    public final long duration;
    public final TimeUnit timeUnit;

    public EmitterDuration(
    
            long d, TimeUnit timeUnit) {
        // A null timeUnit throws NullPointerException here, so every constructed instance has a
        // unit.
        timeUnit.getClass();
        this.duration = d;
        this.timeUnit = timeUnit;
    }

    public final DurationCounter toFrameCount(int fps) {
        // Example: 1 second at fps 60 gives durationMillis 1000, then 1000 / 60 = 16 in long
        // arithmetic, so seconds becomes 0.016f. An fps of 0 throws ArithmeticException.
        DurationCounter toFrames = new DurationCounter(this);
        // whole-millisecond division first, then conversion to seconds
        toFrames.seconds = toFrames.durationMillis / fps / 1000.0F;
        return toFrames;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EmitterDuration)) {
            return false;
        } else {
            EmitterDuration emitter = (EmitterDuration) other;
            if (this.duration != emitter.duration) {
                return false;
            } else {
                return this.timeUnit == emitter.timeUnit;
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.timeUnit.hashCode() + Long.hashCode(this.duration) * 31;
    }

    @Override
    public final String toString() {
        return "Emitter(duration=" + this.duration + ", timeUnit=" + this.timeUnit + ')';
    }
}
