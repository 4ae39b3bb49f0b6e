/*
 * Shows a context menu by starting a suspending session and draws it later from Compose state.
 * showMenu builds a MenuSession holding the anchor and a fresh channel, then runs a lambda over
 * this provider and that session under the shared pending AtomicSession at default mutate
 * priority. renderMenu reads menuState on each composition: null draws nothing, otherwise the
 * anchor composable receives the session, its anchor and the menu content. Either path can
 * register a ContextMenuContent so Compose can rerun renderMenu with the same content and flags.
 */
package app.contextmenu;

import app.core.HomeWidgetTask;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

import app.input.MultiCaseSuspendLambda;

import coroutines.CoroutineBuilders;

import kotlin.Unit;

import app.coroutine.SuspendLambda2;

import app.common.util.CommonUtils2;

import functions.ComposableFunction5;
import kotlin.jvm.functions.Function0;

import intrinsics.SuspendMarker;

import androidx.compose.foundation.MutatePriority;
import mutation.AtomicSession;

public final class BasicContextMenuProvider implements ContextMenuProvider {

    /**
     * Passed to every showMenu call as the mutation session of its HomeWidgetTask.
     */
    public AtomicSession pending;
    /**
     * Current MenuSession, or null when no menu is drawn; renderMenu reads it during composition.
     */
    public MutableState menuState;
    /**
     * Composable that draws the menu from the session, its anchor, the content and shifted change
     * flags.
     */
    public ComposableFunction5 anchor;

    public BasicContextMenuProvider() {
    }

    @Override
    public final Object showMenu(MenuAnchor menuAnchor, SuspendLambda2 continuation) {
        MenuSession menuSession = new MenuSession();
        menuSession.anchor = menuAnchor;
        // Each call gets its own channel, which MenuSession.close signals by offering Unit.
        menuSession.scope = CommonUtils2.createChannel(0, 7, null);
        AtomicSession atomicSession = this.pending;
        MultiCaseSuspendLambda showLambda = new MultiCaseSuspendLambda(this, menuSession, null, 5);
        MutatePriority apkContext = MutatePriority.Default;
        Object result = CoroutineBuilders.withScope(new HomeWidgetTask(apkContext, atomicSession, showLambda, null), continuation);
        // The suspend marker is passed back so the caller suspends; any completed value is
        // replaced by Unit.
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void renderMenu(Function0 menuContent, Composer composer, int i) {
        int i2;
        Composer composerStartRestartGroup = composer.startRestartGroup(723898654);
        // Bits under mask 6 describe menuContent; when the caller left them 0 they become 4 if the
        // instance changed, else 2.
        if ((i & 6) == 0) {
            i2 = (composerStartRestartGroup.changedInstance(menuContent) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Bits under mask 48 do the same for this provider: 32 if changed, 16 if not.
        if ((i & 48) == 0) {
            i2 |= composerStartRestartGroup.changed(this) ? 32 : 16;
        }
        // i2 & 19 equal to 18 means both inputs unchanged and no forced run, so Compose may skip;
        // for example i = 0 with nothing changed gives i2 = 18.
        if (composerStartRestartGroup.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(723898654, i2, -1, "androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider.ContextMenu (BasicTextContextMenuProvider.kt:137)");
            }
            MenuSession menuSession = (MenuSession) this.menuState.getValue();
            // No session: nothing is drawn, the group ends early and a kind 0 restart callback is
            // registered so a later state change can redraw.
            if (menuSession == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope emptyScope = composerStartRestartGroup.endRestartGroup();
                if (emptyScope != null) {
                    ContextMenuContent content = new ContextMenuContent(0);
                    content.provider = this;
                    content.state = menuContent;
                    content.flags = i;
                    emptyScope.updateScope(content);
                }
                return;
            }
            ComposableFunction5 composableFunction5 = this.anchor;
            MenuAnchor menuAnchor = menuSession.anchor;
            // (i2 << 6) & 896 moves menuContent's change bits into the third argument's slot;
            // content marked changed (4) becomes 256.
            composableFunction5.invoke(menuSession, menuAnchor, menuContent, composerStartRestartGroup, (i2 << 6) & 896);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // The restart callback keeps the caller's flags i, not the computed i2.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ContextMenuContent content = new ContextMenuContent(1);
            content.provider = this;
            content.state = menuContent;
            content.flags = i;
            scopeUpdateScopeEndRestartGroup.updateScope(content);
        }
    }
}
