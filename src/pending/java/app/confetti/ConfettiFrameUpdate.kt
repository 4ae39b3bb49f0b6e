/*
 * Advances the confetti simulation by one animation frame and publishes the particles to draw.
 * Each call turns the frame clock into milliseconds and takes the time since the previous call
 * from lastFrameTime. Then, for every party system that has started, it spawns new Confetti from
 * the emitter's timer, moves and ages all active confetti, removes dead ones and copies the
 * visible ones into Particle snapshots. The flattened list replaces particlesState.
 * partySystemsRef must be filled before the first call, and viewSize gives the bounds used for
 * spawning and for visibility.
 */
package app.confetti

import androidx.compose.runtime.MutableState
import core.Size2
import core.Vector2
import emitter.Confetti
import kotlin.jvm.internal.Ref
import app.party.IsParticleDead
import app.party.Particle
import app.party.Party2

class ConfettiFrameUpdate(
    val lastFrameTime: MutableState<Long>,
    val particlesState: MutableState<List<Particle>>,
    val partySystemsRef: Ref.ObjectRef<List<Party2>>,
    val particleCountListener: WidgetUpdater?,
    val viewSize: MutableState<Size2>
) : (Long) -> Unit {
    override fun invoke(timeNanos: Long) {
        // A frame at 16_666_667 ns becomes 16 ms here, because integer division drops the
        // remainder.
        val time = timeNanos / 1_000_000L
        // Calculate delta time
        val deltaTime: Long = if (lastFrameTime.value > 0) {
            time - lastFrameTime.value
        } else {
            // On the first call lastFrameTime is still 0, so the delta is 0 and nothing moves or
            // spawns until the next frame.
            0L
        }
        lastFrameTime.value = time

        // Advance every party system and collect the particles to draw
        val systems = partySystemsRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property partySystems has not been initialized")
        val newParticles = systems.map { system ->
            val party = system.party
            // A system whose createdAt lies in the future adds no particles to this frame.
            if (System.currentTimeMillis() - system.createdAt >= 0) {
                if (system.isDoneEmitting()) {
                    // The listener fires on every frame while this system is done emitting, not
                    // just once. It receives the number of systems that are still emitting.
                    particleCountListener?.onParticleSystemEnded(
                        system,
                        (partySystemsRef.element
                            ?: throw UninitializedPropertyAccessException("lateinit property partySystems has not been initialized"))
                            .count { !it.isDoneEmitting() }
                    )
                }
                val deltaSeconds = deltaTime / 1000f
                val drawArea = viewSize.value
                val particles = system.activeParticles
                val emitter = system.emitter

                // Emit new confetti for the time passed since the last frame
                emitter.spawnTimer += deltaSeconds
                val settings = emitter.settings
                val emittingTime = settings.emittingTime
                val emittingTimeMs = emittingTime.toFloat()
                val emittingTimeSeconds = emittingTimeMs / 1000f
                val elapsed = emitter.elapsedTime
                // On the first frame only, the timer is capped at the whole emitting duration. For
                // example, with emittingTime 500 ms and a 2 s delta, spawnTimer becomes 0.5
                // instead of 2.
                if (elapsed == 0f && deltaSeconds > emittingTimeSeconds) {
                    emitter.spawnTimer = emittingTimeSeconds
                }
                val timer = emitter.spawnTimer
                val interval = settings.particleInterval
                // emittingTime 0 means emitting never stops. Otherwise spawning stops once
                // elapsedTime (ms) reaches emittingTime. For example, with interval 0.005 and
                // timer 0.016, three confetti are created.
                val created = if (timer >= interval && (emittingTime == 0L || !(elapsed >= emittingTimeMs))) {
                    val confettiList = (1..(timer / interval).toInt()).map {
                        val sizes = party.size
                        val rotation = party.rotation
                        val random = emitter.random
                        val size = sizes[random.nextInt(sizes.size)]
                        val position = emitter.computePosition(party.position, drawArea)
                        val location = Vector2(position.x, position.y)
                        val pixelDensity = emitter.pixelDensity
                        val width = size.sizeInDp * pixelDensity
                        // Mass is drawn uniformly from the base mass up to 20% above it: a base of
                        // 5 gives a value in [5, 6).
                        val mass = random.nextFloat() * 0.2f * size.mass + size.mass
                        val shapes = party.shapes
                        val shape = shapes[random.nextInt(shapes.size)]
                        val colors = party.colors
                        val color = colors[random.nextInt(colors.size)]
                        val timeToLive = party.timeToLive
                        val fadeOutEnabled = party.fadeOutEnabled
                        val maxSpeed = party.maxSpeed
                        var speed = party.speed
                        // A maxSpeed of -1 keeps the fixed speed. Any other value picks a speed
                        // uniformly between speed and maxSpeed.
                        if (maxSpeed != -1f) {
                            speed = random.nextFloat() * (maxSpeed - speed) + speed
                        }
                        val spread = party.spread
                        val angle = party.angle
                        // With angle 90 and spread 60, halfSpread is 30 and minAngle is 60, so
                        // degrees falls in [60, 120).
                        val degrees = if (spread == 0) {
                            angle.toDouble()
                        } else {
                            val halfSpread = spread / 2
                            val minAngle = angle - halfSpread
                            random.nextDouble() * (halfSpread + angle - minAngle) + minAngle
                        }
                        val radians = Math.toRadians(degrees)
                        val velocity = Vector2(Math.cos(radians).toFloat() * speed, Math.sin(radians).toFloat() * speed)
                        val damping = party.damping
                        val rotationSpeed2D = emitter.rotationSpeed(rotation) * 8f
                        val rotationSpeed3D = emitter.rotationSpeed(rotation) * 1.5f
                        Confetti().apply {
                            this.location = location
                            this.color = color
                            this.width = width
                            this.mass = mass
                            this.shape = shape
                            lifespan = timeToLive
                            fadeOut = fadeOutEnabled
                            acceleration = Vector2(0f, 0f)
                            this.velocity = velocity
                            this.damping = damping
                            this.rotationSpeed3D = rotationSpeed3D
                            this.rotationSpeed2D = rotationSpeed2D
                            this.pixelDensity = pixelDensity
                            rotationWidth = width
                            frameRate = 60f
                            gravity = Vector2(0f, 0.02f)
                            alpha = 255
                            drawParticle = true
                        }
                    }
                    // The remainder carries over, so 0.016 % 0.005 leaves 0.001 toward the next
                    // frame.
                    emitter.spawnTimer %= settings.particleInterval
                    confettiList
                } else {
                    emptyList()
                }
                // elapsedTime is kept in milliseconds, while spawnTimer is in seconds.
                emitter.elapsedTime = 1000 * deltaSeconds + emitter.elapsedTime
                particles.addAll(created)

                // Move every active confetti
                for (confetti in particles) {
                    val height = drawArea.height
                    val gravity = confetti.gravity
                    val acceleration = confetti.acceleration
                    val massFactor = 1f / confetti.mass
                    // Gravity divided by mass is added to the stored acceleration rather than
                    // replacing it, so acceleration grows on each frame.
                    acceleration.x = gravity.x * massFactor + acceleration.x
                    acceleration.y = gravity.y * massFactor + acceleration.y
                    val originalWidth = confetti.width
                    val velocity = confetti.velocity
                    val location = confetti.location
                    // The frame rate is derived from the delta, so distance below reduces to
                    // pixelDensity whenever the delta is above 0. Each frame therefore moves a
                    // confetti by velocity times pixelDensity, whatever the real frame time is.
                    val frameRate = if (deltaSeconds > 0f) 1f / deltaSeconds else 60f
                    confetti.frameRate = frameRate
                    // Confetti below the bottom edge turn fully transparent and are no longer
                    // moved, aged or rotated.
                    if (location.y > height) {
                        confetti.alpha = 0
                    } else {
                        velocity.x = (velocity.x + acceleration.x) * confetti.damping
                        velocity.y = (velocity.y + acceleration.y) * confetti.damping
                        val distance = deltaSeconds * frameRate * confetti.pixelDensity
                        location.x = velocity.x * distance + location.x
                        location.y = velocity.y * distance + location.y
                        confetti.lifespan -= (1000 * deltaSeconds).toLong()
                        if (confetti.lifespan <= 0L) {
                            // With fade-out on, alpha drops by about 5 per frame, so 255 reaches 0
                            // after about 51 frames. Without fade-out it drops to 0 at once.
                            confetti.alpha = if (confetti.fadeOut) {
                                maxOf(confetti.alpha - (5 * deltaSeconds * frameRate).toInt(), 0)
                            } else {
                                0
                            }
                        }
                        confetti.rotation = confetti.rotationSpeed2D * deltaSeconds * frameRate + confetti.rotation
                        if (confetti.rotation >= 360f) {
                            confetti.rotation = 0f
                        }
                        // rotationWidth shrinks at the 3D rotation speed and jumps back to the
                        // full width once it goes below 0.
                        confetti.rotationWidth -= Math.abs(confetti.rotationSpeed3D) * deltaSeconds * confetti.frameRate
                        if (confetti.rotationWidth < 0f) {
                            confetti.rotationWidth = originalWidth
                        }
                        // scaleX is 1 at full width, 0 at half width and 1 again at zero width,
                        // which makes the confetti appear to flip.
                        confetti.scaleX = Math.abs(confetti.rotationWidth / originalWidth - 0.5f) * 2
                        // The ARGB colour keeps the RGB bytes of color and puts alpha in the top
                        // byte.
                        confetti.drawColor = confetti.alpha shl 24 or (confetti.color and 0xffffff)
                        val x = location.x.toInt().toFloat()
                        val y = location.y.toInt().toFloat()
                        // The position is truncated to whole pixels before being tested against
                        // the view bounds. Confetti outside the bounds stay active but are not
                        // drawn.
                        confetti.drawParticle = x >= 0f && x <= 0f + drawArea.width && y >= 0f && y <= 0f + height
                    }
                }
                particles.removeAll(IsParticleDead)

                // Only drawable confetti are copied. Each snapshot is square, with its height set
                // to the confetti's width.
                particles.filter { it.drawParticle }.map { confetti ->
                    Particle().apply {
                        x = confetti.location.x
                        y = confetti.location.y
                        width = confetti.width
                        height = confetti.width
                        color = confetti.drawColor
                        rotation = confetti.rotation
                        scaleX = confetti.scaleX
                        shape = confetti.shape
                        alpha = confetti.alpha
                    }
                }
            } else {
                emptyList()
            }
        }.flatten()
        // Replacing the state value lets the canvas's onDraw read the new list.
        particlesState.value = newParticles
    }
}
