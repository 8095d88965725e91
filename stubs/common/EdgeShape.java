// Stand-in for Material's EdgeTreatment (straight): draws an edge in its own frame.
package common;

import app.shape.PathEdge;

public class EdgeShape {
    // A straight line of the given length along the frame's x axis.
    public void buildEdge(float length, float center, float interpolation, PathEdge edge) {
        edge.lineTo(length, 0f);
    }
}
