package app.shape;

import android.graphics.RectF;

/**
 * The size of a corner, given the bounds of the shape.
 */
public interface CornerSize {
    float getSize(RectF bounds);
}
