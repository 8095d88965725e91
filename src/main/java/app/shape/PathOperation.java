package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.List;

/**
 * A recorded corner or edge: its operations with the transform that placed them.
 */
public class PathOperation extends ShapePath.Operation {
    public final float startX;
    public final float startY;
    public final List<ShapePath.Operation> operations;
    public final Matrix transform;

    public PathOperation(ShapePath shapePath, List<ShapePath.Operation> operations, Matrix transform) {
        this.startX = shapePath.startX;
        this.startY = shapePath.startY;
        this.operations = operations;
        this.transform = transform;
    }

    // Replays the recording as its own contour, placed by its transform and then by the given one.
    @Override
    public void applyToPath(Matrix matrix, Path path) {
        Matrix combined = new Matrix(transform);
        combined.postConcat(matrix);
        float[] start = {startX, startY};
        combined.mapPoints(start);
        path.moveTo(start[0], start[1]);
        for (ShapePath.Operation operation : operations) {
            operation.applyToPath(combined, path);
        }
    }
}
