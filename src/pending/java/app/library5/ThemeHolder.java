package app.library5;

public abstract class ThemeHolder {
    public static final app.options.AppsSnapshot snapshot;

    static {
        // Built once at class load; one value fills both leading slots.
        wb.y_2 pinned = wb.y_2.b;
        snapshot = new app.options.AppsSnapshot(pinned, pinned, wb.a0_2.b);
    }
}
