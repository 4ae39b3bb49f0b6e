/*
 * Pairs a string label with a three-argument content function, both fixed at construction.
 */
package app.library5;

import kotlin.jvm.functions.Function3;

public final class LabeledContent {
    public final Function3 content;
    public final String label;

    public LabeledContent(String str, Function3 function3) {
        this.label = str;
        this.content = function3;
    }
}
