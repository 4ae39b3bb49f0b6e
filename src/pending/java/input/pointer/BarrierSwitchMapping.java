/*
 * Builds an int table once, at class load, sized to the number of Barrier constants; one slot is
 * set to 1 and the rest stay 0.
 */
package input.pointer;

// Switch lookup table for Barrier ordinals.
public abstract class BarrierSwitchMapping {
    public static final int[] $SwitchMap$input$pointer$Barrier;

    static {
        int[] iArr = new int[Barrier.values().length];
        // NoSuchFieldError is swallowed so the table still loads if the referenced constant is
        // absent at run time.
        try {
            Barrier barrier = Barrier.Yes;
            iArr[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$input$pointer$Barrier = iArr;
    }
}
