/*
 * Abstract EmptyImportState subclass adding only a fill field that starts null.
 */
package svg;

public abstract class SvgElementBase extends EmptyImportState {
    public ChipResult fill = null;
}
