package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.alignment.AlignmentState;
import app.talvivo.settings.TalviVoSettingsKt;
import app.core2.SettingsStore;
import app.launcher.JoystickMode;
import app.launcher.ManagerContainer;
import app.model.IconPack;
import app.jalvotec.PinnedRomInfo;
import app.prefs.AnimationStyle;
import app.launcher2.GameImageType;
import app.prefs.LogoAlignment;
import app.prefs.OverlayMediaType;
import app.setup.PathErrorType;
import app.prefs.PrefsState;
import app.prefs.ScreensaverBehavior;
import app.prefs.SystemImageType;
import app.prefs.MusicVideoBehavior;
import app.prefs.VideoScaleMode;
import app.ui.compose.AlignmentOverlayKt;
import app.ui.compose2.CleanupOptions;
import app.ui.compose2.EsdeCleanupRunner;
import app.ui.compose2.ItemRenderer;
import app.ui.compose2.RenderItem;
import app.ui.compose2.Text;
import app.ui.compose3.RomDetailDialog;
import app.ui.compose3.SetupWizardDialogKt;
import app.util.CoreUtils;
import app.viewmodel.ContentState;

import esde.ui.components.AnimationStyleSelectorKt;
import esde.ui.components.GameImageTypeSelectorKt;
import esde.ui.components.LogoAlignmentSelectorKt;
import esde.ui.components.MusicVideoBehaviorKt;
import esde.ui.components.OverlayMediaTypeSelectorKt;
import esde.ui.components.ScreensaverBehaviorSelectorKt;
import esde.ui.components.SettingsComponentsKt;
import esde.ui.components.SystemImageTypeUi;
import esde.ui.components.VideoScaleModeSelectorKt;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableSharedFlow;
import jr.brian.home.MainActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.components.dialog.FolderBackgroundDialog;
import ui.components.dialog.IconPackListItemKt;
import ui.components.dialog.ProgressHost;
import ui.components.dialog.VolumeControlsHelpKt;

import java.util.List;

/** Composable callback taking (Composer, changed flags); {@code kind} selects the content it renders. */
public final class ComposeCallAction implements Function2 {
    /**
     * Changed flags of the call being restarted; they go through updateChangedFlags before
     * re-entry.
     */
    public int changed;
    /**
     * arg1 and arg2 are cast per kind; a value of the wrong type throws ClassCastException only
     * when invoke runs.
     */
    public Object arg2;
    public Object arg1;
    public final int kind;

