/*
 * Selects by kind among several small one-argument behaviours. These are negating an Integer,
 * null-checking an argument and returning Unit, turning off focusability, returning a line number
 * or an IndexedValue index, and returning a SettingsState copy with one enum advanced. Kinds with
 * no case of their own, such as 7, 8, 10, 13, 20 and 21, fall to the default branch and are
 * treated as Integer negation, so any other argument type there throws ClassCastException. Each
 * SettingsState branch builds a new object through copy$default and leaves the input unchanged.
 */
package ui.components.apps;

import kotlin.enums.EnumEntries;
import androidx.compose.ui.focus.FocusProperties;





import app.launcher.model2.AppInfo;
import app.pinned.PinnedRomInfo;
import app.filecache.ScriptLine;
import app.settings3.ContinuePlaying;
import app.settings3.CoverGlow;
import app.settings3.PageTransition;
import app.settings3.SettingsState;
import app.settings3.SpotlightPreview;
import app.settings3.TabFocus;
import app.settings3.VideoFit;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.text.StringsKt;

/**
 * One-argument functions chosen by kind. Kinds 5, 6, 9, 14, 15 and 23 each step one SettingsState
 * enum to its next entry; the last entry wraps to the first.
 */
public final class LambdaDispatcher implements Function1 {
    /**
     * Fixed at construction; every call on the instance takes the same branch.
     */
    public final int kind;

