/*
 * Draws the body of the settings item for the section name in selectedSection: appearance, esde,
 * layout, music, rss, extras, system or support. Each case opens its own replace group, remembers
 * a back callback bound to expandedState the first time that group composes, and calls the section
 * composable with that callback plus the section's captured callbacks. An unknown name composes an
 * empty group and draws nothing. The caller fills every field before the lazy list invokes the
 * lambda with item scope, composer and changed flags.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import java.lang.invoke.VarHandle;
import java.util.List;

import app.compose.lambdas2.AppearanceSectionKt;
import app.compose.lambdas2.ESDEDisplaySectionKt;
import app.compose.lambdas2.ExtrasSection;
import app.compose.lambdas2.LayoutSectionKt;
import app.compose.lambdas2.MusicSection;
import app.compose.lambdas2.RssSection;
import app.compose.lambdas2.SystemSection;
import app.theme5.SerializerFactory;
import app.support.SupportSectionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * ComposableLambda implementation for SettingsContent's LazyColumn items
 * switch block (section cases for "appearance", "esde", etc).
 */
public final class SettingsContentLambda implements Function3 {

    // AppearanceSection section fields
    public Function0 appearanceTheme;
    /**
     * With appearanceTheme, these go to AppearanceSection right after the back callback, in
     * declaration order.
     */
    public Function0 appearanceDarkMode;
    public Function0 appearanceColor;
    public Function0 appearanceFont;

    // ESDEDisplaySection section fields
    public Function0 esdeOne;
    /**
     * With esdeOne, the six esde callbacks are passed by position in declaration order. Reordering
     * them here or in ESDEDisplaySection swaps handlers without any error.
     */
    public Function0 esdeTwo;
    public Function0 esdeThree;
    public Function0 esdeFour;
    public Function0 esdeFive;
    public Function0 esdeSix;

    // ExtrasSection section fields
    public Function0 extrasCallback;

    // LayoutSection section fields
    public List layoutOptions;
    /**
     * layoutOptions and these three callbacks go to layoutSection after its back callback, in this
     * order.
     */
    public Function0 layoutSpacing;
    public Function0 layoutPadding;
    public Function0 layoutAlignment;

    // RssSection section fields
    public Function0 rssCallback;

    // SupportSection section fields
    public Function0 supportCallback;

    // SystemSection section fields
    public boolean systemFlag;
    /**
     * systemFlag and then these six callbacks are passed to SystemSectionContent in declaration
     * order.
     */
    public Function0 systemOne;
    public Function0 systemTwo;
    public Function0 systemThree;
    public Function0 systemFour;
    public Function0 systemFive;
    public Function0 systemSix;

