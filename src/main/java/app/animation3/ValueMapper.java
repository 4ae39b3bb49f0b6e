/*
 * Packs many small unrelated one-argument functions into one Function1 type: the int given to the
 * constructor selects which case of invoke runs on every call. Each case casts its argument to the
 * type it expects, so an argument of the wrong type throws ClassCastException. Some cases only
 * null-check the argument and return Unit. Others act on a view, graphics layer or semantics
 * receiver, or compute a value such as a key string, a Vibrator, a Boolean filter result or a
 * ScrollState. The selector is the only state, and invoke never changes it.
 */
package app.animation3;

import android.appwidget.AppWidgetHostView;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.ImeAction;


import app.launcher.model2.AppInfo;
import app.nodes.ComposeHelpers;
import app.pinned.PinnedRomInfo;
import firstrun.ReadyRow;
import firstrun.StateResetEffect;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.ScrollState;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Unit;
import widget.model.WidgetProviderInfo;
import kotlin.coroutines.CoroutineContext.Element;

import java.util.List;

/**
 * Each instance is one of several small functions, chosen by the classId given at construction;
 * any id not listed below throws.
 */
public final class ValueMapper implements Function1 {
    /**
     * Fixed at construction and not checked there, so a value with no case in invoke, such as 0 or
     * 11, fails only later, when invoke throws IllegalArgumentException.
     */
    public final int $r8$classId;

    public ValueMapper(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays null unless case 6 finds a usable vibrator or case 19 finds a dispatcher, so those
        // cases return null otherwise.
        Object obj2 = null;
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 3:
                List list = (List) obj;
                return unit;
            case 4:
                ImeAction action = (ImeAction) obj;
                return unit;
            case 5:
                return (Long) obj;
            case 6:
                View view = (View) obj;
                // getClass throws NullPointerException on a null argument, so here and in later
                // cases it acts as the null check before the argument is used.
                view.getClass();
                // The manager lookup can return null, and hasVibrator rules out devices without
                // vibration hardware; in either case the result is null instead of a Vibrator.
                VibratorManager vibratorManager = view.getContext().getSystemService(VibratorManager.class);
                Vibrator defaultVibrator = vibratorManager != null ? vibratorManager.getDefaultVibrator() : null;
                if (defaultVibrator != null && defaultVibrator.hasVibrator()) {
                    obj2 = defaultVibrator;
                }
                return (Vibrator) obj2;
            case 7:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                graphicsLayerScope.getClass();
                // Scales the layer to 105% on both axes and sets its opacity to 92%.
                graphicsLayerScope.setScaleX(1.05f);
                graphicsLayerScope.setScaleY(1.05f);
                graphicsLayerScope.setAlpha(0.92f);
                return unit;
            case 8:
                ((AppWidgetHostView) obj).requestLayout();
                return unit;
            case 9:
                PinnedRomInfo pinnedRomInfo = (PinnedRomInfo) obj;
                pinnedRomInfo.getClass();
                return pinnedRomInfo.getKey();
            case 10:
                WidgetProviderInfo widgetInfo = (WidgetProviderInfo) obj;
                widgetInfo.getClass();
                // Passes the flattened provider component name, a colon and the widget label to
                // ComposeHelpers.concatThree.
                return ComposeHelpers.concatThree(widgetInfo.getProviderInfo().provider.flattenToString(), ":", widgetInfo.getLabel());
            case 12:
                return (Integer) obj;
            case 13:
                ((AppInfo) obj).getClass();
                return unit;
            case 16:
                ((DisposableEffectScope) obj).getClass();
                return new StateResetEffect();
            case 17:
                ReadyRow readyRow = (ReadyRow) obj;
                readyRow.getClass();
                // False only when the row both leads and is actionable; a row with getLeads true
                // and isActionable false gives true.
                return Boolean.valueOf(!readyRow.getLeads() || !readyRow.isActionable());
            case 18:
                ReadyRow readyRow2 = (ReadyRow) obj;
                readyRow2.getClass();
                return readyRow2.getOrder();
            case 19:
                Element element = (Element) obj;
                // Any other element, including null, gives null.
                if (element instanceof CoroutineDispatcher) {
                    obj2 = (CoroutineDispatcher) element;
                }
                return (CoroutineDispatcher) obj2;
            case 20:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                semanticsPropertyReceiver.getClass();
                return unit;
            case 21:
                SemanticsPropertyReceiver semanticsPropertyReceiver2 = (SemanticsPropertyReceiver) obj;
                semanticsPropertyReceiver2.getClass();
                return unit;
            case 22:
                View view2 = (ViewGroup) obj;
                view2.getClass();
                view2.requestLayout();
                return unit;
            // Draws only the wrapped content and adds nothing before or after it.
            case 23:
                ((ContentDrawScope) obj).drawContent();
                return unit;
            case 24:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return unit;
            // Unboxing makes a null argument throw NullPointerException; otherwise Unit is
            // returned.
            case 25:
                ((Long) obj).longValue();
                return unit;
            case 27:
                // Marks the receiver's progress as indeterminate.
                SemanticsPropertiesKt.setProgressBarRangeInfo((SemanticsPropertyReceiver) obj, ProgressBarRangeInfo.Companion.getIndeterminate());
                return unit;
            case 28:
                // The Integer becomes the initial scroll position; unboxing throws on null.
                return new ScrollState(((Integer) obj).intValue());
            default:
                throw new IllegalArgumentException("ValueMapper has no function " + this.$r8$classId);
        }
    }
}
