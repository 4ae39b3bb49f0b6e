/*
 * Hook for Splitter: given the splitter and the input, iterator returns the pieces that
 * Splitter.split collects as strings.
 */
package app.splitter;

import java.util.Iterator;

public interface SplitStrategy {

   Iterator iterator(Splitter splitter, CharSequence string);
}
