/*
 * Treats a particle as dead once its layer reaches zero or below.
 */
package app.party

import app.emitter.EmitterSettings

val IsParticleDead: (EmitterSettings) -> Boolean = { settings -> settings.layer <= 0 }
