/*
 * Draws a triangle in the text colour with its apex at the top centre and its base along the
 * bottom edge, scaled to the view's current size.
 */
package ch.telvoro.ui.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import ch.telvoro.casacheck.R;

/**
 * Small filled triangle pointing up, filling the view's bounds.
 */
public class TriangleTip extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public TriangleTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getColor(R.color.textColor));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The one Path is reused on every draw, so it is reset to drop the previous outline.
        path.reset();
        path.moveTo(getWidth() / 2f, 0f);
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0f, getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}
