/*
 * Holds one FAQ item (a question, its answer text and a list of snippets), with value equality
 * over all three fields and a readable string form.
 */
package app.faq;

import app.nodes.ComposeHelpers;
import text.StringHelpers;

import java.util.List;

public final class FaqEntry {
    public String question;
    public String answer;
    public List snippets;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FaqEntry)) {
            return false;
        }
        FaqEntry faqEntry = (FaqEntry) obj;
        return this.question.equals(faqEntry.question) && this.answer.equals(faqEntry.answer) && this.snippets.equals(faqEntry.snippets);
    }

    @Override
    public final int hashCode() {
        // Feeds the question hash times 31 and the answer to ComposeHelpers, then adds the
        // snippets hash, so entries equal under equals get equal hashes.
        return this.snippets.hashCode() + ComposeHelpers.hashWithString(this.question.hashCode() * 31, 31, this.answer);
    }

    @Override
    public final String toString() {
        return StringHelpers.buildFiveParts("JarnFaqEntry(question=", this.question, ", answer=", this.answer, ", snippets=") + this.snippets + ")";
    }
}
