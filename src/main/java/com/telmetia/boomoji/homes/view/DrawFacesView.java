/*
 * A transparent overlay that outlines camera-detected faces. updateFaces stores a coordinate
 * matrix and the face array and requests a redraw. onDraw applies that matrix, then draws each
 * face rectangle and any eye and mouth points as green strokes. removeRect sets a one-shot flag
 * that makes the next draw clear the canvas.
 */
package com.telmetia.boomoji.homes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

public class DrawFacesView extends View {
    private Paint paint;
    private Camera.Face[] faces;
    private Matrix matrix;
    private boolean isClear;

    public DrawFacesView(Context context) {
        this(context, null);
    }

    public DrawFacesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawFacesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // Starts with an empty array, so onDraw has nothing to loop over before the first
        // updateFaces.
        faces = new Camera.Face[0];
    }

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.setMatrix(matrix);

		for (Camera.Face face : faces) {
			// A null entry ends the loop, so any faces after it are not drawn.
			if (face == null) break;

			canvas.drawRect(face.rect, paint);
			if (face.leftEye != null) {
				canvas.drawPoint(face.leftEye.x, face.leftEye.y, paint);
			}
			if (face.rightEye != null) {
				canvas.drawPoint(face.rightEye.x, face.rightEye.y, paint);
			}
			if (face.mouth != null) {
				canvas.drawPoint(face.mouth.x, face.mouth.y, paint);
			}
		}
		// The clear runs after the faces are drawn in the same pass. The flag then resets, so only
		// one frame is cleared.
		if (isClear) {
			//清除上次画的脸
			canvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
			isClear = false;
		}
	}

	public void updateFaces(Matrix matrix, Camera.Face[] faces) {
		this.matrix = matrix;
		this.faces = faces;
		invalidate();
	}

	public void removeRect() {
		isClear = true;
		invalidate();
	}

}
