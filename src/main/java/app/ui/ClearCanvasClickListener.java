package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import in.pelrivan.aisketch.CanvasView;
import in.pelrivan.aisketch.MainActivity;
import in.pelrivan.aisketch.R;

/**
 * Shows a confirmation dialog before clearing the drawing canvas.
 * Clears the drawing history and fills the canvas with the base color.
 */
public class ClearCanvasClickListener implements View.OnClickListener {
        public final MainActivity activity;
        public ClearCanvasClickListener(MainActivity activity) { this.activity = activity; }

        @Override
        public void onClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
            builder.setMessage(activity.getString(R.string.dialog_clear_canvas));
            builder.setPositiveButton(activity.getString(R.string.dialog_clear_yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    CanvasView canvasView = activity.drawingView;
                    // A filled rectangle covering the whole canvas
                    Path path = new Path();
                    path.moveTo(0.0F, 0.0F);
                    // A 2000x2000 rectangle covers the view only when neither side is larger.
                    // Beyond that, the fill stops.
                    path.addRect(0.0F, 0.0F, 2000.0F, 2000.0F, Path.Direction.CCW);
                    path.close();
                    Paint paint = new Paint();
                    // Matches the base color set below and the stroke color in
                    // PaintColorResetListener, so keep all three in step.
                    paint.setColor(Color.parseColor("#9ceedd"));
                    paint.setStyle(Paint.Style.FILL);
                    // paths and paints are parallel lists indexed by pathCount. They are
                    // emptied together and the pointer is reset.
                    canvasView.paths.clear();
                    canvasView.paints.clear();
                    canvasView.pathCount = 0;
                    if (canvasView.paths.size() == 0) {
                        // After the clears the lists are empty, so the fill becomes the only
                        // history entry and pathCount ends at 1.
                        canvasView.paths.add(path);
                        canvasView.paints.add(paint);
                        canvasView.pathCount++;
                    } else {
                        canvasView.paths.set(canvasView.pathCount, path);
                        canvasView.paints.set(canvasView.pathCount, paint);
                        int i = canvasView.pathCount + 1;
                        canvasView.pathCount = i;
                        int size = canvasView.paints.size();
                        for (; i < size; i++) {
                            canvasView.paths.remove(canvasView.pathCount);
                            canvasView.paints.remove(canvasView.pathCount);
                        }
                    }
                    // Any text drawn on the canvas is dropped too.
                    canvasView.text = "";
                    canvasView.invalidate();
                    activity.drawingView.setBaseColor(Color.parseColor("#9ceedd"));
                    dialog.dismiss();
                }
            });

            // Cancel only closes the dialog and leaves the canvas as it was.
            builder.setNegativeButton(activity.getString(R.string.dialog_clear_no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }
