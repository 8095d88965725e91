/*
 * Implements a touch drawing surface: each stroke or shape is a Path stored together with the
 * Paint that was current when it began, and onDraw paints the first pathCount of them over a
 * background color and an optional bitmap, then draws one wrapped text string. Touch events build
 * or reshape the current path according to the Drawer, except in TEXT mode, where they only move
 * the text position. downX and downY are shared by touch handling, startPath, setMode and text
 * placement, and their zero value also means no Bezier start point yet. Style setters affect only
 * paths started afterwards, because createPaint reads them when addPath runs.
 */
package in.pelrivan.aisketch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CanvasView extends View {
    /**
     * In TEXT mode touches only position the text, and ERASER paths clear pixels in the path layer
     * instead of painting them.
     */
    public enum Mode{
        DRAW, TEXT, ERASER
    }
    /**
     * QUADRATIC_BEZIER and QUBIC_BEZIER need two touches each and are both drawn with quadTo; the
     * other drawers follow a single drag.
     */
    public enum Drawer {
        PEN, LINE, RECTANGLE, CIRCLE, ELLIPSE, QUADRATIC_BEZIER, QUBIC_BEZIER
    }

    /**
     * Holds the canvas from the latest onDraw and stays null until the first draw.
     */
    public Canvas canvas = null;
    /**
     * Optional image drawn under all paths, so the eraser layer leaves it intact.
     */
    public Bitmap bitmap = null;
    /**
     * paths and paints are parallel lists, so entry i of one always belongs with entry i of the
     * other.
     */
    public List<Path> paths=new ArrayList<>();
    public List<Paint> paints=new ArrayList<>();
    public final Paint bitmapPaint = new Paint();
    //Background color
    public int baseColor = Color.WHITE;
    /**
     * Number of paths that get drawn; entries at pathCount and beyond stay in the lists until
     * addPath overwrites or drops them.
     */
    public int pathCount = 0;

    public Mode mode = Mode.DRAW;
    public Drawer drawer = Drawer.PEN;
    /**
     * True from the touch that begins a drag-drawn shape until its ACTION_UP, and move events
     * reshape the path only while it is set.
     */
    public boolean drawing = false;


    //Draw Mode
    //paint.setStyle
    public Paint.Style paintStyle = Paint.Style.STROKE;
    //The color of the line
    public int paintStrokeColor = Color.BLACK;
    //The color of fill
    public int paintFillColor = Color.BLACK;
    //The width of the line
    public float paintStrokeWidth= 3;
    //Opacity
    public int opacity = 255;
    //Blur
    public float blur = 0;
    //paint.setStrokeCap
    public Paint.Cap lineCap = Paint.Cap.ROUND;
    //paint.setPathEffect
    public PathEffect drawPathEffect = null;


    //Text Mode
    public String text = "";
    public Typeface fontFamily = Typeface.DEFAULT;
    public float fontSize = 32;
    public Paint.Align textAlign = Paint.Align.RIGHT;
    //Text paint
    public Paint textPaint = new Paint();
    //Text position
    public float textX = 0, textY = 0;

    //Temp param
    public float downX = 0, downY = 0;
    /**
     * Control point of a Bezier curve, taken from the second touch.
     */
    public float controlX = 0, controlY = 0;



    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Seeds one empty path with its paint, so pathCount starts at 1 and getCurrentPath has an
        // index to read.
        paths.add(new Path());
        paints.add(createPaint());
        pathCount++;
        // Zero alpha, so any text stays invisible until TEXT mode rebuilds the text paint in
        // onDraw.
        textPaint.setARGB(0, 255, 255, 255);
    }


    private Path getCurrentPath() {
        // Index pathCount - 1 is the newest drawn path, which move events reshape.
        return paths.get(pathCount - 1);
    }

    /**
     * Creates a new Paint from the current mode and style settings.
     */
    public final Paint createPaint(){
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(false);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(paintStyle);
        paint.setStrokeWidth(paintStrokeWidth);
        paint.setStrokeCap(lineCap);
        paint.setStrokeJoin(Paint.Join.ROUND);

        if (mode == Mode.TEXT) {
            paint.setTypeface(this.fontFamily);
            paint.setTextSize(this.fontSize);
            paint.setTextAlign(this.textAlign);
            // Width 0 is a hairline stroke, so the text is not thickened by the drawing width.
            paint.setStrokeWidth(0);
        }

        if(mode == Mode.ERASER){
            // CLEAR wipes the pixels under the path, and because onDraw draws paths in their own
            // layer, only earlier strokes are removed.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setARGB(0, 0, 0, 0);
        } else {
            // The color comes from paintStrokeColor for both the stroke and fill styles.
            paint.setColor(paintStrokeColor);
            paint.setPathEffect(drawPathEffect);
        }
        return paint;
    }

    /**
     * Starts a new Path at the touch point and remembers that point as the down position.
     */
    public final Path startPath(MotionEvent event){
        Path path = new Path();
        // Later moves measure shapes and Bezier curves from the down point stored here.
        downX = event.getX();
        downY = event.getY();
        path.moveTo(downX, downY);
        return path;
    }

    // Adds the path after the current one and drops any undone paths beyond it
    public final void addPath(Path newPath){
        // Example: with 5 stored entries and pathCount 3, the new path overwrites index 3,
        // pathCount becomes 4, and the loop removes index 4 once, leaving 4 entries.
        if(pathCount == paths.size()){
            paths.add(newPath);
            paints.add(createPaint());
            pathCount++;
        }else{
            paths.set(pathCount, newPath);
            paints.set(pathCount, createPaint());
            pathCount++;
            int size = paints.size();
            for (int i = pathCount; i < size; i++){
                // Removal always happens at index pathCount because later entries shift down after
                // each removal, and size is read before the loop so it sets the number of
                // removals.
                paths.remove(pathCount);
                paints.remove(pathCount);
            }
        }
    }

    public int getBaseColor() {
        return baseColor;
    }

    public Bitmap getBitmap() {
        // Turning the cache off and on again discards the old cached image, so getDrawingCache
        // renders the current state.
        this.setDrawingCacheEnabled(false);
        this.setDrawingCacheEnabled(true);
        return Bitmap.createBitmap(this.getDrawingCache());
    }
    public byte[] getBitmapAsByteArray() {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        ByteArrayOutputStream outStr = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 does not change the output.
        this.getBitmap().compress(format, 100, outStr);
        return outStr.toByteArray();
    }

    public float getBlur() {
        return blur;
    }

    public PathEffect getDrawPathEffect() {
        return drawPathEffect;
    }

    public Drawer getDrawer() {
        return drawer;
    }

    public Typeface getFontFamily() {
        return fontFamily;
    }

    public float getFontSize() {
        return fontSize;
    }

    public Paint.Cap getLineCap() {
        return lineCap;
    }

    public Mode getMode() {
        return mode;
    }

    public int getOpacity() {
        return opacity;
    }

    public int getPaintFillColor() {
        return paintFillColor;
    }

    public int getPaintStrokeColor() {
        return paintStrokeColor;
    }

    public float getPaintStrokeWidth() {
        return paintStrokeWidth;
    }

    public Paint.Style getPaintStyle() {
        return paintStyle;
    }

    public String getText() {
        return text;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(this.baseColor);
        // The bitmap sits above the base color and below every path.
        if (this.bitmap != null) canvas.drawBitmap(this.bitmap, 0, 0, this.bitmapPaint);

        // The paths get a layer of their own, so the eraser's CLEAR leaves the base color and bitmap.
        int layer = canvas.saveLayer(null, null);
        for (int i=0; i<pathCount; i++){
            Path path = paths.get(i);
            Paint paint = paints.get(i);

            // These flags are set again on every frame, so each path is drawn with a ROUND cap, no
            // anti-aliasing and dithering, whatever its paint held before.
            paint.setFilterBitmap(true);
            paint.setAntiAlias(false);
            paint.setDither(true);
            paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawPath(path, paint);
        }
        // Restoring the layer composites the paths down onto the background.
        canvas.restoreToCount(layer);

        if (this.text.length() > 0) {
            // In TEXT mode the text follows the latest touch and its paint is rebuilt every frame
            // from the current settings; outside TEXT mode the last position and paint are kept.
            if (this.mode == Mode.TEXT) {
                this.textX = this.downX;
                this.textY = this.downY;
                this.textPaint = this.createPaint();
            }
            float x = this.textX;
            float y = this.textY;
            float lengthText = this.textPaint.measureText(this.text);
            // The average character width comes from the text paint, so fontSize and fontFamily
            // are counted. Example: 10 characters measuring 80 px give 8 px each; with 200 px
            // visible that is 25 characters per line.
            float widthText = lengthText / (this.text.length());
            // The width of the canvas being drawn, which this.canvas is not until the end of onDraw.
            float widthVis = canvas.getWidth() - x;
            // A zero measured width would cause a division by zero, so one character per line is
            // used instead; the clamp below does the same when the text starts at or beyond the
            // right edge.
            int secLen = widthText <= 0 ? 1 : (int) Math.floor(widthVis / widthText);
            secLen = (secLen >= 1) ? secLen : 1;
            int textTotalLen = this.text.length();
            // Wrap the text into lines that fit the visible width
            for (int i = 0; i < textTotalLen; i += secLen) {
                String section = "";
                int newPos = i + secLen;
                if (newPos < textTotalLen) {
                    section = this.text.substring(i, newPos);
                } else {
                    section = this.text.substring(i, textTotalLen);
                }
                // Each line moves down by fontSize before it is drawn, so the first baseline sits
                // one font size below the touch point.
                y += this.fontSize;
                canvas.drawText(section, x, y, this.textPaint);
            }
        }

        this.canvas = canvas;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                switch (this.mode) {
                    case DRAW: break;
                    // TEXT mode only moves the text anchor and never creates a path.
                    case TEXT: {

                        this.downX = event.getX();
                        this.downY = event.getY();
                        this.invalidate();

                        return true;
                    }
                    case ERASER: break;
                    default: break;
                }

                // Example: a first touch at (100, 50) starts the path and leaves drawing false, so
                // its ACTION_UP keeps the start point; the second touch sets the control point,
                // the drag redraws the curve to the finger, and that gesture's ACTION_UP resets
                // the start point to (0, 0).
                if (this.drawer == Drawer.QUADRATIC_BEZIER || this.drawer == Drawer.QUBIC_BEZIER) {

                    // First touch sets the start point, the next one sets the control point
                    if (this.downX == 0 && this.downY == 0) {
                        this.addPath(this.startPath(event));
                    } else {
                        this.controlX = event.getX();
                        this.controlY = event.getY();
                        this.drawing = true;
                    }
                }
                else{
                    this.addPath(this.startPath(event));
                    this.drawing = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                switch (this.mode) {
                    case DRAW: break;
                    case TEXT:{
                        this.downX = moveX;
                        this.downY = moveY;
                        this.invalidate();
                        return true;
                    }
                    case ERASER: break;
                    default: break;
                }
                if (this.drawer == Drawer.QUADRATIC_BEZIER || this.drawer == Drawer.QUBIC_BEZIER) {

                    if (this.drawing) {
                        Path path = this.getCurrentPath();
                        // The path is reset and rebuilt on every move, so only the curve to the
                        // current finger position remains.
                        path.reset();
                        path.moveTo(this.downX, this.downY);
                        path.quadTo(this.controlX, this.controlY, moveX, moveY);
                    }
                }
                else if (this.drawing) {
                    Path path = this.getCurrentPath();
                    switch (this.drawer) {
                        case PEN:
                            // PEN is the only drawer that extends its path; the others clear it
                            // and rebuild from the down point.
                            path.lineTo(moveX, moveY);
                            break;
                        case LINE:
                            path.reset();
                            path.moveTo(this.downX, this.downY);
                            path.lineTo(moveX, moveY);
                            break;
                        case RECTANGLE: {
                            path.reset();
                            // Taking min and max lets the rectangle be dragged in any direction
                            // from the down point.
                            float start_x = Math.min(this.downX, moveX);
                            float end_x = Math.max(this.downX, moveX);
                            float start_y = Math.min(this.downY, moveY);
                            float end_y = Math.max(this.downY, moveY);
                            path.addRect(start_x, start_y, end_x, end_y, Path.Direction.CCW);
                            break;
                        }
                        case CIRCLE: {
                            // The radius is the distance from the down point; for example, down at
                            // (10, 10) and the finger at (13, 14) give sides 3 and 4 and a radius
                            // of 5.
                            double a = Math.abs(this.downX - moveX);
                            double b = Math.abs(this.downY - moveY);
                            double c = Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
                            path.reset();
                            path.addCircle(this.downX, this.downY, (float)c, Path.Direction.CCW);
                            break;
                        }
                        case ELLIPSE: {
                            // The oval fills the box between the down point and the finger.
                            RectF oval = new RectF(this.downX, this.downY, moveX, moveY);
                            path.reset();
                            path.addOval(oval, Path.Direction.CCW);
                            break;
                        }
                        default:
                            break;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (this.drawing) {
                    this.downX = 0;
                    this.downY = 0;
                    this.drawing = false;
                }
                break;
        }
        // Every event, handled or not, ends with a redraw and returns true, so the view keeps
        // receiving the rest of the gesture.
        invalidate();
        return true;
    }

    public void setBaseColor(int baseColor) {
        // None of the setters calls invalidate, so each change shows only on the next redraw.
        this.baseColor = baseColor;
    }

    public void setBlur(float blur) {
        // A negative blur becomes 0.
        if (blur >= 0) {
            this.blur = blur;
        } else {
            this.blur = 0;
        }
    }

    public void setDrawPathEffect(PathEffect drawPathEffect) {
        this.drawPathEffect = drawPathEffect;
    }

    public void setDrawer(Drawer drawer) {
        this.drawer = drawer;
    }

    public void setFontFamily(Typeface fontFamily) {
        this.fontFamily = fontFamily;
    }

    public void setFontSize(float fontSize) {
        // A negative size falls back to the default of 32.
        if (fontSize >= 0) {
            this.fontSize = fontSize;
        } else {
            this.fontSize = 32;
        }
    }

    public void setLineCap(Paint.Cap lineCap) {
        this.lineCap = lineCap;
    }

    public void setMode(Mode mode) {
        // The text's down point must not count as a Bezier start point in the next mode.
        if (this.mode == Mode.TEXT && mode != Mode.TEXT) {
            this.downX = 0;
            this.downY = 0;
        }
        this.mode = mode;
    }

    public void setOpacity(int opacity) {
        // Values outside 0 to 255 reset to fully opaque 255 instead of moving to the nearest
        // bound.
        if (opacity >= 0 && opacity <= 255) {
            this.opacity = opacity;
        } else {
            this.opacity = 255;
        }
    }

    public void setPaintFillColor(int paintFillColor) {
        this.paintFillColor = paintFillColor;
    }

    public void setPaintStrokeColor(int paintStrokeColor) {
        this.paintStrokeColor = paintStrokeColor;
    }

    public void setPaintStrokeWidth(float paintStrokeWidth) {
        // A negative width falls back to the default of 3.
        if (paintStrokeWidth >= 0) {
            this.paintStrokeWidth = paintStrokeWidth;
        } else {
            this.paintStrokeWidth = 3;
        }
    }

    public void setPaintStyle(Paint.Style paintStyle) {
        // createPaint reads this when the next path is added, and existing paths keep their own
        // paint.
        this.paintStyle = paintStyle;
    }

    public void setText(String text) {
        // The text is drawn on the next onDraw, and an empty string draws nothing.
        this.text = text;
    }
}