    public LambdaDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Returns a boxed negation, for example 3 gives -3; Integer.MIN_VALUE overflows
                // back to itself.
                return -((Integer) arg).intValue();
            case 1:
                return -((Integer) arg).intValue();
            // Cases 2, 3, 4 and 16 only check the argument's type and non-null value, and always
            // return Unit.
            case 2:
                {
                    ((AppInfo) arg).getClass();
                    return unit;
                }
            case 3:
                {
                    ((PinnedRomInfo) arg).getClass();
                    return unit;
                }
            case 4:
                {
                    ((PinnedRomInfo) arg).getClass();
                    return unit;
                }
            case 5:
                {
                    SettingsState settings = (SettingsState) arg;
                    settings.getClass();
                    ContinuePlaying gridMode = settings.continuePlaying;
                    gridMode.getClass();
                    // With three entries and ordinal 2, (2 + 1) % 3 gives 0, which selects the
                    // first entry.
                    EnumEntries entries = ContinuePlaying.getEntries();
                    // Cycle to the next value, wrapping around at the end.
                    return SettingsState.copy$default(settings, 0.0F, 0.0F, false, false, null, false, false, null, null, null, null, false,
                            false, false, false, false, false, false, false, false, null, false, false, false, null,
                            false, null, null, null, false, null, (ContinuePlaying) entries.get((gridMode.ordinal() + 1) % entries.size()), null,
                            null, false, null, false, false, false, false, Integer.MAX_VALUE, 255, null);
                }
            case 6:
                {
                    SettingsState settings = (SettingsState) arg;
                    settings.getClass();
                    CoverGlow iconShape = settings.coverGlow;
                    iconShape.getClass();
                    EnumEntries entries = CoverGlow.getEntries();
                    // -1073741825 is ~(1 << 30), so only the CoverGlow argument at position 30 is
                    // applied.
                    return SettingsState.copy$default(settings, 0.0F, 0.0F, false, false, null, false, false, null, null, null, null, false,
                            false, false, false, false, false, false, false, false, null, false, false, false, null,
                            false, null, null, null, false, (CoverGlow) entries.get((iconShape.ordinal() + 1) % entries.size()), null, null,
                            null, false, null, false, false, false, false, -1073741825, 255, null);
                }
            case 9:
                {
                    SettingsState settings = (SettingsState) arg;
                    settings.getClass();
                    PageTransition themeMode = settings.pageTransition;
                    // Unlike the other enum branches, the current PageTransition is not
                    // null-checked before ordinal is read.
                    EnumEntries entries = PageTransition.getEntries();
                    // -1025 is ~(1 << 10), so only PageTransition, the argument at position 10, is
                    // applied.
                    return SettingsState.copy$default(settings, 0.0F, 0.0F, false, false, null, false, false, null, null, null,
                            (PageTransition) entries.get((themeMode.ordinal() + 1) % entries.size()), false, false, false, false, false, false,
                            false, false, false, null, false, false, false, null, false, null, null, null, false, null,
                            null, null, null, false, null, false, false, false, false, -1025, 255, null);
                }
            case 11:
                {
                    FocusProperties properties = (FocusProperties) arg;
                    properties.getClass();
                    // Turns off focusability for the element these properties configure; cases 12,
                    // 17 and 18 do the same.
                    properties.setCanFocus(false);
                    return unit;
                }
            case 12:
                {
                    FocusProperties properties = (FocusProperties) arg;
                    properties.getClass();
                    properties.setCanFocus(false);
                    return unit;
                }
            case 14:
                {
                    SettingsState settings = (SettingsState) arg;
                    settings.getClass();
                    SpotlightPreview sortOrder = settings.spotlightPreview;
                    sortOrder.getClass();
                    EnumEntries entries = SpotlightPreview.getEntries();
                    // The first mask, -1, keeps every field among the first 32 arguments. The
                    // second, 247 (0xF7), clears bit 3, which is argument 35, the SpotlightPreview.
                    return SettingsState.copy$default(settings, 0.0F, 0.0F, false, false, null, false, false, null, null, null, null, false,
                            false, false, false, false, false, false, false, false, null, false, false, false, null,
                            false, null, null, null, false, null, null, null, null, false,
                            (SpotlightPreview) entries.get((sortOrder.ordinal() + 1) % entries.size()), false, false, false, false, -1, 247, null);
                }
            case 15:
                {
                    SettingsState settings = (SettingsState) arg;
                    settings.getClass();
                    TabFocus iconSize = settings.tabFocus;
                    iconSize.getClass();
                    EnumEntries entries = TabFocus.getEntries();
                    // -67108865 is ~(1 << 26), so only the TabFocus argument at position 26 is
                    // applied.
                    return SettingsState.copy$default(settings, 0.0F, 0.0F, false, false, null, false, false, null, null, null, null, false,
                            false, false, false, false, false, false, false, false, null, false, false, false, null,
                            false, (TabFocus) entries.get((iconSize.ordinal() + 1) % entries.size()), null, null, false, null, null, null,
                            null, false, null, false, false, false, false, -67108865, 255, null);
                }
            case 16:
                {
                    arg.getClass();
                    return unit;
                }
            case 17:
                {
                    FocusProperties properties = (FocusProperties) arg;
                    properties.getClass();
                    properties.setCanFocus(false);
                    return unit;
                }
            case 18:
                {
                    FocusProperties properties = (FocusProperties) arg;
                    properties.getClass();
                    properties.setCanFocus(false);
                    return unit;
                }
            case 19:
                {
                    ScriptLine line = (ScriptLine) arg;
                    line.getClass();
                    // Returns the line's number field unchanged, boxed if it is a primitive.
                    return line.number;
                }
            case 22:
                {
                    IndexedValue value = (IndexedValue) arg;
                    value.getClass();
                    // Returns the zero-based position stored in the IndexedValue, boxed as an
                    // Integer.
                    return value.getIndex();
                }
            case 23:
                {
                    SettingsState settings = (SettingsState) arg;
                    // As in the other enum branches, the zero placeholders for the other arguments
                    // are ignored because their mask bits are set.
                    settings.getClass();
                    VideoFit labelStyle = settings.videoFit;
                    labelStyle.getClass();
                    EnumEntries entries = VideoFit.getEntries();
                    // -16777217 is ~(1 << 24), so only the VideoFit argument at position 24 is
                    // applied.
                    return SettingsState.copy$default(settings, 0.0F, 0.0F, false, false, null, false, false, null, null, null, null, false,
                            false, false, false, false, false, false, false, false, null, false, false, false,
                            (VideoFit) entries.get((labelStyle.ordinal() + 1) % entries.size()), false, null, null, null, false, null, null,
                            null, null, false, null, false, false, false, false, -16777217, 255, null);
                }
            case 28:
                // Case 28 repeats the default negation.
                return -((Integer) arg).intValue();
            default:
                return -((Integer) arg).intValue();
        }
    }
}
