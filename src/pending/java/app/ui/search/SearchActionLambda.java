package app.ui.search;

import androidx.emoji2.text.EmojiCompat;
import app.esde.model.KeyedEntry;
import app.esde.model.NamedEntry;
import kotlin.Pair;
import app.launcher.model2.AppInfo;
import app.ui.DisposeEffect;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand;
import androidx.compose.ui.text.input.OffsetMapping;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import kotlinx.serialization.json.JsonBuilder;
import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

/**
 * One Function1 whose behaviour is chosen by kind. Cases that ignore param return fixed values or
 * Unit.
 */
public final class SearchActionLambda implements Function1 {
    public final int kind;

    public SearchActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object param) {
        int kind = this.kind;
        DeleteSurroundingTextCommand command = null;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // Key selector for map entries. It returns the key unchanged, which may be null
                // for maps that allow null keys.
                Map.Entry entry = (Map.Entry) param;
                return entry.getKey();
            }
            case 1: {
                return GridItemSpan.box_impl(LazyGridSpanKt.GridItemSpan(((LazyGridItemSpanScope) param).getMaxLineSpan()));
            }
            case 2: {
                return GridItemSpan.box_impl(LazyGridSpanKt.GridItemSpan(((LazyGridItemSpanScope) param).getMaxLineSpan()));
            }
            case 3: {
                return GridItemSpan.box_impl(LazyGridSpanKt.GridItemSpan(((LazyGridItemSpanScope) param).getMaxLineSpan()));
            }
            case 4: {
                KeyedEntry keyedEntry = (KeyedEntry) param;
                return keyedEntry.key;
            }
            case 5: {
                JsonBuilder builder = (JsonBuilder) param;
                builder.setIgnoreUnknownKeys(true);
                builder.setLenient(true);
                builder.setPrettyPrint(true);
                return unit;
            }
            case 6: {
                Map.Entry entry = (Map.Entry) param;
                Object key = entry.getKey();
                String first = (String) ((Pair) entry.getValue()).getFirst();
                String second = (String) ((Pair) entry.getValue()).getSecond();
                // Serialised as key:::first:::second
                return key + ":::" + first + ":::" + second;
            }
            case 7: {
                GraphicsLayerScope scope = (GraphicsLayerScope) param;
                // Scales both axes by the same factor of 4, which keeps the aspect ratio.
                scope.setScaleX(4.0F);
                scope.setScaleY(4.0F);
                return unit;
            }
            case 8: {
                return new DisposeEffect(3);
            }
            case 9: {
                int layoutFlag = l0.j_2.a;
                return unit;
            }
            case 10: {
                return unit;
            }
            case 11: {
                // Delete back to the previous character boundary
                w0.g_2 selection = (w0.m0_2) param;
                String text = selection.g.getText();
                int end = TextRange.getEnd_impl(selection.f);
                int previousOffset;
                // At offset 0 there is nothing before the cursor. The command stays null, meaning
                // no edit.
                if (end > 0) {
                    EmojiCompat breakFinder = l0.u0_2.g();
                    // Without a break finder, or when it reports no boundary, the fallback steps
                    // back one code point so a surrogate pair is deleted whole. Example: text "a"
                    // plus one emoji, end 3: the fallback returns 1, so 2 chars are deleted.
                    if (breakFinder == null) {
                        if (end > 0) {
                            previousOffset = Character.offsetByCodePoints(text, end, -1);
                        } else {
                            previousOffset = -1;
                        }
                    } else {
                        // The search starts at end - 1, so the boundary found lies strictly before
                        // the cursor.
                        previousOffset = breakFinder.getEmojiStart(text, end - 1);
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
                // A null result tells the caller that no edit applies.
                if (previousOffset != -1) {
                    int charCount = TextRange.getEnd_impl(selection.f) - previousOffset;
                    command = new DeleteSurroundingTextCommand(charCount, 0);
                }
                return command;
            }
            case 12: {
                w0.g_2 selection = (w0.m0_2) param;
                int nextOffset = l0.u0_2.c(selection.g.getText(), TextRange.getEnd_impl(selection.f));
                // -1 means there is no later boundary, so nothing is deleted after the cursor.
                if (nextOffset != -1) {
                    int charCount = nextOffset - TextRange.getEnd_impl(selection.f);
                    command = new DeleteSurroundingTextCommand(0, charCount);
                }
                return command;
            }
            case 13: {
                w0.g_2 selection = (w0.m0_2) param;
                Number number = selection.c();
                // A null offset means there is no target, and the method returns null rather than
                // a zero-length delete.
                if (number != null) {
                    int intValue = number.intValue();
                    int charCount = TextRange.getEnd_impl(selection.f) - intValue;
                    command = new DeleteSurroundingTextCommand(charCount, 0);
                }
                return command;
            }
            case 14: {
                w0.g_2 selection = (w0.m0_2) param;
                Number number = selection.b();
                if (number != null) {
                    int charCount = number.intValue() - TextRange.getEnd_impl(selection.f);
                    command = new DeleteSurroundingTextCommand(0, charCount);
                }
                return command;
            }
            case 15: {
                // Delete back to the start of the current line
                w0.g_2 selection = (w0.m0_2) param;
                // The line is found in transformed coordinates and the line start is mapped back
                // to the original text. The lookup uses the selection minimum, but the count is
                // measured from the selection end. Example: end 10, line start 4 deletes 6.
                OffsetMapping mapping = selection.d;
                TextLayoutResult layout = selection.c;
                Number number;
                // Without a layout result the line start is unknown, so no command is produced.
                if (layout != null) {
                    number = mapping.transformedToOriginal(layout.getLineStart(layout.getLineForOffset(
                            mapping.originalToTransformed(TextRange.getMin_impl(selection.f)))));
                } else {
                    number = null;
                }
                if (number != null) {
                    int intValue = number.intValue();
                    int charCount = TextRange.getEnd_impl(selection.f) - intValue;
                    command = new DeleteSurroundingTextCommand(charCount, 0);
                }
                return command;
            }
            case 16: {
                w0.g_2 selection = (w0.m0_2) param;
                Number number = selection.a();
                if (number != null) {
                    int charCount = number.intValue() - TextRange.getEnd_impl(selection.f);
                    command = new DeleteSurroundingTextCommand(0, charCount);
                }
                return command;
            }
            case 17: {
                // Restores a scroller position from [offset, isVertical]
                List list = (List) param;
                Object saver = TextFieldScrollerPosition.Companion.getSaver();
                // Index 0 must hold a Float and index 1 a Boolean. A shorter list or other types
                // throw.
                Object isVertical = list.get(1);
                Orientation orientation = ((Boolean) isVertical).booleanValue() ? Orientation.Vertical : Orientation.Horizontal;
                Object offset = list.get(0);
                float floatValue = (Float) offset;
                return new TextFieldScrollerPosition(orientation, floatValue);
            }
            case 18: {
                AnnotatedString.Range range = (AnnotatedString.Range) param;
                if (range.getItem() instanceof LinkAnnotation) {
                    Object item = range.getItem();
                    TextLinkStyles styles = ((LinkAnnotation) item).getStyles();
                    // A link that carries any style gets a second range with the same start and
                    // end. It uses the plain style, or a default SpanStyle when only focus, hover
                    // or press styles are set. The original range always comes first.
                    if (styles != null && (styles.getStyle() != null || styles.getFocusedStyle() != null
                            || styles.getHoveredStyle() != null || styles.getPressedStyle() != null)) {
                        Object linkItem = range.getItem();
                        TextLinkStyles linkStyles = ((LinkAnnotation) linkItem).getStyles();
                        SpanStyle style;
                        if (linkStyles == null || (style = linkStyles.getStyle()) == null) {
                            style = new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                    null, null, null, null, 65535, null);
                        }
                        AnnotatedString.Range[] ranges = new AnnotatedString.Range[2];
                        ranges[0] = range;
                        int start = range.getStart();
                        int end = range.getEnd();
                        ranges[1] = new AnnotatedString.Range<>(style, start, end);
                        return g3.v_2.i(ranges);
                    }
                }
                return g3.v_2.i(new AnnotatedString.Range[]{range});
            }
            case 19:
                ((SemanticsPropertyReceiver) param).set(SemanticsProperties.INSTANCE.getLinkTestMarker(), unit);
                return unit;
            case 20: {
                JsonBuilder builder = (JsonBuilder) param;
                builder.setIgnoreUnknownKeys(true);
                builder.setLenient(true);
                return unit;
            }
            case 21: {
                AppInfo appInfo = (AppInfo) param;
                return appInfo.getPackageName();
            }
            case 22: {
                return unit;
            }
            case 23: {
                AppInfo appInfo = (AppInfo) param;
                return appInfo.getPackageName();
            }
            case 24: {
                AppInfo appInfo = (AppInfo) param;
                return appInfo.getPackageName();
            }
            case 25: {
                AppInfo appInfo = (AppInfo) param;
                return appInfo.getPackageName();
            }
            case 26: {
                AppInfo appInfo = (AppInfo) param;
                return appInfo.getPackageName();
            }
            case 27: {
                NamedEntry namedEntry = (NamedEntry) param;
                return namedEntry.name;
            }
            case 28: {
                return unit;
            }
            default: {
                float baseValue = la.f0_2.a;
                return unit;
            }
        }
    }
}
