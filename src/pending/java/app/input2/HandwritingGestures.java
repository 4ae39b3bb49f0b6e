/*
 * Turns handwriting gesture data into Compose edit commands sent through an ActionDispatcher. One
 * helper commits a gesture's fallback text, one deletes a text range after optionally widening it
 * over neighbouring spaces, and one maps an integer granularity to a TextGranularity.
 */
package app.input2;

import android.view.inputmethod.HandwritingGesture;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextGranularity;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.SetSelectionCommand;

import app.ui.compose3.ActionDispatcher;

import java.lang.invoke.VarHandle;

public abstract class HandwritingGestures {
    /**
     * Returns 3 without editing when the gesture has no fallback text; otherwise commits the text
     * with the cursor placed after it and returns 5.
     */
    public static final int commitFallbackText(HandwritingGesture handwritingGesture, ActionDispatcher actionDispatcher) {
        String fallbackText = handwritingGesture.getFallbackText();
        if (fallbackText == null) {
            return 3;
        }
        actionDispatcher.invoke(new CommitTextCommand(fallbackText, 1));
        return 5;
    }

    /**
     * The batch sent here deletes the range; when adjustRange is set the range is first widened
     * over spaces on one side, with the text start and end treated as newline neighbours.
     */
    public static final void selectWithWordExpansion(long range, AnnotatedString annotatedString, boolean adjustRange, ActionDispatcher actionDispatcher) {
        int before;
        int after;
        if (adjustRange) {
            int start_impl = TextRange.getStart_impl(range);
            int end_impl = TextRange.getEnd_impl(range);
            if (start_impl > 0) {
                before = Character.codePointBefore(annotatedString, start_impl);
            } else {
                before = '\n';
            }
            if (end_impl < annotatedString.length()) {
                after = Character.codePointAt(annotatedString, end_impl);
            } else {
                after = '\n';
            }
            // Widen the range over the spacing on whichever side borders a separator.
            if (CodePoints.isWhitespaceExceptNewline(before) && (CodePoints.isWhitespace(after) || CodePoints.isPunctuation(after))) {
                // The left side is tried first and wins when both sides qualify. Example: in "a
                // b," with range 3..4, before is a space and after a comma; if CodePoints counts
                // those as whitespace and punctuation, start walks back to 1, so "  b" is deleted
                // and "a," remains.
                do {
                    start_impl -= Character.charCount(before);
                    // Stops at the text start so codePointBefore is never called at offset 0.
                    if (start_impl == 0) {
                        break;
                    }
                    before = Character.codePointBefore(annotatedString, start_impl);
                } while (CodePoints.isWhitespaceExceptNewline(before));
                range = TextRangeKt.TextRange(start_impl, end_impl);
            } else if (CodePoints.isWhitespaceExceptNewline(after) && (CodePoints.isWhitespace(before) || CodePoints.isPunctuation(before))) {
                while (true) {
                    end_impl += Character.charCount(after);
                    // Stops at the text end so codePointAt is never read past the last character.
                    if (end_impl != annotatedString.length()) {
                        after = Character.codePointAt(annotatedString, end_impl);
                        if (CodePoints.isWhitespaceExceptNewline(after)) {
                            continue;
                        }
                    }
                    range = TextRangeKt.TextRange(start_impl, end_impl);
                    break;
                }
            }
        }
        CommandBatch batch = new CommandBatch();
        // Order matters: the cursor is placed at the range end first, so deleting length
        // characters before it removes exactly the range.
        batch.commands = new EditCommand[]{new SetSelectionCommand(TextRange.getEnd_impl(range), TextRange.getEnd_impl(range)), new DeleteSurroundingTextCommand(TextRange.getLength_impl(range), 0)};
        VarHandle.storeStoreFence();
        actionDispatcher.invoke(batch);
    }

    /**
     * Only 1 maps to word granularity; every other value, 2 included, maps to character.
     */
    public static final int toGranularity(int granularity) {
        if (granularity == 1) {
            return TextGranularity.Companion.getWord_DRrd7Zo();
        }
        if (granularity != 2) {
            return TextGranularity.Companion.getCharacter_DRrd7Zo();
        }
        return TextGranularity.Companion.getCharacter_DRrd7Zo();
    }
}
