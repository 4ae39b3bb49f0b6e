package app.animation3;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.unit.Density;

import androidx.compose.foundation.layout.PaddingValues;

import app.launcher.model2.AppInfo;
import app.nodes.ComposeHelpers;
import app.pinned.PinnedRomInfo;
import firstrun.FirstRunState;
import firstrun.FirstRunStep;
import firstrun.FirstRunTransition;
import firstrun.ReadyRow;
import firstrun.StateResetEffect;
import kotlin.jvm.functions.Function1;
import jr.brian.home.service.AppNotificationListenerService;
import notifications.NotificationHelper;
import androidx.compose.foundation.ScrollState;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Unit;
import w.i_2;
import w.j_2;
import androidx.compose.foundation.OverscrollConfiguration;
import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import selection.g0_2;
import widget.model.WidgetProviderInfo;
import kotlin.coroutines.CoroutineContext.Element;

import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Each instance is one of several small functions, chosen by the classId given at construction;
 * any id not listed below falls through to the Offset mapping in the default branch.
 */
public final class ValueMapper implements Function1 {
    public final int $r8$classId;

    public ValueMapper(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = null;
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            // Cases 0 and 1 are inverses: left, top, right and bottom travel in that order as a,
            // b, c, d, so a Rect survives the round trip unchanged.
            case 0:
                Rect rect = (Rect) obj;
                float left = rect.getLeft();
                float top = rect.getTop();
                float right = rect.getRight();
                float bottom = rect.getBottom();
                return new ArtChooserWidgets(left, top, right, bottom);
            case 1:
                ArtChooserWidgets vector = (ArtChooserWidgets) obj;
                float first = vector.a;
                float second = vector.b;
                float third = vector.c;
                float fourth = vector.d;
                return new Rect(first, second, third, fourth);
            // Only the box's value field is read; nothing else on the box carries over.
            case 2:
                return ((EditorFloatBox) obj).value;
            case 3:
                List list = (List) obj;
                return unit;
            case 4:
                ImeAction action = (ImeAction) obj;
                return unit;
            case 5:
                return (Long) obj;
            case 6:
                // getClass() here and in later cases throws NullPointerException on a null
                // argument, before any other work is done.
                View view = (View) obj;
                view.getClass();
                VibratorManager vibratorManager = (VibratorManager) view.getContext().getSystemService(VibratorManager.class);
                // The result is null both when no VibratorManager is available and when the
                // default vibrator reports no hardware, so callers must handle null.
                Vibrator defaultVibrator = vibratorManager != null ? vibratorManager.getDefaultVibrator() : null;
                if (defaultVibrator != null && defaultVibrator.hasVibrator()) {
                    obj2 = defaultVibrator;
                }
                return (Vibrator) obj2;
            case 7:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                graphicsLayerScope.getClass();
                // Scales both axes by 5% and keeps 92% opacity, e.g. a layer 100 px wide draws 105
                // px wide.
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
                return pinnedRomInfo.id;
            case 10:
                WidgetProviderInfo widgetInfo = (WidgetProviderInfo) obj;
                widgetInfo.getClass();
                // The key is the flattened provider component, a colon, then the label, e.g.
                // "pkg/.Cls:Clock"; two entries with the same provider and label produce the same
                // key.
                return ComposeHelpers.concatThree(widgetInfo.getProviderInfo().provider.flattenToString(), ":", widgetInfo.getLabel());
            case 11:
                String key = (String) obj;
                key.getClass();
                AppNotificationListenerService service = AppNotificationListenerService.Companion.getInstance();
                // Cancels by the notification key passed in; case 14 performs the same action.
                NotificationHelper.cancelNotification(key);
                return unit;
            case 12:
                return (Integer) obj;
            case 13:
                ((AppInfo) obj).getClass();
                return unit;
            case 14:
                String key2 = (String) obj;
                key2.getClass();
                AppNotificationListenerService service2 = AppNotificationListenerService.Companion.getInstance();
                NotificationHelper.cancelNotification(key2);
                return unit;
            case 15:
                ((FirstRunState) obj).getClass();
                // The incoming state is ignored apart from the null check; a fresh state at the
                // Ready step with the Arrival transition is always returned.
                return new FirstRunState(FirstRunStep.Ready, FirstRunTransition.Arrival, false, 46);
            case 16:
                ((DisposableEffectScope) obj).getClass();
                return new StateResetEffect();
            case 17:
                ReadyRow readyRow = (ReadyRow) obj;
                readyRow.getClass();
                // True when the row does not lead, or when it leads but is not actionable.
                return Boolean.valueOf(!readyRow.getLeads() || !readyRow.isActionable());
            case 18:
                ReadyRow readyRow2 = (ReadyRow) obj;
                readyRow2.getClass();
                return readyRow2.getOrder();
            case 19:
                Element element = (Element) obj;
                // Elements of any other type map to null rather than failing.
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
            case 23:
                ((ContentDrawScope) obj).drawContent();
                return unit;
            case 24:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return unit;
            case 25:
                ((Long) obj).longValue();
                return unit;
            case 26:
                CompositionLocalAccessorScope compositionLocalAccessorScope = (CompositionLocalAccessorScope) obj;
                // reads a static field so its class is initialised first
                int classInit = j_2.a;
                Context context = (Context) compositionLocalAccessorScope.getCurrentValue(AndroidCompositionLocals_androidKt.getLocalContext());
                Density density = (Density) compositionLocalAccessorScope.getCurrentValue(CompositionLocalsKt.getLocalDensity());
                OverscrollConfiguration configuration = (OverscrollConfiguration) compositionLocalAccessorScope.getCurrentValue(OverscrollConfiguration_androidKt.getLocalOverscrollConfiguration());
                // Without a provided configuration the result is null and no factory is built.
                if (configuration != null) {
                    long packed = configuration.a;
                    PaddingValues padding = configuration.b;
                    i_2 factory = new i_2();
                    obj2 = factory;
                    factory.a = context;
                    factory.b = density;
                    factory.c = packed;
                    factory.d = padding;
                    // Keeps the four field writes ordered before any later store that publishes
                    // the factory, so another thread that sees it also sees its fields.
                    VarHandle.storeStoreFence();
                }
                return (i_2) obj2;
            case 27:
                SemanticsPropertiesKt.setProgressBarRangeInfo((SemanticsPropertyReceiver) obj, ProgressBarRangeInfo.Companion.getIndeterminate());
                return unit;
            case 28:
                // The raw int is wrapped as is, with no range check.
                return new ScrollState(((Integer) obj).intValue());
            default:
                long packedValue = ((Offset) obj).getPackedValue();
                // unspecified offsets map to a shared constant
                if ((packedValue & 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    // The x coordinate comes from the high 32 bits of the packed value and y from
                    // the low 32 bits.
                    float intBitsToFloat = Float.intBitsToFloat((int) (packedValue >> 32));
                    float intBitsToFloat2 = Float.intBitsToFloat((int) (packedValue & 4294967295L));
                    obj2 = new ComposedDefaults(intBitsToFloat, intBitsToFloat2);
                } else {
                    obj2 = g0_2.a;
                }
                return (ComposedDefaults) obj2;
        }
    }
}
