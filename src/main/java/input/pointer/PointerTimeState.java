/*
 * Pointer state extended with a single long timestamp field.
 */
package input.pointer;

public final class PointerTimeState extends PointerState {
    public long timestamp;
}
