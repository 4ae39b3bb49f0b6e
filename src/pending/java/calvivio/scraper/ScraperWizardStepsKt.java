/*
 * Draws the five pages of a scraper setup wizard with Jetpack Compose. scraperWizardContent reads
 * the wizard's current step, shows a stepper, a heading and a message for it, and hands a weight-1
 * modifier tied to a focus requester to one of sourceStep, accountStep, testStep, artStep or
 * finishStep. Each page reads its data from the shared ScraperWizard object and turns user input
 * into remembered callback objects built around the onNext, onFieldAction or onFinish functions
 * passed down. continueButton is shared by three of the pages and is enabled from
 * wizard.isStepComplete(), while scraperResultLine and scraperFieldKeyboard draw one test result
 * line and one text-entry keyboard. Every function follows the Compose restart-group protocol: it
 * folds per-argument change bits into its flag int, skips its body when nothing changed, and
 * registers a restart object holding its arguments.
 */
package calvivio.scraper;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.accounts.AccountRepository;
import app.animation3.LayoutModifiers;
import app.arrangement.HorizontalArrangement;
import app.checks.Preconditions;
import app.collections.ListCursor;
import app.editor.ButtonStyle;
import app.editor.JarnBasics;
import app.editor.JarnButtonKt;
import app.editor.JarnNavigationKt;
import app.editor.JarnRowsKt;
import app.esde.AppUtils;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.Spacing;
import app.ixtelor.theme.TypeScale;
import app.launcher.JarnHelpers;
import app.layout.Arrangements;
import layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.SizeModifiers;
import androidx.compose.foundation.layout.LayoutWeightElement;
import app.library.DispatchLambda;
import app.library3.ArtKind;
import app.library3.ScraperResult;
import app.nodes.ComposeHelpers;
import app.ui.ComposableLambdaDispatch;
import app.ui.ComposableLambdaWrapper;
import app.ui.ComposeLambda6;
import app.ui.ComposeSwitchLambda;
import app.ui.ConstantCallbackAction;
import app.ui.ModifiedContentLambda;
import app.ui.compose2.DispatchAction;
import app.ui2.FocusRequesterFactory;
import app.util2.CommonUtils;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import brian.home.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static composable functions; being abstract, the class is never instantiated and
 * serves as a namespace.
 */
