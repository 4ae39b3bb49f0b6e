/*
 * Declares an abstract class with no fields, methods or initializers.
 */
package canvas.ui;

public abstract class ModeSwitchMaps {
}
