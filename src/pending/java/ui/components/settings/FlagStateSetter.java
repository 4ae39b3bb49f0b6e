/*
 * A single Function1 class in which kind, fixed at construction, decides how the argument is read
 * and what is written into the shared MutableState. Most kinds are setters. Focus events go to
 * ComposeUtils.syncFocusState, Booleans become a fixed string key or null, and lists, strings,
 * layout coordinates, PinnedRomInfo or a Boolean are stored as given. Kind 28 fills a
 * LazyListScope with settings sections that all reuse this state. Any kind not listed acts as a
 * predicate and returns a Boolean instead of Unit.
 */
package ui.components.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;

import app.launcher.ComposeUtils;
import app.jalvotec.PinnedRomInfo;
import app.ui.compose2.RomItemLayout;

import coil.compose.AsyncImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import options.ToggleOption;

import sections.SectionContent;

import java.lang.invoke.VarHandle;
import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;

public final class FlagStateSetter implements Function1 {
    public final int kind;
    /**
     * The kind-only constructor leaves this null. Branches that call setValue or getValue on it
     * directly fail then, while kind 2 checks for null and kind 28 only copies the reference.
     */
    public MutableState state;

    public FlagStateSetter(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the default predicate branch reads allowed.
        boolean allowed = true;
        switch (this.kind) {
            // Kinds 0, 6, 7, 14, 15, 19, 20, 24, 26 and 27 all pass the FocusState and this state
            // to ComposeUtils.syncFocusState.
            case 0:
                FocusState focusState = (FocusState) obj;
                ComposeUtils.syncFocusState(focusState, this.state);
                return Unit.INSTANCE;
            case 1:
                ToggleOption toggleOption = (ToggleOption) obj;
                // Stores the option's checkedValue while checked is true, else its uncheckedValue.
                this.state.setValue(toggleOption.checked ? toggleOption.checkedValue : toggleOption.uncheckedValue);
                return Unit.INSTANCE;
            case 2:
                // built without a state, nothing to update
                if (this.state != null) {
                    ((MutableState) this.state).setValue((List) obj);
                }
                return Unit.INSTANCE;
            case 3:
                // Kinds 3, 4, 5, 8, 9, 10 and 11 turn a Boolean into a key: true stores that
                // kind's key string and false stores null. Example: kind 9 given true stores
                // back_button, and given false clears it.
                this.state.setValue(((Boolean) obj).booleanValue() ? "theme" : null);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(((Boolean) obj).booleanValue() ? "icon_pack" : null);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(((Boolean) obj).booleanValue() ? "wallpaper" : null);
                return Unit.INSTANCE;
            case 6:
            case 7:
                FocusState focusState2 = (FocusState) obj;
                ComposeUtils.syncFocusState(focusState2, this.state);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(((Boolean) obj).booleanValue() ? "thor" : null);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(((Boolean) obj).booleanValue() ? "back_button" : null);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(((Boolean) obj).booleanValue() ? "app_drawer_fab" : null);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(((Boolean) obj).booleanValue() ? "grid" : null);
                return Unit.INSTANCE;
            // Kinds 12 and 13 set the state to true on any image load error, whatever its details;
            // nothing here sets it back to false.
            case 12:
                ((AsyncImagePainter.State.Error) obj).getClass();
                ((MutableState) this.state).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                ((AsyncImagePainter.State.Error) obj).getClass();
                ((MutableState) this.state).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
            case 15:
                ComposeUtils.syncFocusState((FocusState) obj, this.state);
                return Unit.INSTANCE;
            // Kinds 16 to 18 store the LayoutCoordinates they receive.
            case 16:
            case 17:
            case 18:
                ((MutableState) this.state).setValue((LayoutCoordinates) obj);
                return Unit.INSTANCE;
            case 19:
            case 20:
                ComposeUtils.syncFocusState((FocusState) obj, this.state);
                return Unit.INSTANCE;
            // Kinds 21, 22, 23 and 25 reject a null argument through getClass before storing it.
            case 21:
                String str = (String) obj;
                str.getClass();
                ((MutableState) this.state).setValue(str);
                return Unit.INSTANCE;
            case 22:
                String str2 = (String) obj;
                str2.getClass();
                ((MutableState) this.state).setValue(str2);
                return Unit.INSTANCE;
            case 23:
                PinnedRomInfo pinnedRomInfo = (PinnedRomInfo) obj;
                pinnedRomInfo.getClass();
                ((MutableState) this.state).setValue(pinnedRomInfo);
                return Unit.INSTANCE;
            case 24:
                ComposeUtils.syncFocusState((FocusState) obj, this.state);
                return Unit.INSTANCE;
            case 25:
                Boolean bool = (Boolean) obj;
                bool.getClass();
                ((MutableState) this.state).setValue(bool);
                return Unit.INSTANCE;
            case 26:
            case 27:
                ComposeUtils.syncFocusState((FocusState) obj, this.state);
                return Unit.INSTANCE;
            case 28:
                LazyListScope scope = (LazyListScope) obj;
                // Registers five sections in this order: general, landatro, rom_search, rss,
                // theming. Each is a SectionContent that shares this state.
                scope.getClass();
                SectionContent generalSection = new SectionContent(8);
                generalSection.state = this.state;
                // The fence orders the state assignment ahead of the stores that hand the section
                // to the lambda and the list; the same step repeats for each section.
                VarHandle.storeStoreFence();
                // item registers the section under a fixed string key with a null content type.
                scope.item("general", null, ComposableLambdaKt.composableLambdaInstance(-1832260086, true, generalSection));
                SectionContent landatroSection = new SectionContent(9);
                landatroSection.state = this.state;
                VarHandle.storeStoreFence();
                scope.item("landatro", null, ComposableLambdaKt.composableLambdaInstance(-1541108749, true, landatroSection));
                SectionContent priteNexSection = new SectionContent(10);
                priteNexSection.state = this.state;
                VarHandle.storeStoreFence();
                scope.item("rom_search", null, ComposableLambdaKt.composableLambdaInstance(-1407521838, true, priteNexSection));
                SectionContent rssSection = new SectionContent(11);
                rssSection.state = this.state;
                VarHandle.storeStoreFence();
                scope.item("rss", null, ComposableLambdaKt.composableLambdaInstance(-1273934927, true, rssSection));
                SectionContent themingSection = new SectionContent(12);
                themingSection.state = this.state;
                VarHandle.storeStoreFence();
                scope.item("theming", null, ComposableLambdaKt.composableLambdaInstance(-1140348016, true, themingSection));
                return Unit.INSTANCE;
            default:
                RomItemLayout romItemLayout = (RomItemLayout) obj;
                romItemLayout.getClass();
                // refuse the hidden value while the flag is set
                if (((Boolean) this.state.getValue()).booleanValue() && romItemLayout == RomItemLayout.Hidden) {
                    allowed = false;
                }
                // Example: state true with Hidden gives false, while state false or any other
                // layout gives true. The state must hold a Boolean for the cast above.
                return Boolean.valueOf(allowed);
        }
    }

    /**
     * Leaves state null, so it suits only kinds that never call setValue or getValue on the state.
     */
    public FlagStateSetter(int kind) {
        this.kind = kind;
    }
}
