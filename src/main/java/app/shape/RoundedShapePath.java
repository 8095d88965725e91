/*
 * Builds the closed outline of a shape with four treated corners and four edges inside a bounds
 * rectangle, at a given interpolation. A first pass asks each corner treatment for its path and
 * places it with a matrix that rotates and translates it onto its bounds corner. The same pass
 * sets up an edge frame at each corner's end. A second pass walks the corners clockwise from
 * top-right, joining each one to the next through its edge and optionally recording copies for a
 * callback. Edges that overlap a corner go to a separate path, which is unioned into the result at
 * the end.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.material.shape.CornerTreatment;

import java.util.ArrayList;

public class RoundedShapePath {
    /**
     * Indexed 0 to 3 for top-right, bottom-right, bottom-left and top-left. Each buildPath
     * overwrites all three arrays.
     */
    public final ShapePath[] corners = new ShapePath[4];
    public final Matrix[] cornerTransforms = new Matrix[4];
    public final Matrix[] edgeTransforms = new Matrix[4];
    /**
     * These scratch objects are reused for every mapping and path step. One instance must
     * therefore not build two outlines at once.
     */
    public final PointF tempPoint = new PointF();
    public final Path overlappedEdgePath = new Path();
    public final Path boundsPath = new Path();
    public final ShapePath tempEdge = new ShapePath();
    public final float[] tempPoints = new float[2];
    public final float[] tempPoints2 = new float[2];
    public final Path edgePath = new Path();
    public final Path clipPath = new Path();

    /**
     * When true, an edge found to overlap a neighbouring corner is drawn into overlappedEdgePath
     * instead of the main contour.
     */
    public boolean interiorClip = true;

    public RoundedShapePath() {
        for (int i = 0; i < 4; ++i) {
            corners[i] = new ShapePath();
            cornerTransforms[i] = new Matrix();
            edgeTransforms[i] = new Matrix();
        }
    }

    /**
     * Has no methods. buildPath uses a callback only through OutlineRecording.Callback, to store
     * copies of each corner and edge.
     */
    public interface PathCallback {

    }

    /**
     * Replaces the contents of edgePath with its overlap with corner index. Returns true when
     * that overlap has non-empty bounds.
     */
    public final boolean intersectsCorner(Path edgePath, int index) {
        // clipPath is shared scratch. It is cleared and filled with the corner placed exactly as
        // in the outline before the intersection.
        clipPath.reset();
        corners[index].applyToPath(cornerTransforms[index], clipPath);
        RectF boundsOut = new RectF();
        edgePath.computeBounds(boundsOut, true);
        clipPath.computeBounds(boundsOut, true);
        edgePath.op(clipPath, Path.Op.INTERSECT);
        edgePath.computeBounds(boundsOut, true);
        return !boundsOut.isEmpty() || (boundsOut.width() > 1f && boundsOut.height() > 1f);
    }

    public void buildPath(ShapeAppearanceModel shapeAppearance, float interpolation, RectF bounds, PathCallback callback, Path path) {
        // All three paths are emptied first, so repeated calls on a shared instance never pile up
        // contours. rewind keeps their allocated storage.
        path.rewind();
        this.overlappedEdgePath.rewind();
        this.boundsPath.rewind();
        // boundsPath holds the plain rectangle that is subtracted from an overlapping edge.
        this.boundsPath.addRect(bounds, Path.Direction.CW);
        for (int i = 0; i < 4; i++) {
            // Index 0 is top-right, 1 bottom-right, 2 bottom-left and 3 top-left. The nested
            // conditionals pick the matching size and treatment.
            CornerSize cornerSize = i != 1 ? i != 2 ? i != 3 ? shapeAppearance.topRightCornerSize : shapeAppearance.topLeftCornerSize : shapeAppearance.bottomLeftCornerSize : shapeAppearance.bottomRightCornerSize;
            CornerTreatment cornerTreatment = i != 1 ? i != 2 ? i != 3 ? shapeAppearance.topRightCorner : shapeAppearance.topLeftCorner : shapeAppearance.bottomLeftCorner : shapeAppearance.bottomRightCorner;
            // Each treatment fills its ShapePath in a local frame with a 90 degree sweep. Its size
            // comes from resolving the CornerSize against bounds.
            cornerTreatment.getCornerPath(this.corners[i], 90.0f, interpolation, cornerSize.getSize(bounds));
            // Rotation grows by 90 per index, from 90 for top-right to 360 for top-left. This
            // turns the local corner shape to face each bounds corner.
            float angle = (i + 1) * 90;
            this.cornerTransforms[i].reset();
            if (i == 1) {
                tempPoint.set(bounds.right, bounds.bottom);
            } else if (i != 2) {
                if (i != 3) {
                    tempPoint.set(bounds.right, bounds.top);
                } else {
                    tempPoint.set(bounds.left, bounds.top);
                }
            } else {
                tempPoint.set(bounds.left, bounds.bottom);
            }
            this.cornerTransforms[i].setTranslate(tempPoint.x, tempPoint.y);
            Matrix matrix = this.cornerTransforms[i];
            // preRotate makes the rotation act on local coordinates before the translation. The
            // corner is turned about the origin and then moved to its bounds corner.
            matrix.preRotate(angle);
            float[] pointOne = this.tempPoints;
            pointOne[0] = this.corners[i].endX;
            pointOne[1] = this.corners[i].endY;
            matrix.mapPoints(pointOne);
            this.edgeTransforms[i].reset();
            Matrix matrix2 = this.edgeTransforms[i];
            float[] pointGroupOne = this.tempPoints;
            // Each edge frame starts at its corner's placed end point with the same rotation, so
            // the edge leaves the corner where the corner stops.
            matrix2.setTranslate(pointGroupOne[0], pointGroupOne[1]);
            this.edgeTransforms[i].preRotate(angle);
        }
        for (int index = 0; index < 4; ++index) {
            float[] pointsOne = this.tempPoints;
            pointsOne[0] = this.corners[index].startX;
            pointsOne[1] = this.corners[index].startY;
            this.cornerTransforms[index].mapPoints(pointsOne);
            // The first corner's start opens the contour. Each later start is reached by a
            // straight line from the previous edge's end.
            if (index == 0) {
                float[] pointsGroupOne = this.tempPoints;
                path.moveTo(pointsGroupOne[0], pointsGroupOne[1]);
            } else {
                float[] pointsGroupOne = this.tempPoints;
                path.lineTo(pointsGroupOne[0], pointsGroupOne[1]);
            }
            this.corners[index].applyToPath(this.cornerTransforms[index], path);
            // Any PathCallback that is not an OutlineRecording.Callback fails the cast. Matrix
            // and operation list are copied so the next reuse of the shared corner leaves the
            // record unchanged.
            if (callback != null) {
                ShapePath corner = this.corners[index];
                Matrix matrix = this.cornerTransforms[index];
                OutlineRecording.Callback recordingCallback = (OutlineRecording.Callback)callback;
                recordingCallback.outer.containsIncompatibleShadowOp.set(index, false);
                ShapePath.Operation[] recordedCorners = recordingCallback.outer.recordedCorners;
                corner.flushOperations(corner.tempOperations);
                Matrix matrix2 = new Matrix(matrix);
                recordedCorners[index] = new PathOperation(corner, new ArrayList(corner.operations), matrix2);
            }
            // Wraps 3 to 0, so the top edge runs into the top-right corner and closes the loop.
            int modIndex = (index + 1) % 4;
            float[] pointsGroupTwo = this.tempPoints;
            pointsGroupTwo[0] = this.corners[index].endX;
            pointsGroupTwo[1] = this.corners[index].endY;
            this.cornerTransforms[index].mapPoints(pointsGroupTwo);
            float[] pointsTwo = this.tempPoints2;
            pointsTwo[0] = this.corners[modIndex].startX;
            pointsTwo[1] = this.corners[modIndex].startY;
            this.cornerTransforms[modIndex].mapPoints(pointsTwo);
            // Distance between the end of this corner and the start of the next one
            float hypotenuse = (float)Math.hypot(this.tempPoints[0] - this.tempPoints2[0], this.tempPoints[1] - this.tempPoints2[1]);
            // Edge length is the gap minus 0.001, floored at zero. A gap of 50 gives 49.999, and a
            // gap of 0.0005 gives 0.
            float max = Math.max(hypotenuse - 0.001f, 0.0f);
            float[] pointsGroupThree = this.tempPoints;
            pointsGroupThree[0] = this.corners[index].endX;
            pointsGroupThree[1] = this.corners[index].endY;
            this.cornerTransforms[index].mapPoints(pointsGroupThree);
            // Horizontal edges (1 bottom, 3 top) measure along x from the centre, and vertical
            // ones along y. For bounds 0 to 100 wide and a corner end at x 90, the offset is |50 -
            // 90| = 40.
            float offset = (index == 1 || index == 3) ? Math.abs(bounds.centerX() - this.tempPoints[0]) : Math.abs(bounds.centerY() - this.tempPoints[1]);
            this.tempEdge.reset(0.0f, 0.0f, 270.0f, 0.0f);
            (index != 1 ? index != 2 ? index != 3 ? shapeAppearance.rightEdge : shapeAppearance.topEdge : shapeAppearance.leftEdge : shapeAppearance.bottomEdge).getEdgePath(max, offset, interpolation, this.tempEdge);
            this.edgePath.reset();
            this.tempEdge.applyToPath(this.edgeTransforms[index], this.edgePath);
            // Edges that overlap a corner are collected separately and merged at the end
            if (interiorClip && (intersectsCorner(this.edgePath, index) || intersectsCorner(this.edgePath, modIndex))) {
                Path edgePath = this.edgePath;
                edgePath.op(edgePath, this.boundsPath, Path.Op.DIFFERENCE);
                float[] pointsGroupFour = this.tempPoints;
                ShapePath edge = this.tempEdge;
                pointsGroupFour[0] = edge.startX;
                pointsGroupFour[1] = edge.startY;
                this.edgeTransforms[index].mapPoints(pointsGroupFour);
                Path overlappedEdgePath = this.overlappedEdgePath;
                float[] pointsGroupFive = this.tempPoints;
                // moveTo starts a separate subpath at the edge's placed start, so the diverted
                // edge is not joined to the main contour.
                overlappedEdgePath.moveTo(pointsGroupFive[0], pointsGroupFive[1]);
                this.tempEdge.applyToPath(this.edgeTransforms[index], this.overlappedEdgePath);
            } else {
                // In the usual case the edge continues the main contour from the corner's end.
                this.tempEdge.applyToPath(this.edgeTransforms[index], path);
            }
            if (callback != null) {
                ShapePath tempEdge = this.tempEdge;
                Matrix matrix = this.edgeTransforms[index];
                OutlineRecording.Callback recordingCallback = (OutlineRecording.Callback)callback;
                // Edge slots come after the four corner slots, so the edge after corner 1 clears
                // slot 5.
                recordingCallback.outer.containsIncompatibleShadowOp.set(index + 4, false);
                ShapePath.Operation[] recordedEdges = recordingCallback.outer.recordedEdges;
                tempEdge.flushOperations(tempEdge.tempOperations);
                Matrix matrix2 = new Matrix(matrix);
                recordedEdges[index] = new PathOperation(tempEdge, new ArrayList(tempEdge.operations), matrix2);
            }
        }
        // Both paths are closed before merging. The union is skipped when no edge was diverted,
        // leaving the single contour as it is.
        path.close();
        this.overlappedEdgePath.close();
        if (!this.overlappedEdgePath.isEmpty()) {
            path.op(this.overlappedEdgePath, Path.Op.UNION);
        }
    }

    public static class Defaults {
        /**
         * Created when Defaults is first accessed. Because it is shared, only one caller may build
         * on it at a time.
         */
        public static final RoundedShapePath INSTANCE = new RoundedShapePath();
    }
}
