/*
 * Extends BaseLayoutState with a publicly mutable dirty flag and a NodeOwner reference.
 */
package app.layout;

public final class LayoutState extends BaseLayoutState {
    public boolean dirty;
    public NodeOwner owner;
}
