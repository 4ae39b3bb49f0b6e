/*
 * A single callback whose behaviour is chosen by type. Type 0 returns LauncherUtils.forVideo for
 * the bound video. The other types apply a Boolean, ArtSpec or Corner edit to that video's item in
 * the theme editor, with undo support.
 */
package app.theme3;

import kotlin.jvm.functions.Function1;

import app.theme5.ArtSpec;
import app.theme5.Corner;
import app.theme5.JarnThemeSpec;
import app.theme5.Video;
import app.themeeditor.BooleanUpdateLambda;
import app.themeeditor.EditorUtils;
import app.themeeditor.PaletteUpdateLambda;
import app.themeeditor.TextUpdateLambda;
import app.themeeditor.ThemeEditorState;
import app.themeeditor.ThemeEditorState2;
import app.launcher.LauncherUtils;
import kotlin.Unit;

import java.lang.invoke.VarHandle;

public final class ThemeActionHandler implements Function1 {
    public final int type;
    /**
     * Must be set before invoke, since every branch reads it and the edit branches read
     * the video id.
     */
    public Video item;

    public ThemeActionHandler(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = type;
        Unit unit = Unit.INSTANCE;
        Video video = item;

        switch (i) {
            case 0:
                // The String argument is cast but not otherwise used; only the bound video
                // determines the result.
                String str = (String) obj;
                return LauncherUtils.forVideo(video);
            case 1:
                // Unboxing throws NullPointerException if the argument is null.
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                String str2 = video.getId();
                ThemeEditorState themeEditorState = ThemeEditorState.INSTANCE;
                ThemeEditorState2 current = ThemeEditorState.getCurrent();
                // Without a current editor state the edit is silently dropped, and the method
                // still returns unit.
                if (current != null) {
                    JarnThemeSpec jarnThemeSpec = current.spec;
                    BooleanUpdateLambda booleanUpdate = new BooleanUpdateLambda(1);
                    booleanUpdate.enabled = zBooleanValue;
                    VarHandle.storeStoreFence();
                    // updateItem applies the update to the item found by the video's id and
                    // returns a new state. The old spec is kept so it can be compared afterwards.
                    ThemeEditorState2 themeEditorState2UpdateItem = EditorUtils.updateItem(current, str2, booleanUpdate);
                    // Undo is recorded only when the spec actually changed, so an edit that
                    // changes nothing leaves the undo stack untouched. The new state is set as
                    // current in either case.
                    if (!themeEditorState2UpdateItem.spec.equals(jarnThemeSpec)) {
                        ThemeEditorState.pushUndo(jarnThemeSpec);
                    }
                    ThemeEditorState.setCurrent(themeEditorState2UpdateItem);
                }

                return unit;
            case 2:
                ArtSpec artSpec = (ArtSpec) obj;
                String str3 = video.getId();
                ThemeEditorState themeEditorState3 = ThemeEditorState.INSTANCE;
                ThemeEditorState2 current2 = ThemeEditorState.getCurrent();
                if (current2 != null) {
                    JarnThemeSpec jarnThemeSpec2 = current2.spec;
                    TextUpdateLambda textUpdate = new TextUpdateLambda(2);
                    textUpdate.value = artSpec;
                    VarHandle.storeStoreFence();
                    ThemeEditorState2 themeEditorState2UpdateItem2 = EditorUtils.updateItem(current2, str3, textUpdate);
                    if (!themeEditorState2UpdateItem2.spec.equals(jarnThemeSpec2)) {
                        ThemeEditorState.pushUndo(jarnThemeSpec2);
                    }
                    ThemeEditorState.setCurrent(themeEditorState2UpdateItem2);
                }

                return unit;
            default:
                Corner corner = (Corner) obj;
                // getClass makes a null corner fail at once, before any state is read.
                corner.getClass();
                String str4 = video.getId();
                ThemeEditorState themeEditorState5 = ThemeEditorState.INSTANCE;
                ThemeEditorState2 current3 = ThemeEditorState.getCurrent();
                if (current3 != null) {
                    JarnThemeSpec jarnThemeSpec3 = current3.spec;
                    PaletteUpdateLambda paletteUpdate = new PaletteUpdateLambda(2);
                    paletteUpdate.palette = corner;
                    VarHandle.storeStoreFence();
                    ThemeEditorState2 themeEditorState2UpdateItem3 = EditorUtils.updateItem(current3, str4, paletteUpdate);
                    if (!themeEditorState2UpdateItem3.spec.equals(jarnThemeSpec3)) {
                        ThemeEditorState.pushUndo(jarnThemeSpec3);
                    }
                    ThemeEditorState.setCurrent(themeEditorState2UpdateItem3);
                }

                return unit;
        }
    }
}
