/*
 * Runs a 2D bubble physics simulation over a Compose snapshot map of floating app states keyed by
 * id. syncParticles must run first: it records the area size and adds, resizes or drops particles
 * to match the given inits. Until it stores a positive width and height, stepSimulation does
 * nothing. Each step moves every particle by its velocity, bounces it off the edges and any
 * obstacle rectangles, and pushes apart overlapping pairs treated as circles. It then keeps every
 * speed within 110 to 260, writing each change back as a new state so later phases see it.
 */
package app.ui.compose;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.display.FocusUtilsKt;
import bubbles.FloatingAppInit;
import bubbles.FloatingAppState;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.random.AbstractPlatformRandom;

public final class BubbleSimulation {
    /**
     * Current state of each particle by id; every change is a put of a new state, so readers of
     * the snapshot map see each update.
     */
    public final SnapshotStateMap particles = SnapshotStateKt.mutableStateMapOf();
    public float boundsWidth;
    public float boundsHeight;
    /**
     * Rectangles read as FloatingObstacle by stepSimulation; when the list is empty the obstacle
     * phase is skipped.
     */
    public List obstacles = EmptyList.INSTANCE;

    // Speed between 80 and 220 in a random direction.
    public static float randomVelocity() {
        kotlin.random.Random random = kotlin.random.Random.Default;
        // nextFloat is in [0, 1), so the magnitude falls in [80, 220) and the coin flip below
        // picks its sign; two independent calls per particle give a speed between about 113 and
        // 311.
        float speed = random.nextFloat() * 140.0f + 80.0f;
        if (random.nextBoolean()) {
            return speed;
        }
        return -speed;
    }

