/*
 * Single-method contract that maps one float value to another.
 */
package input.pointer;

public interface FloatTransform {
    float transform(float f);
}
