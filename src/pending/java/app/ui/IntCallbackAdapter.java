/*
 * Turns an Integer callback into a call to HomeTabStore.setHomeTabIndex on the stored target. All
 * six branches of invoke do the same thing, so kind does not change the result.
 */
package app.ui;

import app.launcher4.HomeTabStore;

public final class IntCallbackAdapter implements kotlin.jvm.functions.Function1 {
    public final int kind;
    /**
     * Left null by the kind-only constructor; invoke then throws NullPointerException at the
     * setHomeTabIndex call.
     */
    public HomeTabStore target;

    public IntCallbackAdapter(HomeTabStore homeTabStore, int kind) {
        this.kind = kind;
        this.target = homeTabStore;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        HomeTabStore homeTabStore = this.target;
        // Unboxing throws NullPointerException for a null argument and ClassCastException for
        // anything that is not an Integer.
        int intValue = (Integer) value;
        switch (kind) {
            case 0:
                homeTabStore.setHomeTabIndex(intValue);
                break;
            case 1:
                homeTabStore.setHomeTabIndex(intValue);
                break;
            case 2:
                homeTabStore.setHomeTabIndex(intValue);
                break;
            case 3:
                homeTabStore.setHomeTabIndex(intValue);
                break;
            case 4:
                homeTabStore.setHomeTabIndex(intValue);
                break;
            default:
                homeTabStore.setHomeTabIndex(intValue);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Sets no target, so target must be assigned before invoke is called.
     */
    public IntCallbackAdapter(int kind) {
        this.kind = kind;
    }
}
