/*
 * Restart lambda that re-invokes one of three item composables, card, row or tile, by kind, with
 * the captured prefs state, item and index; any kind other than 0 and 1 falls back to the tile.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher.SettingsLoader;
import app.prefs.PrefsState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SettingsContent implements Function2 {
    public final int kind;
    public PrefsState config;
    public SettingsLoader item;
    public int index;
    public int changedFlags;

    public SettingsContent(int r) {
        this.kind = r;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0 -> {
                // Bit 0 is always set before updateChangedFlags, so stored flags 4 become 5 and 5
                // stays 5.
                CompanionInfo.ItemCard(config, item, index, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            }
            case 1 -> {
                CompanionInfo.ItemRow(config, item, index, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            }
            default -> {
                CompanionInfo.ItemTile(config, item, index, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            }
        }
        return Unit.INSTANCE;
    }
}
