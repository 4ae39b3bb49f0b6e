/*
 * Draws content into a Compose draw scope for a given frame time.
 */
package wallpaper;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

public interface Renderer {
    void draw(ContentDrawScope scope, long frameTimeNanos);
}
