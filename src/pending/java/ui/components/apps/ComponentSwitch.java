/*
 * Restart lambda shared by six composables: it stores one argument, a float size and the change
 * flags of the first call, and when the runtime calls it with a Composer it runs the composable
 * chosen by caseId again. arg holds a different type per case, a Modifier, a URI string, a content
 * lambda, a Folder, a CardFileTab or a ComposableCardHolder, and each helper casts it back before
 * the call.
 */
package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import canvas.ui.CanvasItemTileKt;
import ui.frontend.FocusBackgroundKt;
import app.library5.CardFileTab;
import app.library5.ComposableCardHolder;
import app.library5.LibraryCardFileCard;
import app.library5.LibraryStacksBand;
import app.launcher.model2.Folder;
import app.refresh.indicator.BringIntoViewKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComponentSwitch implements Function2 {
    /**
     * Passed as the float argument of whichever composable caseId selects.
     */
    public float size;
    /**
     * Change flags of the first call; each helper ORs in 1 and normalises them with
     * updateChangedFlags before passing them on.
     */
    public int changed;
    /**
     * Must have the type the case expects, or the cast in the helper throws ClassCastException.
     */
    public Object arg;
    public final int caseId;

    public ComponentSwitch(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseId) {
            case 0:
                return this.snapGridOverlay((Composer) p1);
            case 1:
                return this.focusBackground((Composer) p1);
            case 2:
                return this.edgeScroll((Composer) p1);
            case 3:
                return this.folderPreview((Composer) p1);
            case 4:
                return this.cardFileTab((Composer) p1);
            default:
                return this.stacksBandStrip((Composer) p1);
        }
    }

    private Unit snapGridOverlay(Composer composer) {
        float f = this.size;
        Modifier modifier = (Modifier) this.arg;
        int changed = this.changed;
        // The final 0 is an extra flags argument that the other composables here do not take.
        SnapGridOverlayKt.SnapGridOverlay(f, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
        return Unit.INSTANCE;
    }

    private Unit focusBackground(Composer composer) {
        // In this case arg is a String, passed on as the background image URI.
        String uri = (String) this.arg;
        float f = this.size;
        int changed = this.changed;
        FocusBackgroundKt.FocusBackgroundImage(uri, f, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    private Unit edgeScroll(Composer composer) {
        float f = this.size;
        Function2 content = (Function2) this.arg;
        int changed = this.changed;
        BringIntoViewKt.edgeScroll(f, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    private Unit folderPreview(Composer composer) {
        Folder folder = (Folder) this.arg;
        float f = this.size;
        int changed = this.changed;
        CanvasItemTileKt.FolderPreviewBox(folder, f, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    private Unit cardFileTab(Composer composer) {
        CardFileTab tab = (CardFileTab) this.arg;
        float f = this.size;
        int changed = this.changed;
        LibraryCardFileCard.CardFileTabContent(tab, f, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    private Unit stacksBandStrip(Composer composer) {
        ComposableCardHolder card = (ComposableCardHolder) this.arg;
        float f = this.size;
        int changed = this.changed;
        LibraryStacksBand.StacksCaseBandStrip(card, f, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
