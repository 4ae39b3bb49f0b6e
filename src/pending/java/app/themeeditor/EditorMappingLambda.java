package app.themeeditor;

import kotlin.NoWhenBranchMatchedException;
import kotlin.math.MathKt;
import app.animation3.ComposedDefaults;
import app.animation3.EditorFloatBox;
import animation.SeekAnimation;
import animation.SeekObservers;
import animation.SeekState;
import app.theme5.Corner;
import app.theme5.EditorColorRole;
import app.theme5.ThemeEdge;
import app.ui.DisposeEffect;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import brian.home.R;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * One function object whose behaviour is picked by kind; any kind outside 0 to 28, negatives
 * included, falls through to the default branch.
 */
public final class EditorMappingLambda implements Function1 {
    public final int kind;

    public EditorMappingLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        ThemeEditorState2 updated = null;
        Object result = null;
        int index = 0;
        // Kept at 0 and never changed, so the default branch's height fallback is always 0.
        switch (this.kind) {
            case 0:
                // Color role -> label resource
                EditorColorRole role = (EditorColorRole) obj;
                // getClass() throws NullPointerException on a null role before any lookup.
                role.getClass();
                ArrayList colorOptions = EditorLabels.options;
                int colorLabel;
                // Labels follow the enum's declaration order, so reordering EditorColorRole
                // constants silently swaps labels.
                switch (role.ordinal()) {
                    case 0:
                        colorLabel = R.string.calvivio_editor_color_bg;
                        break;
                    case 1:
                        colorLabel = R.string.calvivio_editor_color_surface;
                        break;
                    case 2:
                        colorLabel = R.string.calvivio_editor_color_raised;
                        break;
                    case 3:
                        colorLabel = R.string.calvivio_editor_color_line;
                        break;
                    case 4:
                        colorLabel = R.string.calvivio_editor_color_text_high;
                        break;
                    case 5:
                        colorLabel = R.string.calvivio_editor_color_text_mid;
                        break;
                    case 6:
                        colorLabel = R.string.calvivio_editor_color_text_low;
                        break;
                    case 7:
                        colorLabel = R.string.calvivio_editor_color_accent;
                        break;
                    case 8:
                        colorLabel = R.string.calvivio_editor_color_danger;
                        break;
                    case 9:
                        colorLabel = R.string.calvivio_editor_color_success;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                        // An unmapped ordinal returns null here, since result is still unset.
                        return result;
                }
                result = colorLabel;
                return result;

            case 1:
                // Corner size -> label resource
                Corner corner = (Corner) obj;
                corner.getClass();
                ArrayList cornerOptions = EditorLabels.options;
                int cornerLabel;
                // As with colors, labels depend on Corner's declaration order.
                switch (corner.ordinal()) {
                    case 0:
                        cornerLabel = R.string.calvivio_editor_corner_none;
                        break;
                    case 1:
                        cornerLabel = R.string.calvivio_editor_corner_sm;
                        break;
                    case 2:
                        cornerLabel = R.string.calvivio_editor_corner_md;
                        break;
                    case 3:
                        cornerLabel = R.string.calvivio_editor_corner_lg;
                        break;
                    case 4:
                        cornerLabel = R.string.calvivio_editor_corner_xl;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                result = cornerLabel;
                return result;

            case 2:
                // Edge -> label resource; a missing edge means "none"
                ThemeEdge edge = (ThemeEdge) obj;
                ArrayList edgeOptions = EditorLabels.options;
                int edgeCase;
                // No getClass() check here, since null is a valid input meaning no edge.
                if (edge == null) {
                    edgeCase = -1;
                } else {
                    edgeCase = EditorLabelsMappings.$SwitchMap$theme$EditorEdgeSwitch[edge.ordinal()];
                }
                int edgeLabel;
                switch (edgeCase) {
                    case -1:
                        edgeLabel = R.string.calvivio_editor_edge_none;
                        break;
                    case 1:
                        edgeLabel = R.string.calvivio_editor_edge_top;
                        break;
                    case 2:
                        edgeLabel = R.string.calvivio_editor_edge_bottom;
                        break;
                    case 3:
                        edgeLabel = R.string.calvivio_editor_edge_start;
                        break;
                    case 4:
                        edgeLabel = R.string.calvivio_editor_edge_end;
                        break;
                    // Edges missing from the switch map return null rather than a label.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                result = edgeLabel;
                return result;

            case 3:
                int currentIndex = (Integer) obj;
                return currentIndex + 1;

            case 4:
                // The placeholder number becomes a digit wildcard, everything else is matched literally
                String template = (String) obj;
                template.getClass();
                // The literal pieces of the template are quoted by kind 5, so only the wildcard
                // acts as a pattern.
                return CollectionsKt.joinToString(StringsKt.split$default(template, new String[]{"987654321"}, false, 0, 6, null), "\\d+", "", "", -1, "...",
                        new EditorMappingLambda(5));

            case 5:
                String label = (String) obj;
                label.getClass();
                // Quoting keeps characters like '.', '(' or '+' in the label from acting as regex
                // syntax.
                String quoted = Pattern.quote(label);
                quoted.getClass();
                return quoted;

            case 6:
                int lastIndex = (Integer) obj;
                return lastIndex + 1;

            case 7:
                boolean active = ((Boolean) obj).booleanValue();
                ThemeEditorState editorState = ThemeEditorState.INSTANCE;
                ThemeEditorState2 currentState = ThemeEditorState.getCurrent();
                // With no current state, setCurrent(null) still runs and the state stays null.
                if (currentState != null) {
                    updated = ThemeEditorState2.copy$default(currentState, null, null, null, null, null, false, null, null, active, false, 767, null);
                    result = updated;
                }
                ThemeEditorState.setCurrent(updated);
                return Unit.INSTANCE;

            case 8:
                ((DisposableEffectScope) obj).getClass();
                return new DisposeEffect(5);

            case 9:
                boolean previewEnabled = ((Boolean) obj).booleanValue();
                ThemeEditorPreviewSettings settings = PreviewSettingsStore.current();
                settings.getClass();
                ThemeEditorPreviewSettings updatedSettings = ThemeEditorPreviewSettings.copy$default(settings, null, null, null, previewEnabled, 7, null);
                PreviewSettingsStore.state.setValue(updatedSettings);
                return Unit.INSTANCE;

            case 10:
                int pageIndex = (Integer) obj;
                ThemeEditorState editorState2 = ThemeEditorState.INSTANCE;
                ThemeEditorState2 currentState2 = ThemeEditorState.getCurrent();
                if (currentState2 != null) {
                    // pageIndex must be a valid position in ComposePageBlock.pages.
                    updated = ThemeEditorState2.copy$default(currentState2, null, null, null, null, (ComposePageBlock) ComposePageBlock.pages.get(pageIndex), false, null, null, false, false, 1007, null);
                    result = updated;
                }
                ThemeEditorState.setCurrent(updated);
                return Unit.INSTANCE;

            case 11:
                List items = (List) obj;
                items.getClass();
                return CollectionsKt.toByteArray(items);

            case 12:
                return Unit.INSTANCE;

            case 13:
                // Re-reads the total duration and updates or restarts a running seek animation when it changed
                SeekState seekState = (SeekState) obj;
                // Captured before observeReads, which re-runs durationBlock, so a change in
                // totalDuration can be detected.
                long previousDuration = seekState.totalDuration;
                ((SnapshotStateObserver) ((Lazy) SeekObservers.observer).getValue()).observeReads(seekState, SeekObservers.onChanged, seekState.durationBlock);
                long newDuration = seekState.totalDuration;
                if (previousDuration != newDuration) {
                    SeekAnimation animation = seekState.animation;
                    if (animation != null) {
                        // A running animation already past the new end is finished instead of
                        // being stretched.
                        if (animation.position > newDuration) {
                            seekState.finishAnimation();
                        } else {
                            animation.duration = newDuration;
                            if (animation.velocity == null) {
                                // Only when there is no velocity: the remaining fraction times the
                                // total, e.g. start 0.25 and total 1000 give 0.75 × 1000 = 750
                                // before rounding by roundToLong.
                                animation.specDuration = MathKt.roundToLong((1.0 - animation.start.get(0)) * seekState.totalDuration);
                            }
                        }
                    } else if (newDuration != 0L) {
                        seekState.resumeAnimation();
                    }
                }
                return Unit.INSTANCE;

            case 14:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;

            case 15:
                return new EditorFloatBox(((Float) obj).floatValue());

            case 16:
                return new EditorFloatBox(((Integer) obj).intValue());

            case 17:
                EditorFloatBox box2 = (EditorFloatBox) obj;
                // The cast truncates toward zero, e.g. 2.9 gives 2 and -2.9 gives -2.
                return (int) box2.value;

            case 18:
                return new EditorFloatBox(((Dp) obj).unbox_impl());

            case 19:
                EditorFloatBox box = (EditorFloatBox) obj;
                return Dp.box_impl(Dp.constructor_impl(box.value));

            case 20:
                DpOffset dpOffset = (DpOffset) obj;
                return new ComposedDefaults(DpOffset.getX_D9Ej5fM(dpOffset.unbox_impl()), DpOffset.getY_D9Ej5fM(dpOffset.unbox_impl()));

            case 21:
                // Packed as x in the high 32 bits and y in the low 32 bits
                ComposedDefaults composedDefaults = (ComposedDefaults) obj;
                float dpX = Dp.constructor_impl(composedDefaults.x);
                float dpY = Dp.constructor_impl(composedDefaults.y);
                // The mask is needed because a negative low int sign-extends when widened and
                // would fill the high 32 bits with ones; e.g. 1.0f and 2.0f pack to
                // 0x3F80000040000000.
                return DpOffset.box_impl(DpOffset.constructor_impl((long) Float.floatToRawIntBits(dpX) << 32
                        | Float.floatToRawIntBits(dpY) & 0xFFFFFFFFL));

            case 22:
                Size size = (Size) obj;
                // Width comes from the high 32 bits and height from the low 32 bits, read back as
                // raw float bits.
                return new ComposedDefaults(Float.intBitsToFloat((int) (size.unbox_impl() >> 32)), Float.intBitsToFloat((int) (size.unbox_impl() & 0xFFFFFFFFL)));

            case 23:
                ComposedDefaults composedDefaults2 = (ComposedDefaults) obj;
                float width = composedDefaults2.x;
                float height = composedDefaults2.y;
                // Same packing as DpOffset: width high, height low, low half masked against sign
                // extension.
                return Size.box_impl(Size.constructor_impl((long) Float.floatToRawIntBits(width) << 32
                        | Float.floatToRawIntBits(height) & 0xFFFFFFFFL));

            case 24:
                Offset offset = (Offset) obj;
                // x is the high half and y the low half, the reverse of kind 25's packing.
                return new ComposedDefaults(Float.intBitsToFloat((int) (offset.unbox_impl() >> 32)), Float.intBitsToFloat((int) (offset.unbox_impl() & 0xFFFFFFFFL)));

            case 25:
                ComposedDefaults composedDefaults3 = (ComposedDefaults) obj;
                float offsetX = composedDefaults3.x;
                float offsetY = composedDefaults3.y;
                return Offset.box_impl(Offset.constructor_impl((long) Float.floatToRawIntBits(offsetX) << 32
                        | Float.floatToRawIntBits(offsetY) & 0xFFFFFFFFL));

            case 26:
                IntOffset intOffset = (IntOffset) obj;
                return new ComposedDefaults(IntOffset.getX_impl(intOffset.unbox_impl()), IntOffset.getY_impl(intOffset.unbox_impl()));

            case 27:
                ComposedDefaults composedDefaults4 = (ComposedDefaults) obj;
                // Math.round rounds half up, e.g. 1.5 gives 2 and -1.5 gives -1, before the two
                // ints are packed.
                return IntOffset.box_impl(IntOffset.constructor_impl((long) Math.round(composedDefaults4.x) << 32
                        | Math.round(composedDefaults4.y) & 0xFFFFFFFFL));

            case 28:
                IntSize intSize = (IntSize) obj;
                // The low half masked then cast gives back the signed int, e.g. 0xFFFFFFFF becomes
                // -1.
                return new ComposedDefaults((int) (intSize.unbox_impl() >> 32), (int) (intSize.unbox_impl() & 0xFFFFFFFFL));

            default:
                // Negative sizes are clamped to zero
                ComposedDefaults composedDefaults5 = (ComposedDefaults) obj;
                int roundedW = Math.round(composedDefaults5.x);
                int w = roundedW < 0 ? 0 : roundedW;
                int h2 = Math.round(composedDefaults5.y);
                return IntSize.box_impl(IntSize.constructor_impl((long) w << 32
                        | (h2 >= 0 ? h2 : index) & 0xFFFFFFFFL));
        }
    }
}
