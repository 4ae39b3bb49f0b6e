/*
 * Computes a damped spring's position and velocity after one time step, using the closed-form
 * solution of the harmonic oscillator. updateState measures the displacement from finalPosition
 * and picks the over-damped, critically damped or under-damped formula by dampingRatio. It writes
 * the resulting position and velocity as floats into one reused output object. The roots and
 * damped frequency depend only on the ratio and frequency, so they are computed on the first
 * successful call and cached. finalPosition must be set before that call.
 */
package app.animation;

import da.q_2;

import app.carousel.layout.e_2;

public final class SpringSimulation {
    static final double DEFAULT_DAMPING_RATIO = 0.5d;
    static final double DEFAULT_STIFFNESS = 1500.0d;
    /**
     * Sentinel meaning the final position has not been set; updateState refuses to start while
     * finalPosition holds it.
     */
    private static final double UNSET = Double.MAX_VALUE;
    public double scratchX;
    public double scratchV;
    public double gammaPlus;
    public double gammaMinus;
    public double dampedFreq;
    public double naturalFreq;
    public double dampingRatio;
    /**
     * Set after the first successful updateState. Later changes to dampingRatio or naturalFreq do
     * not recompute gammaPlus, gammaMinus or dampedFreq while this stays true.
     */
    public boolean initialized;
    public double finalPosition;
    public e_2 output;

    public SpringSimulation() {
        // With unit mass the natural frequency is the square root of the stiffness: sqrt(1500) ≈
        // 38.73 rad/s.
        naturalFreq = Math.sqrt(DEFAULT_STIFFNESS);
        dampingRatio = DEFAULT_DAMPING_RATIO;
        initialized = false;
        finalPosition = UNSET;
        output = new e_2(0);
    }

    public final e_2 updateState(double currentPosition, double velocity, long timeDelta) {
        if (!initialized) {
            // Reports through q_2.w and returns null. initialized stays false, so the next call
            // checks again.
            if (finalPosition == UNSET) {
                q_2.w("Error: Final position of the spring must be set before the animation starts");
                return null;
            }
            double ratio = this.dampingRatio;
            // The two real roots are −ζω ± ω√(ζ²−1). For ζ = 2 and ω = 10 they come to about −2.68
            // and −37.32.
            if (ratio > 1.0d) {
                double freq = this.naturalFreq;
                this.gammaPlus = Math.sqrt(ratio * ratio - 1.0d) * freq + -ratio * freq;
                double currentRatio = this.dampingRatio;
                double currentFreq = this.naturalFreq;
                this.gammaMinus = -currentRatio * currentFreq - Math.sqrt(currentRatio * currentRatio - 1.0d) * currentFreq;
            } else if (ratio >= 0.0d && ratio < 1.0d) {
                double freq = this.naturalFreq;
                this.dampedFreq = Math.sqrt(1.0d - ratio * ratio) * freq;
            }
            initialized = true;
        }
        // timeDelta is in milliseconds, so a 16 ms frame becomes 0.016 s.
        double deltaT = timeDelta / 1000.0d;
        // The motion is solved around the rest point and shifted back by finalPosition when the
        // output is written.
        double displacement = currentPosition - finalPosition;
        double ratio = this.dampingRatio;
        double position;
        double newVelocity;
        if (ratio > 1.0d) {
            // over-damped
            double gammaMinus = this.gammaMinus;
            // The coefficients are chosen so that at deltaT = 0 the position equals the
            // displacement and the velocity equals the velocity passed in.
            double coeffPlus = (gammaMinus * displacement - velocity) / (gammaMinus - this.gammaPlus);
            double coeffMinus = displacement - coeffPlus;
            double minusTerm = Math.pow(Math.E, gammaMinus * deltaT) * coeffMinus;
            position = Math.pow(Math.E, this.gammaPlus * deltaT) * coeffPlus + minusTerm;
            double currentGammaMinus = this.gammaMinus;
            double minusRate = Math.pow(Math.E, currentGammaMinus * deltaT) * (coeffMinus * currentGammaMinus);
            double gammaPlus = this.gammaPlus;
            newVelocity = Math.pow(Math.E, gammaPlus * deltaT) * (coeffPlus * gammaPlus) + minusRate;
        } else if (ratio == 1.0d) {
            // critically damped
            double freq = this.naturalFreq;
            // x(t) = (d + (ωd + v)t)·e^(−ωt), and newVelocity is its derivative c·e^(−ωt) −
            // ω·x(t).
            double coeff = freq * displacement + velocity;
            double envelopeBase = coeff * deltaT + displacement;
            position = Math.pow(Math.E, -freq * deltaT) * envelopeBase;
            double decayed = Math.pow(Math.E, -this.naturalFreq * deltaT) * envelopeBase;
            double negFreq = -this.naturalFreq;
            newVelocity = Math.pow(Math.E, negFreq * deltaT) * coeff + decayed * negFreq;
        } else {
            // under-damped
            double invDamped = 1.0d / this.dampedFreq;
            double freq = this.naturalFreq;
            // x(t) = e^(−ζωt)(d·cos ωd·t + ((ζωd + v)/ωd)·sin ωd·t), which gives d at t = 0.
            double sinCoeff = (ratio * freq * displacement + velocity) * invDamped;
            double envelope = Math.pow(Math.E, -ratio * freq * deltaT);
            double cosTerm = Math.cos(this.dampedFreq * deltaT) * displacement;
            position = (Math.sin(this.dampedFreq * deltaT) * sinCoeff + cosTerm) * envelope;
            double currentFreq = this.naturalFreq;
            double currentRatio = this.dampingRatio;
            double currentEnvelope = Math.pow(Math.E, -currentRatio * currentFreq * deltaT);
            double damped = this.dampedFreq;
            double sinRate = Math.sin(damped * deltaT) * (-damped * displacement);
            double currentDamped = this.dampedFreq;
            // Derivative of the position above. The bracket is the rate of the oscillating part,
            // and −ζω·position accounts for the shrinking envelope.
            newVelocity = (Math.cos(currentDamped * deltaT) * (sinCoeff * currentDamped) + sinRate) * currentEnvelope + -currentFreq * position * currentRatio;
        }
        e_2 output = this.output;
        // Only the float output is kept. Each call starts again from the position and velocity the
        // caller passes in.
        output.a = (float) (position + finalPosition);
        output.b = (float) newVelocity;
        return output;
    }

    // leaves every field at its default value
    public SpringSimulation(int ignored) {}
}
