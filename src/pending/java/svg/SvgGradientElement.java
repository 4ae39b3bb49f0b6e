/*
 * Abstract gradient element whose children may only be AudioModeContent stops, gathered in arrival
 * order into the stops list.
 */
package svg;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public abstract class SvgGradientElement extends EmptyImportState implements CanvasFlow {
    public Boolean enabled;
    public int units;
    public String href;
    public Matrix gradientTransform;
    public List stops;

    @Override
    public final List getStops() {
        return this.stops;
    }

    public SvgGradientElement() {
        this.stops = new ArrayList();
    }

    @Override
    public final void addChild(FolderRepository elem) throws SvgFormatException {
        if (elem instanceof AudioModeContent) {
            this.stops.add(elem);
        } else {
            // Any other child type is rejected with an exception that names the element.
            throw new SvgFormatException("Gradient elements cannot contain " + elem + " elements.");
        }
    }
}
