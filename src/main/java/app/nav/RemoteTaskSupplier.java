/*
 * Runs one action picked by mode, reading argument. Mode 1 returns a built HTTP request. Mode 2
 * and every other mode shift the named item in the current theme editor state and return Unit.
 * Only a move that changes the spec records an undo entry.
 */
package app.nav;

import okhttp3.Request;
import app.library.ComposeHelpers;
import app.themeeditor.EditorUtils;
import app.themeeditor.ThemeEditorState2;
import app.themeeditor.ThemeEditorState;
import app.theme5.JarnThemeSpec;

import kotlin.Unit;


/**
 * Zero-argument actions selected by `mode`, each working on `argument`.
 */
public final class RemoteTaskSupplier implements kotlin.jvm.functions.Function0 {
    public String argument;
    public final int mode;

    public RemoteTaskSupplier(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        int which = this.mode;
        Unit result = Unit.INSTANCE;
        String name = this.argument;
        switch (which) {
            case 1: {
                Request.Builder builder = new Request.Builder();
                // The system property whose key is the host name can override the base URL; when
                // it is unset, the public host is used. The search term is fixed.
                builder.url(System.getProperty("www.steamgriddb.com", "https://www.steamgriddb.com") + "/api/v2/search/autocomplete/mario");
                // Here argument is the token sent in the Authorization header.
                String value = ComposeHelpers.concat("Bearer ", name);
                builder.header("Authorization", value);
                // Since no method is set, the builder produces a GET request.
                return builder.build();
            }
            case 2: {
                ThemeEditorState editor = ThemeEditorState.INSTANCE;
                ThemeEditorState2 curr = ThemeEditorState.getCurrent();
                if (curr != null) {
                    JarnThemeSpec spec = curr.spec;
                    // Mode 2 passes 1 here and the default branch passes -1; the pre-move spec is
                    // kept for the undo comparison.
                    curr = EditorUtils.moveItem(curr, name, 1);
                    // A move that leaves the spec equal adds no undo entry, so a no-op does not
                    // fill the undo history.
                    if (!curr.spec.equals(spec)) {
                        ThemeEditorState.pushUndo(spec);
                    }
                    // The state is stored even when nothing changed.
                    ThemeEditorState.setCurrent(curr);
                }
                return result;
            }
            default: {
                ThemeEditorState editor2 = ThemeEditorState.INSTANCE;
                ThemeEditorState2 curr2 = ThemeEditorState.getCurrent();
                if (curr2 != null) {
                    JarnThemeSpec spec2 = curr2.spec;
                    curr2 = EditorUtils.moveItem(curr2, name, -1);
                    if (!curr2.spec.equals(spec2)) {
                        ThemeEditorState.pushUndo(spec2);
                    }
                    ThemeEditorState.setCurrent(curr2);
                }
                return result;
            }
        }
    }
}
