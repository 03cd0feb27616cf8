/*
 * Draws a rounded-rectangle bubble behind the children of a RelativeLayout. Styling comes from the
 * bubble attributes into static fields, so values read by one instance carry over to every
 * instance created later. initAttributes builds a filled, shadowed paint and a copy with a
 * gradient shader. onDraw paints the rounded path with the first paint, then scales the canvas
 * inward by the stroke width and paints it again with the second. setArrow only records the side
 * and ratio on the instance.
 */
package com.jason.coolwallpaper.views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hgif.bviujm.R;

public class BubbleRelativeLayout extends RelativeLayout {
    public static float cornerRadius = 8.0F;
    public static int bubbleColor = Color.argb(0, 0, 0, 0);

    public static int bubblePadding;
    public static int arrowSize = 30;
    public static float strokeWidth = 2.0F;
    /**
     * This is evaluated at class load from bubblePadding 0 and arrowSize 30, giving 30. It is
     * recomputed only when attributes are supplied.
     */
    public static float totalInset = bubblePadding + arrowSize;
    public Paint gradientPaint = null;
    public final Path bubblePath = new Path();
    public final Path arrowPath = new Path();
    public final Paint fillPaint = new Paint(Paint.DITHER_FLAG);
    public float arrowRatio = 0.75f;
    public ArrowSide arrowSide = ArrowSide.LEFT;

    public BubbleRelativeLayout(Context context) {
        this(context, null);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attr) {

        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (attr != null) {
            TypedArray a = context.obtainStyledAttributes(attr, R.styleable.bubble);
            try {
                // Each default is the current static value, so an attribute left unset keeps
                // whatever an earlier instance stored.
                bubblePadding = a.getDimensionPixelSize(R.styleable.bubble_bubblePadding, bubblePadding);
                bubbleColor = a.getInt(R.styleable.bubble_bubbleColor, bubbleColor);
                arrowSize = a.getDimensionPixelSize(R.styleable.bubble_arrowSize, arrowSize);
                totalInset = bubblePadding + arrowSize;
                strokeWidth = a.getFloat(R.styleable.bubble_strokeWidth, strokeWidth);
                cornerRadius = a.getFloat(R.styleable.bubble_cornerRadius, cornerRadius);
            } finally {
                if (a != null) {
                    // 回收资源，释放内存
                    a.recycle();
                }
            }
        }

        fillPaint.setColor(bubbleColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeCap(Paint.Cap.BUTT);
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setStrokeJoin(Paint.Join.MITER);
        fillPaint.setPathEffect(new CornerPathEffect(cornerRadius));

        // A software layer is used so that the shadow layer set on fillPaint is actually rendered.
        setLayerType(View.LAYER_TYPE_SOFTWARE, fillPaint);
        // The copy is taken before setShadowLayer runs, so gradientPaint carries the fill settings
        // but no shadow.
        gradientPaint = new Paint(fillPaint);
        gradientPaint.setColor(Color.WHITE);
        gradientPaint.setShader(new LinearGradient(100, 20, 100, 200, Color.TRANSPARENT, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        // This second call replaces the layer paint set just above with gradientPaint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, gradientPaint);
        fillPaint.setShadowLayer(2f, 2f, 5, bubbleColor);
        setPadding(bubblePadding, bubblePadding, bubblePadding, bubblePadding);
    }

    public void setArrow(ArrowSide arrowSide, float arrowRatio) {
        this.arrowRatio = arrowRatio;
        this.arrowSide = arrowSide;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float width = canvas.getWidth();
        float height = canvas.getHeight();

        // Rewinding clears the path but keeps its storage, so the path is rebuilt on every draw
        // without reallocating.
        bubblePath.rewind();
        bubblePath.addRoundRect(new RectF(bubblePadding, bubblePadding, width - bubblePadding, height - bubblePadding), cornerRadius, cornerRadius, Path.Direction.CW);

        canvas.drawPath(bubblePath, fillPaint);
        // For example, with width 200 and strokeWidth 2 the scale is 0.99. Scaling about the
        // centre then insets the second pass by 1 px on each side.
        float sx = (width - strokeWidth) / width;
        float sy = (height - strokeWidth) / height;
        canvas.scale(sx, sy, width/2, height/2);
        canvas.drawPath(bubblePath, gradientPaint);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public enum ArrowSide {
        TOP, LEFT, RIGHT, BOTTOM, NONE
    }
}
