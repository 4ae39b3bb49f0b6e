package input.pointer;

public final class DefaultPointerSettings {
    /**
     * Shared singletons; PointerDeltaConsumer exposes INSTANCE as its defaultSettings constant.
     */
    public static final DefaultPointerSettings INSTANCE = new DefaultPointerSettings();
    public static final u.d1_2 defaultSettings = u.d_2.i(0.0f, 0.0f, 7, null);
    public static final DefaultScope defaultScope = new DefaultScope();
}
