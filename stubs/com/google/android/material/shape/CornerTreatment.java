// Stand-in for Material's CornerTreatment (rounded): draws a corner in its own frame.
package com.google.android.material.shape;

import app.shape.PathEdge;

public class CornerTreatment {
    // A quarter-round (for angle 90) of the given radius, scaled by interpolation; it starts on
    // the edge before the corner and ends on the edge after it.
    public void getCornerPath(PathEdge edge, float angle, float interpolation, float radius) {
        float r = radius * interpolation;
        edge.reset(0f, r, 180f, 180f + angle);
        edge.addArc(0f, 0f, 2 * r, 2 * r, 180f, angle);
    }
}
