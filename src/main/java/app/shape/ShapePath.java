package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * A piece of outline (a corner or an edge) drawn in its own frame as a list of operations, so it
 * can be replayed into a path under any transform.
 */
public class ShapePath {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float startShadowAngle;
    public float endShadowAngle;
    // Operations already flushed, then the ones drawn since.
    public final List<Operation> operations = new ArrayList<>();
    public final List<Operation> tempOperations = new ArrayList<>();

    public ShapePath() {
        reset(0f, 0f, 270f, 0f);
    }

    public void reset(float startX, float startY, float startShadowAngle, float endShadowAngle) {
        this.startX = startX;
        this.startY = startY;
        this.endX = startX;
        this.endY = startY;
        this.startShadowAngle = startShadowAngle;
        this.endShadowAngle = endShadowAngle;
        operations.clear();
        tempOperations.clear();
    }

    public void lineTo(float x, float y) {
        tempOperations.add(new LineOperation(x, y));
        endX = x;
        endY = y;
    }

    // An arc of the oval in (left, top, right, bottom), angles in degrees clockwise from +x.
    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        tempOperations.add(new ArcOperation(left, top, right, bottom, startAngle, sweepAngle));
        double end = Math.toRadians(startAngle + sweepAngle);
        endX = (left + right) * 0.5f + (right - left) * 0.5f * (float) Math.cos(end);
        endY = (top + bottom) * 0.5f + (bottom - top) * 0.5f * (float) Math.sin(end);
    }

    // Moves the pending operations after the flushed ones.
    public void flushOperations(List<Operation> pending) {
        if (pending != operations) {
            operations.addAll(pending);
            pending.clear();
        }
    }

    // Continues path with every operation mapped through transform.
    public void applyToPath(Matrix transform, Path path) {
        for (Operation operation : operations) {
            operation.applyToPath(transform, path);
        }
        for (Operation operation : tempOperations) {
            operation.applyToPath(transform, path);
        }
    }

    public abstract static class Operation {
        public abstract void applyToPath(Matrix transform, Path path);
    }

    static final class LineOperation extends Operation {
        final float x;
        final float y;

        LineOperation(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public void applyToPath(Matrix transform, Path path) {
            float[] point = {x, y};
            transform.mapPoints(point);
            path.lineTo(point[0], point[1]);
        }
    }

    static final class ArcOperation extends Operation {
        final RectF oval;
        final float startAngle;
        final float sweepAngle;

        ArcOperation(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
            this.oval = new RectF(left, top, right, bottom);
            this.startAngle = startAngle;
            this.sweepAngle = sweepAngle;
        }

        // The arc is drawn in the local frame: the path is taken there, extended, and taken back.
        @Override
        public void applyToPath(Matrix transform, Path path) {
            Matrix inverse = new Matrix();
            transform.invert(inverse);
            path.transform(inverse);
            path.arcTo(oval, startAngle, sweepAngle, false);
            path.transform(transform);
        }
    }
}
