package app.input;

import java.util.Set;

import wb.q_2;

public abstract class MediaKeyCodes {
	
	/**
	 * Held as a set so membership tests are cheap.
	 */
	public static final Set mediaKeyCodes = q_2.H0(new Integer[]{24, 25, 164, 26, 3, 187, 223, 224, 221, 220});
	
}
