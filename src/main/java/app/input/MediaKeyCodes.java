/*
 * A fixed set of ten integer key codes, built once.
 */
package app.input;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class MediaKeyCodes {
	
	public static final Set mediaKeyCodes = ArraysKt.toSet(new Integer[]{24, 25, 164, 26, 3, 187, 223, 224, 221, 220});
	
}
