package app.shape;

import java.util.BitSet;

/**
 * Keeps the corner and edge recordings of the last outline built with its callback.
 */
public class OutlineRecording {
    public final BitSet containsIncompatibleShadowOp = new BitSet(8);
    public final ShapePath.Operation[] recordedCorners = new ShapePath.Operation[4];
    public final ShapePath.Operation[] recordedEdges = new ShapePath.Operation[4];

    public static class Callback implements RoundedShapePath.PathCallback {
        public final OutlineRecording outer;

        public Callback(OutlineRecording outer) {
            this.outer = outer;
        }
    }
}
