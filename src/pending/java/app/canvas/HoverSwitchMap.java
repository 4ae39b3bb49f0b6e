/*
 * Holds a lookup table sized to the number of CanvasDragType constants, filled once at class load
 * with case labels 1 and 2 in slots 0 and 1. Each store sits in its own try block, so a
 * NoSuchFieldError leaves that slot at 0 instead of failing class initialization.
 */
package app.canvas;

public abstract class HoverSwitchMap {
    public static final int[] $SwitchMap$canvas$CanvasDragType;

    static {
        int[] iArr = new int[CanvasDragType.values().length];
        try {
            CanvasDragType dragType = CanvasDragType.Hover;
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CanvasDragType dragType = CanvasDragType.Hover;
            iArr[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$canvas$CanvasDragType = iArr;
    }
}
