package app.launcher4;

public final class ScreenFlags {

    public final xc.d1_2 isOnboarded;
    public final xc.n0_2 isOnboardedFlow;
    public final xc.d1_2 isSoundOn;
    public final xc.n0_2 isSoundOnFlow;
    public final xc.d1_2 pageIndex;
    public final xc.n0_2 pageIndexFlow;
    public final xc.d1_2 fontScale;
    public final xc.n0_2 fontScaleFlow;
    public final xc.d1_2 isDarkMode;
    public final xc.n0_2 isDarkModeFlow;
    public final xc.d1_2 isAdsRemoved;
    public final xc.n0_2 isAdsRemovedFlow;
    public final xc.d1_2 selectedItem;
    public final xc.n0_2 selectedItemFlow;

    /**
     * Every boolean starts false, pageIndex starts at 0, fontScale at 0.0F and selectedItem at
     * null. Readers see these values until something is set.
     */
    public ScreenFlags() {
        Boolean initialFalse = Boolean.FALSE;

        xc.d1_2 isOnboardedMutable = xc.s0_2.c(initialFalse);
        this.isOnboarded = isOnboardedMutable;
        this.isOnboardedFlow = new xc.n0_2(isOnboardedMutable);

        xc.d1_2 isSoundOnMutable = xc.s0_2.c(initialFalse);
        this.isSoundOn = isSoundOnMutable;
        this.isSoundOnFlow = new xc.n0_2(isSoundOnMutable);

        xc.d1_2 pageIndexMutable = xc.s0_2.c(0);
        this.pageIndex = pageIndexMutable;
        this.pageIndexFlow = new xc.n0_2(pageIndexMutable);

        // fontScale starts at 0.0F, not 1.0F. A reader that multiplies by it before a real value
        // arrives gets zero.
        xc.d1_2 fontScaleMutable = xc.s0_2.c(0.0F);
        this.fontScale = fontScaleMutable;
        this.fontScaleFlow = new xc.n0_2(fontScaleMutable);

        xc.d1_2 isDarkModeMutable = xc.s0_2.c(initialFalse);
        this.isDarkMode = isDarkModeMutable;
        this.isDarkModeFlow = new xc.n0_2(isDarkModeMutable);

        xc.d1_2 isAdsRemovedMutable = xc.s0_2.c(initialFalse);
        this.isAdsRemoved = isAdsRemovedMutable;
        this.isAdsRemovedFlow = new xc.n0_2(isAdsRemovedMutable);

        // selectedItem has no initial value, so everything that reads it must accept null.
        xc.d1_2 selectedItemMutable = xc.s0_2.c(null);
        this.selectedItem = selectedItemMutable;
        this.selectedItemFlow = new xc.n0_2(selectedItemMutable);
    }
}
