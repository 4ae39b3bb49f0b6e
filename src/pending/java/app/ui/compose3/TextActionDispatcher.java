/*
 * Maps one argument to a result in a single invoke whose switch on kind picks the behaviour; each
 * kind expects one argument type, and any other type throws ClassCastException. Text-editing kinds
 * 16 to 21 read a TextFieldSelection and return a DeleteSurroundingTextCommand measured from the
 * selection end, or null when no boundary is found. Kind 25 filters PROCESS_TEXT activities by
 * package, export flag and permission. Kind 28 and the default branch build SerializerWrapper
 * objects and publish their fields behind store-store fences.
 */
package app.ui.compose3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import app.check.Check;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import app.gesture.ScrollAxis;
import app.ui.support.ValueHolder;
import app.kinds.DescriptorKind;
import app.lists.Lists;
import app.math.MathUtils;
import app.position.PositionScope;
import app.position.Positions;
import kotlinx.serialization.KSerializer;
import app.serial2.SerializerWrapper;
import app.serial2.StateSurrogate;
import app.serialinternal.PrimitiveDescriptor;
import app.serialinternal.PrimitiveNames;
import app.setup.GameEntry;
import app.spec.Specs;
import app.strings.StringUtils;
import app.text2.CharacterBreaker;
import app.textedit.SelectionBase;
import app.textedit.TextFieldSelection;
import app.transition.ContentScope;
import app.transition.Fades;
import app.transition.Transitions;
import app.ui.compose4.BoundaryFinder;
import app.ui.compose4.FieldConstants;
import app.ui.compose4.ScrollerPosition;
import descriptor.SerialDescriptor;
import descriptor.ValueKind;
import descriptor.WrappedDescriptor;

// Small one-argument callbacks (transitions, text editing commands, links, text actions,
// serializers), selected by `kind`.
public final class TextActionDispatcher implements Function1 {
    /**
     * Fixed at construction; values 0 to 28 select a case, and any other value uses the default
     * serializer branch.
     */
    public final int kind;

