/*
 * Reports a particle as dead when its timeLeft is zero or below, as a (Particle) -> Boolean
 * function.
 */
package particles

import engine.Particle

object DeadParticlePredicate : (Particle) -> Boolean {

    override fun invoke(it: Particle): Boolean {
        return it.timeLeft <= 0
    }
}
