/*
 * Holds the four corner treatments, four corner sizes and four edge treatments of a shape in
 * public mutable fields. The constructor gives every corner the same treatment and size, while
 * each edge starts as its own default EdgeTreatment that can be replaced alone.
 */
package app.shape;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;

/**
 * The corners (shape and size) and edges of a shape, clockwise from the top right.
 */
public class ShapeAppearanceModel {
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public CornerTreatment topLeftCorner;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public CornerSize topLeftCornerSize;
    public EdgeTreatment rightEdge = new EdgeTreatment();
    public EdgeTreatment bottomEdge = new EdgeTreatment();
    public EdgeTreatment leftEdge = new EdgeTreatment();
    public EdgeTreatment topEdge = new EdgeTreatment();

    public ShapeAppearanceModel(CornerTreatment corner, CornerSize size) {
        // All four corners share the same two objects, so changing one of them through a field
        // changes every corner, while reassigning a field changes only that corner.
        topRightCorner = bottomRightCorner = bottomLeftCorner = topLeftCorner = corner;
        topRightCornerSize = bottomRightCornerSize = bottomLeftCornerSize = topLeftCornerSize = size;
    }
}
