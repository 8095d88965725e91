// Stand-in for Material's EdgeTreatment (straight): draws an edge in its own frame.
package com.google.android.material.shape;

import app.shape.ShapePath;

public class EdgeTreatment {
    // A straight line of the given length along the frame's x axis.
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        shapePath.lineTo(length, 0f);
    }
}
