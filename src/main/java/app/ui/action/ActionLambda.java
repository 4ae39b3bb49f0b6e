/*
 * Function1 callback that takes a HomeTab, adds it through a PagePersistence, then bumps a
 * PageCountManager's count, and returns Unit. The kind number picks a switch branch, but every
 * branch runs the same steps.
 */
package app.ui.action;

import app.launcher.PageCountManager;
import app.launcher.PagePersistence;

import app.jingle.model.HomeTab;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function1 {
    public final int kind;
    public final PagePersistence handler;
    public final PageCountManager onDone;

    public ActionLambda(PagePersistence handler, PageCountManager onDone, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        // A non-HomeTab argument fails this cast before anything is added.
        HomeTab page = (HomeTab)p1;
        switch (kind) {
            case 0:
                // getClass acts as a null check: a null page throws here, before addPage or the
                // count change runs.
                page.getClass();
                this.handler.addPage(page);
                // The count is raised only after addPage returns normally, so an exception from
                // addPage leaves the count unchanged.
                this.onDone.incrementPageCount();
                break;
            case 1:
                page.getClass();
                this.handler.addPage(page);
                this.onDone.incrementPageCount();
                break;
            case 2:
                page.getClass();
                this.handler.addPage(page);
                this.onDone.incrementPageCount();
                break;
            default:
                page.getClass();
                this.handler.addPage(page);
                this.onDone.incrementPageCount();
                break;
        }

        return Unit.INSTANCE;
    }
}
