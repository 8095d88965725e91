/*
 * Builds the outline of a 100 by 60 shape with RoundedShapePath and probes the filled region to
 * show each corner is cut by its own radius. Every corner defaults to 10, while the top-left
 * corner uses half the height. An OutlineRecording callback is passed along and then checked for
 * recorded entries.
 */
package app.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.google.android.material.shape.CornerTreatment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedShapePathTest {
    @Test
    public void outlineRoundsEachCornerBySize() {
        // The default corner size ignores the bounds and is always 10.
        ShapeAppearanceModel model = new ShapeAppearanceModel(new CornerTreatment(), bounds -> 10f);
        model.topLeftCornerSize = bounds -> bounds.height() / 2;   // 30 on a 60-high shape
        RectF bounds = new RectF(0, 0, 100, 60);
        OutlineRecording record = new OutlineRecording();
        Path path = new Path();
        new RoundedShapePath().buildPath(model, 1f, bounds, new OutlineRecording.Callback(record), path);

        RectF out = new RectF();
        path.computeBounds(out, true);
        // The rounded path still spans the full bounds, because its straight edges touch all four
        // sides.
        assertEquals(bounds, out);
        Region region = new Region();
        region.setPath(path, new Region(0, 0, 100, 60));
        assertTrue(region.contains(50, 30));
        // With radius 10 the bottom-left arc is centred at (10, 50). The point (1, 58) is about 12
        // from that centre, so it falls outside the shape.
        assertFalse(region.contains(1, 58));   // cut by the bottom-left radius 10
        // The point (5, 54) is about 6.4 from the centre (10, 50), inside radius 10, so it stays
        // in the shape.
        assertTrue(region.contains(5, 54));
        // The top-left arc is centred at (30, 30). The point (8, 8) is about 31 away, beyond
        // radius 30, while (12, 12) below is about 25 away and stays inside.
        assertFalse(region.contains(8, 8));    // cut by the top-left radius 30
        assertTrue(region.contains(12, 12));
        assertNotNull(record.recordedCorners[3]);
        assertNotNull(record.recordedEdges[3]);
    }
}
