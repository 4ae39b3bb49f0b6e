package ui.components.apps;

import kotlin.enums.EnumEntries;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.focus.FocusProperties;

import app.settings2.DisposeEffect;
import helpers.HomeDefaults;
import helpers.MarkdownPatterns;

import hints.HintKey;
import hints.HintScope;

import java.util.List;
import java.util.Map;

import brian.home.R;

import app.launcher.model2.AppInfo;
import persistence.StoreSaver;
import app.pinned.PinnedRomInfo;
import app.tallara.BackedUpPlayStat;
import prefs.OptionCatalog;
import prefs.PreferenceOption;
import prefs.PreferencesState;
import prefs.PreferencesStore;
import prefs.StoreRegistry;
import scripts.EffectState;
import app.filecache.ScriptLine;
import settings.GridMode;
import settings.IconShape;
import settings.IconSize;
import settings.LabelStyle;
import app.settings3.SettingsState;
import settings.SortOrder;
import state.TextInputState;
import theme.ThemeMode;
import ui.StoreContext;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

/**
 * One-argument functions chosen by kind. Kinds 5, 6, 9, 14, 15 and 23 each step one SettingsState
 * enum to its next entry; with three entries, ordinal 2 wraps to 0.
 */
public final class LambdaDispatcher implements Function1 {
    public final int kind;

