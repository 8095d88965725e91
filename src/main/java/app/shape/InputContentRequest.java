package app.shape;

import java.util.BitSet;

/**
 * Keeps the corner and edge recordings of the last outline built with its callback.
 */
public class InputContentRequest {
    public final BitSet completed = new BitSet(8);
    public final PathEdge.Operation[] edgeOperations = new PathEdge.Operation[4];
    public final PathEdge.Operation[] cornerOperations = new PathEdge.Operation[4];

    public static class Callback implements RoundedShapePath.PathCallback {
        public final InputContentRequest outer;

        public Callback(InputContentRequest outer) {
            this.outer = outer;
        }
    }
}
