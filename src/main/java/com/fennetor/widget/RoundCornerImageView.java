/*
 * Clips the image view's drawing to a rounded rectangle over its full bounds, with a corner radius
 * of 3 pixels on both axes.
 */
package com.fennetor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundCornerImageView extends ImageView{ 
  
    public RoundCornerImageView(Context context) { 
        super(context); 
    } 
  
    public RoundCornerImageView(Context context, AttributeSet attrs) { 
        super(context, attrs); 
    } 
  
    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) { 
        super(context, attrs, defStyle); 
    } 

    @Override
    public void onDraw(Canvas canvas) { 
        Path clipPath = new Path(); 
        int w = this.getWidth(); 
        int h = this.getHeight(); 
        // The path is rebuilt on every draw from the current width and height, so a size change
        // needs no extra handling. The clip is set before super.onDraw so that the image is drawn
        // inside the rounded outline.
        clipPath.addRoundRect(new RectF(0, 0, w, h), 3, 3, Path.Direction.CW); 
        canvas.clipPath(clipPath); 
        super.onDraw(canvas); 
    } 
}
