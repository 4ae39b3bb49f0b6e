/*
 * Drawing state for SVG rendering: fill and stroke paints with their on/off flags, optional fill
 * and stroke references, a clip flag and a style set. The no-argument constructor builds the base
 * state. The copy constructor gives the new state fresh Paint objects, fresh reference objects and
 * a cloned style set.
 */
package svg;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

public final class RenderState {
    public boolean hasFill;
    public boolean hasStroke;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final EsdeImportNotices styles;
    public boolean clipEnabled;
    public ChipResult fillRef;
    public ChipResult strokeRef;

    public RenderState(RenderState state) {
        this.hasFill = state.hasFill;
        this.hasStroke = state.hasStroke;
        // new Paint(Paint) copies the source's settings into a separate object, so a later change
        // to one paint does not reach the other.
        this.fillPaint = new Paint(state.fillPaint);
        this.strokePaint = new Paint(state.strokePaint);
        ChipResult svgPaint = state.fillRef;
        if (svgPaint != null) {
            this.fillRef = new ChipResult(svgPaint);
        }
        svgPaint = state.strokeRef;
        if (svgPaint != null) {
            this.strokeRef = new ChipResult(svgPaint);
        }
        this.clipEnabled = state.clipEnabled;
        EsdeImportNotices styles;
        try {
            styles = (EsdeImportNotices)state.styles.clone();
        }
        catch (CloneNotSupportedException e) {
            Log.e("SVGAndroidRenderer", "Unexpected clone error", (Throwable)e);
            // When cloning fails, the copy falls back to default styles instead of sharing the
            // source's.
            styles = EsdeImportNotices.createDefault();
        }
        this.styles = styles;
    }

    public RenderState() {
        this.fillPaint = new Paint();
        this.fillPaint.setFlags(193);
        this.fillPaint.setHinting(0);
        // The two paints differ only in style, FILL here and STROKE below; flags, hinting and
        // typeface are the same.
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setTypeface(Typeface.DEFAULT);
        this.strokePaint = new Paint();
        this.strokePaint.setFlags(193);
        this.strokePaint.setHinting(0);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setTypeface(Typeface.DEFAULT);
        this.styles = EsdeImportNotices.createDefault();
    }
}
