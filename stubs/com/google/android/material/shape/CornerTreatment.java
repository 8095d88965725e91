// Stand-in for Material's CornerTreatment (rounded): draws a corner in its own frame.
package com.google.android.material.shape;

import app.shape.ShapePath;

public class CornerTreatment {
    // A quarter-round (for angle 90) of the given radius, scaled by interpolation; it starts on
    // the edge before the corner and ends on the edge after it.
    public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float radius) {
        float r = radius * interpolation;
        shapePath.reset(0f, r, 180f, 180f + angle);
        shapePath.addArc(0f, 0f, 2 * r, 2 * r, 180f, angle);
    }
}
