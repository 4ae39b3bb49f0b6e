/*
 * Holds four loosely typed fields that are filled either by the full constructor or by populate.
 * Because the fields are typed Object, populate can replace the constructor's channel, collector
 * and context with a shape model and two arrays. Readers must cast to whichever types the last
 * path stored.
 */
package app.nav;

import app.util.AppHelpers;
import app.util.CornerShape;
import app.util.CornerSize;
import app.util.ShapeModel;

import channels.Channel;

import coroutines.CoroutineContext;

import flow.FlowCollector;

public final class LayoutBuilder {
    public Object builder;
    public int mode;
    public Object sizes;
    public Object slots;

    /**
     * The arguments do not follow the field names: the collector goes to builder, the channel to
     * sizes and the context to slots.
     */
    public LayoutBuilder(int mode, Channel sizes, FlowCollector builder, CoroutineContext slots) {
        this.builder = builder;
        this.mode = mode;
        this.sizes = sizes;
        this.slots = slots;
    }

    // Replaces the fields with a default shape model and empty ten-entry arrays.
    public void populate() {
        ShapeModel layout = new ShapeModel();
        layout.topLeftCorner = new CornerShape();
        layout.topRightCorner = new CornerShape();
        layout.bottomRightCorner = new CornerShape();
        layout.bottomLeftCorner = new CornerShape();
        // Every corner starts with size 0.0F.
        layout.topLeftCornerSize = new CornerSize(0.0F);
        layout.topRightCornerSize = new CornerSize(0.0F);
        layout.bottomRightCornerSize = new CornerSize(0.0F);
        layout.bottomLeftCornerSize = new CornerSize(0.0F);
        layout.topEdge = new AppHelpers(0);
        layout.rightEdge = new AppHelpers(0);
        layout.bottomEdge = new AppHelpers(0);
        layout.leftEdge = new AppHelpers(0);
        this.builder = layout;
        // Both arrays hold ten null entries, and mode is left unchanged.
        this.sizes = new int[10][];
        this.slots = new ShapeModel[10];
    }

    /**
     * Leaves every field null and mode at 0 until populate or a caller sets them.
     */
    public LayoutBuilder() {}
}