    /**
     * Ids no longer present are removed, and existing particles keep position and velocity but
     * take the new size. New ids start at their init position with random velocity. An empty list
     * removes every particle; a repeated id only resizes the state the first entry created.
     */
    public final void syncParticles(float w, float h, List inits) {
        this.boundsWidth = w;
        this.boundsHeight = h;
        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(inits, 10));
        Iterator it = inits.iterator();
        while (it.hasNext()) {
            ids.add(((FloatingAppInit) it.next()).getId());
        }
        Set newIds = CollectionsKt.toSet(ids);
        // Stale ids are gathered first and removed afterwards, so the key set is not changed while
        // it is being iterated.
        ArrayList staleIds = new ArrayList<>();
        for (Object id : this.particles.keySet()) {
            if (!newIds.contains((String) id)) {
                staleIds.add(id);
            }
        }
        int staleCount = staleIds.size();
        int i = 0;
        while (i < staleCount) {
            Object id = staleIds.get(i);
            i++;
            this.particles.remove((String) id);
        }
        for (FloatingAppInit floatingAppInit : (List<FloatingAppInit>) inits) {
            FloatingAppState floatingAppState = (FloatingAppState) this.particles.get(floatingAppInit.getId());
            if (floatingAppState != null) {
                // Mask 15 takes over x, y, vx and vy, so only width and height change.
                this.particles.put(floatingAppInit.getId(), FloatingAppState.copy(floatingAppState, 0.0f, 0.0f, 0.0f, 0.0f, floatingAppInit.getWidth(), floatingAppInit.getHeight(), 15));
            } else {
                this.particles.put(floatingAppInit.getId(), new FloatingAppState(floatingAppInit.getX(), floatingAppInit.getY(), BubbleSimulation.randomVelocity(), BubbleSimulation.randomVelocity(), floatingAppInit.getWidth(), floatingAppInit.getHeight()));
            }
        }
    }

    /** Advances the simulation by a frame delta given in milliseconds. */
    public final void update(long deltaMillis) {
        // Converts to seconds, e.g. a 16 ms frame steps by 0.016.
        stepSimulation(deltaMillis / 1000.0f);
    }

    public final void stepSimulation(float deltaTime) {
        // Until syncParticles has stored a positive size there is no area to bounce in, so nothing
        // moves.
        if (this.boundsWidth <= 0.0f || this.boundsHeight <= 0.0f) {
            return;
        }
        // The last argument of copy is a bit mask of the fields taken over from the original state.
        for (Map.Entry entry : (Set<Map.Entry>) this.particles.entrySet()) {
            FloatingAppState particle = (FloatingAppState) entry.getValue();
            // Euler step, position plus velocity times deltaTime: x 100, vx 200 and 0.016 s give
            // 103.2; velocity and size are taken over.
            this.particles.put((String) entry.getKey(), FloatingAppState.copy(particle, particle.vx * deltaTime + particle.x, particle.vy * deltaTime + particle.y, 0.0f, 0.0f, 0.0f, 0.0f, 60));
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) this.particles.entrySet()) {
            String pid = (String) entry2.getKey();
            FloatingAppState particle = (FloatingAppState) entry2.getValue();
            float nx = particle.x;
            float ny = particle.y;
            float vx = particle.vx;
            float vy = particle.vy;
            float wVal = particle.width;
            float hVal = particle.height;
            // Each wall clamps the box back inside and reflects the velocity away from that wall
            // with 5% loss, e.g. x -5 with vx -200 becomes x 0 with vx 190.
            if (nx < 0.0f) {
                vx = Math.abs(vx) * 0.95f;
                nx = 0.0f;
            }
            if (nx + wVal > this.boundsWidth) {
                nx = this.boundsWidth - wVal;
                vx = -(Math.abs(vx) * 0.95f);
            }
            if (ny < 0.0f) {
                vy = Math.abs(vy) * 0.95f;
                ny = 0.0f;
            }
            if (ny + hVal > this.boundsHeight) {
                ny = this.boundsHeight - hVal;
                vy = -(Math.abs(vy) * 0.95f);
            }
            this.particles.put(pid, new FloatingAppState(nx, ny, vx, vy, wVal, hVal));
        }
        if (!this.obstacles.isEmpty()) {
            // Keys are copied to a list so the puts below do not alter the collection being
            // iterated.
            for (String pid : (List<String>) CollectionsKt.toList(this.particles.keySet())) {
                FloatingAppState particle = (FloatingAppState) this.particles.get(pid);
                if (particle == null) {
                    continue;
                }
                // The particle variable is replaced inside this loop, so each later obstacle is
                // tested against the already moved state.
                for (FloatingObstacle obs : (List<FloatingObstacle>) this.obstacles) {
                    float left = obs.x;
                    float top = obs.y;
                    float right = obs.width + left;
                    float bottom = obs.height + top;
                    float x = particle.x;
                    float vy = particle.vy;
                    float vx = particle.vx;
                    float y = particle.y;
                    float width = particle.width;
                    float particleRight = x + width;
                    float height = particle.height;
                    float particleBottom = y + height;
                    if (!(particleRight <= left) && !(x >= right) && !(particleBottom <= top) && !(y >= bottom)) {
                        float overlapLeft = particleRight - left;
                        float overlapRight = right - x;
                        float overlapTop = particleBottom - top;
                        // The smallest penetration picks the side to push out through, with ties
                        // going left, right, top, bottom. E.g. a particle at x 90 with width 20,
                        // against an obstacle spanning 100 to 200, has overlapLeft 10 and
                        // overlapRight 110. With deeper vertical overlaps it moves to x 80 with vx
                        // -abs(vx) * 0.95.
                        float[] otherOverlaps = {overlapRight, overlapTop, bottom - y};
                        float minOverlap = overlapLeft;
                        for (int i = 0; i < 3; i++) {
                            minOverlap = Math.min(minOverlap, otherOverlaps[i]);
                        }
                        if (minOverlap == overlapLeft) {
                            float newX = left - width;
                            if (newX < 0.0f) {
                                newX = 0.0f;
                            }
                            particle = FloatingAppState.copy(particle, newX, 0.0f, -Math.abs(vx) * 0.95f, 0.0f, 0.0f, 0.0f, 58);
                        } else if (minOverlap == overlapRight) {
                            float maxX = this.boundsWidth - width;
                            particle = FloatingAppState.copy(particle, right > maxX ? maxX : right, 0.0f, Math.abs(vx) * 0.95f, 0.0f, 0.0f, 0.0f, 58);
                        } else if (minOverlap == overlapTop) {
                            float newY = top - height;
                            if (newY < 0.0f) {
                                newY = 0.0f;
                            }
                            particle = FloatingAppState.copy(particle, 0.0f, newY, 0.0f, -Math.abs(vy) * 0.95f, 0.0f, 0.0f, 53);
                        } else {
                            float maxY = this.boundsHeight - height;
                            particle = FloatingAppState.copy(particle, 0.0f, bottom > maxY ? maxY : bottom, 0.0f, Math.abs(vy) * 0.95f, 0.0f, 0.0f, 53);
                        }
                    }
                }
                this.particles.put(pid, particle);
            }
        }
        // Keys are copied once and each pair is read again from the map, so a pair sees positions
        // and velocities already changed by earlier pairs in this pass.
        List keys = CollectionsKt.toList(this.particles.keySet());
        int size = keys.size();
        for (int i = 0; i < size; i++) {
            for (int j = i + 1; j < size; j++) {
                String idA = (String) keys.get(i);
                String idB = (String) keys.get(j);
                FloatingAppState a = (FloatingAppState) this.particles.get(idA);
                if (a != null) {
                    float aY = a.y;
                    float aX = a.x;
                    float ah = a.height;
                    float aw = a.width;
                    FloatingAppState b = (FloatingAppState) this.particles.get(idB);
                    if (b != null) {
                        float bY = b.y;
                        float bX = b.x;
                        float bHeight = b.height;
                        float bWidth = b.width;
                        // Each box is treated as a circle around its centre with radius half its
                        // larger side.
                        float rA = Math.max(aw, ah) / 2.0f;
                        float rB = Math.max(bWidth, bHeight) / 2.0f;
                        float dx = (bX + (bWidth / 2.0f)) - (aX + (aw / 2.0f));
                        float dy = (bY + (bHeight / 2.0f)) - (aY + (ah / 2.0f));
                        float dist = (float) Math.sqrt((dy * dy) + (dx * dx));
                        float minDist = rA + rB;
                        // A distance of zero is skipped because the normal dx / dist would be
                        // undefined.
                        if (!(dist >= minDist) && dist != 0.0f) {
                            float nx = dx / dist;
                            float ny = dy / dist;
                            // Relative velocity of A toward B along the unit normal from A to B;
                            // only a positive value, meaning approaching, gets any push or
                            // impulse.
                            float vAlongNormal = (a.vy - b.vy) * ny + (a.vx - b.vx) * nx;
                            if (!(vAlongNormal <= 0.0f)) {
                                float impulse = vAlongNormal * 0.9f;
                                float ix = impulse * nx;
                                float iy = impulse * ny;
                                // Both particles get the same impulse in opposite directions and
                                // move apart by half the overlap each. E.g. centres 30 apart with
                                // radii 20 give push 5; with vx 100 and -100 along x, vAlongNormal
                                // is 200 and impulse 180, leaving vx -80 and 80.
                                float push = (minDist - dist) / 2.0f;
                                float pushX = nx * push;
                                float pushY = push * ny;
                                this.particles.put(idA, FloatingAppState.copy(a, aX - pushX, aY - pushY, a.vx - ix, a.vy - iy, 0.0f, 0.0f, 48));
                                this.particles.put(idB, FloatingAppState.copy(b, bX + pushX, bY + pushY, b.vx + ix, b.vy + iy, 0.0f, 0.0f, 48));
                            }
                        }
                    }
                }
            }
        }
        for (Map.Entry entry3 : (Set<Map.Entry>) this.particles.entrySet()) {
            String pidFinal = (String) entry3.getKey();
            FloatingAppState particle = (FloatingAppState) entry3.getValue();
            float pVx = particle.vx;
            float pVy = particle.vy;
            float speed = (float) Math.sqrt((pVy * pVy) + (pVx * pVx));
            // Speeds outside [110, 260] are corrected. A near-zero speed gets a fresh random
            // velocity, which may exceed 260 until the next step. Any other speed is scaled to the
            // nearer limit, keeping its direction, e.g. 300 becomes 260.
            if (!(110.0f <= speed) || !(speed <= 260.0f)) {
                if (speed < 0.001f) {
                    particle = FloatingAppState.copy(particle, 0.0f, 0.0f, randomVelocity(), randomVelocity(), 0.0f, 0.0f, 51);
                } else {
                    float scale = FocusUtilsKt.coerceIn(speed, 110.0f, 260.0f) / speed;
                    particle = FloatingAppState.copy(particle, 0.0f, 0.0f, particle.vx * scale, pVy * scale, 0.0f, 0.0f, 51);
                }
            }
            this.particles.put(pidFinal, particle);
        }
    }
}
