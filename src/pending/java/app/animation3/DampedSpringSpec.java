/*
 * Models a float animation as a damped spring moving from an initial value toward a target, giving
 * its value and velocity at a play time and an estimated settling duration. Value and velocity
 * queries write the target into the single DampedSpringState this spec owns, then call
 * computeMotion, which returns both results packed into one long. getDurationNanos instead solves
 * the spring's closed-form motion, in units of valueScale, for when the displacement settles
 * within one unit. It picks a formula by damping ratio and refines the overdamped and critically
 * damped cases with Newton's method.
 */
package app.animation3;

public final class DampedSpringSpec implements FloatAnimationSpec {
    public final DampedSpringState state;
    /**
     * The settling threshold in getDurationNanos is one valueScale in animated units: with 0.01,
     * the spring counts as settled within 0.01 of the target.
     */
    public final float valueScale;

    public DampedSpringSpec(float dampingRatio, float stiffness, float valueScale) {
        this.valueScale = valueScale;
        DampedSpringState dampedSpringState = new DampedSpringState();
        dampedSpringState.finalPosition = 1.0f;
        dampedSpringState.naturalFrequency = Math.sqrt(50.0d);
        dampedSpringState.dampingRatio = 1.0f;
        if (dampingRatio < 0.0f) {
            EditorLabelCache.fail("Damping ratio must be non-negative");
        }
        dampedSpringState.dampingRatio = dampingRatio;
        if (((float) (dampedSpringState.naturalFrequency * dampedSpringState.naturalFrequency)) <= 0.0f) {
            EditorLabelCache.fail("Spring stiffness constant must be positive.");
        }
        // Stored as the square root of stiffness, so a stiffness of 400 gives a natural frequency
        // of 20; getDurationNanos squares it back.
        dampedSpringState.naturalFrequency = Math.sqrt(stiffness);
        this.state = dampedSpringState;
    }

    @Override // app.animation3.FloatAnimationSpec
    public final float getFinalValue(float initialValue, float targetValue, float initialVelocity) {
        // Overrides the interface default, which samples the value at the computed duration, and
        // returns 0 for any arguments.
        return 0.0f;
    }

