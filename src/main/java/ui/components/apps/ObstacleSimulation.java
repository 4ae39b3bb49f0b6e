/*
 * Runs a simple 2D bounce simulation of rectangular bodies kept in a Compose snapshot map keyed by
 * string id. updateObstacles sets the bounds and syncs the bodies with a list of FloatingAppInit
 * entries. step then advances them in five ordered passes: move, bounce off the bounds, push out
 * of the rectangles in the obstacles field, resolve body-to-body collisions as circles, and clamp
 * each speed. Each pass writes a replaced FloatingAppState back into the map, so later passes see
 * earlier results and Compose readers observe the changes.
 */
package ui.components.apps;

import kotlin.ranges.RangesKt;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.floating.FloatingAppInit;
import app.floating.FloatingAppState;
import kotlin.random.Random;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObstacleSimulation {
    /**
     * Values are replaced with new or copied FloatingAppState objects rather than edited in place.
     */
    public final SnapshotStateMap bodies = SnapshotStateKt.mutableStateMapOf();
    /**
     * Both bounds stay 0 until updateObstacles runs, and step does nothing while either one is not
     * positive.
     */
    public float boundsWidth;
    public float boundsHeight;
    /**
     * Rectangles that bodies are pushed out of; updateObstacles does not set this list, and the
     * obstacle pass is skipped while it is empty.
     */
    public List obstacles = EmptyList.INSTANCE;

    public final void updateObstacles(float width, float height, List obstacles) {
        this.boundsWidth = width;
        this.boundsHeight = height;
        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(obstacles, 10));
        Iterator it = obstacles.iterator();
        while (it.hasNext()) {
            ids.add(((FloatingAppInit) it.next()).getId());
        }
        // The set gives a cheap membership test per key, and repeated ids in the input map to a
        // single body.
        Set currentIds = CollectionsKt.toSet((Iterable) ids);
        // Collect ids that are gone first, then drop their bodies
        ArrayList staleIds = new ArrayList<>();
        // Removing keys while walking bodies.keySet() would change the set under its own
        // iteration, so removal waits for the separate loop below.
        for (Object key : (Iterable) bodies.keySet()) {
            if (!currentIds.contains((String) key)) {
                staleIds.add(key);
            }
        }
        int staleCount = staleIds.size();
        int index = 0;
        while (index < staleCount) {
            Object key = staleIds.get(index);
            index++;
            bodies.remove((String) key);
        }
        for (FloatingAppInit app : (List<FloatingAppInit>) obstacles) {
            String id = app.getId();
            FloatingAppState existing = (FloatingAppState) bodies.get(id);
            // An existing body keeps its position and velocity and takes only the new size: mask
            // 15 sets bits 0 to 3, which keeps x, y, vx and vy from the existing state.
            if (existing != null) {
                bodies.put(id, FloatingAppState.copy$default(existing, 0.0f, 0.0f, 0.0f, 0.0f, app.getWidth(), app.getHeight(), 15));
                continue;
            }
            // A new body starts at the entry's position with an independent random speed on each
            // axis; if an id repeats in the input, the later entry only resizes the body made by
            // the earlier one.
            bodies.put(id, new FloatingAppState(app.getX(), app.getY(), randomSpeed(), randomSpeed(), app.getWidth(), app.getHeight()));
        }
    }

    public final void step(float dt) {
        // With zero bounds the clamps below would push bodies to negative coordinates, so the
        // whole step waits until real bounds are known.
        if (this.boundsWidth <= 0.0f || this.boundsHeight <= 0.0f) {
            return;
        }
        // Bounces and obstacle pushes keep 95% of the speed on the hit axis, collisions transfer
        // 90% of the closing speed, and the final pass keeps each speed between 110 and 260 per
        // unit of dt.
        final float ms_boundsControl = 0.95f;
        final float ms_collisionRestitution = 0.9f;
        final float ms_minSpeed = 110.0f;
        final float ms_maxSpeed = 260.0f;
        // Move every body along its velocity
        for (Map.Entry entry : (Set<Map.Entry>) bodies.entrySet()) {
            String key = (String) entry.getKey();
            FloatingAppState value = (FloatingAppState) entry.getValue();
            // Explicit Euler step: mask 60 keeps vx, vy and the size and replaces only x and y.
            // Example: x 10, vx 120 and dt 0.016 give x 11.92.
            bodies.put(key, FloatingAppState.copy$default(value, value.vx * dt + value.x, value.vy * dt + value.y, 0.0f, 0.0f, 0.0f, 0.0f, 60));
        }
        // Bounce off the edges of the bounds
        for (Map.Entry entry2 : (Set<Map.Entry>) bodies.entrySet()) {
            String key = (String) entry2.getKey();
            FloatingAppState value = (FloatingAppState) entry2.getValue();
            float clampedX = value.x;
            float clampedY = value.y;
            float clampedVx = value.vx;
            float clampedVy = value.vy;
            float width = value.width;
            float height = value.height;
            // The four checks run in order, so a body wider than the bounds is first set to x 0
            // and then to boundsWidth minus width, ending at a negative x with a leftward
            // velocity.
            if (clampedX < 0.0f) {
                // Math.abs makes the velocity point back inside whatever its sign was, so a body
                // already moving inward is not flipped outward.
                clampedVx = Math.abs(clampedVx) * ms_boundsControl;
                clampedX = 0.0f;
            }
            if (clampedX + width > this.boundsWidth) {
                clampedVx = (-Math.abs(clampedVx)) * ms_boundsControl;
                clampedX = this.boundsWidth - width;
            }
            if (clampedY < 0.0f) {
                clampedVy = Math.abs(clampedVy) * ms_boundsControl;
                clampedY = 0.0f;
            }
            if (clampedY + height > this.boundsHeight) {
                clampedVy = (-Math.abs(clampedVy)) * ms_boundsControl;
                clampedY = this.boundsHeight - height;
            }
            bodies.put(key, new FloatingAppState(clampedX, clampedY, clampedVx, clampedVy, width, height));
        }
        // Push bodies out of obstacles along the side of least overlap
        if (!this.obstacles.isEmpty()) {
            // Iterates over a copied key list, so the writes below leave the loop's source
            // unchanged; a key with no state is skipped.
            for (String id : (List<String>) CollectionsKt.toList((Iterable) bodies.keySet())) {
                FloatingAppState body = (FloatingAppState) bodies.get(id);
                if (body == null) {
                    continue;
                }
                // body carries over from one obstacle to the next, so each later obstacle is
                // tested against the position already pushed by earlier ones; only the final state
                // is written back.
                for (FloatingObstacle obstacle : (List<FloatingObstacle>) this.obstacles) {
                    float aLeft = obstacle.x;
                    float aTop = obstacle.y;
                    float aRight = obstacle.width + aLeft;
                    float aBottom = obstacle.height + aTop;
                    float bodyRight = body.x + body.width;
                    float bodyBottom = body.y + body.height;
                    // Edges are open: rectangles that only touch, with one edge equal to the
                    // other's, do not count as overlapping.
                    if (!(bodyRight <= aLeft) && !(body.x >= aRight) && !(bodyBottom <= aTop) && !(body.y >= aBottom)) {
                        float overlapLeft = bodyRight - aLeft;
                        float overlapRight = aRight - body.x;
                        float overlapTop = bodyBottom - aTop;
                        float overlapBottom = aBottom - body.y;
                        float[] overlaps = {overlapRight, overlapTop, overlapBottom};
                        // Takes the smallest of the four penetration depths, with ties going to
                        // left, then right, then top, then bottom. Example: a body at x 90 with
                        // width 20 against an obstacle at x 100 with width 50 gives left 10 and
                        // right 60, so if both vertical overlaps exceed 10, the body moves left to
                        // x 80.
                        float minOverlap = overlapLeft;
                        for (int i = 0; i < 3; i++) {
                            minOverlap = Math.min(minOverlap, overlaps[i]);
                        }
                        if (minOverlap == overlapLeft) {
                            float newX = aLeft - body.width;
                            if (newX < 0.0f) {
                                newX = 0.0f;
                            }
                            // Mask 58 keeps y, vy and the size and replaces x and vx; the new vx
                            // points left and the new x is held at 0 or above.
                            body = FloatingAppState.copy$default(body, newX, 0.0f, (-Math.abs(body.vx)) * ms_boundsControl, 0.0f, 0.0f, 0.0f, 58);
                        } else if (minOverlap == overlapRight) {
                            float newX2 = aRight;
                            float maxX = this.boundsWidth - body.width;
                            if (newX2 > maxX) {
                                newX2 = maxX;
                            }
                            body = FloatingAppState.copy$default(body, newX2, 0.0f, Math.abs(body.vx) * ms_boundsControl, 0.0f, 0.0f, 0.0f, 58);
                        } else if (minOverlap == overlapTop) {
                            float newY = aTop - body.height;
                            if (newY < 0.0f) {
                                newY = 0.0f;
                            }
                            // Mask 53 keeps x, vx and the size and replaces y and vy.
                            body = FloatingAppState.copy$default(body, 0.0f, newY, 0.0f, (-Math.abs(body.vy)) * ms_boundsControl, 0.0f, 0.0f, 53);
                        } else {
                            float newY2 = aBottom;
                            float maxY = this.boundsHeight - body.height;
                            if (newY2 > maxY) {
                                newY2 = maxY;
                            }
                            body = FloatingAppState.copy$default(body, 0.0f, newY2, 0.0f, Math.abs(body.vy) * ms_boundsControl, 0.0f, 0.0f, 53);
                        }
                    }
                }
                bodies.put(id, body);
            }
        }
        // Resolve collisions between each pair of bodies as circles
        List keys = CollectionsKt.toList((Iterable) bodies.keySet());
        int keyCount = keys.size();
        for (int i = 0; i < keyCount; i++) {
            int pairCount = keys.size();
            for (int j = i + 1; j < pairCount; j++) {
                String keyA = (String) keys.get(i);
                String keyB = (String) keys.get(j);
                // Both states are read fresh from the map for each pair, so a body moved by an
                // earlier pair is tested at its new place.
                FloatingAppState a = (FloatingAppState) bodies.get(keyA);
                if (a != null) {
                    float cxA = a.x + (a.width / 2.0f);
                    float cyA = a.y + (a.height / 2.0f);
                    float vxA = a.vx;
                    float vyA = a.vy;
                    // Each body is treated as a circle whose radius is half its larger side, so a
                    // 40 by 20 body has radius 20.
                    float hwA = Math.max(a.width, a.height) / 2.0f;
                    float oldX = a.x;
                    float oldY = a.y;
                    FloatingAppState b = (FloatingAppState) bodies.get(keyB);
                    if (b != null) {
                        float cxB = b.x + (b.width / 2.0f);
                        float cyB = b.y + (b.height / 2.0f);
                        float vxB = b.vx;
                        float vyB = b.vy;
                        float hwB = Math.max(b.width, b.height) / 2.0f;
                        float dx = cxB - cxA;
                        float dy = cyB - cyA;
                        float dist = (float) Math.sqrt((dx * dx) + (dy * dy));
                        float minDist = hwA + hwB;
                        // Coincident centres, where dist is 0, are skipped because the normal
                        // would need a division by zero.
                        if (!(dist >= minDist) && dist != 0.0f) {
                            float nx = dx / dist;
                            float ny = dy / dist;
                            float relVx = vxA - vxB;
                            float relVy = vyA - vyB;
                            // n points from A to B, so a positive relSpeed means the bodies are
                            // closing; a pair already separating is left unchanged.
                            float relSpeed = (relVx * nx) + (relVy * ny);
                            if (!(relSpeed <= 0.0f)) {
                                // The impulse is 90% of the closing speed along n, subtracted from
                                // A and added to B. Example: two 40-wide bodies with centres 30
                                // apart have minDist 40, so each moves 5 apart along n.
                                float j2 = relSpeed * ms_collisionRestitution;
                                float impulseX = j2 * nx;
                                float impulseY = j2 * ny;
                                float correction = (minDist - dist) / 2.0f;
                                float correctionX = nx * correction;
                                float correctionY = ny * correction;
                                // Mask 48 keeps only the size; the positions shift by half the
                                // overlap each and are not clamped to the bounds again in this
                                // pass.
                                bodies.put(keyA, FloatingAppState.copy$default(a, oldX - correctionX, oldY - correctionY, vxA - impulseX, vyA - impulseY, 0.0f, 0.0f, 48));
                                bodies.put(keyB, FloatingAppState.copy$default(b, b.x + correctionX, b.y + correctionY, vxB + impulseX, vyB + impulseY, 0.0f, 0.0f, 48));
                            }
                        }
                    }
                }
            }
        }
        // Keep every speed within the allowed range
        for (Map.Entry entry3 : (Set<Map.Entry>) bodies.entrySet()) {
            String key = (String) entry3.getKey();
            FloatingAppState body2 = (FloatingAppState) entry3.getValue();
            float vx = body2.vx;
            float vy = body2.vy;
            float speed = (float) Math.sqrt((vx * vx) + (vy * vy));
            if (!(ms_minSpeed <= speed) || !(speed <= ms_maxSpeed)) {
                // A near-zero velocity has no direction to scale, so it gets a fresh random one,
                // whose speed may fall outside the range until the next step scales it.
                if (speed < 0.001f) {
                    body2 = FloatingAppState.copy$default(body2, 0.0f, 0.0f, randomSpeed(), randomSpeed(), 0.0f, 0.0f, 51);
                } else {
                    // Scaling keeps the direction and mask 51 replaces only vx and vy. Example:
                    // speed 300 gives scale 260 / 300, about 0.867, and speed 50 gives 110 / 50 =
                    // 2.2.
                    float scale = RangesKt.coerceIn(speed, ms_minSpeed, ms_maxSpeed) / speed;
                    body2 = FloatingAppState.copy$default(body2, 0.0f, 0.0f, body2.vx * scale, vy * scale, 0.0f, 0.0f, 51);
                }
            }
            bodies.put(key, body2);
        }
    }

    /**
     * Returns a per-axis speed with a magnitude from 80 up to 220, from nextFloat in [0, 1), and a
     * random sign; two such components give a speed from about 113 to about 311.
     */
    public static float randomSpeed() {
        Random.Default source = Random.Default;
        float speed = source.nextFloat() * 140.0f + 80.0f;
        if (source.nextBoolean()) {
            return speed;
        }
        return -speed;
    }
}
