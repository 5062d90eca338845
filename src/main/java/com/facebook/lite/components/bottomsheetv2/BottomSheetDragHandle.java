/*
 * Draws the top strip of a bottom sheet: a filled container with rounded top corners, an optional
 * soft shadow with a thin edge line, and a centred rounded pill as the drag handle. Sizes are held
 * in pixels, converted from dp when set, and the dp getters divide by display density to report
 * them. updateShape turns the current size, padding and dimensions into the container path, edge
 * path and handle rectangle. onSizeChanged and the shape setters call it, and onDraw only paints
 * what it last built. Colours follow the dark-mode flag read once at construction.
 */
package com.facebook.lite.components.bottomsheetv2;

import internal.ThemeUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class BottomSheetDragHandle extends View {
    public float handleWidth;
    public float handleHeight;
    public float handleCornerRadius;
    public float containerHeight;
    public float topCornerRadius;
    public int handleColor;
    public int containerColor;
    /**
     * Vertical space reserved above the container while showShadow is set; onMeasure and
     * updateShape both add it.
     */
    public float shadowSize;
    /**
     * Defaults to true. When false, neither the shadow nor the edge line is drawn, and no space is
     * reserved for them.
     */
    public boolean showShadow;
    public Paint containerPaint;
    public Paint handlePaint;
    /**
     * Paints the outline in shadowPath, which sits one dp below the container.
     */
    public Paint edgePaint;
    /**
     * Fills containerPath with the container colour plus a blurred shadow layer, giving the soft
     * shadow around the sheet top.
     */
    public Paint shadowPaint;
    public RectF handleRect;
    public Path containerPath;
    /**
     * Despite its name, this path is painted with edgePaint, not shadowPaint.
     */
    public Path shadowPath;
    public RectF containerRect;

    public BottomSheetDragHandle(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Sets defaults in pixels: a 40 by 4 dp handle with 2 dp corners, and a 20 dp container with
     * 20 dp top corners. Paints and geometry objects are allocated once here, so drawing and
     * reshaping reuse them.
     */
    public BottomSheetDragHandle(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        boolean isDarkMode = ThemeUtils.isDarkMode();
        this.handleWidth = dpToPx(40.0f);
        this.handleHeight = dpToPx(4.0f);
        this.handleCornerRadius = dpToPx(2.0f);
        this.containerHeight = dpToPx(20.0f);
        this.topCornerRadius = dpToPx(20.0f);
        this.handleColor = isDarkMode ? -9473418 : -8091765;
        this.containerColor = isDarkMode ? -14342360 : -1;
        this.shadowSize = dpToPx(8.0f);
        this.showShadow = true;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved corners; each of the four
        // paints uses it.
        Paint paint = new Paint(1);
        this.containerPaint = paint;
        paint.setColor(this.containerColor);
        this.containerPaint.setStyle(Paint.Style.FILL);
        Paint paint2 = new Paint(1);
        this.handlePaint = paint2;
        paint2.setColor(this.handleColor);
        this.handlePaint.setStyle(Paint.Style.FILL);
        Paint paint3 = new Paint(1);
        this.edgePaint = paint3;
        paint3.setColor(218103808);
        this.edgePaint.setStyle(Paint.Style.FILL);
        Paint paint4 = new Paint(1);
        this.shadowPaint = paint4;
        paint4.setStyle(Paint.Style.FILL);
        this.shadowPaint.setColor(this.containerColor);
        // The shadow blurs by 8 dp with a zero offset, so it spreads evenly around the filled path
        // rather than falling to one side.
        this.shadowPaint.setShadowLayer(dpToPx(8.0f), 0.0f, dpToPx(0.0f), 1291845632);
        this.handleRect = new RectF();
        this.containerPath = new Path();
        this.shadowPath = new Path();
        this.containerRect = new RectF();
        // Software layer so that the shadow layer is rendered.
        setLayerType(1, null);
        // The minimum height covers only the container, not the shadow allowance that onMeasure
        // adds.
        setMinimumWidth((int) dpToPx(48.0f));
        setMinimumHeight((int) this.containerHeight);
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result scales with screen density; for
     * example, 40 dp at density 2.0 becomes 80 px.
     */
    private float dpToPx(float f) {
        return TypedValue.applyDimension(1, f, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Uses the view's current width and padding. A setter that calls this before the first layout
     * computes against a width of zero, and onSizeChanged later rebuilds with the real size.
     */
    private void updateShape() {
        float paddingTop;
        int width = (getWidth() - getPaddingLeft()) - getPaddingRight();
        if (this.showShadow) {
            paddingTop = this.shadowSize;
        } else {
            paddingTop = 0.0f;
        }
        // The container starts below the top padding plus the shadow allowance. For example, zero
        // padding with an 8 dp shadow at density 2 puts its top at 16 px, and the 20 dp container
        // ends at 56 px.
        float paddingTop2 = getPaddingTop() + paddingTop;
        RectF rectF = this.containerRect;
        rectF.set(getPaddingLeft(), paddingTop2, getPaddingLeft() + width, this.containerHeight + paddingTop2);
        this.containerPath.reset();
        float f3 = rectF.left;
        float f4 = rectF.top;
        float f5 = rectF.right;
        float f6 = rectF.bottom;
        // Starts at the bottom-left and runs along the bottom and up the right side. A quadratic
        // curve, with its control point at the top-right corner, bends it onto the top edge. It
        // then crosses the top, curves down at the top-left and returns to the start, so only the
        // top corners are rounded.
        this.containerPath.moveTo(f3, f6);
        this.containerPath.lineTo(f5, f6);
        this.containerPath.lineTo(f5, this.topCornerRadius + f4);
        this.containerPath.quadTo(f5, f4, f5 - this.topCornerRadius, f4);
        this.containerPath.lineTo(this.topCornerRadius + f3, f4);
        this.containerPath.quadTo(f3, f4, f3, this.topCornerRadius + f4);
        this.containerPath.lineTo(f3, f6);
        this.containerPath.close();
        // Same outline shifted down by 1dp, drawn as a thin edge under the container.
        this.shadowPath.reset();
        float f = dpToPx(1.0f);
        float f7 = rectF.left;
        float f8 = rectF.top + f;
        float f9 = rectF.right;
        float f10 = rectF.bottom + f;
        this.shadowPath.moveTo(f7, f10);
        this.shadowPath.lineTo(f9, f10);
        this.shadowPath.lineTo(f9, this.topCornerRadius + f8);
        this.shadowPath.quadTo(f9, f8, f9 - this.topCornerRadius, f8);
        this.shadowPath.lineTo(this.topCornerRadius + f7, f8);
        this.shadowPath.quadTo(f7, f8, f7, this.topCornerRadius + f8);
        this.shadowPath.lineTo(f7, f10);
        this.shadowPath.close();
        // Centres the handle within the padded width and places its top 10 dp below the container
        // top. For example, a width of 400 px with an 80 px handle puts its left edge 160 px past
        // the left padding.
        float paddingLeft2 = getPaddingLeft() + ((width - this.handleWidth) / 2.0f);
        float handleTop = paddingTop2 + dpToPx(10.0f);
        this.handleRect.set(paddingLeft2, handleTop, this.handleWidth + paddingLeft2, this.handleHeight + handleTop);
    }

    /**
     * Returns a fixed value equal to the default 20 dp container height plus the default 8 dp
     * shadow size, but it reads neither field, so later changes to them are not reflected.
     */
    public static float getDefaultHeightDP() {
        return 28.0f;
    }

    public int getContainerColor() {
        return this.containerColor;
    }

    /**
     * Converts back from pixels by dividing by density; for example, 40 px at density 2.0 returns
     * 20.
     */
    public float getContainerHeightDp() {
        return this.containerHeight / getContext().getResources().getDisplayMetrics().density;
    }

    public int getHandleColor() {
        return this.handleColor;
    }

    public float getHandleCornerRadiusDp() {
        return this.handleCornerRadius / getContext().getResources().getDisplayMetrics().density;
    }

    public float getHandleHeightDp() {
        return this.handleHeight / getContext().getResources().getDisplayMetrics().density;
    }

    public float getHandleWidthDp() {
        return this.handleWidth / getContext().getResources().getDisplayMetrics().density;
    }

    public float getTopCornerRadiusDp() {
        return this.topCornerRadius / getContext().getResources().getDisplayMetrics().density;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // With the shadow on, the shifted edge and the shadow-layer fill are drawn first. The flat
        // fill painted next covers them except for the blur and the one-dp edge line showing below
        // the container.
        super.onDraw(canvas);
        if (this.showShadow) {
            canvas.drawPath(this.shadowPath, this.edgePaint);
            canvas.drawPath(this.containerPath, this.shadowPaint);
        }
        Paint paint = this.containerPaint;
        // Clears any shadow layer on the container paint, so this last fill is flat.
        paint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        canvas.drawPath(this.containerPath, paint);
        // The handle is drawn last, so it sits on top of the container fill.
        canvas.drawRoundRect(this.handleRect, this.handleCornerRadius, this.handleCornerRadius, this.handlePaint);
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        float f;
        if (this.showShadow) {
            f = this.shadowSize;
        } else {
            f = 0.0f;
        }
        setMeasuredDimension(View.MeasureSpec.getSize(i), View.resolveSize((int) (this.containerHeight + f), i2));
    }

    @Override // android.view.View
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        // Rebuilds the paths on every resize; this is how the geometry first gets real dimensions.
        super.onSizeChanged(i, i2, i3, i4);
        updateShape();
    }

    public void setContainerColor(int i) {
        // Both fill paints change together, so the shadow-layer fill and the flat fill stay the
        // same colour. Only a redraw is needed, because the geometry does not change.
        this.containerColor = i;
        this.containerPaint.setColor(i);
        this.shadowPaint.setColor(i);
        invalidate();
    }

    public void setContainerHeight(float f) {
        // Changes the measured height, so it requests a new layout instead of a redraw. The paths
        // are rebuilt only if that layout actually changes the view's size.
        this.containerHeight = dpToPx(f);
        requestLayout();
    }

    public void setHandleColor(int i) {
        this.handleColor = i;
        this.handlePaint.setColor(i);
        invalidate();
    }

    public void setHandleCornerRadius(float f) {
        // The handle corner radius is read only in onDraw, so no shape rebuild is needed.
        this.handleCornerRadius = dpToPx(f);
        invalidate();
    }

    public void setHandleHeight(float f) {
        this.handleHeight = dpToPx(f);
        // The handle rectangle depends on the handle height, so the shape is rebuilt before
        // redrawing.
        updateShape();
        invalidate();
    }

    public void setHandleWidth(float f) {
        this.handleWidth = dpToPx(f);
        updateShape();
        invalidate();
    }

    public void setTopCornerRadius(float f) {
        // The top corner radius shapes both the container path and the edge path, so both are
        // rebuilt.
        this.topCornerRadius = dpToPx(f);
        updateShape();
        invalidate();
    }
}