    public LambdaDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        int zero = 0;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Negates the boxed int. A null argument throws on unboxing, and Integer.MIN_VALUE
                // stays Integer.MIN_VALUE because the negation overflows. Kinds 1, 28 and any
                // unmatched kind do the same.
                return -((Integer) arg).intValue();
            case 1:
                return -((Integer) arg).intValue();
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
                    GridMode gridMode = settings.gridMode;
                    gridMode.getClass();
                    EnumEntries entries = GridMode.$ENTRIES;
                    // Cycle to the next value, wrapping around at the end.
                    return SettingsState.copy$default(settings, 0.0F, 0.0F, false, false, null, false, false, null, null, null, null, false,
                            false, false, false, false, false, false, false, false, null, false, false, false, null,
                            false, null, null, null, false, null, (GridMode) entries.get((gridMode.ordinal() + 1) % entries.size()), null,
                            null, false, null, false, false, false, false, Integer.MAX_VALUE, 255, null);
                }
            case 6:
                {
                    SettingsState settings = (SettingsState) arg;
                    settings.getClass();
                    IconShape iconShape = settings.iconShape;
                    iconShape.getClass();
                    EnumEntries entries = IconShape.$ENTRIES;
                    // -1073741825 is ~(1 << 30), so only the IconShape argument at position 30 is
                    // applied.
                    return SettingsState.copy$default(settings, 0.0F, 0.0F, false, false, null, false, false, null, null, null, null, false,
                            false, false, false, false, false, false, false, false, null, false, false, false, null,
                            false, null, null, null, false, (IconShape) entries.get((iconShape.ordinal() + 1) % entries.size()), null, null,
                            null, false, null, false, false, false, false, -1073741825, 255, null);
                }
            case 7:
                {
                    String text = (String) arg;
                    text.getClass();
                    String withoutBold = StringsKt.replace$default(StringsKt.trim(text).toString(), "**", "", false, 4, null);
                    String stripped = MarkdownPatterns.stripPattern.f(withoutBold, "");
                    return MarkdownPatterns.bulletPattern.f(stripped, "\u2022 ");
                }
            case 8:
                {
                    String text = (String) arg;
                    TextInputState.text.setValue(text);
                    return unit;
                }
            case 9:
                {
                    SettingsState settings = (SettingsState) arg;
                    settings.getClass();
                    ThemeMode themeMode = settings.themeMode;
                    EnumEntries entries = ThemeMode.$ENTRIES;
                    // -1025 is ~(1 << 10), so only ThemeMode, the argument at position 10, is
                    // applied.
                    return SettingsState.copy$default(settings, 0.0F, 0.0F, false, false, null, false, false, null, null, null,
                            (ThemeMode) entries.get((themeMode.ordinal() + 1) % entries.size()), false, false, false, false, false, false,
                            false, false, false, null, false, false, false, null, false, null, null, null, false, null,
                            null, null, null, false, null, false, false, false, false, -1025, 255, null);
                }
            case 10:
                {
                    HintScope scope = (HintScope) arg;
                    scope.getClass();
                    scope.hint(HintKey.Confirm, R.string.calvivio_hint_confirm);
                    return unit;
                }
            case 11:
                {
                    FocusProperties properties = (FocusProperties) arg;
                    properties.getClass();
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
            case 13:
                {
                    int optionIndex = (Integer) arg;
                    PreferencesStore store = StoreRegistry.preferences;
                    store.getClass();
                    // modified is set before the new state is stored and saved. optionIndex must
                    // be a valid index into OptionCatalog.options. Mask 15359 is 0x3BFF, which
                    // clears only bit 10, the PreferenceOption argument.
                    store.modified = true;
                    PreferencesState state = store.getState();
                    state.getClass();
                    store.setState(PreferencesState.copy$default(state, null, null, null, null, false, false, null, false, false, false,
                            (PreferenceOption) OptionCatalog.options.get(optionIndex), null, null, false, 15359));
                    StoreSaver.save(store, (StoreContext) store.context);
                    return unit;
                }
            case 14:
                {
                    SettingsState settings = (SettingsState) arg;
                    settings.getClass();
                    SortOrder sortOrder = settings.sortOrder;
                    sortOrder.getClass();
                    EnumEntries entries = SortOrder.$ENTRIES;
                    // The first mask, -1, keeps every field among the first 32 arguments. The
                    // second, 247 (0xF7), clears bit 3, which is argument 35, the SortOrder.
                    return SettingsState.copy$default(settings, 0.0F, 0.0F, false, false, null, false, false, null, null, null, null, false,
                            false, false, false, false, false, false, false, false, null, false, false, false, null,
                            false, null, null, null, false, null, null, null, null, false,
                            (SortOrder) entries.get((sortOrder.ordinal() + 1) % entries.size()), false, false, false, false, -1, 247, null);
                }
            case 15:
                {
                    SettingsState settings = (SettingsState) arg;
                    settings.getClass();
                    IconSize iconSize = settings.iconSize;
                    iconSize.getClass();
                    EnumEntries entries = IconSize.$ENTRIES;
                    // -67108865 is ~(1 << 26), so only the IconSize argument at position 26 is
                    // applied.
                    return SettingsState.copy$default(settings, 0.0F, 0.0F, false, false, null, false, false, null, null, null, null, false,
                            false, false, false, false, false, false, false, false, null, false, false, false, null,
                            false, (IconSize) entries.get((iconSize.ordinal() + 1) % entries.size()), null, null, false, null, null, null,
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
                    return line.number;
                }
            case 20:
                {
                    ((Boolean) arg).getClass();
                    List items = HomeDefaults.items;
                    return unit;
                }
            case 21:
                {
                    ((DisposableEffectScope) arg).getClass();
                    EffectState.active.setValue(Boolean.TRUE);
                    // The flag is set true on entry. The returned DisposeEffect is what Compose
                    // runs when the effect leaves composition.
                    return new DisposeEffect(3);
                }
            case 22:
                {
                    IndexedValue value = (IndexedValue) arg;
                    value.getClass();
                    return value.getIndex();
                }
            case 23:
                {
                    SettingsState settings = (SettingsState) arg;
                    settings.getClass();
                    LabelStyle labelStyle = settings.labelStyle;
                    labelStyle.getClass();
                    EnumEntries entries = LabelStyle.$ENTRIES;
                    // -16777217 is ~(1 << 24), so only the LabelStyle argument at position 24 is
                    // applied.
                    return SettingsState.copy$default(settings, 0.0F, 0.0F, false, false, null, false, false, null, null, null, null, false,
                            false, false, false, false, false, false, false, false, null, false, false, false,
                            (LabelStyle) entries.get((labelStyle.ordinal() + 1) % entries.size()), false, null, null, null, false, null, null,
                            null, null, false, null, false, false, false, false, -16777217, 255, null);
                }
            case 24:
                {
                    Map.Entry entry = (Map.Entry) arg;
                    entry.getClass();
                    Object value = entry.getValue();
                    // Byte arrays are joined with ", " because String.valueOf would print only the
                    // array's type and hash. The result has two leading spaces, then the key's a
                    // field, " = " and the value text.
                    String text = value instanceof byte[] ? ArraysKt.joinToString((byte[]) value, ", ", "", "", -1, "...", null)
                            : String.valueOf(entry.getValue());
                    return "  " + ((i2.c_2) entry.getKey()).a + " = " + text;
                }
            case 25:
                {
                    BackedUpPlayStat stat = (BackedUpPlayStat) arg;
                    stat.getClass();
                    // zero != 0 is always false, so this is true only when both isBlank checks
                    // fail.
                    return !StringsKt.isBlank(stat.title) && !StringsKt.isBlank(stat.system) ? true : zero != 0;
                }
            case 26:
                {
                    BackedUpPlayStat stat = (BackedUpPlayStat) arg;
                    stat.getClass();
                    int playCount = stat.getPlayCount();
                    // Negative counts become 0: playCount -3 and playTime -1 give 0 and 0.
                    // Non-negative values pass through.
                    int clampedCount = playCount < 0 ? 0 : playCount;
                    int playTime = stat.playTime;
                    return BackedUpPlayStat.withCounts(stat, clampedCount, playTime >= 0 ? playTime : zero);
                }
            case 27:
                {
                    BackedUpPlayStat stat = (BackedUpPlayStat) arg;
                    stat.getClass();
                    // True when either count is positive; when both are 0 or negative, the result
                    // is false.
                    return stat.getPlayCount() > 0 || stat.playTime > 0 ? true : zero != 0;
                }
            case 28:
                return -((Integer) arg).intValue();
            default:
                return -((Integer) arg).intValue();
        }
    }
}
