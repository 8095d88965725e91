package app.shape;

import common.CornerShape;
import common.EdgeShape;

/**
 * The corners (shape and size) and edges of a shape, clockwise from the top right.
 */
public class ShapeAppearanceModel {
    public CornerShape topRightCorner;
    public CornerShape bottomRightCorner;
    public CornerShape bottomLeftCorner;
    public CornerShape topLeftCorner;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public CornerSize topLeftCornerSize;
    public EdgeShape rightEdge = new EdgeShape();
    public EdgeShape bottomEdge = new EdgeShape();
    public EdgeShape leftEdge = new EdgeShape();
    public EdgeShape topEdge = new EdgeShape();

    public ShapeAppearanceModel(CornerShape corner, CornerSize size) {
        topRightCorner = bottomRightCorner = bottomLeftCorner = topLeftCorner = corner;
        topRightCornerSize = bottomRightCornerSize = bottomLeftCornerSize = topLeftCornerSize = size;
    }
}