    /**
     * Shared by every back callback; each one created below writes into this state when invoked.
     */
    public MutableState expandedState;
    /**
     * Must be non-null, because a Java switch on a null String throws NullPointerException before
     * any case runs.
     */
    public String selectedSection;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String selectedSection = this.selectedSection;
        Function0 appearanceTheme = this.appearanceTheme;
        Function0 appearanceDarkMode = this.appearanceDarkMode;
        Function0 appearanceColor = this.appearanceColor;
        Function0 appearanceFont = this.appearanceFont;
        Function0 esdeOne = this.esdeOne;
        Function0 esdeTwo = this.esdeTwo;
        Function0 esdeThree = this.esdeThree;
        Function0 esdeFour = this.esdeFour;
        Function0 esdeFive = this.esdeFive;
        Function0 esdeSix = this.esdeSix;
        Function0 extrasCallback = this.extrasCallback;
        List layoutOptions = this.layoutOptions;
        Function0 layoutSpacing = this.layoutSpacing;
        Function0 layoutPadding = this.layoutPadding;
        Function0 layoutAlignment = this.layoutAlignment;
        Function0 rssCallback = this.rssCallback;
        Function0 supportCallback = this.supportCallback;
        boolean systemFlag = this.systemFlag;
        Function0 systemOne = this.systemOne;
        Function0 systemTwo = this.systemTwo;
        Function0 systemThree = this.systemThree;
        Function0 systemFour = this.systemFour;
        Function0 systemFive = this.systemFive;
        Function0 systemSix = this.systemSix;
        MutableState expandedState = this.expandedState;
        LazyItemScope items = (LazyItemScope) obj;
        Composer $composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        items.getClass();
        // Bit 4 set with bit 0 clear, as in changed = 16, lets shouldExecute skip the whole body,
        // including every section.
        if (!$composer.shouldExecute(((changed & 17) != 16), changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(912136330, changed, -1, "jr.brian.home.ui.screens.SettingsContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:618)");
            }
            // each section gets a remembered callback that clears the selected section
            switch (selectedSection) {
                case "appearance":
                    // Each case uses its own group key, so switching sections replaces the
                    // previous group and drops its remembered slots. The new section then creates
                    // a fresh back callback.
                    $composer.startReplaceGroup(389689003);
                    Object appearanceBack = $composer.rememberedValue();
                    // Created only when the slot is empty, so the callback stays bound to the
                    // expandedState of that group's first composition. Kind 25 sets that state to
                    // null.
                    if (appearanceBack == Composer.Companion.getEmpty()) {
                        appearanceBack = new StateToggleAction(25);
                        StateToggleAction onToggle = (StateToggleAction) appearanceBack;
                        ((StateToggleAction) onToggle).state = expandedState;
                        // The fence orders the state assignment before the object is stored in the
                        // slot table.
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(appearanceBack);
                    }
                    // Only the back callback is remembered. The four appearance callbacks come
                    // straight from the fields, so each composition passes the current ones.
                    AppearanceSectionKt.AppearanceSection((Function0) appearanceBack, appearanceTheme, appearanceDarkMode, appearanceColor, appearanceFont, $composer, 54);
                    $composer.endReplaceGroup();
                    break;
                case "esde":
                    $composer.startReplaceGroup(389708395);
                    Object esdeBack = $composer.rememberedValue();
                    if (esdeBack == Composer.Companion.getEmpty()) {
                        esdeBack = new StateToggleAction(26);
                        StateToggleAction onToggle2 = (StateToggleAction) esdeBack;
                        ((StateToggleAction) onToggle2).state = expandedState;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(esdeBack);
                    }
                    Function0 onEsdeBack = (Function0) esdeBack;
                // This group holds two remembered slots, read in this order: the back callback,
                // then a SerializerFactory of kind 15 that is created once and tied to no field.
                Object esdeAction = $composer.rememberedValue();
                if (esdeAction == Composer.Companion.getEmpty()) {
                    esdeAction = new SerializerFactory(15);
                    $composer.updateRememberedValue(esdeAction);
                }
                // ESDEDisplaySection receives the back callback, the six esde callbacks and the
                // remembered SerializerFactory action, in that order.
                ESDEDisplaySectionKt.ESDEDisplaySection(onEsdeBack, esdeOne, esdeTwo, esdeThree, esdeFour, esdeFive, esdeSix, (Function0) esdeAction, $composer, 100663350);
                $composer.endReplaceGroup();
                    break;
                case "layout":
                    $composer.startReplaceGroup(389745769);
                    Object layoutBack = $composer.rememberedValue();
                    if (layoutBack == Composer.Companion.getEmpty()) {
                        // Kinds 26 for esde, 28 here and 27 for extras each clear the state to
                        // null. Kind 29 for music reaches StateToggleAction's default branch,
                        // which also stores null.
                        layoutBack = new StateToggleAction(28);
                        StateToggleAction onToggle5 = (StateToggleAction) layoutBack;
                        ((StateToggleAction) onToggle5).state = expandedState;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(layoutBack);
                    }
                    LayoutSectionKt.layoutSection((Function0) layoutBack, layoutOptions, layoutSpacing, layoutPadding, layoutAlignment, $composer, 54);
                    $composer.endReplaceGroup();
                    break;
                case "music":
                    $composer.startReplaceGroup(389765510);
                    Object musicBack = $composer.rememberedValue();
                    if (musicBack == Composer.Companion.getEmpty()) {
                        musicBack = new StateToggleAction(29);
                        StateToggleAction onToggle6 = (StateToggleAction) musicBack;
                        ((StateToggleAction) onToggle6).state = expandedState;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(musicBack);
                    }
                    // The music section receives only the back callback and no other captured
                    // field.
                    MusicSection.MusicSectionContent((Function0) musicBack, $composer, 54);
                    $composer.endReplaceGroup();
                    break;
                case "rss":
                    $composer.startReplaceGroup(389773279);
                Object rssBack = $composer.rememberedValue();
                    if (rssBack == Composer.Companion.getEmpty()) {
                        // The rss, system and support cases use MutableStateUpdater kinds 0, 2 and
                        // 1 instead, bound to the same expandedState in the same way.
                        rssBack = new MutableStateUpdater(0);
                        MutableStateUpdater onToggle7 = (MutableStateUpdater) rssBack;
                        ((MutableStateUpdater) onToggle7).state = expandedState;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(rssBack);
                    }
                    RssSection.RssSectionContent((Function0) rssBack, rssCallback, $composer, 54);
                $composer.endReplaceGroup();
                    break;
                case "extras":
                    // Group keys need not follow case order, but they must stay distinct; two
                    // cases sharing a key could find each other's remembered object in their slot.
                    $composer.startReplaceGroup(389735250);
                Object extrasBack = $composer.rememberedValue();
                    if (extrasBack == Composer.Companion.getEmpty()) {
                        extrasBack = new StateToggleAction(27);
                        StateToggleAction onToggle8 = (StateToggleAction) extrasBack;
                        ((StateToggleAction) onToggle8).state = expandedState;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(extrasBack);
                    }
                    ExtrasSection.ExtrasSectionContent((Function0) extrasBack, extrasCallback, $composer, 54);
                $composer.endReplaceGroup();
                    break;
                case "system":
                    $composer.startReplaceGroup(389794700);
                Object systemBack = $composer.rememberedValue();
                    if (systemBack == Composer.Companion.getEmpty()) {
                        systemBack = new MutableStateUpdater(2);
                        MutableStateUpdater onToggle9 = (MutableStateUpdater) systemBack;
                        ((MutableStateUpdater) onToggle9).state = expandedState;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(systemBack);
                    }
                    SystemSection.SystemSectionContent((Function0) systemBack, systemFlag, systemOne, systemTwo, systemThree, systemFour, systemFive, systemSix, $composer, 54);
                $composer.endReplaceGroup();
                    break;
                case "support":
                    $composer.startReplaceGroup(389783923);
                Object supportBack = $composer.rememberedValue();
                    if (supportBack == Composer.Companion.getEmpty()) {
                        supportBack = new MutableStateUpdater(1);
                        MutableStateUpdater onToggle10 = (MutableStateUpdater) supportBack;
                        ((MutableStateUpdater) onToggle10).state = expandedState;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(supportBack);
                    }
                    SupportSectionKt.SupportSection((Function0) supportBack, supportCallback, $composer, 54);
                $composer.endReplaceGroup();
                    break;
                // The empty group keeps group structure balanced when selectedSection names no
                // known section.
                default:
                    $composer.startReplaceGroup(-800461736);
                    $composer.endReplaceGroup();
                    break;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
