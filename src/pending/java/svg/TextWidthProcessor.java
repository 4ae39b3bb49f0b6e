/*
 * Adds the fill-paint width of every span it receives to width. renderer must be set first, and
 * width starts at 0.
 */
package svg;

import app.launcher.TextVisitor;

public final class TextWidthProcessor extends TextVisitor {
    public PreviewModel renderer;
    public float width;

    @Override
    public final void handleMessage(String text) {
        this.width = this.width + ((RenderState) this.renderer.state).fillPaint.measureText(text);
    }

    public TextWidthProcessor(int opcode) {
        super(opcode);
    }
}
