/*
 * Visits text spans using the fill paint of the renderer's current state and advances an x
 * position by each span's measured width. In mode 0 it gathers glyph outlines into a Path. In mode
 * 1 it unions span bounds into a RectF. accepts answers per element and, in mode 1, adds the
 * bounds of a referenced text path itself.
 */
package svg;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import app.launcher.TextVisitor;

public final class TextPathProcessor extends TextVisitor {
    // 0 collects glyph outlines into a Path, 1 collects text bounds into a RectF
    public final int mode;
    public PreviewModel renderer;
    public float currentX;
    public float currentY;
    public Object accumulator;

    public TextPathProcessor(PreviewModel renderer, float startX, float startY) {
        super(16);
        this.mode = 1;

        this.renderer = renderer;
        this.accumulator = new RectF();
        this.currentX = startX;
        this.currentY = startY;
    }

    /**
     * Leaves renderer and accumulator null and the position at 0, so they must be assigned before
     * handleMessage runs.
     */
    public TextPathProcessor() {
        super(16);
        this.mode = 0;
    }

    @Override
    public final void handleMessage(String text) {
        switch (this.mode) {
            case 0:
                if (this.renderer.isVisible()) {
                    Path spanPath = new Path();
                    ((RenderState) this.renderer.state).fillPaint.getTextPath(text, 0, text.length(), this.currentX, this.currentY, spanPath);
                    ((Path)this.accumulator).addPath(spanPath);
                }
                // The position advances even for invisible spans, so text after a hidden span
                // keeps its place. Example: with currentX at 10 and spans 20 and 15 wide, the
                // second span starts at 30 and ends at 45.
                this.currentX += ((RenderState) this.renderer.state).fillPaint.measureText(text);
                return;
            default:
                if (this.renderer.isVisible()) {
                    Rect bounds = new Rect();
                    ((RenderState) this.renderer.state).fillPaint.getTextBounds(text, 0, text.length(), bounds);
                    RectF spanRect = new RectF(bounds);
                    // getTextBounds measures relative to the origin, so the box is moved to the
                    // pen position: bounds (0,-12,20,3) at (10,50) become (10,38,30,53).
                    spanRect.offset(this.currentX, this.currentY);
                    ((RectF)this.accumulator).union(spanRect);
                }
                this.currentX += ((RenderState) this.renderer.state).fillPaint.measureText(text);
                return;
        }
    }

    @Override
    public final boolean accepts(LayoutUtils ele) {
        if (this.mode != 0) {
            if (ele instanceof AppGridUpdate) {
                AppGridUpdate tpath = (AppGridUpdate) ele;
                AudioVolumeContent pathNode = (AudioVolumeContent) ele.document.findElementById(tpath.href);
                // A missing reference is logged, and the element adds nothing to the bounds.
                if (pathNode == null) {
                    PreviewModel.logError("TextPath path reference '%s' not found", tpath.href);
                    return false;
                }
                Path pathArea = (Path) new AppGridItemUpdate(pathNode.pathData).path;
                // The path's own transform is applied before measuring, so the bounds reflect
                // where the path is placed.
                if (pathNode.transform != null) {
                    pathArea.transform(pathNode.transform);
                }
                RectF bounds = new RectF();
                pathArea.computeBounds(bounds, true);
                ((RectF)this.accumulator).union(bounds);
                return false;
            }
            return true;
        }
        if (ele instanceof AppGridUpdate) {
            // In mode 0, text paths are refused with a warning.
            Log.w("SVGAndroidRenderer", "Using <textPath> elements in a clip path is not supported.");
            return false;
        }
        return true;
    }
}