    @Override // app.animation3.FloatAnimationSpec
    public final float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Integer division truncates to whole milliseconds: 16,999,999 ns becomes 16 ms, so a
        // sub-millisecond play time gives the value at the start of that millisecond.
        long playTimeMillis = playTimeNanos / 1000000;
        DampedSpringState dampedSpringState = this.state;
        dampedSpringState.finalPosition = targetValue;
        // the low 32 bits hold the value, the high 32 bits the velocity
        return Float.intBitsToFloat((int) (dampedSpringState.computeMotion(initialValue, initialVelocity, playTimeMillis) & 4294967295L));
    }

    @Override // app.animation3.FloatAnimationSpec
    public final float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long playTimeMillis = playTimeNanos / 1000000;
        DampedSpringState dampedSpringState = this.state;
        dampedSpringState.finalPosition = targetValue;
        return Float.intBitsToFloat((int) (dampedSpringState.computeMotion(initialValue, initialVelocity, playTimeMillis) >> 32));
    }

    @Override // app.animation3.FloatAnimationSpec
    public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        DampedSpringState dampedSpringState = this.state;
        double naturalFrequency = dampedSpringState.naturalFrequency;
        float stiffness = (float) (naturalFrequency * naturalFrequency);
        float dampingRatio = dampedSpringState.dampingRatio;
        float scale = this.valueScale;
        // Scaling makes the threshold of one unit used below equal to valueScale in animated
        // units; moving from 100 to 0 with scale 0.5 gives a displacement of 200.
        float displacement = (initialValue - targetValue) / scale;
        float velocity = initialVelocity / scale;
        long durationMillis;
        if (dampingRatio == 0.0f) {
            // an undamped spring never settles
            durationMillis = 9223372036854L;
        } else {
            double k = stiffness;
            double zeta = dampingRatio;
            double v0 = velocity;
            double p0 = displacement;
            // The displacement at which the spring counts as settled; its sign flips below to
            // choose which side of the target the crossing is solved on.
            double delta = 1.0f;
            double dampingCoefficient = zeta * 2.0d * Math.sqrt(k);
            // The roots of r² + c·r + k = 0 with c = 2ζ√k: for k = 400 and ζ = 0.5, c = 20 and the
            // discriminant is 400 − 1600 = −1200, so r1 = −10 with an imaginary part of √1200/2 ≈
            // 17.32.
            double discriminant = dampingCoefficient * dampingCoefficient - k * 4.0d;
            double rootReal;
            if (discriminant < 0.0d) {
                rootReal = 0.0d;
            } else {
                rootReal = Math.sqrt(discriminant);
            }
            double rootImag = discriminant < 0.0d ? Math.sqrt(Math.abs(discriminant)) : 0.0d;
            double negCoefficient = -dampingCoefficient;
            double r1 = (negCoefficient + rootReal) * 0.5d;
            double r1Imag = rootImag * 0.5d;
            double r2 = (negCoefficient - rootReal) * 0.5d;
            if (p0 == 0.0d && v0 == 0.0d) {
                durationMillis = 0;
            } else {
                // Mirrors the motion so the displacement is positive; the velocity flips with it
                // so the trajectory stays the same.
                if (p0 < 0.0d) {
                    v0 = -v0;
                }
                double p0Abs = Math.abs(p0);
                double step = Double.MAX_VALUE;
                double t;
                if (zeta > 1.0d) {
                    // overdamped
                    double rootDiff = r1 - r2;
                    // Coefficients of p(t) = c1·e^(r1 t) + c2·e^(r2 t), fitted so that p(0) =
                    // p0Abs and p'(0) = v0; t and t2 are the times at which each term alone decays
                    // to one unit.
                    double c2 = (r1 * p0Abs - v0) / rootDiff;
                    double c1 = p0Abs - c2;
                    t = Math.log(Math.abs(delta / c1)) / r1;
                    double t2 = Math.log(Math.abs(delta / c2)) / r2;
                    // keep the larger estimate, ignoring non-finite ones
                    if ((Double.doubleToRawLongBits(t) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(t2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    double c1r1 = c1 * r1;
                    // Solves c1·r1·e^(r1 t) + c2·r2·e^(r2 t) = 0, the time at which the derivative
                    // vanishes and the position reaches its extremum; a NaN or non-positive result
                    // means there is no turn after the start.
                    double tInflection = Math.log(c1r1 / (-c2 * r2)) / (r2 - r1);
                    if (!Double.isNaN(tInflection) && !(tInflection <= 0.0d)) {
                        if (tInflection > 0.0d) {
                            double c1Term = Math.exp(r1 * tInflection) * c1;
                            // If the overshoot past the target stays under one unit, the crossing
                            // is solved on the starting side instead; otherwise Newton's method
                            // starts from the time at which the second derivative is zero.
                            if (-(Math.exp(tInflection * r2) * c2 + c1Term) < delta) {
                                if (c2 > 0.0d && c1 < 0.0d) {
                                    t = 0.0d;
                                }
                                delta = -delta;
                            } else {
                                t = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
                            }
                        } else {
                            t = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
                        }
                    } else {
                        delta = -delta;
                    }
                    double c1Slope = Math.exp(r1 * t) * c1r1;
                    double c2r2 = c2 * r2;
                    // Skips refinement when the slope at t is almost zero, because the Newton step
                    // divides by it.
                    if (!(Math.abs(Math.exp(r2 * t) * c2r2 + c1Slope) < 1.0E-4d)) {
                        // refine with Newton's method
                        int i = 0;
                        while (step > 0.001d && i < 100) {
                            i++;
                            double exponent1 = r1 * t;
                            double term1 = Math.exp(exponent1) * c1;
                            double exponent2 = r2 * t;
                            // Newton's method solves p(t) + delta = 0, that is, the position equal
                            // to −delta, dividing by the analytic derivative.
                            double position = Math.exp(exponent2) * c2 + term1 + delta;
                            double slope1 = Math.exp(exponent1) * c1r1;
                            double next = t - position / (Math.exp(exponent2) * c2r2 + slope1);
                            step = Math.abs(t - next);
                            t = next;
                        }
                    }
                } else if (zeta < 1.0d) {
                    // underdamped
                    double c2 = (v0 - r1 * p0Abs) / r1Imag;
                    // Uses the decay envelope √(c2² + p0²)·e^(r1 t): with k = 400, ζ = 0.5, p0 =
                    // 10 and v0 = 0, c2 ≈ 100/17.32 ≈ 5.77, the amplitude is about 11.55 and t =
                    // ln(1/11.55)/−10 ≈ 0.245 s.
                    t = Math.log(delta / Math.sqrt(c2 * c2 + p0Abs * p0Abs)) / r1;
                } else {
                    // critically damped
                    double r1p0 = r1 * p0Abs;
                    // Here both roots equal r1 = −√k, and p(t) = (p0Abs + c2·t)·e^(r1 t), with c2
                    // chosen so that p'(0) = v0.
                    double c2 = v0 - r1p0;
                    t = Math.log(Math.abs(delta / p0Abs)) / r1;
                    double estimate;
                    double logTerm = estimate = Math.log(Math.abs(delta / c2));
                    // Fixed-point iteration, run exactly six times, for the time at which the
                    // c2·t·e^(r1 t) term falls to one unit.
                    for (int i = 0; i < 6; i++) {
                        estimate = logTerm - Math.log(Math.abs(estimate / r1));
                    }
                    double t2 = estimate / r1;
                    // keep the larger estimate, ignoring non-finite ones
                    if ((Double.doubleToRawLongBits(t) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(t2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    // The time at which p'(t) = 0, the position's extremum; the fallback below
                    // starts Newton's method from −2/r1 − p0Abs/c2, where p''(t) = 0.
                    double tPeak = -(r1p0 + c2) / (r1 * c2);
                    double peakExponent = r1 * tPeak;
                    double peakLinear = Math.exp(peakExponent) * p0Abs;
                    double peakValue = Math.exp(peakExponent) * (c2 * tPeak) + peakLinear;
                    if (!Double.isNaN(tPeak) && !(tPeak <= 0.0d)) {
                        if (tPeak > 0.0d && -peakValue < delta) {
                            delta = -delta;
                            t = c2 < 0.0d && p0Abs > 0.0d ? 0.0d : t;
                        } else {
                            t = -(2.0d / r1) - p0Abs / c2;
                        }
                    } else {
                        delta = -delta;
                    }
                    // refine with Newton's method
                    int i = 0;
                    while (step > 0.001d && i < 100) {
                        i++;
                        double exponent = r1 * t;
                        // Newton step on (c2·t + p0Abs)·e^(r1 t) + delta, divided by its
                        // derivative e^(r1 t)·((1 + r1 t)·c2 + r1·p0Abs).
                        double next = t
                                - (Math.exp(exponent) * (c2 * t + p0Abs) + delta) / (Math.exp(exponent) * ((1 + exponent) * c2 + r1p0));
                        step = Math.abs(t - next);
                        t = next;
                    }
                }
                // Converts seconds to milliseconds, truncating toward zero, so 0.2447 s becomes
                // 244 ms.
                durationMillis = (long) (t * 1000.0d);
            }
        }
        // Whole milliseconds are multiplied back, so every result is a multiple of 1,000,000 ns.
        return durationMillis * 1000000;
    }
}
