/*
 * Sets an Outline's shape to the given Path through Outline.setPath.
 */
package app.shape;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class ShapeOutlines {
	
	public static void setOutlinePath(Outline outline, Path path) {
		outline.setPath(path);
	}
	
}
