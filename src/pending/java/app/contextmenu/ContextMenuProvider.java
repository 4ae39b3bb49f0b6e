/*
 * Declares the suspending call that shows a context menu at an anchor.
 */
package app.contextmenu;

import app.coroutine.SuspendLambda2;

public interface ContextMenuProvider {

    Object showMenu(MenuAnchor menuAnchor, SuspendLambda2 continuation);
}
