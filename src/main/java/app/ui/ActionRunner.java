/*
 * Adds a HomeTab as a page in a PageTypeStore and then raises a PageCountManager's count, wrapped
 * as a Kotlin one-argument function so it can be passed around as a callback. The store and
 * manager live in fields that the three-argument constructor fills. invoke casts its argument to
 * HomeTab, runs the two calls against those fields and returns Unit.
 */
package app.ui;

import app.jingle.model.HomeTab;
import app.launcher.PageCountManager;
import app.launcher4.PageTypeStore;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * One-argument function that adds the given HomeTab as a page and then raises the page count. All variants
 * run these same two steps.
 */
public final class ActionRunner implements Function1 {
    /**
     * Picks the switch branch in invoke. Values 0 to 4 have their own cases, and any other value,
     * negatives included, falls to default.
     */
    public final int variant;
    public PageTypeStore first;
    public PageCountManager second;

    public ActionRunner(PageTypeStore pageTypeStore, PageCountManager pageCountManager, int i) {
        this.variant = i;
        this.first = pageTypeStore;
        this.second = pageCountManager;
    }

    /**
     * Leaves first and second null, yet every branch of invoke dereferences both, so they must be
     * assigned through the public fields before the first call.
     */
    public ActionRunner(int i) {
        this.variant = i;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        PageCountManager pageCountManager;
        PageTypeStore pageTypeStore;
        // The cast runs before the switch, so an argument that is not a HomeTab throws
        // ClassCastException before the store or manager is touched.
        HomeTab tab = (HomeTab) obj;
        switch (this.variant) {
            case 0:
                PageTypeStore pageTypeStore2 = this.first;
                PageCountManager pageCountManager2 = this.second;
                pageTypeStore2.addPage(tab);
                // incrementPageCount runs only after addPage returns. If addPage throws, it is never
                // called.
                pageCountManager2.incrementPageCount();
                return Unit.INSTANCE;
            case 1:
                PageTypeStore pageTypeStore3 = this.first;
                PageCountManager pageCountManager3 = this.second;
                pageTypeStore3.addPage(tab);
                pageCountManager3.incrementPageCount();
                return Unit.INSTANCE;
            case 2:
                PageTypeStore pageTypeStore4 = this.first;
                PageCountManager pageCountManager4 = this.second;
                pageTypeStore4.addPage(tab);
                pageCountManager4.incrementPageCount();
                return Unit.INSTANCE;
            case 3:
                PageTypeStore pageTypeStore5 = this.first;
                PageCountManager pageCountManager5 = this.second;
                pageTypeStore5.addPage(tab);
                pageCountManager5.incrementPageCount();
                return Unit.INSTANCE;
            case 4:
                PageTypeStore pageTypeStore6 = this.first;
                PageCountManager pageCountManager6 = this.second;
                pageTypeStore6.addPage(tab);
                pageCountManager6.incrementPageCount();
                return Unit.INSTANCE;
            default:
                pageTypeStore = this.first;
                pageCountManager = this.second;
                pageTypeStore.addPage(tab);
                pageCountManager.incrementPageCount();
                return Unit.INSTANCE;
        }
    }
}