    public TextActionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // result stays null unless a case assigns it, which is how the editing and serializer
        // cases return null when nothing was built.
        Object result = null;
        int index = 0;
        switch (kind) {
            case 0:
                {
                    ((ContentScope) obj).getClass();
                    // Pairs a fade-in with a fade-out, both built from a tween spec with first
                    // argument 400 and the same other arguments; the scope is only null-checked.
                    return Transitions.combine(Fades.fadeIn(Specs.tween(400, 0, null, 6), 2), Fades.fadeOut(Specs.tween(400, 0, null, 6), 2));
                }
            case 1:
                {
                    ((PositionScope) obj).getClass();
                    // Kinds 1, 5, 6, 8, 9 and 10 ignore the scope after a null check and return
                    // the same position, made by rounding PositionScope.BASE_VALUE.
                    return Positions.of(MathUtils.round(PositionScope.BASE_VALUE));
                }
            case 2:
                {
                    GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                    scope.getClass();
                    // Turns clipping off on the graphics layer, so drawn content is not cut to the
                    // layer bounds.
                    scope.setClip(false);
                    return unit;
                }
            case 3:
                {
                    // Identity mapping: unboxing throws NullPointerException on null, otherwise
                    // the same Integer comes back.
                    Integer integer = (Integer) obj;
                    integer.intValue();
                    return integer;
                }
            case 4:
                {
                    ((ContentScope) obj).getClass();
                    // Same fade pairing as kind 0, but with null specs, so the spec choice is left
                    // to the fade helpers.
                    return Transitions.combine(Fades.fadeIn(null, 3), Fades.fadeOut(null, 3));
                }
            case 5:
                {
                    ((PositionScope) obj).getClass();
                    return Positions.of(MathUtils.round(PositionScope.BASE_VALUE));
                }
            case 6:
                {
                    ((PositionScope) obj).getClass();
                    return Positions.of(MathUtils.round(PositionScope.BASE_VALUE));
                }
            case 7:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    // Projects a map entry to its key.
                    return entry.getKey();
                }
            case 8:
                {
                    ((PositionScope) obj).getClass();
                    return Positions.of(MathUtils.round(PositionScope.BASE_VALUE));
                }
            case 9:
                {
                    ((PositionScope) obj).getClass();
                    return Positions.of(MathUtils.round(PositionScope.BASE_VALUE));
                }
            case 10:
                {
                    ((PositionScope) obj).getClass();
                    return Positions.of(MathUtils.round(PositionScope.BASE_VALUE));
                }
            case 11:
                {
                    ValueHolder holder = (ValueHolder) obj;
                    holder.getClass();
                    // Projects a ValueHolder to its value field after a null check.
                    return holder.value;
                }
            case 12:
                {
                    ((Boolean) obj).getClass();
                    return unit;
                }
            case 13:
                // Marks the receiver's semantics node as a selectable group.
                SemanticsPropertiesKt.selectableGroup((SemanticsPropertyReceiver) obj);
                return unit;
            case 14:
                {
                    TextLayoutResult layoutResult = (TextLayoutResult) obj;
                    int token = FieldConstants.TOKEN;
                    return unit;
                }
            case 15:
                {
                    TextFieldValue value = (TextFieldValue) obj;
                    return unit;
                }
            case 16:
                {
                    // Delete back to the previous character boundary.
                    SelectionBase selection = (TextFieldSelection) obj;
                    // Example without a breaker: for text "ab" with the selection end at 2,
                    // stepping back one code point gives 1, so count is 1 and one character before
                    // the cursor is deleted.
                    String text = selection.text.getText();
                    int end = TextRange.getEnd_impl(selection.range);
                    int previousOffset;
                    // An end of 0 has nothing before it, so previousOffset becomes -1 and null is
                    // returned.
                    if (end > 0) {
                        CharacterBreaker breaker = BoundaryFinder.getBreaker();
                        if (breaker == null) {
                            if (end > 0) {
                                previousOffset = Character.offsetByCodePoints(text, end, -1);
                            } else {
                                previousOffset = -1;
                            }
                        } else {
                            // With a breaker, the preceding break is looked up from end - 1; a
                            // negative answer falls back to stepping back one code point, which
                            // keeps a surrogate pair together.
                            previousOffset = breaker.precedingBreak(text, end - 1);
                            if (previousOffset < 0) {
                                if (end > 0) {
                                    previousOffset = Character.offsetByCodePoints(text, end, -1);
                                } else {
                                    previousOffset = -1;
                                }
                            }
                        }
                    } else {
                        previousOffset = -1;
                    }
                    if (previousOffset != -1) {
                        // count is a length before the cursor: the first
                        // DeleteSurroundingTextCommand argument deletes backwards and the second
                        // deletes forwards.
                        int count = TextRange.getEnd_impl(selection.range) - previousOffset;
                        result = new DeleteSurroundingTextCommand(count, 0);
                    }
                    return result;
                }
            case 17:
                {
                    SelectionBase selection = (TextFieldSelection) obj;
                    // Forward counterpart of kind 16: BoundaryFinder returns -1 when there is no
                    // following break, otherwise the span from the range end to that break is
                    // deleted after the cursor.
                    int nextOffset = BoundaryFinder.findFollowingBreak(selection.text.getText(), TextRange.getEnd_impl(selection.range));
                    if (nextOffset != -1) {
                        int count = nextOffset - TextRange.getEnd_impl(selection.range);
                        result = new DeleteSurroundingTextCommand(0, count);
                    }
                    return result;
                }
            case 18:
                {
                    SelectionBase selection = (TextFieldSelection) obj;
                    // Backward word deletion; a null previous-word offset means there is no word
                    // boundary, and no command is built.
                    Number number = selection.getPreviousWordOffset();
                    if (number != null) {
                        int intValue = number.intValue();
                        int count = TextRange.getEnd_impl(selection.range) - intValue;
                        result = new DeleteSurroundingTextCommand(count, 0);
                    }
                    return result;
                }
            case 19:
                {
                    SelectionBase selection = (TextFieldSelection) obj;
                    // Forward word deletion; count is the next word offset minus the range end, so
                    // an end of 3 and a next offset of 8 delete 5 characters after the cursor.
                    Number number = selection.getNextWordOffset();
                    if (number != null) {
                        int count = number.intValue() - TextRange.getEnd_impl(selection.range);
                        result = new DeleteSurroundingTextCommand(0, count);
                    }
                    return result;
                }
            case 20:
                {
                    // Delete back to the start of the current line.
                    SelectionBase selection = (TextFieldSelection) obj;
                    OffsetMapping offsetMapping = selection.offsetMapping;
                    TextLayoutResult layoutResult = selection.layoutResult;
                    Number number;
                    if (layoutResult != null) {
                        // The layout works on transformed text, so the selection minimum is mapped
                        // into it, its line is found, and that line's start is mapped back to an
                        // original offset before it is subtracted from the range end.
                        number = offsetMapping.transformedToOriginal(layoutResult.getLineStart(layoutResult.getLineForOffset(offsetMapping.originalToTransformed(TextRange.getMin_impl(selection.range)))));
                    } else {
                        // Without a layout result the line cannot be located, and no command is
                        // produced.
                        number = null;
                    }
                    if (number != null) {
                        int intValue = number.intValue();
                        int count = TextRange.getEnd_impl(selection.range) - intValue;
                        result = new DeleteSurroundingTextCommand(count, 0);
                    }
                    return result;
                }
            case 21:
                {
                    SelectionBase selection = (TextFieldSelection) obj;
                    // Deletes forward from the range end to the line end; a null offset means the
                    // line end is unknown.
                    Number number = selection.getLineEndOffset();
                    if (number != null) {
                        int count = number.intValue() - TextRange.getEnd_impl(selection.range);
                        result = new DeleteSurroundingTextCommand(0, count);
                    }
                    return result;
                }
            case 22:
                {
                    // Restores a scroller position from [offset, isVertical].
                    List list = (List) obj;
                    Object saver = ScrollerPosition.SAVER;
                    // Index 1 holds the axis flag and index 0 the offset; a list shorter than two
                    // elements throws, and each element must be a non-null Boolean and Float
                    // respectively.
                    Object verticalFlag = list.get(1);
                    verticalFlag.getClass();
                    ScrollAxis axis = ((Boolean) verticalFlag).booleanValue() ? ScrollAxis.Vertical : ScrollAxis.Horizontal;
                    Object offset = list.get(0);
                    offset.getClass();
                    float floatValue = (Float) offset;
                    return new ScrollerPosition(axis, floatValue);
                }
            case 23:
                {
                    AnnotatedString.Range range = (AnnotatedString.Range) obj;
                    // Expands only LinkAnnotation items whose styles set at least one of the
                    // normal, focused, hovered or pressed styles; any other range comes back alone
                    // in a one-element list.
                    if (range.getItem() instanceof LinkAnnotation) {
                        Object item = range.getItem();
                        item.getClass();
                        TextLinkStyles styles = ((LinkAnnotation) item).getStyles();
                        if (styles != null && (styles.getStyle() != null || styles.getFocusedStyle() != null
                                || styles.getHoveredStyle() != null || styles.getPressedStyle() != null)) {
                            Object linkItem = range.getItem();
                            linkItem.getClass();
                            TextLinkStyles linkStyles = ((LinkAnnotation) linkItem).getStyles();
                            SpanStyle style;
                            // When only the focused, hovered or pressed styles are set, a
                            // SpanStyle built from default arguments is used, so the extra range
                            // still exists.
                            if (linkStyles == null || (style = linkStyles.getStyle()) == null) {
                                style = new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                        null, null, null, null, 65535, null);
                            }
                            AnnotatedString.Range[] ranges = new AnnotatedString.Range[2];
                            ranges[0] = range;
                            int start = range.getStart();
                            int end = range.getEnd();
                            // The style range covers exactly the link's start and end, so the
                            // result is the link range followed by its style range.
                            ranges[1] = new AnnotatedString.Range<>(style, start, end);
                            return Lists.of(ranges);
                        }
                    }
                    return Lists.of(new AnnotatedString.Range[]{range});
                }
            case 24:
                ((SemanticsPropertyReceiver) obj).set(SemanticsProperties.INSTANCE.getLinkTestMarker(), unit);
                return unit;
            case 25:
                {
                    // Text-processing activities this app may start.
                    Context context = (Context) obj;
                    List<ResolveInfo> activities = context.getPackageManager()
                            .queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT")
                            .setType("text/plain"), 0);
                    int size = activities.size();
                    // size and count are the same list size; size only sets the initial capacity
                    // of the result list.
                    ArrayList allowed = new ArrayList<>(size);
                    int count = activities.size();
                    for (; index < count; index++) {
                        ResolveInfo info = activities.get(index);
                        // Activities from this app's own package are kept with no further checks.
                        // Others must be exported, and if they declare a permission it must be
                        // granted, where a checkSelfPermission result of 0 means granted.
                        if (!context.getPackageName().equals(info.activityInfo.packageName)) {
                            ActivityInfo activityInfo = info.activityInfo;
                            if (!activityInfo.exported) {
                                continue;
                            }
                            String permission = activityInfo.permission;
                            if (permission != null && context.checkSelfPermission(permission) != 0) {
                                continue;
                            }
                        }
                        allowed.add(info);
                    }
                    return allowed;
                }
            case 26:
                {
                    // Lowercasing with Locale.ROOT gives the same key on every device locale, so
                    // "Abc" becomes "abc".
                    String string = ((GameEntry) obj).title.toLowerCase(Locale.ROOT);
                    string.getClass();
                    return string;
                }
            case 27:
                return StringUtils.reversed(((GameEntry) obj).subtitle).toString();
            case 28:
                {
                    List list = (List) obj;
                    list.getClass();
                    // Only the first serializer in the list is used, and an empty list makes
                    // CollectionsKt.first throw NoSuchElementException.
                    KSerializer first = (KSerializer) CollectionsKt.first(list);
                    first.getClass();
                    SerializerWrapper wrapper = new SerializerWrapper(0);
                    wrapper.serializer = first;
                    DescriptorKind descriptorKind = first.getDescriptor().getKind();
                    Object descriptor;
                    // A ValueKind descriptor kind gets a PrimitiveDescriptor with the
                    // MutableStateFlow serial name and the same kind, after the name is checked.
                    if (descriptorKind instanceof ValueKind) {
                        ValueKind valueKind = (ValueKind) descriptorKind;
                        if (StringUtils.isBlank("kotlinx.coroutines.flow.MutableStateFlow")) {
                            Check.illegalArgument("Blank serial names are prohibited");
                            return result;
                        }
                        PrimitiveNames.checkName("kotlinx.coroutines.flow.MutableStateFlow");
                        descriptor = new PrimitiveDescriptor("kotlinx.coroutines.flow.MutableStateFlow", valueKind);
                    } else {
                        SerialDescriptor original = first.getDescriptor();
                        original.getClass();
                        if (StringUtils.isBlank("kotlinx.coroutines.flow.MutableStateFlow")) {
                            Check.illegalArgument("Blank serial names are prohibited");
                            return result;
                        }
                        // Any other descriptor is wrapped instead, and wrapping is refused when
                        // the original already carries the MutableStateFlow name, so the two names
                        // never coincide.
                        if ("kotlinx.coroutines.flow.MutableStateFlow".equals(original.getSerialName())) {
                            Check.illegalArgumentEnclosed(41, original.getSerialName(),
                                    "The name of the wrapped descriptor (kotlinx.coroutines.flow.MutableStateFlow) cannot be the same as the name of the original descriptor (");
                            return result;
                        }
                        if (original.getKind() instanceof ValueKind) {
                            PrimitiveNames.checkName("kotlinx.coroutines.flow.MutableStateFlow");
                        }
                        WrappedDescriptor wrapped = new WrappedDescriptor();
                        wrapped.original = original;
                        // The fence keeps the store of original ordered before the wrapped
                        // descriptor is published through wrapper.
                        VarHandle.storeStoreFence();
                        descriptor = wrapped;
                    }
                    wrapper.descriptor = descriptor;
                    // A second fence orders the serializer and descriptor stores before the
                    // finished wrapper is returned.
                    VarHandle.storeStoreFence();
                    result = wrapper;
                    return result;
                }
            default:
                {
                    List list = (List) obj;
                    list.getClass();
                    KSerializer first = (KSerializer) CollectionsKt.first(list);
                    first.getClass();
                    // The default branch wraps the first serializer in a StateSurrogate serializer
                    // and takes that serializer's descriptor directly, with no name checks.
                    SerializerWrapper wrapper = new SerializerWrapper(1);
                    KSerializer surrogate = StateSurrogate.Companion.serializer(first);
                    wrapper.serializer = surrogate;
                    wrapper.descriptor = surrogate.getDescriptor();
                    VarHandle.storeStoreFence();
                    return wrapper;
                }
        }
    }
}
