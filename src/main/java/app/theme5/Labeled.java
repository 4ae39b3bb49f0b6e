/*
 * Declares one accessor through which an implementing type exposes its label string.
 */
package app.theme5;

public interface Labeled {
	String getLabel();
}