    public ComposeCallAction(int kind) {
        this.kind = kind;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind above 28 falls to the default and renders VideoScaleModeSelector.
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.arg1;
                ContentState contentState = (ContentState) this.arg2;
                // Setting bit 0 forces the restarted call to run its body rather than skip;
                // updateChangedFlags adjusts the other bits for re-entry.
                int i = this.changed | 1;
                // The incoming int is only cast and discarded, here and in the other restart
                // kinds; the stored flags are used instead, and a non-Number argument throws.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Touches MainActivity's static state before ContentScreen runs, as
                // ToggleStateAction does.
                MutableSharedFlow eventFlow = MainActivity.VIDEO_EVENTS_FLOW;
                mainActivity.ContentScreen(contentState, composer, RecomposeScopeImplKt.updateChangedFlags(i));
                return Unit.INSTANCE;
            case 1:
                AlignmentState alignmentState = (AlignmentState) this.arg1;
                Modifier modifier = (Modifier) this.arg2;
                int i2 = this.changed | 1;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                AlignmentOverlayKt.AlignmentOverlay(alignmentState, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(i2));
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 to 7 pass the stored int and the incoming flags through unchanged and
                // return the callee's result rather than Unit; the callee handles the flags
                // itself.
                return CompositionLocalKt.a((ProvidedValue) this.arg1, (Function2) this.arg2, this.changed, (Composer) obj, ((Number) obj2).intValue());
            case 3:
                return CompositionLocalKt.c((ProvidedValue[]) this.arg1, (Function2) this.arg2, this.changed, (Composer) obj, ((Number) obj2).intValue());
            case 4:
                return CompositionLocalKt.b((CompositionLocalContext) this.arg1, (Function2) this.arg2, this.changed, (Composer) obj, ((Number) obj2).intValue());
            case 5:
                return ComposableLambdaImpl.p((ComposableLambdaImpl) this.arg1, this.arg2, this.changed, (Composer) obj, ((Number) obj2).intValue());
            case 6:
                return ComposableLambdaNImpl.a((Object[]) this.arg1, this.changed, (ComposableLambdaNImpl) this.arg2, (Composer) obj, ((Number) obj2).intValue());
            case 7:
                return LocalRetainedValuesStoreKt.a((RetainedValuesStore) this.arg1, (Function2) this.arg2, this.changed, (Composer) obj, ((Number) obj2).intValue());
            case 8:
                // arg1 is the receiver here and in kind 9; arg2 is the value handed to it.
                RenderItem renderItem = (RenderItem) this.arg2;
                int i3 = this.changed | 1;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                ((ItemRenderer) this.arg1).render(renderItem, composer3, RecomposeScopeImplKt.updateChangedFlags(i3));
                return Unit.INSTANCE;
            case 9:
                CleanupOptions cleanupOptions = (CleanupOptions) this.arg2;
                int i4 = this.changed | 1;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                ((EsdeCleanupRunner) this.arg1).run(cleanupOptions, composer4, RecomposeScopeImplKt.updateChangedFlags(i4));
                return Unit.INSTANCE;
            case 10:
                TextStyle textStyle = (TextStyle) this.arg1;
                Function2 content = (Function2) this.arg2;
                int i5 = this.changed | 1;
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                Text.render(textStyle, content, composer5, RecomposeScopeImplKt.updateChangedFlags(i5));
                return Unit.INSTANCE;
            case 11:
                ManagerContainer managerContainer = (ManagerContainer) this.arg1;
                Function2 content2 = (Function2) this.arg2;
                int i6 = this.changed | 1;
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i6);
                CoreUtils.ManagerCompositionLocalProvider(managerContainer, content2, composer6, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 12:
                // In the selector kinds (12, 21, 23 to 28 and the default) arg1 holds the current
                // value and arg2 the Function1 passed to the selector.
                JoystickMode joystickMode = (JoystickMode) this.arg1;
                Function1 function1 = (Function1) this.arg2;
                int i7 = this.changed | 1;
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i7);
                TalviVoSettingsKt.JoystickModeSelector(joystickMode, function1, composer7, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 13:
                // A null arg1 passes the Integer cast.
                Integer num = (Integer) this.arg1;
                Function1 function12 = (Function1) this.arg2;
                int i8 = this.changed | 1;
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(i8);
                FolderBackgroundDialog.ColorSwatchGrid(num, function12, composer8, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 14:
                IconPack iconPack = (IconPack) this.arg1;
                Function0 function0 = (Function0) this.arg2;
                int i9 = this.changed | 1;
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                IconPackListItemKt.IconPackListItem(iconPack, function0, composer9, RecomposeScopeImplKt.updateChangedFlags(i9));
                return Unit.INSTANCE;
            case 15:
                PinnedRomInfo pinnedRomInfo = (PinnedRomInfo) this.arg1;
                Function1 function13 = (Function1) this.arg2;
                int i10 = this.changed | 1;
                Composer composer10 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(i10);
                ProgressHost.PinnedRomItem(pinnedRomInfo, function13, composer10, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            case 16:
                PinnedRomInfo pinnedRomInfo2 = (PinnedRomInfo) this.arg1;
                Function0 function02 = (Function0) this.arg2;
                int i11 = this.changed | 1;
                Composer composer11 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(i11);
                ProgressHost.PinnedRomAction(pinnedRomInfo2, function02, composer11, iUpdateChangedFlags5);
                return Unit.INSTANCE;
            case 17:
                String str = (String) this.arg1;
                List list = (List) this.arg2;
                int i12 = this.changed | 1;
                Composer composer12 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(i12);
                VolumeControlsHelpKt.HelpSection(str, list, composer12, iUpdateChangedFlags6);
                return Unit.INSTANCE;
            case 18:
                // Here the int field holds the item index rather than changed flags.
                androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider itemProvider = (androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider) this.arg1;
                int index = this.changed;
                Object key = this.arg2;
                Composer itemComposer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // Low two bits equal to 2 mean no argument changed, so the body may be skipped;
                // bit 0 is passed as the force flag.
                if (itemComposer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Key and label only matter while tracing; the end call below is guarded
                        // by the same check.
                        ComposerKt.traceEventStart(980966366, changedFlags, -1,
                                "androidx.compose.foundation.lazy.layout.SkippableItem.<anonymous> (LazyLayoutItemContentFactory.kt:126)");
                    }
                    // The item content receives 0 as its changed flags.
                    itemProvider.Item(index, key, itemComposer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps what the group emitted last time.
                    itemComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                String str2 = (String) this.arg1;
                String str3 = (String) this.arg2;
                int i13 = this.changed | 1;
                Composer composer13 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(i13);
                RomDetailDialog.Show(str2, str3, composer13, iUpdateChangedFlags7);
                return Unit.INSTANCE;
            case 20:
                PathErrorType pathErrorType = (PathErrorType) this.arg1;
                String str4 = (String) this.arg2;
                int i14 = this.changed | 1;
                Composer composer14 = (Composer) obj;
                ((Number) obj2).intValue();
                // Same restart pattern as kind 0: stored flags with bit 0 set, then
                // updateChangedFlags.
                SetupWizardDialogKt.warningContent(pathErrorType, str4, composer14, RecomposeScopeImplKt.updateChangedFlags(i14));
                return Unit.INSTANCE;
            case 21:
                AnimationStyle animationStyle = (AnimationStyle) this.arg1;
                Function1 function14 = (Function1) this.arg2;
                int i15 = this.changed | 1;
                Composer composer15 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(i15);
                AnimationStyleSelectorKt.AnimationStyleSelector(animationStyle, function14, composer15, iUpdateChangedFlags8);
                return Unit.INSTANCE;
            case 22:
                PrefsState prefsState = (PrefsState) this.arg1;
                // Here arg2 is a SettingsStore, not a callback.
                SettingsStore settingsStore = (SettingsStore) this.arg2;
                int i16 = this.changed | 1;
                Composer composer16 = (Composer) obj;
                ((Number) obj2).intValue();
                SettingsComponentsKt.syncLogoPositionLock(prefsState, settingsStore, composer16, RecomposeScopeImplKt.updateChangedFlags(i16));
                return Unit.INSTANCE;
            case 23:
                GameImageType gameImageType = (GameImageType) this.arg1;
                Function1 function15 = (Function1) this.arg2;
                int i17 = this.changed | 1;
                Composer composer17 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(i17);
                GameImageTypeSelectorKt.GameImageTypeSelector(gameImageType, function15, composer17, iUpdateChangedFlags9);
                return Unit.INSTANCE;
            case 24:
                LogoAlignment logoAlignment = (LogoAlignment) this.arg1;
                Function1 function16 = (Function1) this.arg2;
                int i18 = this.changed | 1;
                Composer composer18 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(i18);
                LogoAlignmentSelectorKt.LogoAlignmentSelector(logoAlignment, function16, composer18, iUpdateChangedFlags10);
                return Unit.INSTANCE;
            case 25:
                MusicVideoBehavior videoBehavior = (MusicVideoBehavior) this.arg1;
                Function1 function17 = (Function1) this.arg2;
                int i19 = this.changed | 1;
                Composer composer19 = (Composer) obj;
                ((Number) obj2).intValue();
                MusicVideoBehaviorKt.musicVideoBehaviorSelector(videoBehavior, function17, composer19, RecomposeScopeImplKt.updateChangedFlags(i19));
                return Unit.INSTANCE;
            case 26:
                OverlayMediaType overlayMediaType = (OverlayMediaType) this.arg1;
                Function1 function18 = (Function1) this.arg2;
                int i20 = this.changed | 1;
                Composer composer20 = (Composer) obj;
                ((Number) obj2).intValue();
                OverlayMediaTypeSelectorKt.OverlayMediaTypeSelector(overlayMediaType, function18, composer20, RecomposeScopeImplKt.updateChangedFlags(i20));
                return Unit.INSTANCE;
            case 27:
                ScreensaverBehavior screensaverBehavior = (ScreensaverBehavior) this.arg1;
                Function1 function19 = (Function1) this.arg2;
                int i21 = this.changed | 1;
                Composer composer21 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(i21);
                ScreensaverBehaviorSelectorKt.ScreensaverBehaviorSelector(screensaverBehavior, function19, composer21, iUpdateChangedFlags11);
                return Unit.INSTANCE;
            case 28:
                SystemImageType systemImageType = (SystemImageType) this.arg1;
                Function1 function110 = (Function1) this.arg2;
                int i22 = this.changed | 1;
                Composer composer22 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(i22);
                SystemImageTypeUi.SystemImageTypeSelector(systemImageType, function110, composer22, iUpdateChangedFlags12);
                return Unit.INSTANCE;
            default:
                // Reached by kind 29 and every higher kind.
                VideoScaleMode videoScaleMode = (VideoScaleMode) this.arg1;
                Function1 function111 = (Function1) this.arg2;
                int i23 = this.changed | 1;
                Composer composer23 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(i23);
                VideoScaleModeSelectorKt.VideoScaleModeSelector(videoScaleMode, function111, composer23, iUpdateChangedFlags13);
                return Unit.INSTANCE;
        }
    }
}
