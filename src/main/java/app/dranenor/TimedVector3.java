/*
 * Mutable three-axis value stamped with a nanosecond time, with no behavior of its own.
 */
package app.dranenor;

public final class TimedVector3 {
  public float x;
  public float y;
  public float z;
  public long timeNs;
}
