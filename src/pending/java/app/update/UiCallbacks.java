package app.update;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsProperties_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import app.shell.util.ScreenHelpers;
import androidx.activity.OnBackPressedCallback;
import androidx.compose.foundation.lazy.LazyListScope;
import grid.StateScope;
import grid.ThemeStateFactory;
import app.prefs.AppSortOrder;
import app.prefs.GameInfo;
import app.feed.Item;
import search.SearchAppStates;
import app.providers.DescriptorProviders;
import gb.FeatureFlags;
import gb.SearchStageState;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import app.esde.AppUtils;
import app.shell.ShownToast;
import app.gesture2.ComposableLambdas;
import settings.ui.ProgressIndicator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import jd.FlagsHolder;
import kotlinx.serialization.json.JsonElement;
import app.ui.search.StringPrepareUtils;
import kd.AppLabelSizeScopeUpdater;
import kotlin.text.StringsKt;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import app.animation3.DecorLayerLookup;
import app.animation3.Tweens;
import kotlin.Pair;
import kotlin.Unit;
import app.input.ActionOutcome;
import app.input.ActionType;
import app.input.BoundOutcome;
import app.input.ConsumedOutcome;
import app.input.Destination;
import app.input.IgnoredOutcome;
import app.input.JarnInputState;
import app.input.KeyBinding;
import app.input.KeyPressState;
import app.input.ReturnToStage;
import app.input.ShortcutKind;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;
import app.library5.LibraryThemeListDefaults;
import app.library5.MiscCallbacks;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Single-argument lambdas, selected by {@link #id}.
 */
public final class UiCallbacks implements Function1 {
    public final int id;

    public UiCallbacks(int i) {
        this.id = i;
    }

    /**
     * Each id selects an unrelated behaviour, and obj must be the type that case casts to.
     * Side-effect-only cases return Unit. Ids above 28 act like 28.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.id;
        Object obj2 = null;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Item item = (Item) obj;
                // Colours print as eight uppercase hex digits of ARGB, so opaque red gives
                // #FFFF0000. A null subtitle becomes empty but keeps its slot between the pipes.
                String format = String.format("#%08X", Arrays.copyOf(new Object[]{ColorKt.toArgb_8_81llA(item.background)}, 1));
                String format2 = String.format("#%08X", Arrays.copyOf(new Object[]{ColorKt.toArgb_8_81llA(item.accent)}, 1));
                String str = item.title;
                String str2 = item.subtitle;
                return str + "|" + (str2 != null ? str2 : "") + "|" + format + "|" + format2 + "|" + item.tag;
            case 1:
                ShownToast shownToast = (ShownToast) obj;
                // Text wins over sequence, and a null toast gives null.
                if (shownToast != null) {
                    String str3 = shownToast.toast.text;
                    if (str3 != null) {
                        return str3;
                    }
                }
                if (shownToast != null) {
                    obj2 = shownToast.sequence;
                }
                return obj2;
            case 2:
                SearchStageState searchStageState = (SearchStageState) obj;
                // The result is always collapsed. Only an expanded or showing stage is also
                // cleared and copied with true as the final flag.
                SearchStageState asCollapsed = searchStageState.asCollapsed(false);
                if (!searchStageState.expanded && !searchStageState.showing) {
                    return asCollapsed;
                }
                SearchStageState asCleared = asCollapsed.asCleared(false);
                return SearchStageState.copy$default(asCleared, null, null, null, null, false, false, null, false, false, false, null, null, null, true, 8191);
            case 3:
                // Back press: ignored while a Back key binding is active, otherwise resolved by the input state.
                ((OnBackPressedCallback) obj).getClass();
                JarnInputState inputState = FeatureFlags.inputState;
                Collection boundActions = inputState.boundActions.values();
                // Any bound action keyed to Back swallows the press before the controller sees it.
                if (!boundActions.isEmpty()) {
                    Iterator it = boundActions.iterator();
                    while (it.hasNext()) {
                        if (((KeyPressState) it.next()).key == ActionType.Back) {
                            return unit;
                        }
                    }
                }
                MiscCallbacks miscCallbacks = inputState.controller;
                // The controller gets the next chance, and returning true consumes the press.
                if (miscCallbacks == null || !((Boolean) miscCallbacks.invoke(ActionType.Back)).booleanValue()) {
                    ActionOutcome outcome = inputState.resolveOutcome(ActionType.Back);
                    // Bound runs the target's Back onPress if one is set. ReturnToStage goes to
                    // the Stage destination. Ignored and Consumed do nothing. Any other outcome
                    // calls e() and returns null instead of Unit.
                    if (outcome instanceof BoundOutcome) {
                        KeyBinding keyBinding = (KeyBinding) ((BoundOutcome) outcome).target.bindings.get(ActionType.Back);
                        if (keyBinding != null) {
                            Function0 onPress = keyBinding.onPress;
                            if (onPress != null) {
                                onPress.invoke();
                            }
                        }
                    } else if (outcome.equals(ReturnToStage.INSTANCE)) {
                        inputState.navigateTo(Destination.Stage);
                    } else if (!outcome.equals(IgnoredOutcome.INSTANCE) && !outcome.equals(ConsumedOutcome.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return unit;
            case 4:
                ShortcutKind shortcutKind = (ShortcutKind) obj;
                // A stage or tab is resolved only when the shortcut has a section overlay;
                // otherwise the result is null.
                return ScreenHelpers.resolveSectionOverlay(shortcutKind, FeatureFlags.settingsEditor, LibraryThemeListDefaults.defaults, SearchAppStates.searchState, FeatureFlags.inputState) != null ? ScreenHelpers.resolveStageOrTab(FeatureFlags.settingsEditor.getState(), shortcutKind) : null;
            case 5:
                SemanticsProperties_androidKt.setTestTagsAsResourceId((SemanticsPropertyReceiver) obj, true);
                return unit;
            case 6:
                SemanticsPropertiesKt.selectableGroup((SemanticsPropertyReceiver) obj);
                return unit;
            case 7:
                FlagsHolder flagsHolder = (FlagsHolder) obj;
                flagsHolder.getClass();
                flagsHolder.enabled = true;
                flagsHolder.hidden = false;
                flagsHolder.locked = true;
                return unit;
            case 8:
                // Negation turns 5 into -5, and Integer.MIN_VALUE overflows back to itself.
                return -((Integer) obj).intValue();
            case 9:
                // Same as case 8.
                return -((Integer) obj).intValue();
            case 10:
                LazyListScope composeScope = (LazyListScope) obj;
                composeScope.getClass();
                LazyListScope.item$default(composeScope, null, null, ComposableLambdas.composableC, 3, null);
                LazyListScope.item$default(composeScope, null, null, ComposableLambdas.composableD, 3, null);
                LazyListScope.item$default(composeScope, null, null, ComposableLambdas.composableE, 3, null);
                LazyListScope.item$default(composeScope, null, null, ComposableLambdas.composableF, 3, null);
                LazyListScope.item$default(composeScope, null, null, ComposableLambdas.composableG, 3, null);
                LazyListScope.item$default(composeScope, null, null, ComposableLambdas.composableH, 3, null);
                LazyListScope.item$default(composeScope, null, null, ComposableLambdas.composableI, 3, null);
                LazyListScope.item$default(composeScope, null, null, ComposableLambdas.composableJ, 3, null);
                LazyListScope.item$default(composeScope, null, null, ComposableLambdas.composableK, 3, null);
                LazyListScope.item$default(composeScope, null, null, ComposableLambdas.composableL, 3, null);
                LazyListScope.item$default(composeScope, null, null, ComposableLambdas.composableM, 3, null);
                LazyListScope.item$default(composeScope, null, null, ComposableLambdas.composableN, 3, null);
                LazyListScope.item$default(composeScope, null, null, ComposableLambdas.composableO, 3, null);
                LazyListScope.item$default(composeScope, null, null, ComposableLambdas.composableP, 3, null);
                LazyListScope.item$default(composeScope, null, null, ComposableLambdas.composableQ, 3, null);
                LazyListScope.item$default(composeScope, null, null, ComposableLambdas.composableR, 3, null);
                LazyListScope.item$default(composeScope, null, null, ComposableLambdas.composableS, 3, null);
                return unit;
            case 11:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                layoutCoordinates.getClass();
                ProgressIndicator.INSTANCE.getClass();
                // Stores the bounds relative to the root on every call, so the shared value
                // follows the latest layout.
                Rect boundsInRoot = LayoutCoordinatesKt.boundsInRoot(layoutCoordinates);
                ProgressIndicator.bounds.setValue(boundsInRoot);
                return unit;
            case 12:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                graphicsLayerScope.getClass();
                ProgressIndicator.INSTANCE.getClass();
                // Dimmed hides the layer completely rather than fading it partly.
                graphicsLayerScope.setAlpha(((Boolean) ProgressIndicator.dimmed.getValue()).booleanValue() ? 0.0f : 1.0f);
                return unit;
            case 13:
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) obj;
                graphicsLayerScope2.getClass();
                // Maps progress 1650..1850 onto 0..1, passed along with bounds 0 and 1. For
                // example, 1650 gives 0, 1750 gives 0.5 and 1850 gives 1.
                float fraction = (ProgressIndicator.progress.getFloatValue() - 1650.0f) / 200.0f;
                graphicsLayerScope2.setAlpha(DecorLayerLookup.INSTANCE.transform(RangesKt.coerceIn(fraction, 0.0f, 1.0f)));
                return unit;
            case 14:
                GraphicsLayerScope graphicsLayerScope3 = (GraphicsLayerScope) obj;
                graphicsLayerScope3.getClass();
                float fraction2 = (ProgressIndicator.progress.getFloatValue() - 1650.0f) / 200.0f;
                // This is the complement of case 13 over the same range, so the two alphas sum to
                // 1 and the layers cross-fade.
                graphicsLayerScope3.setAlpha(1.0f - DecorLayerLookup.INSTANCE.transform(RangesKt.coerceIn(fraction2, 0.0f, 1.0f)));
                return unit;
            case 15:
                ClassSerialDescriptorBuilder descriptorBuilder = (ClassSerialDescriptorBuilder) obj;
                descriptorBuilder.getClass();
                // The five element names pair in order with providers 24 through 28, so reordering
                // either side breaks the pairing.
                ClassSerialDescriptorBuilder.element$default(descriptorBuilder, "JsonPrimitive", AppUtils.lazySerializer(new DescriptorProviders(24)), null, false, 12, null);
                ClassSerialDescriptorBuilder.element$default(descriptorBuilder, "JsonNull", AppUtils.lazySerializer(new DescriptorProviders(25)), null, false, 12, null);
                ClassSerialDescriptorBuilder.element$default(descriptorBuilder, "JsonLiteral", AppUtils.lazySerializer(new DescriptorProviders(26)), null, false, 12, null);
                ClassSerialDescriptorBuilder.element$default(descriptorBuilder, "JsonObject", AppUtils.lazySerializer(new DescriptorProviders(27)), null, false, 12, null);
                ClassSerialDescriptorBuilder.element$default(descriptorBuilder, "JsonArray", AppUtils.lazySerializer(new DescriptorProviders(28)), null, false, 12, null);
                return unit;
            case 16:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String str4 = (String) entry.getKey();
                JsonElement jsonNode = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // The key is written by appendKey, followed by ':' and the node's own string form.
                AppLabelSizeScopeUpdater.appendKey(sb, str4);
                sb.append(':');
                sb.append(jsonNode);
                return sb.toString();
            case 17:
                Pair pair = (Pair) obj;
                // Both parts must be Strings. For example, a pair of A and B gives "• A — B".
                return "• " + (String) pair.getFirst() + " — " + (String) pair.getSecond();
            case 18:
                ((AnimatedContentTransitionScope) obj).getClass();
                // Offset and alpha both use tweens of 400, unlike case 26, which passes null
                // specs.
                return AnimatedContentKt.togetherWith(EnterExitTransitionKt.fadeIn$default(Tweens.tweenSpec(400, 0, null, 6), 0.0f, 2, null), EnterExitTransitionKt.fadeOut$default(Tweens.tweenSpec(400, 0, null, 6), 0.0f, 2, null));
            case 19:
                String str5 = (String) obj;
                if (str5 != null) {
                    // The extension is the text after the last '.', lowercased with Locale.ROOT so
                    // the device locale can't change it; "clip.MP4" gives "mp4". Video names
                    // become the marquee slot key, and null passes through.
                    String lowerCase = StringsKt.substringAfterLast(str5, '.', "").toLowerCase(Locale.ROOT);
                    if (StringPrepareUtils.videoExtensions.contains(lowerCase)) {
                        str5 = "__marquee_video_slot__";
                    }
                }
                return str5;
            case 20:
                // Ignores its argument and returns Unit.
                AppSortOrder appSortOrder = (AppSortOrder) obj;
                return unit;
            case 21:
                // Returns the argument unchanged; a null throws on unboxing.
                Integer num = (Integer) obj;
                num.intValue();
                return num;
            case 22:
                GraphicsLayerScope graphicsLayerScope4 = (GraphicsLayerScope) obj;
                graphicsLayerScope4.getClass();
                graphicsLayerScope4.setClip(false);
                return unit;
            // Cases 23 to 25 only reject null through getClass() and return Unit.
            case 23:
                ((GameInfo) obj).getClass();
                return unit;
            case 24:
                ((GameInfo) obj).getClass();
                return unit;
            case 25:
                ((Boolean) obj).getClass();
                return unit;
            case 26:
                ((AnimatedContentTransitionScope) obj).getClass();
                return AnimatedContentKt.togetherWith(EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null), EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null));
            case 27:
                GraphicsLayerScope graphicsLayerScope5 = (GraphicsLayerScope) obj;
                graphicsLayerScope5.getClass();
                // Shrinks to 90% height about the top-centre, so content pulls up toward its top
                // edge.
                float f2 = (float) 0.9d;
                graphicsLayerScope5.setScaleY(f2);
                graphicsLayerScope5.setTransformOrigin___ExYCQ(TransformOriginKt.TransformOrigin(0.5f, 0.0f));
                return unit;
            case 28:
                StateScope stateScope = (StateScope) obj;
                stateScope.getClass();
                // Case 28 and the default build the same state.
                return ThemeStateFactory.fromSpan(LazyGridSpanKt.GridItemSpan(StateScope.DEFAULT_SPAN));
            default:
                StateScope stateScope2 = (StateScope) obj;
                stateScope2.getClass();
                return ThemeStateFactory.fromSpan(LazyGridSpanKt.GridItemSpan(StateScope.DEFAULT_SPAN));
        }
    }
}
