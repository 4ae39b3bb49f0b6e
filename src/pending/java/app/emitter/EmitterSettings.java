/*
 * Plain mutable holder with public fields and no methods. Every field starts at Java's default of
 * false, zero or null, and nothing checks that a min field stays at or below its max.
 */
package app.emitter;

import ba.Shape2;
import ba.Vector2;

public final class EmitterSettings {
    public boolean enabled;
    public int priority;
    public boolean looping;
    public float minLife;
    public float maxLife;
    public float minScale;
    public float maxScale;
    public float minRotation;
    public float maxRotation;
    public float minSpeed;
    public float maxSpeed;
    public int count;
    public Vector2 image;
    public Vector2 color;
    public Vector2 fadeColor;
    public Shape2 shape;
    public Vector2 shapeSize;
    public float gravity;
    public float damping;
    public long startTime;
    public int layer;
}