public abstract class ScraperWizardStepsKt {
    /**
     * Lists one navigable row per BannerKind from wizard.getMatchingItems(), each labeled with the
     * field name and its value state, then a help caption and the shared continue button. Flag
     * bits in i follow the Compose layout of three bits per argument starting at bit 1: wizard at
     * mask 14, modifier 112, onAction 896, onFieldAction 7168, with bit 0 forcing the body to run.
     */
    public static final void accountStep(ScraperWizard wizard, Modifier modifier, Function1 onAction, Function1 onFieldAction, Composer composer, int i) {
        Composer composerStartRestartGroup = composer.startRestartGroup(942658843);
        // A slot whose two low bits are 0 is uncertain, so the composer is asked: 4 marks the
        // argument Different, 2 marks it Same. A slot the caller already filled is kept as given.
        int i2 = (i & 6) == 0 ? (composerStartRestartGroup.changed(wizard) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            i2 |= composerStartRestartGroup.changed(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(onAction) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(onFieldAction) ? 2048 : 1024;
        }
        // 1171 selects the force bit and the Same bit of all four slots; 1170 (2 | 16 | 128 |
        // 1024) means every argument is Same and nothing forces a rerun, and only then is the body
        // skipped.
        if (composerStartRestartGroup.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(942658843, i2, -1, "com.example.calvivio.scraper.AccountStep (ScraperWizardSteps.kt:103)");
            }
            // The replace group brackets the loop so the varying number of rows stays inside one
            // group and the caption and button after it keep their slot positions.
            composerStartRestartGroup.startReplaceGroup(-342945571);
            // Holds BannerKind values; an empty list draws no rows, and the caller's modifier then
            // reaches no row at all.
            ArrayList matchingItems = wizard.getMatchingItems();
            int size = matchingItems.size();
            int i3 = 0;
            int index = 0;
            while (index < size) {
                Object next = matchingItems.get(index);
                index++;
                int i4 = i3 + 1;
                // i3 counts rows; a negative value can only come from wrapping past
                // Integer.MAX_VALUE, and the throw null after throwIndexOverflow ends this path
                // even if that call returned.
                if (i3 < 0) {
                    CommonUtils.throwIndexOverflow();
                    throw null;
                }
                BannerKind banner = (BannerKind) next;
                int i5;
                // Ordinals 0, 1 and 2 map to the user, password and API key labels; any other
                // ordinal throws NoWhenBranchMatchedException, so a new BannerKind needs a case
                // here, in the value-state switch below and in scraperFieldKeyboard.
                switch (banner.ordinal()) {
                    case 0:
                        i5 = R.string.calvivio_scraper_field_user;
                        break;
                    case 1:
                        i5 = R.string.calvivio_scraper_field_password;
                        break;
                    case 2:
                        i5 = R.string.calvivio_scraper_field_api_key;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                String strStringResource = StringResources_androidKt.stringResource(i5, composerStartRestartGroup, 0);
                // The row action is rebuilt when onFieldAction's slot reports Different (mask 7168
                // equal to 2048) or this banner's ordinal differs from the one stored at this
                // position. The non-short-circuit | makes changed() run on every pass, so the
                // composer records the ordinal each time.
                boolean zChanged = (i2 & 7168) == 2048 | composerStartRestartGroup.changed(banner.ordinal());
                Object objRememberedValue = composerStartRestartGroup.rememberedValue();
                // getEmpty() marks a slot never filled, so the first composition always builds the
                // object.
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    DispatchAction dispatchAction = new DispatchAction(3);
                    objRememberedValue = dispatchAction;
                    dispatchAction.setTarget(onFieldAction);
                    dispatchAction.setArgument(banner);
                    // The store-store fence orders the field writes before the reference is
                    // published to the composer's slot table.
                    VarHandle.storeStoreFence();
                    composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                }
                // The remembered object, which carries onFieldAction and this banner, becomes the
                // row's no-argument click action.
                Function0 function0 = (Function0) objRememberedValue;
                // Only the first row receives the caller's modifier, which from
                // scraperWizardContent carries the focus requester, so focus targets the top
                // field; later rows get weight 1. With banners [user, password], the user row
                // takes modifier and the password row the weight.
                Modifier rowModifier = i3 == 0 ? modifier : SizeModifiers.weight(Modifier.Companion, 1.0F);
                // Value state: entered in this session, saved earlier, or empty
                int i6;
                // A non-null wizard field selects field_entered; when it is null,
                // needsInput(banner) true selects field_saved and false selects field_empty. A
                // null password with needsInput true therefore shows the saved label.
                switch (banner.ordinal()) {
                    case 0:
                        i6 = wizard.screenScraperUser == null ? (wizard.needsInput(banner) ? R.string.calvivio_scraper_field_saved : R.string.calvivio_scraper_field_empty) : R.string.calvivio_scraper_field_entered;
                        break;
                    case 1:
                        i6 = wizard.screenScraperPassword == null ? (wizard.needsInput(banner) ? R.string.calvivio_scraper_field_saved : R.string.calvivio_scraper_field_empty) : R.string.calvivio_scraper_field_entered;
                        break;
                    case 2:
                        i6 = wizard.screenScraperApiKey == null ? (wizard.needsInput(banner) ? R.string.calvivio_scraper_field_saved : R.string.calvivio_scraper_field_empty) : R.string.calvivio_scraper_field_entered;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // navigateRow gets the label, the remembered click action, the modifier and the
                // value text; the flag 0 leaves every argument uncertain so the row compares them
                // itself.
                JarnRowsKt.navigateRow(strStringResource, function0, rowModifier, StringResources_androidKt.stringResource(i6, composerStartRestartGroup, 0), false, false, composerStartRestartGroup, 0, 112);
                // The counter advances after the row is drawn, so the first-row test above sees 0
                // only once.
                i3 = i4;
            }
            composerStartRestartGroup.endReplaceGroup();
            // The help caption takes its style and color from the theme composition locals read
            // just below.
            String strStringResource2 = StringResources_androidKt.stringResource(R.string.calvivio_scraper_account_help, composerStartRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1278874834, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
            }
            // Reading JarnTheme.LocalType through consume subscribes this function to that local,
            // so a theme change recomposes it.
            TypeScale type = (TypeScale) composerStartRestartGroup.consume(JarnTheme.LocalType);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextStyle caption = type.getCaption();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(151045560, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
            }
            ColorScheme colors = (ColorScheme) composerStartRestartGroup.consume(JarnTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            JarnBasics.JarnText_W72HBGU(strStringResource2, caption, colors.getText_0d7_KjU(), null, 0, 0, composerStartRestartGroup, 0, 56);
            // onAction moves from accountStep's slot 2 (mask 896) to continueButton's slot 1 (mask
            // 112) by a right shift of 3 bits, e.g. 256 becomes 32; wizard stays at mask 14.
            continueButton(wizard, onAction, composerStartRestartGroup, ((i2 >> 3) & 112) | (i2 & 14));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and nothing forces a rerun, so the composer reuses the previous
            // output of this group.
            composerStartRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this group read something that can invalidate
        // it; the object stored in it lets the composer call accountStep again with the same four
        // arguments and the caller's original flags i.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            androidx.compose.runtime.internal.l_2 restart = new androidx.compose.runtime.internal.l_2(9);
            restart.d = wizard;
            restart.e = modifier;
            restart.f = onAction;
            restart.g = onFieldAction;
            restart.c = i;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }

    /**
     * For each enabled scraper draws its name and one toggle row per art kind that source offers,
     * checked when the kind is in that source's required set, then an error caption while the step
     * is incomplete, then the continue button. Flag slots: wizard 14, modifier 112, onAction 896.
     */
    public static final void artStep(ScraperWizard wizard, Modifier modifier, Function1 onAction, Composer composer, int i) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-784412520);
        int i2 = (i & 6) == 0 ? (composerStartRestartGroup.changed(wizard) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            i2 |= composerStartRestartGroup.changed(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(onAction) ? 256 : 128;
        }
        // 147 selects the force bit and the Same bits of three slots; 146 (2 | 16 | 128) means all
        // three arguments are Same, the only case that skips.
        if (composerStartRestartGroup.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-784412520, i2, -1, "com.example.calvivio.scraper.ArtStep (ScraperWizardSteps.kt:199)");
            }
            composerStartRestartGroup.startReplaceGroup(2093817210);
            // getEnabledScrapers() is walked through its ListIterator cast to ListCursor; i3
            // numbers the sources only so the first row can be found.
            ListIterator iterator = wizard.getEnabledScrapers().listIterator(0);
            int i3 = 0;
            while (true) {
                ListCursor cursor = (ListCursor) iterator;
                if (!cursor.hasNext()) {
                    break;
                }
                Object next = cursor.next();
                int i4 = i3 + 1;
                if (i3 < 0) {
                    CommonUtils.throwIndexOverflow();
                    throw null;
                }
                ScraperSource scraperSource = (ScraperSource) next;
                // The source's display name comes from the resource id returned by
                // AppUtils.getScraperSourceName.
                String strStringResource = StringResources_androidKt.stringResource(AppUtils.getScraperSourceName(scraperSource), composerStartRestartGroup, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1278874834, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
                }
                TypeScale type = (TypeScale) composerStartRestartGroup.consume(JarnTheme.LocalType);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextStyle labelStrong = type.getLabelStrong();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(151045560, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
                }
                ColorScheme colors = (ColorScheme) composerStartRestartGroup.consume(JarnTheme.LocalColors);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                JarnBasics.JarnText_W72HBGU(strStringResource, labelStrong, colors.getText_0d7_KjU(), null, 0, 0, composerStartRestartGroup, 0, 56);
                // An inner replace group per source keeps each source's rows together, so sources
                // with different row counts do not shift each other's slots.
                composerStartRestartGroup.startReplaceGroup(2093824706);
                List allArtKinds = ArtKinds.allArtKinds;
                Iterable artKinds;
                // Source ordinal 0 offers every kind in ArtKinds.allArtKinds and ordinal 1 only
                // ArtKinds.preferredArtKinds; any other ordinal throws here and again at the
                // required-set switch below.
                switch (scraperSource.ordinal()) {
                    case 0:
                        artKinds = ArtKinds.allArtKinds;
                        break;
                    case 1:
                        artKinds = ArtKinds.preferredArtKinds;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                int i5 = 0;
                for (Object item : artKinds) {
                    int i6 = i5 + 1;
                    if (i5 < 0) {
                        CommonUtils.throwIndexOverflow();
                        throw null;
                    }
                    ArtKind artKind = (ArtKind) item;
                    int i7;
                    // Art kind ordinals 0 to 6 map to seven labels; any other ordinal throws
                    // NoWhenBranchMatchedException.
                    switch (artKind.ordinal()) {
                        case 0:
                            i7 = R.string.calvivio_scraper_kind_covers;
                            break;
                        case 1:
                            i7 = R.string.calvivio_scraper_kind_marquees;
                            break;
                        case 2:
                            i7 = R.string.calvivio_scraper_kind_fanart;
                            break;
                        case 3:
                            i7 = R.string.calvivio_scraper_kind_screenshots;
                            break;
                        case 4:
                            i7 = R.string.calvivio_scraper_kind_titles;
                            break;
                        case 5:
                            i7 = R.string.calvivio_scraper_kind_mix;
                            break;
                        case 6:
                            i7 = R.string.calvivio_scraper_kind_videos;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    String strStringResource2 = StringResources_androidKt.stringResource(i7, composerStartRestartGroup, 0);
                    Set selected;
                    // Each source has its own required set on the wizard: screenScraperRequired
                    // for ordinal 0, steamGridDbRequired for ordinal 1.
                    switch (scraperSource.ordinal()) {
                        case 0:
                            selected = wizard.screenScraperRequired;
                            break;
                        case 1:
                            selected = wizard.steamGridDbRequired;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // The row shows as checked exactly when this kind is in the source's required
                    // set, so the sets drive the toggles and not the reverse.
                    boolean zContains = selected.contains(artKind);
                    // The toggle callback holds onAction, wizard, source and kind, so it is
                    // rebuilt when onAction or wizard reports Different or when either ordinal
                    // differs from the stored one.
                    boolean zChanged = (i2 & 896) == 256 | (i2 & 14) == 4 | composerStartRestartGroup.changed(scraperSource.ordinal())
                            | composerStartRestartGroup.changed(artKind.ordinal());
                    Object objRememberedValue = composerStartRestartGroup.rememberedValue();
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        DispatchLambda dispatchLambda = new DispatchLambda(11);
                        objRememberedValue = dispatchLambda;
                        dispatchLambda.callback = onAction;
                        dispatchLambda.wizard = wizard;
                        dispatchLambda.source = scraperSource;
                        dispatchLambda.kind = artKind;
                        VarHandle.storeStoreFence();
                        composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                    }
                    // Only the first kind of the first source gets the caller's modifier; with two
                    // sources, the second source's first row has i3 = 1 and gets weight 1 instead.
                    JarnRowsKt.toggleRow(strStringResource2, zContains, (Function1) objRememberedValue, (i3 == 0 && i5 == 0) ? modifier : SizeModifiers.weight(Modifier.Companion, 1.0F), null, false, false, null, composerStartRestartGroup, 0, 240);
                    i5 = i6;
                }
                composerStartRestartGroup.endReplaceGroup();
                // i3 advances only after all of a source's rows are drawn, so it stays fixed
                // across the inner loop.
                i3 = i4;
            }
            composerStartRestartGroup.endReplaceGroup();
            // The two branches use different group keys and the else branch opens an empty group,
            // so flipping completeness swaps one group for the other instead of misaligning slots.
            if (!wizard.isStepComplete()) {
                composerStartRestartGroup.startReplaceGroup(484476901);
                String strStringResource3 = StringResources_androidKt.stringResource(R.string.calvivio_scraper_art_required, composerStartRestartGroup, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1278874834, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
                }
                TypeScale type = (TypeScale) composerStartRestartGroup.consume(JarnTheme.LocalType);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextStyle caption = type.getCaption();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(151045560, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
                }
                ColorScheme colors = (ColorScheme) composerStartRestartGroup.consume(JarnTheme.LocalColors);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The required-art caption uses the theme's error color rather than the normal
                // text color.
                JarnBasics.JarnText_W72HBGU(strStringResource3, caption, colors.getError_0d7_KjU(), null, 0, 0, composerStartRestartGroup, 0, 56);
                composerStartRestartGroup.endReplaceGroup();
            } else {
                composerStartRestartGroup.startReplaceGroup(484666218);
                composerStartRestartGroup.endReplaceGroup();
            }
            // The same 3-bit shift as in accountStep moves onAction from slot 2 to
            // continueButton's slot 1 while wizard stays in slot 0.
            continueButton(wizard, onAction, composerStartRestartGroup, (i2 & 14) | ((i2 >> 3) & 112));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The same ScraperPanelLambda class serves sourceStep with constructor argument 0;
            // here it gets 1 together with the wizard, modifier, onAction and original flags.
            ScraperPanelLambda restart = new ScraperPanelLambda(1);
            restart.state = wizard;
            restart.modifier = modifier;
            restart.onChange = onAction;
            restart.flags = i;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }

    /**
     * Draws the shared continue button: label calvivio_scraper_continue, weight 1, its fifth
     * argument taken from wizard.isStepComplete(), and a click object built from onAction and
     * wizard. Flag slots: wizard 14, onAction 112; the 19 and 18 test skips when both are Same.
     */
    public static final void continueButton(ScraperWizard wizard, Function1 onAction, Composer composer, int i) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-1943688641);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composerStartRestartGroup.changed(wizard) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(onAction) ? 32 : 16;
        }
        if (composerStartRestartGroup.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1943688641, i2, -1, "com.example.calvivio.scraper.ContinueButton (ScraperWizardSteps.kt:241)");
            }
            String strStringResource = StringResources_androidKt.stringResource(R.string.calvivio_scraper_continue, composerStartRestartGroup, 0);
            // By this point i2 already holds the composer's answer for both arguments, so testing
            // the Different bits (32 and 4) is enough to decide a rebuild without another
            // changed() call.
            boolean zChanged = ((i2 & 112) == 32) | ((i2 & 14) == 4);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                ScraperActionLambda actionLambda = new ScraperActionLambda(2);
                objRememberedValue = actionLambda;
                actionLambda.onAction = onAction;
                actionLambda.wizard = wizard;
                VarHandle.storeStoreFence();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            // 1573248 is 384 | 1572864: slot 2 (the weight modifier) and slot 6 (the literal true)
            // are marked Static, so JarnButton need not compare them.
            JarnButtonKt.JarnButton(strStringResource, (Function0) objRememberedValue, SizeModifiers.weight(Modifier.Companion, 1.0F), null, wizard.isStepComplete(), false, true, null, composerStartRestartGroup, 1573248, 424);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart object keeps wizard, onAction and the original flags in its payload,
            // context and selectedIndex fields.
            ComposeLambda6 restart = new ComposeLambda6(26);
            restart.payload = wizard;
            restart.context = onAction;
            restart.selectedIndex = i;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }

    /**
     * Shows two buttons: scrape-now, laid out with the caller's modifier, and a Secondary later
     * button with weight 1, each with its own remembered object wrapping onAction. The parameters
     * come as flags, composer, modifier, onAction, but flag slot 0 belongs to modifier (mask 14)
     * and slot 1 to onAction (mask 112).
     */
    public static final void finishStep(int i, Composer composer, Modifier modifier, Function1 onAction) {
        int i2;
        Composer composerStartRestartGroup = composer.startRestartGroup(-910453591);
        if ((i & 6) == 0) {
            i2 = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(onAction) ? 32 : 16;
        }
        if (composerStartRestartGroup.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-910453591, i2, -1, "com.example.calvivio.scraper.FinishStep (ScraperWizardSteps.kt:226)");
            }
            String strStringResource = StringResources_androidKt.stringResource(R.string.calvivio_scraper_scrape_now, composerStartRestartGroup, 0);
            // i3 keeps onAction's slot, where 32 means Different; both remembers key only on it
            // because neither object holds anything else.
            int i3 = i2 & 112;
            boolean zChanged = i3 == 32;
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                // ConstantCallbackAction is built with 6 here and with 7 for the later button; the
                // constructor argument is the only difference between the two actions.
                ConstantCallbackAction callbackAction = new ConstantCallbackAction(6);
                objRememberedValue = callbackAction;
                callbackAction.callback = onAction;
                VarHandle.storeStoreFence();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            // (i2 << 6) & 896 moves modifier from slot 0 (bits 1 to 3) to JarnButton's slot 2
            // (bits 7 to 9), e.g. 4 becomes 256.
            JarnButtonKt.JarnButton(strStringResource, (Function0) objRememberedValue, modifier, null, false, false, false, null, composerStartRestartGroup, (i2 << 6) & 896, 504);
            String strStringResource2 = StringResources_androidKt.stringResource(R.string.calvivio_scraper_later, composerStartRestartGroup, 0);
            boolean z = i3 == 32;
            // This second remember reads the next slot, so the two rememberedValue calls must stay
            // in this order or each button would pick up the other's action.
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (z || objRememberedValue2 == Composer.Companion.getEmpty()) {
                ConstantCallbackAction callbackAction = new ConstantCallbackAction(7);
                objRememberedValue2 = callbackAction;
                callbackAction.callback = onAction;
                VarHandle.storeStoreFence();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            // 3456 is 384 | 3072, marking the weight modifier in slot 2 and ButtonStyle.Secondary
            // in slot 3 as Static.
            JarnButtonKt.JarnButton(strStringResource2, (Function0) objRememberedValue2, SizeModifiers.weight(Modifier.Companion, 1.0F), ButtonStyle.Secondary, false, false, false, null, composerStartRestartGroup, 3456, 496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ModifiedContentLambda restart = new ModifiedContentLambda(1);
            restart.modifier = modifier;
            restart.onAction = onAction;
            restart.changed = i;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }

    /**
     * Shows ControllerKeyboard for one credential field, titled with that field's label and masked
     * as banner.masked says, passing onCommit and onClose straight through. Flag slots: banner 14,
     * onCommit 112, onClose 896.
     */
    public static final void scraperFieldKeyboard(BannerKind banner, Function1 onCommit, Function0 onClose, Composer composer, int i) {
        Composer composerStartRestartGroup = composer.startRestartGroup(485766166);
        // The banner is compared by its ordinal, so the skip test depends only on which field is
        // open.
        int i2 = (i & 6) == 0 ? (composerStartRestartGroup.changed(banner.ordinal()) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(onCommit) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(onClose) ? 256 : 128;
        }
        if (composerStartRestartGroup.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(485766166, i2, -1, "com.example.calvivio.scraper.ScraperFieldKeyboard (ScraperWizardSteps.kt:27)");
            }
            int i3;
            switch (banner.ordinal()) {
                case 0:
                    i3 = R.string.calvivio_scraper_field_user;
                    break;
                case 1:
                    i3 = R.string.calvivio_scraper_field_password;
                    break;
                case 2:
                    i3 = R.string.calvivio_scraper_field_api_key;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            String strStringResource = StringResources_androidKt.stringResource(i3, composerStartRestartGroup, 0);
            boolean masked = banner.masked;
            Modifier modifierWeight = SizeModifiers.weight(Modifier.Companion, 1.0F);
            int i4 = i2 << 3;
            // Shifting left by 3 moves onCommit from slot 1 to slot 2 (mask 896) and onClose from
            // slot 2 to slot 3 (mask 7168), matching their positions in ControllerKeyboard; 24576
            // marks the weight modifier in slot 4 as Static.
            ControllerKeyboardKt.ControllerKeyboard(strStringResource, masked, onCommit, onClose, modifierWeight, null, 0, composerStartRestartGroup, (i4 & 896) | 24576 | (i4 & 7168), 96);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ComposableLambdaWrapper restart = new ComposableLambdaWrapper(16);
            restart.banner = banner;
            restart.onCommit = onCommit;
            restart.onClose = onClose;
            restart.changed = i;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }

    /**
     * Builds one line of the form source plus status through calvivio_scraper_result_line and
     * colors it by result. While z is true the testing label wins over any stored result, a null
     * result shows not_tested, and otherwise the result ordinal picks the message. Flag slots:
     * source 14, result 112, z 896.
     */
    public static final void scraperResultLine(ScraperSource scraperSource, ScraperResult scraperResult, boolean z, Composer composer, int i) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-731451854);
        int i2 = (i & 6) == 0 ? (composerStartRestartGroup.changed(scraperSource.ordinal()) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            // A null result is tracked as -1, so going from null to the first result ordinal still
            // counts as a change.
            i2 |= composerStartRestartGroup.changed(scraperResult == null ? -1 : scraperResult.ordinal()) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerStartRestartGroup.changed(z) ? 256 : 128;
        }
        if (composerStartRestartGroup.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-731451854, i2, -1, "com.example.calvivio.scraper.ScraperResultLine (ScraperWizardSteps.kt:176)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(151045560, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
            }
            ColorScheme colors = (ColorScheme) composerStartRestartGroup.consume(JarnTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            String status;
            if (z) {
                // Each status branch uses its own group key, so switching between testing, not
                // tested and a real result replaces one group with another.
                status = LayoutModifiers.groupedStringResource(composerStartRestartGroup, 1449411297, R.string.calvivio_scraper_testing, composerStartRestartGroup, 0);
            } else if (scraperResult == null) {
                status = LayoutModifiers.groupedStringResource(composerStartRestartGroup, 1449413668, R.string.calvivio_scraper_not_tested, composerStartRestartGroup, 0);
            } else {
                composerStartRestartGroup.startReplaceGroup(1449415803);
                int i3;
                switch (scraperResult.ordinal()) {
                    case 0:
                        i3 = R.string.calvivio_scraper_result_ok;
                        break;
                    case 1:
                        i3 = R.string.calvivio_scraper_result_missing;
                        break;
                    case 2:
                        // Result ordinal 2 depends on the source: source 0 reports a bad user and
                        // source 1 a bad key; any other source throws.
                        switch (scraperSource.ordinal()) {
                            case 0:
                                i3 = R.string.calvivio_scraper_result_bad_user;
                                break;
                            case 1:
                                i3 = R.string.calvivio_scraper_result_bad_key;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        break;
                    case 3:
                        i3 = R.string.calvivio_scraper_result_limited;
                        break;
                    case 4:
                        i3 = R.string.calvivio_scraper_result_offline;
                        break;
                    case 5:
                        i3 = R.string.calvivio_scraper_result_service;
                        break;
                    case 6:
                        i3 = R.string.calvivio_scraper_unavailable;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                status = StringResources_androidKt.stringResource(i3, composerStartRestartGroup, 0);
                composerStartRestartGroup.endReplaceGroup();
            }
            // The format receives the source's display name first and the status second.
            String strStringResource2 = StringResources_androidKt.stringResource(R.string.calvivio_scraper_result_line, new Object[]{StringResources_androidKt.stringResource(AppUtils.getScraperSourceName(scraperSource), composerStartRestartGroup, 0), status}, composerStartRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1278874834, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
            }
            TypeScale type = (TypeScale) composerStartRestartGroup.consume(JarnTheme.LocalType);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextStyle textStyle = type.getLabel();
            // The color comes from the result alone, not from z, so a line drawn while testing
            // keeps the color of any earlier result.
            int i5 = scraperResult == null ? -1 : WhenMappings.$EnumSwitchMapping$3[scraperResult.ordinal()];
            // A null result (i5 = -1) uses the normal text color, a result whose mapping entry is
            // 1 uses the success color, and every other result uses the error color.
            JarnBasics.JarnText_W72HBGU(strStringResource2, textStyle, i5 != -1 ? i5 != 1 ? colors.getError_0d7_KjU() : colors.getSuccess_0d7_KjU() : colors.getText_0d7_KjU(), null, 0, 0, composerStartRestartGroup, 0, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ComposableLambdaDispatch restart = new ComposableLambdaDispatch(4);
            restart.source = scraperSource;
            restart.result = scraperResult;
            restart.testing = z;
            restart.changed = i;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }

    /**
     * Renders the wizard body for wizard.step: stepper, heading, message, then the matching page
     * with a weight-1 modifier tied to a focus requester. z and the step together key the focus
     * effect; onNext feeds the first four pages, onFieldAction only the account page and onFinish
     * only the finish page. Flag slots: wizard 14, account 112, z 896, onNext 7168, onFieldAction
     * 57344, onFinish 458752.
     */
    public static final void scraperWizardContent(ScraperWizard wizard, AccountRepository account, boolean z, Function1 onNext, Function1 onFieldAction, Function1 onFinish, Composer composer, int i) {
        // The step is read once, so the stepper, heading, message and page switches all agree
        // within a single pass.
        ScraperWizardStep step = wizard.step;
        Composer composerStartRestartGroup = composer.startRestartGroup(1092180172);
        int i2 = (i & 6) == 0 ? (composerStartRestartGroup.changed(wizard) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            // When bit 64 of account's slot is set, the account is compared by identity with
            // changedInstance; otherwise by changed, which uses equality.
            i2 |= ((i & 64) == 0 ? composerStartRestartGroup.changed(account) : composerStartRestartGroup.changedInstance(account)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerStartRestartGroup.changed(z) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(onNext) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(onFieldAction) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(onFinish) ? 131072 : 65536;
        }
        // 74899 selects the force bit and the Same bit of all six slots; 74898 means every
        // argument is Same and nothing forces a rerun.
        if (composerStartRestartGroup.shouldExecute((74899 & i2) != 74898, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1092180172, i2, -1, "com.example.calvivio.scraper.ScraperWizardContent (ScraperWizardSteps.kt:45)");
            }
            // The focus requester and the focus effect occupy consecutive remembered slots, so
            // their order must stay the same on every pass.
            Object objRememberRequester = composerStartRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // An empty slot means first composition, and then
            // FocusRequesterFactory.rememberRequester supplies the requester; otherwise the stored
            // one is reused.
            final FocusRequester focusRequester = (FocusRequester) (objRememberRequester == companion.getEmpty() ? FocusRequesterFactory.rememberRequester(composerStartRestartGroup) : objRememberRequester);
            Boolean boolValueOf = z;
            // The effect object captures z, so it is rebuilt when z's slot reports Different (mask
            // 896 equal to 256) or when no object is stored yet.
            boolean zChanged = (i2 & 896) == 256;
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue == companion.getEmpty()) {
                objRememberedValue = new FocusRequestAction(z, focusRequester, null, 0);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Function2 focusEffect = (Function2) objRememberedValue;
            int i3 = i2 >> 3;
            // LaunchedEffect restarts the focus action whenever the step or z changes; i3 & 112
            // moves z from slot 2 to the effect's second key slot, while the step key slot stays
            // uncertain.
            EffectsKt.LaunchedEffect(step, boolValueOf, focusEffect, composerStartRestartGroup, i3 & 112);
            // The stepper position is the step ordinal out of ScraperWizardStep.entries.size, so
            // page 0 of five shows as the first step.
            JarnNavigationKt.JarnStepper(step.ordinal(), ScraperWizardStep.entries.size(), null, composerStartRestartGroup, 0);
            int i4;
            // Step ordinals 0 to 4 pick the source, account, test, art and finish headings; the
            // message switch below uses the same order.
            switch (step.ordinal()) {
                case 0:
                    i4 = R.string.calvivio_scraper_step_source;
                    break;
                case 1:
                    i4 = R.string.calvivio_scraper_step_account;
                    break;
                case 2:
                    i4 = R.string.calvivio_scraper_step_test;
                    break;
                case 3:
                    i4 = R.string.calvivio_scraper_step_art;
                    break;
                case 4:
                    i4 = R.string.calvivio_scraper_step_finish;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(i4, composerStartRestartGroup, 0), JarnHelpers.getType(composerStartRestartGroup, 0).heading, JarnHelpers.getColors(composerStartRestartGroup, 0).title, null, 0, 0, composerStartRestartGroup, 0, 56);
            int i5;
            switch (step.ordinal()) {
                case 0:
                    i5 = R.string.calvivio_scraper_step_source_message;
                    break;
                case 1:
                    i5 = R.string.calvivio_scraper_step_account_message;
                    break;
                case 2:
                    i5 = R.string.calvivio_scraper_step_test_message;
                    break;
                case 3:
                    i5 = R.string.calvivio_scraper_step_art_message;
                    break;
                case 4:
                    i5 = R.string.calvivio_scraper_step_finish_message;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(i5, composerStartRestartGroup, 0), JarnHelpers.getType(composerStartRestartGroup, 0).body, JarnHelpers.getColors(composerStartRestartGroup, 0).text, null, 0, 0, composerStartRestartGroup, 0, 56);
            // Every page receives this same modifier, so whichever element it lands on becomes the
            // target of the focus requester.
            Modifier modifierFocusRequester = FocusRequesterModifierKt.focusRequester(SizeModifiers.weight(Modifier.Companion, 1.0F), focusRequester);
            // Each page call sits in its own replace group with a distinct key, so switching steps
            // drops the old page's slots instead of reusing them for the new page.
            switch (step.ordinal()) {
                case 0:
                    composerStartRestartGroup.startReplaceGroup(1613152439);
                    // i3 & 896 moves onNext from slot 3 to sourceStep's slot 2; i2 & 14 keeps
                    // wizard in slot 0.
                    sourceStep(wizard, modifierFocusRequester, onNext, composerStartRestartGroup, (i3 & 896) | (i2 & 14));
                    composerStartRestartGroup.endReplaceGroup();
                    break;
                case 1:
                    composerStartRestartGroup.startReplaceGroup(1613154848);
                    // i3 & 7168 moves onFieldAction from slot 4 to accountStep's slot 3, next to
                    // onNext in slot 2.
                    accountStep(wizard, modifierFocusRequester, onNext, onFieldAction, composerStartRestartGroup, (i2 & 14) | (i3 & 896) | (i3 & 7168));
                    composerStartRestartGroup.endReplaceGroup();
                    break;
                case 2:
                    composerStartRestartGroup.startReplaceGroup(1613157436);
                    // 7294 is 14 | 112 | 7168, passing wizard, account and onNext bits unshifted
                    // because they already sit in slots 0, 1 and 3 of testStep.
                    testStep(wizard, account, modifierFocusRequester, onNext, composerStartRestartGroup, i2 & 7294);
                    composerStartRestartGroup.endReplaceGroup();
                    break;
                case 3:
                    composerStartRestartGroup.startReplaceGroup(1613159860);
                    artStep(wizard, modifierFocusRequester, onNext, composerStartRestartGroup, (i3 & 896) | (i2 & 14));
                    composerStartRestartGroup.endReplaceGroup();
                    break;
                case 4:
                    composerStartRestartGroup.startReplaceGroup(1613162127);
                    // (i2 >> 12) & 112 moves onFinish from slot 5 to finishStep's slot 1, while
                    // modifier's slot 0 stays uncertain.
                    finishStep((i2 >> 12) & 112, composerStartRestartGroup, modifierFocusRequester, onFinish);
                    composerStartRestartGroup.endReplaceGroup();
                    break;
                default:
                    // Any step ordinal outside 0 to 4 ends in the error built by
                    // ComposeHelpers.whenBranchError.
                    throw ComposeHelpers.whenBranchError(composerStartRestartGroup, 1613151159);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart object stores all six arguments and the original flags so the composer
            // can rerun this function alone.
            ComposeSwitchLambda restart = new ComposeSwitchLambda(7);
            restart.wizard = wizard;
            restart.account = account;
            restart.focusEnabled = z;
            restart.onNext = onNext;
            restart.onFieldAction = onFieldAction;
            restart.onFinish = onFinish;
            restart.changed = i;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }

    /**
     * Shows a ScreenScraper toggle that honors wizard.config.available, a SteamGridDB toggle, and
     * the continue button. Flag slots: wizard 14, modifier 112, onAction 896.
     */
    public static final void sourceStep(ScraperWizard wizard, Modifier modifier, Function1 onAction, Composer composer, int i) {
        Composer composerStartRestartGroup = composer.startRestartGroup(1803158468);
        int i2 = (i & 6) == 0 ? (composerStartRestartGroup.changed(wizard) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            i2 |= composerStartRestartGroup.changed(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(onAction) ? 256 : 128;
        }
        if (composerStartRestartGroup.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1803158468, i2, -1, "com.example.calvivio.scraper.SourceStep (ScraperWizardSteps.kt:74)");
            }
            // available affects only the ScreenScraper row: its hint text and the sixth toggleRow
            // argument.
            boolean available = wizard.config.available;
            String strStringResource = StringResources_androidKt.stringResource(R.string.calvivio_scraper_source_screenscraper, composerStartRestartGroup, 0);
            boolean screenScraperEnabled = wizard.screenScraperEnabled;
            int i3 = i2 & 896;
            int i4 = i2 & 14;
            // Both toggle objects hold onAction and wizard, so each is rebuilt when either reports
            // Different.
            boolean zChanged = (i3 == 256) | (i4 == 4);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                // The two toggles share ScraperToggleLambda, told apart by the constructor
                // argument 0 for ScreenScraper and 1 for SteamGridDB.
                ScraperToggleLambda toggleLambda = new ScraperToggleLambda(0);
                objRememberedValue = toggleLambda;
                toggleLambda.onAction = onAction;
                toggleLambda.wizard = wizard;
                VarHandle.storeStoreFence();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            // When the source is not available the hint is replaced by the unavailable message.
            String strStringResource2 = StringResources_androidKt.stringResource(available ? R.string.calvivio_scraper_screenscraper_hint : R.string.calvivio_scraper_unavailable, composerStartRestartGroup, 0);
            // ((i2 << 6) & 7168) moves modifier from slot 1 to toggleRow's slot 3; 1572864 marks
            // the literal true in slot 6 as Static.
            JarnRowsKt.toggleRow(strStringResource, screenScraperEnabled, (Function1) objRememberedValue, modifier, strStringResource2, available, true, null, composerStartRestartGroup, ((i2 << 6) & 7168) | 1572864, 128);
            String strStringResource3 = StringResources_androidKt.stringResource(R.string.calvivio_scraper_source_steamgriddb, composerStartRestartGroup, 0);
            boolean steamGridDbEnabled = wizard.steamGridDbEnabled;
            boolean zChanged2 = (i4 == 4) | (i3 == 256);
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                ScraperToggleLambda toggleLambda = new ScraperToggleLambda(1);
                objRememberedValue2 = toggleLambda;
                toggleLambda.onAction = onAction;
                toggleLambda.wizard = wizard;
                VarHandle.storeStoreFence();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            // The SteamGridDB row gets weight 1 instead of the caller's modifier, so the focus
            // requester targets the ScreenScraper row; 3072 marks that weight modifier in slot 3
            // as Static.
            JarnRowsKt.toggleRow(strStringResource3, steamGridDbEnabled, (Function1) objRememberedValue2, SizeModifiers.weight(Modifier.Companion, 1.0F), StringResources_androidKt.stringResource(R.string.calvivio_scraper_steamgriddb_hint, composerStartRestartGroup, 0), false, false, null, composerStartRestartGroup, 3072, 224);
            // The right shift moves onAction from slot 2 to continueButton's slot 1, and i4 keeps
            // wizard in slot 0.
            continueButton(wizard, onAction, composerStartRestartGroup, ((i2 >> 3) & 112) | i4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ScraperPanelLambda restart = new ScraperPanelLambda(0);
            restart.state = wizard;
            restart.modifier = modifier;
            restart.onChange = onAction;
            restart.flags = i;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }

    /**
     * Shows one result line per enabled scraper, a test button, and a row with skip and continue
     * buttons; while wizard.allowIncomplete is true it also launches a ScraperRunner effect. Flag
     * slots: wizard 14, account 112, modifier 896, onAction 7168.
     */
    public static final void testStep(ScraperWizard wizard, AccountRepository account, Modifier modifier, Function1 onAction, Composer composer, int i) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-437397399);
        int i2 = (i & 6) == 0 ? (composerStartRestartGroup.changed(wizard) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            i2 |= ((i & 64) == 0 ? composerStartRestartGroup.changed(account) : composerStartRestartGroup.changedInstance(account)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerStartRestartGroup.changed(modifier) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(onAction) ? 2048 : 1024;
        }
        if (composerStartRestartGroup.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-437397399, i2, -1, "com.example.calvivio.scraper.TestStep (ScraperWizardSteps.kt:132)");
            }
            boolean allowIncomplete = wizard.allowIncomplete;
            // The same allowIncomplete value later drives the result lines' testing flag, the test
            // button's sixth argument and the skip button's fifth argument.
            if (allowIncomplete) {
                composerStartRestartGroup.startReplaceGroup(425035561);
                // i3 is nonzero when wizard reports Different, when account reports Different,
                // when bit 64 is set and changedInstance finds a new account, or when onAction
                // reports Different; any of these rebuilds the runner.
                int i3 = ((i2 & 14) == 4 ? 1 : 0)
                        | ((i2 & 112) != 32 && ((i2 & 64) == 0 || !composerStartRestartGroup.changedInstance(account)) ? 0 : 1)
                        | ((i2 & 7168) == 2048 ? 1 : 0);
                Object objRememberedValue = composerStartRestartGroup.rememberedValue();
                if (i3 != 0 || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new ScraperRunner(wizard, onAction, account, null);
                    composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                }
                Function2 runner = (Function2) objRememberedValue;
                // The constant Unit key means the effect starts when this branch enters
                // composition and is not restarted by later recompositions, even if a new runner
                // object was remembered; leaving the branch cancels it.
                EffectsKt.LaunchedEffect(Unit.INSTANCE, runner, composerStartRestartGroup, 6);
                composerStartRestartGroup.endReplaceGroup();
            } else {
                // The empty group keeps slot positions the same whether or not the runner branch
                // runs.
                composerStartRestartGroup.startReplaceGroup(425235449);
                composerStartRestartGroup.endReplaceGroup();
            }
            composerStartRestartGroup.startReplaceGroup(567907342);
            // Each enabled scraper gets one result line, in the order getEnabledScrapers() returns
            // them.
            ListIterator iterator = wizard.getEnabledScrapers().listIterator(0);
            while (true) {
                ListCursor cursor = (ListCursor) iterator;
                if (!cursor.hasNext()) {
                    break;
                }
                ScraperSource next = (ScraperSource) cursor.next();
                // A source with no entry in wizard.results passes null, which the line shows as
                // not tested unless allowIncomplete is true.
                scraperResultLine(next, (ScraperResult) wizard.results.get(next), allowIncomplete, composerStartRestartGroup, 0);
            }
            composerStartRestartGroup.endReplaceGroup();
            String strStringResource = StringResources_androidKt.stringResource(R.string.calvivio_scraper_test, composerStartRestartGroup, 0);
            int i4 = i2 & 7168;
            int i5 = i2 & 14;
            boolean zChanged = (i4 == 2048) | (i5 == 4);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                ScraperActionLambda actionLambda = new ScraperActionLambda(3);
                objRememberedValue = actionLambda;
                actionLambda.onAction = onAction;
                actionLambda.wizard = wizard;
                VarHandle.storeStoreFence();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Function0 testAction = (Function0) objRememberedValue;
            // The test button drops to the Secondary style once wizard.allSucceeded() is true and
            // is Primary before that.
            ButtonStyle testStyle = wizard.allSucceeded() ? ButtonStyle.Secondary : ButtonStyle.Primary;
            boolean allowIncomplete2 = wizard.allowIncomplete;
            // i2 & 896 passes modifier's bits unchanged because modifier is the third argument of
            // both testStep and JarnButton.
            JarnButtonKt.JarnButton(strStringResource, testAction, modifier, testStyle, false, allowIncomplete2, false, null, composerStartRestartGroup, i2 & 896, 464);
            Modifier companionModifier = Modifier.Companion;
            float weight = 1.0F;
            Modifier modifierWeight = SizeModifiers.weight(companionModifier, 1.0F);
            HorizontalArrangement start = Arrangements.start;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing space = (Spacing) composerStartRestartGroup.consume(JarnTheme.LocalSpace);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The buttons sit in a row laid out with the theme's gap between children and top
            // alignment.
            MeasurePolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(Arrangements.spacedBy(space.getGap_D9Ej5fM()), Alignment.Companion.getTop(), composerStartRestartGroup, 0);
            // The composite key hash is stored on the node below so state saved under this
            // position can be found again.
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierWeight);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // A layout node can only be emitted into a composition that has an applier.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // On first insertion a new layout node is created; on later passes the existing node
            // is reused.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructorImpl = Updater.constructor_impl(composerStartRestartGroup);
            // The measure policy, the composition locals and then the modifier and key hash are
            // written into the node so it measures and draws with them.
            LayoutModifiers.setMeasurePolicyAndLocals(companion2, composerConstructorImpl, rowMeasurePolicy, composerConstructorImpl, currentCompositionLocalMap);
            Updater.set_impl(composerConstructorImpl, materializedModifier, ComposeHelpers.setCompositeKeyHash(companion2, composerConstructorImpl, currentCompositeKeyHash, composerConstructorImpl));
            String strStringResource2 = StringResources_androidKt.stringResource(R.string.calvivio_scraper_skip_test, composerStartRestartGroup, 0);
            boolean zChanged2 = (i5 == 4) | (i4 == 2048);
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                ScraperActionLambda actionLambda = new ScraperActionLambda(0);
                objRememberedValue2 = actionLambda;
                actionLambda.onAction = onAction;
                actionLambda.wizard = wizard;
                VarHandle.storeStoreFence();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            Function0 skipAction = (Function0) objRememberedValue2;
            if (!(1.0F > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            // The skip button's fifth argument is the negation of allowIncomplete, and its
            // LayoutWeightElement has weight 1 with fill true, so it shares the row's remaining
            // width equally with the continue button.
            JarnButtonKt.JarnButton(strStringResource2, skipAction, companionModifier.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true)), ButtonStyle.Secondary, !allowIncomplete, false, true, null, composerStartRestartGroup, 1575936, 416);
            String strStringResource3 = StringResources_androidKt.stringResource(R.string.calvivio_scraper_continue, composerStartRestartGroup, 0);
            boolean zChanged3 = (i5 == 4) | (i4 == 2048);
            Object objRememberedValue3 = composerStartRestartGroup.rememberedValue();
            if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                ScraperActionLambda actionLambda = new ScraperActionLambda(1);
                objRememberedValue3 = actionLambda;
                actionLambda.onAction = onAction;
                actionLambda.wizard = wizard;
                VarHandle.storeStoreFence();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            Function0 continueAction = (Function0) objRememberedValue3;
            if (!(1.0F > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            // The continue button's fifth argument is wizard.isStepComplete(), the same value
            // continueButton passes.
            JarnButtonKt.JarnButton(strStringResource3, continueAction, companionModifier.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true)), null, wizard.isStepComplete(), false, true, null, composerStartRestartGroup, 1572864, 424);
            // endNode closes the row opened by startReusableNode; both buttons above are its
            // children.
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart object receives wizard, account, modifier, onAction and the original
            // flags in its d, e, f, g and c fields.
            androidx.compose.runtime.internal.l_2 restart = new androidx.compose.runtime.internal.l_2(8);
            restart.d = wizard;
            restart.e = account;
            restart.f = modifier;
            restart.g = onAction;
            restart.c = i;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }
}
