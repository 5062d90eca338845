/*
 * A zoomable, pannable and rotatable photo view built on the Android view and gesture APIs. Touch
 * events go to a GestureDetector and a ScaleGestureDetector, whose callbacks change drawMatrix
 * through the static helpers applyScale, translateImage and centerWithinBounds. updateImageMatrix
 * works out the starting fit and zoom limits and publishes the matrix that onDraw concatenates.
 * The zoom, fling, snap-back and translate animators each hold this view; they are started by
 * setting their fields and posting them to it. updateImageMatrix does nothing until a photo has
 * been set and onLayout has run, so zoom limits only exist after both.
 */
package com.facebook.lite.photoview;

import X.AnalyticsEvent;
import X.Constants;
import X.FlingRunnable;
import X.OrientationListener;
import X.PhotoController;
import X.PhotoSource;
import X.PhotoViewerConfig;
import X.Preconditions2;
import X.ScaleListener;
import X.ScaleListenerImpl;
import X.ScaleType;
import X.ScreenSizeUtil;
import X.SimpleAnalyticsEvent;
import X.SnapBackRunnable;
import X.TranslateAnimator;
import X.ZoomAnimator;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;

public class PhotoView
  extends View
  implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener
{
  /**
   * Created once and shared by every instance; paintsReady guards the one-time setup in initView.
   */
  public static Paint fillPaint;
  public static Paint strokePaint;
  public static boolean paintsReady;
  public byte flags;
  /**
   * Current zoom factor relative to the drawable's intrinsic size; applyScale divides by it, so it
   * must be non-zero once a photo is shown.
   */
  public float scale;
  public float initialFitTolerance;
  public float maxScale;
  /**
   * Zero means the fit has not been computed yet; updateImageMatrix recomputes whenever it finds
   * zero, and setPhoto sets it to zero when the photo is replaced.
   */
  public float minScale;
  /**
   * Fill scale chosen when the aspect ratios nearly match; capped at 3 by updateImageMatrix.
   */
  public float initialFit;
  /**
   * Scale saved with savedMatrix; onScaleEnd restores both together.
   */
  public float lastScale;
  public float rotation;
  public int initialScaleHeight;
  public int anchorX;
  public int anchorY;
  public int lastHeight;
  public int lastWidth;
  public int cropOffset;
  public BitmapDrawable photoDrawable;
  public TranslateAnimator translateAnimator;
  public ZoomAnimator zoomAnimator;
  public SnapBackRunnable snapBackAnimator;
  public FlingRunnable flingAnimator;
  public PhotoSource photoSource;
  public String productSource;
  public boolean canZoom;
  public boolean initialFitSet;
  public boolean ignoreHeightChange;
  public boolean ignoreWidthChange;
  public boolean anchored;
  public boolean analyticsEnabled;
  public boolean touchEnabled;
  /**
   * Either null, so onDraw skips the concat, or the drawMatrix object itself, so later edits to
   * drawMatrix show on the next draw.
   */
  public Matrix displayMatrix;
  public GestureDetector gestureDetector;
  public ScaleGestureDetector scaleDetector;
  public View.OnClickListener clickListener;
  public boolean skipDoubleTap;
  public boolean laidOut;
  public boolean isScaling;
  public boolean isVideo;
  public boolean autoFit = true;
  public final Rect tempRect = new Rect();
  public long currImageId = -1L;
  public boolean centerZoom = false;
  public boolean doubleTapEnabled = true;
  public ScaleListener scaleListener = null;
  /**
   * -1 means no fixed height; any other value is forced by onMeasure.
   */
  public int fixedHeight = -1;
  public ScaleType scaleType = ScaleType.FIT_CENTER;
  public final Matrix drawMatrix = new Matrix();
  /**
   * Snapshot of drawMatrix at the last full recompute, used to undo a pinch in onScaleEnd.
   */
  public final Matrix savedMatrix = new Matrix();
  public Integer cropSize = Constants.DEFAULT_CROP_SIZE;
  public final OrientationEventListener orientationListener;
  // Whether the photo turns with the phone; the activity enables orientationListener on resume
  // only while this is set.
  public boolean A0R;
  public long targetImageId;
  public final RectF viewRect;
  public final RectF imageRect;
  public RectF transformedRect;
  // The first scroll event after creation is ignored.
  public boolean ignoreNextScroll;
  
  public PhotoView(Context paramContext)
  {
    super(paramContext);
    this.orientationListener = new OrientationListener(getContext(), this);
    this.targetImageId = -1L;
    this.viewRect = new RectF();
    this.imageRect = new RectF();
    this.transformedRect = new RectF();
    this.ignoreNextScroll = true;
    initView(this);
  }
  
  public PhotoView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    this.orientationListener = new OrientationListener(getContext(), this);
    this.targetImageId = -1L;
    this.viewRect = new RectF();
    this.imageRect = new RectF();
    this.transformedRect = new RectF();
    this.ignoreNextScroll = true;
    initView(this);
  }
  
  public PhotoView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    this.orientationListener = new OrientationListener(getContext(), this);
    this.targetImageId = -1L;
    this.viewRect = new RectF();
    this.imageRect = new RectF();
    this.transformedRect = new RectF();
    this.ignoreNextScroll = true;
    initView(this);
  }
  
  /**
   * Scales along the photo's longer side. Example: a 500x800 bitmap on a 1920-high screen gives
   * 1920/800 = 2.4; a 4000x3000 bitmap on a 1080-wide screen gives 0.27, which is raised to 1, so
   * the result is never below 1.
   */
  public static float getFitScale(Bitmap paramBitmap, PhotoView paramPhotoView)
  {
    float f;
    int i;
    if (paramBitmap.getWidth() > paramBitmap.getHeight())
    {
      f = paramPhotoView.getScreenWidth();
      i = paramBitmap.getWidth();
    }
    else
    {
      f = paramPhotoView.getScreenHeight();
      i = paramBitmap.getHeight();
    }
    f /= i;
    return f < 1.0F ? 1.0F : f;
  }
  
  /**
   * Each constructor calls this after assigning orientationListener, because the last step
   * disables that listener.
   */
  public static void initView(PhotoView paramPhotoView)
  {
    Context localContext = paramPhotoView.getContext();
    // Only the first view builds the paints; later views reuse them.
    if (!paintsReady)
    {
      paintsReady = true;
      fillPaint = new Paint();
      fillPaint.setAntiAlias(true);
      fillPaint.setStyle(Paint.Style.FILL);
      strokePaint = new Paint();
      strokePaint.setAntiAlias(true);
      strokePaint.setStyle(Paint.Style.STROKE);
    }
    paramPhotoView.gestureDetector = new GestureDetector(localContext, paramPhotoView, null);
    paramPhotoView.scaleDetector = new ScaleGestureDetector(localContext, paramPhotoView);
    // Quick scale (double-tap then drag) is off, so a double tap reaches onDoubleTap instead of
    // starting a scale gesture.
    paramPhotoView.scaleDetector.setQuickScaleEnabled(false);
    paramPhotoView.zoomAnimator = new ZoomAnimator(paramPhotoView);
    paramPhotoView.flingAnimator = new FlingRunnable(paramPhotoView);
    paramPhotoView.snapBackAnimator = new SnapBackRunnable(paramPhotoView);
    paramPhotoView.translateAnimator = new TranslateAnimator(paramPhotoView);
    paramPhotoView.orientationListener.disable();
  }
  
  /**
   * Clamps the requested scale into [minScale, maxScale] and converts it to a factor relative to
   * the current scale. Example: scale 2, min 1, max 3, request 4 gives 3, so the matrix is scaled
   * by 1.5 about the focus point.
   */
  public static void applyScale(PhotoView paramPhotoView, float paramFloat1, float paramFloat2, float paramFloat3, boolean paramBoolean)
  {
    paramFloat1 = Math.min(Math.max(paramFloat1, paramPhotoView.minScale), paramPhotoView.maxScale);
    float f = paramFloat1 / paramPhotoView.scale;
    Matrix localMatrix = paramPhotoView.drawMatrix;
    // The scale step sits between undoing and redoing the current rotation about the view centre,
    // so the rotation recorded in rotation is kept.
    localMatrix.postRotate(-paramPhotoView.rotation, paramPhotoView.getWidth() / 2, paramPhotoView.getHeight() / 2);
    localMatrix.postScale(f, f, paramFloat2, paramFloat3);
    paramPhotoView.scale = paramFloat1;
    localMatrix.postRotate(paramPhotoView.rotation, paramPhotoView.getWidth() / 2, paramPhotoView.getHeight() / 2);
    // Pulls the photo back inside the view after the zoom; the boolean forces an immediate move
    // instead of an animated snap-back.
    centerWithinBounds(paramPhotoView, paramBoolean);
    paramPhotoView.invalidate();
  }
  
  /**
   * Recomputes only when forced or when minScale is still zero; in every other case it just
   * refreshes displayMatrix.
   */
  public static void updateImageMatrix(PhotoView paramPhotoView, boolean paramBoolean)
  {
    Drawable localDrawable = paramPhotoView.photoDrawable;
    if ((localDrawable == null) || (!paramPhotoView.laidOut)) {
      return;
    }
    int i = localDrawable.getIntrinsicWidth();
    int j = paramPhotoView.photoDrawable.getIntrinsicHeight();
    paramPhotoView.photoDrawable.setBounds(0, 0, i, j);
    // At 90 or 270 degrees the drawable is compared with swapped width and height.
    if (Math.abs(paramPhotoView.rotation % 180.0F) == 90.0F)
    {
      int k = j;
      j = i;
      i = k;
    }
    int m = paramPhotoView.getWidth();
    int n = paramPhotoView.getHeight();
    // True when the (rotated) drawable already matches the view size.
    boolean exactFit = ((i < 0) || (m == i)) && ((j < 0) || (n == j));
    if ((paramBoolean) || ((paramPhotoView.minScale == 0.0F) && (paramPhotoView.photoDrawable != null) && (paramPhotoView.laidOut)))
    {
      Drawable localPhoto = paramPhotoView.photoDrawable;
      Preconditions2.checkNotNull(localPhoto);
      int imageWidth = localPhoto.getIntrinsicWidth();
      int imageHeight = paramPhotoView.photoDrawable.getIntrinsicHeight();
      int viewWidth = paramPhotoView.getWidth();
      int viewHeight = paramPhotoView.getHeight();
      // Unlike exactFit, this test uses the unrotated size.
      boolean unscaled = ((imageWidth < 0) || (viewWidth == imageWidth)) && ((imageHeight < 0) || (viewHeight == imageHeight));
      paramPhotoView.initialFit = 0.0F;
      Matrix localMatrix = paramPhotoView.drawMatrix;
      localMatrix.reset();
      if (unscaled)
      {
        paramPhotoView.minScale = 1.0F;
        paramPhotoView.scale = 1.0F;
      }
      else
      {
        float f1 = imageWidth;
        float f2 = imageHeight;
        paramPhotoView.imageRect.set(0.0F, 0.0F, f1, f2);
        float f3 = viewWidth;
        paramPhotoView.viewRect.set(0.0F, 0.0F, f3, viewHeight);
        int halfImageWidth = imageWidth / 2;
        int halfImageHeight = imageHeight / 2;
        // Centres the image in the view before scaling; the later preScale works about the image
        // centre, so the centre stays put.
        localMatrix.setTranslate(viewWidth / 2 - halfImageWidth, viewHeight / 2 - halfImageHeight);
        if (paramPhotoView.initialScaleHeight != 0) {
          // A caller-set height replaces the real view height for the fit ratios only.
          viewHeight = paramPhotoView.initialScaleHeight;
        }
        float f4 = Math.abs(paramPhotoView.rotation % 180.0F);
        float fitX;
        float fitY;
        // Example: a 2000x1000 image in a 1000x1500 view at rotation 0 gives fitX 0.5 and fitY
        // 1.5, so minScale is 0.5; FIT_CENTER starts at 0.5, while CENTER_CROP and FIT_HEIGHT
        // start at 1.5.
        if (f4 == 90.0F)
        {
          fitX = f3 / f2;
          fitY = viewHeight / f1;
        }
        else
        {
          fitX = f3 / f1;
          fitY = viewHeight / f2;
        }
        float f5 = Math.min(fitX, fitY);
        paramPhotoView.minScale = f5;
        float f6 = paramPhotoView.maxScale;
        // minScale is capped at maxScale.
        if (f5 > f6)
        {
          paramPhotoView.minScale = f6;
          f5 = f6;
        }
        ScaleType localScaleType = paramPhotoView.scaleType;
        float f7;
        if (localScaleType == ScaleType.CENTER_CROP) {
          f7 = Math.max(fitX, fitY);
        } else if (localScaleType == ScaleType.FIT_WIDTH) {
          f7 = f3 / (f4 == 90.0F ? f2 : f1);
        } else if (localScaleType == ScaleType.FIT_HEIGHT) {
          f7 = viewHeight / (f4 == 90.0F ? f1 : f2);
        } else {
          f7 = f5;
        }
        // Nearly matching aspect ratios fill the view instead.
        if (Math.abs(fitX / fitY - 1.0F) < paramPhotoView.initialFitTolerance)
        {
          f7 = Math.max(fitX, fitY);
          paramPhotoView.initialFit = f7;
        }
        float f8 = paramPhotoView.scale;
        // Gives a first photo a starting scale equal to minScale when the width/height rule below
        // does not reset it.
        if (f8 == 0.0F)
        {
          paramPhotoView.scale = f5;
          f8 = f5;
        }
        boolean bool = paramPhotoView.ignoreWidthChange;
        // With both ignore flags set the scale is never reset; with only the height flag it resets
        // when the width changed; with only the width flag it resets when the height changed; with
        // neither it always resets to the starting scale.
        if (((!bool) || (!paramPhotoView.ignoreHeightChange)) && (paramPhotoView.ignoreHeightChange ? paramPhotoView.lastWidth != viewWidth : (!bool) || (paramPhotoView.lastHeight != viewHeight)))
        {
          paramPhotoView.scale = f7;
          f8 = f7;
        }
        // Stored width and height feed the change test above; lastHeight may hold
        // initialScaleHeight rather than the real height.
        paramPhotoView.lastWidth = viewWidth;
        paramPhotoView.lastHeight = viewHeight;
        paramPhotoView.initialFit = Math.min(paramPhotoView.initialFit, 3.0F);
        localMatrix.preScale(f8, f8, halfImageWidth, halfImageHeight);
      }
      // Example: with maxScale 0 and minScale 1 from the unscaled branch, maxScale becomes max(3,
      // 3) = 3.
      if (paramPhotoView.maxScale < paramPhotoView.minScale) {
        paramPhotoView.maxScale = Math.max(paramPhotoView.minScale * 3.0F, 3.0F);
      }
      localMatrix.postRotate(paramPhotoView.rotation, paramPhotoView.getWidth() / 2, paramPhotoView.getHeight() / 2);
      paramPhotoView.lastScale = paramPhotoView.scale;
      // Anchored mode moves the mapped top-left corner of the image to (anchorX, anchorY) instead
      // of keeping it centred.
      if (paramPhotoView.anchored)
      {
        RectF localRectF = paramPhotoView.transformedRect;
        localRectF.set(paramPhotoView.imageRect);
        localMatrix.mapRect(localRectF);
        float left = localRectF.left;
        float top = localRectF.top;
        localMatrix.postTranslate(paramPhotoView.anchorX - left, paramPhotoView.anchorY - top);
      }
      // This snapshot is what onScaleEnd falls back to.
      paramPhotoView.savedMatrix.set(localMatrix);
    }
    Matrix localMatrix = null;
    // An exact fit or an identity matrix leaves displayMatrix null, so onDraw draws the drawable
    // unchanged.
    if ((!exactFit) && (!paramPhotoView.drawMatrix.isIdentity())) {
      localMatrix = paramPhotoView.drawMatrix;
    }
    paramPhotoView.displayMatrix = localMatrix;
  }
  
  /**
   * Anchored photos are never pulled back. On each axis, an image narrower than the view is
   * centred; otherwise a gap at either edge is closed.
   */
  public static void centerWithinBounds(PhotoView paramPhotoView, boolean paramBoolean)
  {
    if (paramPhotoView.anchored) {
      return;
    }
    RectF localRectF = paramPhotoView.transformedRect;
    localRectF.set(paramPhotoView.imageRect);
    Matrix localMatrix = paramPhotoView.drawMatrix;
    localMatrix.mapRect(localRectF);
    float f1 = 0.0F;
    float f2 = paramPhotoView.getWidth();
    float left = localRectF.left;
    float right = localRectF.right;
    float f3 = f2 - 0.0F;
    float f4;
    if (right - left < f3) {
      // Example: view width 1000 with image left 100 and right 700 gives (1000 - 800) / 2 = 100,
      // moving the image to 200..800, centred.
      f4 = 0.0F + (f3 - (right + left)) / 2.0F;
    } else if (left > 0.0F) {
      f4 = 0.0F - left;
    } else if (right < f2) {
      f4 = f2 - right;
    } else {
      f4 = 0.0F;
    }
    float f5 = paramPhotoView.getHeight();
    float top = localRectF.top;
    float bottom = localRectF.bottom;
    float f6 = f5 - 0.0F;
    if (bottom - top < f6) {
      f1 = 0.0F + (f6 - (bottom + top)) / 2.0F;
    } else if (top > 0.0F) {
      f1 = 0.0F - top;
    } else if (bottom < f5) {
      f1 = f5 - bottom;
    }
    // Small corrections are applied at once, larger ones are animated.
    if (((!(Math.abs(f4) > 20.0F)) && (!(Math.abs(f1) > 20.0F))) || (paramBoolean))
    {
      localMatrix.postTranslate(f4, f1);
      paramPhotoView.invalidate();
      return;
    }
    SnapBackRunnable localSnapBackRunnable = paramPhotoView.snapBackAnimator;
    Preconditions2.checkNotNull(localSnapBackRunnable);
    // A snap-back already in progress keeps its own deltas; a new one starts after a 250 ms delay.
    if (!localSnapBackRunnable.running)
    {
      localSnapBackRunnable.startTime = -1L;
      localSnapBackRunnable.deltaX = f4;
      localSnapBackRunnable.deltaY = f1;
      localSnapBackRunnable.finished = false;
      localSnapBackRunnable.running = true;
      localSnapBackRunnable.view.postDelayed(localSnapBackRunnable, 250L);
    }
  }
  
  /**
   * Moves the photo by the requested deltas, clamped so that no edge comes inside the view.
   * Returns true only when both deltas were applied unchanged.
   */
  public static boolean translateImage(PhotoView paramPhotoView, float paramFloat1, float paramFloat2)
  {
    RectF localRectF = paramPhotoView.transformedRect;
    localRectF.set(paramPhotoView.imageRect);
    Matrix localMatrix = paramPhotoView.drawMatrix;
    localMatrix.mapRect(localRectF);
    // Anchored photos move freely without clamping.
    if (paramPhotoView.anchored)
    {
      localMatrix.postTranslate(paramFloat1, paramFloat2);
      paramPhotoView.invalidate();
      return true;
    }
    float f1 = paramPhotoView.getWidth();
    float left = localRectF.left;
    float right = localRectF.right;
    float f2 = f1 - 0.0F;
    float f3;
    if (right - left < f2) {
      // An axis narrower than the view ignores the request and is centred instead.
      f3 = 0.0F + (f2 - (right + left)) / 2.0F;
    } else {
      // Example: left -50, right 1200, view width 1000 and dx 100 give min(50, 100) = 50, then
      // max(-200, 50) = 50, so the move is cut short and the method returns false.
      f3 = Math.max(f1 - right, Math.min(0.0F - left, paramFloat1));
    }
    float f4 = paramPhotoView.getHeight();
    float top = localRectF.top;
    float bottom = localRectF.bottom;
    float f5 = f4 - 0.0F;
    float f6;
    if (bottom - top < f5) {
      f6 = 0.0F + (f5 - (bottom + top)) / 2.0F;
    } else {
      f6 = Math.max(f4 - bottom, Math.min(0.0F - top, paramFloat2));
    }
    localMatrix.postTranslate(f3, f6);
    paramPhotoView.invalidate();
    return (f3 == paramFloat1) && (f6 == paramFloat2);
  }
  
  private int getCropSize()
  {
    return 0;
  }
  
  private int getMidScreenX()
  {
    return getScreenWidth() / 2;
  }
  
  private int getMidScreenY()
  {
    return getScreenHeight() / 2;
  }
  
  private int getScreenHeight()
  {
    // getWindowManager passes null here when the context is not an Activity.
    return ScreenSizeUtil.getSize(getContext(), getWindowManager()).y;
  }
  
  private int getScreenWidth()
  {
    return ScreenSizeUtil.getSize(getContext(), getWindowManager()).x;
  }
  
  private WindowManager getWindowManager()
  {
    Context localContext = getContext();
    if ((localContext instanceof Activity)) {
      return ((Activity)localContext).getWindowManager();
    }
    return null;
  }
  
  /**
   * With the boolean set, the rotation is handed to the translate animator, which adds to the
   * pending distance while it is running. Otherwise the rotation is applied at once about the view
   * centre and recorded in rotation, so later fits and scales account for it.
   */
  public final void rotateBy(float paramFloat, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      TranslateAnimator localTranslateAnimator = this.translateAnimator;
      Preconditions2.checkNotNull(localTranslateAnimator);
      if (localTranslateAnimator.running)
      {
        localTranslateAnimator.distance += paramFloat;
      }
      else
      {
        localTranslateAnimator.distance = paramFloat;
        localTranslateAnimator.rotation = 0.0F;
        localTranslateAnimator.startTime = -1L;
        localTranslateAnimator.view.post(localTranslateAnimator);
      }
      // Example: a distance of 90 gives progress 90 / 300 = 0.3.
      localTranslateAnimator.progress = (localTranslateAnimator.distance / 300.0F);
      localTranslateAnimator.finished = false;
      localTranslateAnimator.running = true;
      return;
    }
    this.rotation += paramFloat;
    this.drawMatrix.postRotate(paramFloat, getWidth() / 2, getHeight() / 2);
    invalidate();
  }
  
  public final void setPhoto(Bitmap paramBitmap)
  {
    BitmapDrawable localDrawable = this.photoDrawable;
    boolean bool;
    if (localDrawable != null)
    {
      // Setting the same bitmap again does nothing.
      if (paramBitmap == localDrawable.getBitmap()) {
        return;
      }
      // A size change forces a full recompute and clears lastWidth and lastHeight so the
      // width/height change test sees a change; a same-size photo still recomputes because
      // minScale is set to zero.
      bool = (this.photoDrawable.getIntrinsicWidth() != paramBitmap.getWidth()) || (this.photoDrawable.getIntrinsicHeight() != paramBitmap.getHeight());
      this.minScale = 0.0F;
      this.photoDrawable = null;
    }
    else
    {
      bool = false;
    }
    Resources localResources = getResources();
    this.photoDrawable = new BitmapDrawable(localResources, paramBitmap);
    if (bool)
    {
      this.lastWidth = 0;
      this.lastHeight = 0;
    }
    if (this.analyticsEnabled)
    {
      String str = this.productSource;
      // The zoom event is logged only when analytics is on, the product source is non-empty and a
      // photo source is set.
      if ((!str.isEmpty()) && (this.photoSource != null))
      {
        AnalyticsEvent localEvent = new SimpleAnalyticsEvent("fblite_photo_zoom");
        localEvent.addString("zoom_product_source", str);
        AnalyticsEvent.log(localEvent);
      }
    }
    updateImageMatrix(this, bool);
    invalidate();
  }
  
  public Bitmap getCroppedPhoto()
  {
    return null;
  }
  
  public long getCurrImageId()
  {
    return this.currImageId;
  }
  
  public float getMaxScale()
  {
    return this.maxScale;
  }
  
  public float getMinScale()
  {
    return this.minScale;
  }
  
  public Bitmap getPhoto()
  {
    if (this.photoDrawable != null) {
      return this.photoDrawable.getBitmap();
    }
    return null;
  }
  
  public float getScale()
  {
    return this.scale;
  }
  
  public long getTargetImageId()
  {
    return this.targetImageId;
  }
  
  @Override
  public final boolean onDoubleTap(MotionEvent paramMotionEvent)
  {
    if ((this.doubleTapEnabled) && (this.touchEnabled))
    {
      // One double tap right after a pinch is swallowed through skipDoubleTap, which is cleared
      // whether or not the zoom ran.
      if (!this.skipDoubleTap)
      {
        float f1 = this.scale;
        float f2 = this.minScale;
        // At minScale the target is 2.5, capped at maxScale; at any other scale the target is
        // minScale. Example: min 1, max 4 zooms from 1 to 2.5 about the tap point.
        float f3 = Math.max(f2, f1 == f2 ? 2.5F : f2);
        f3 = Math.min(this.maxScale, f3);
        ZoomAnimator localZoomAnimator;
        float f4;
        float f5;
        // Zooming back to minScale works about the view centre and sets centerZoom, which makes
        // onDraw notify the controller once the scale reaches minScale.
        if (f3 == f2)
        {
          this.centerZoom = true;
          localZoomAnimator = this.zoomAnimator;
          Preconditions2.checkNotNull(localZoomAnimator);
          f4 = getWidth() / 2;
          f5 = getHeight() / 2;
        }
        else
        {
          this.centerZoom = false;
          localZoomAnimator = this.zoomAnimator;
          Preconditions2.checkNotNull(localZoomAnimator);
          f4 = paramMotionEvent.getX();
          f5 = paramMotionEvent.getY();
        }
        localZoomAnimator.animate(f1, f3, f4, f5, 200L);
      }
      this.skipDoubleTap = false;
    }
    return true;
  }
  
  @Override
  public final boolean onDoubleTapEvent(MotionEvent paramMotionEvent)
  {
    return true;
  }
  
  @Override
  public final boolean onDown(MotionEvent paramMotionEvent)
  {
    // A new touch stops any fling or snap-back so the finger takes over.
    if (this.touchEnabled)
    {
      FlingRunnable localFlingRunnable = this.flingAnimator;
      Preconditions2.checkNotNull(localFlingRunnable);
      localFlingRunnable.running = false;
      localFlingRunnable.finished = true;
      SnapBackRunnable localSnapBackRunnable = this.snapBackAnimator;
      Preconditions2.checkNotNull(localSnapBackRunnable);
      localSnapBackRunnable.running = false;
      localSnapBackRunnable.finished = true;
    }
    return true;
  }
  
  @Override
  public final void onDraw(Canvas paramCanvas)
  {
    super.onDraw(paramCanvas);
    if (this.photoDrawable == null) {
      return;
    }
    // Restoring to the saved count undoes the concat so the rest of the view is drawn
    // untransformed.
    int i = paramCanvas.getSaveCount();
    paramCanvas.save();
    if (this.displayMatrix != null) {
      paramCanvas.concat(this.displayMatrix);
    }
    this.photoDrawable.draw(paramCanvas);
    paramCanvas.restoreToCount(i);
    if (this.isVideo)
    {
      getWidth();
      throw new NullPointerException("getWidth");
    }
    // Keeps transformedRect as the on-screen bounds of the photo after drawing.
    this.transformedRect.set(this.photoDrawable.getBounds());
    if (Math.abs(this.rotation % 180.0F) == 90.0F)
    {
      float f = this.transformedRect.right;
      this.transformedRect.right = this.transformedRect.bottom;
      this.transformedRect.bottom = f;
    }
    if (this.displayMatrix != null) {
      this.displayMatrix.mapRect(this.transformedRect);
    }
    // Reports the zoomed-out state through the listener's host controller; this needs a
    // ScaleListenerImpl to be set.
    if ((this.scale == this.minScale) && (this.centerZoom))
    {
      ScaleListener localScaleListener = this.scaleListener;
      Preconditions2.checkNotNull(localScaleListener);
      PhotoController.onZoomedOut(((ScaleListenerImpl)localScaleListener).host.controller);
    }
  }
  
  @Override
  public final boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    if (this.touchEnabled)
    {
      FlingRunnable localFlingRunnable = this.flingAnimator;
      Preconditions2.checkNotNull(localFlingRunnable);
      // A fling already in progress keeps its velocity.
      if (!localFlingRunnable.running)
      {
        localFlingRunnable.startTime = -1L;
        localFlingRunnable.velocityX = paramFloat1;
        localFlingRunnable.velocityY = paramFloat2;
        localFlingRunnable.finished = false;
        localFlingRunnable.running = true;
        localFlingRunnable.view.post(localFlingRunnable);
      }
    }
    return true;
  }
  
  @Override
  public final void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
    // Must be set before updateImageMatrix, which returns early until layout has happened; a
    // changed layout forces a full recompute.
    this.laidOut = true;
    getWidth();
    getHeight();
    updateImageMatrix(this, paramBoolean);
  }
  
  @Override
  public final void onLongPress(MotionEvent paramMotionEvent) {}
  
  @Override
  public final void onMeasure(int paramInt1, int paramInt2)
  {
    if (this.fixedHeight != -1)
    {
      // Integer.MIN_VALUE is the bit pattern of MeasureSpec.AT_MOST, so the fixed height is
      // offered as a limit and then set exactly.
      super.onMeasure(paramInt1, View.MeasureSpec.makeMeasureSpec(this.fixedHeight, Integer.MIN_VALUE));
      setMeasuredDimension(getMeasuredWidth(), this.fixedHeight);
      return;
    }
    super.onMeasure(paramInt1, paramInt2);
  }
  
  @Override
  public final boolean onScale(ScaleGestureDetector paramScaleGestureDetector)
  {
    if (this.touchEnabled)
    {
      // Cleared on the first scale step, so onScaleEnd restores savedMatrix only when a pinch
      // began and ended without any scale step.
      this.isScaling = false;
      float f = this.scale * paramScaleGestureDetector.getScaleFactor();
      ScaleListener localScaleListener = this.scaleListener;
      if ((localScaleListener != null) && (!this.anchored))
      {
        PhotoController localController = ((ScaleListenerImpl)localScaleListener).host.controller;
        PhotoViewerConfig localConfig = localController.config;
        boolean bool = PhotoViewerConfig.enabled;
        // Going below the configured dismiss threshold notifies the controller, but the scale is
        // still applied.
        if (f < localConfig.zoomConfig.dismissThreshold) {
          PhotoController.onZoomedOut(localController);
        }
      }
      applyScale(this, f, paramScaleGestureDetector.getFocusX(), paramScaleGestureDetector.getFocusY(), false);
    }
    return true;
  }
  
  @Override
  public final boolean onScaleBegin(ScaleGestureDetector paramScaleGestureDetector)
  {
    if (this.touchEnabled)
    {
      ZoomAnimator localZoomAnimator = this.zoomAnimator;
      Preconditions2.checkNotNull(localZoomAnimator);
      localZoomAnimator.stopped = true;
      localZoomAnimator.active = false;
      this.isScaling = true;
    }
    return true;
  }
  
  @Override
  public final void onScaleEnd(ScaleGestureDetector paramScaleGestureDetector)
  {
    if (this.touchEnabled)
    {
      if (!this.isScaling) {
        return;
      }
      // Also makes the next double tap be ignored.
      this.skipDoubleTap = true;
      this.drawMatrix.set(this.savedMatrix);
      this.scale = this.lastScale;
      invalidate();
    }
  }
  
  @Override
  public final boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    if (this.ignoreNextScroll)
    {
      this.ignoreNextScroll = false;
      return true;
    }
    if (this.touchEnabled) {
      // GestureDetector reports the distance as previous minus current position, so negating it
      // moves the photo with the finger.
      translateImage(this, -paramFloat1, -paramFloat2);
    }
    return true;
  }
  
  @Override
  public final void onShowPress(MotionEvent paramMotionEvent) {}
  
  @Override
  public final boolean onSingleTapConfirmed(MotionEvent paramMotionEvent)
  {
    // A tap that follows a scale begin without any scale step is not treated as a click.
    if ((this.clickListener != null) && (!this.isScaling)) {
      this.clickListener.onClick(this);
    }
    this.isScaling = false;
    return true;
  }
  
  @Override
  public final boolean onSingleTapUp(MotionEvent paramMotionEvent)
  {
    return false;
  }
  
  @Override
  public final boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    if ((this.scaleDetector == null) || (this.gestureDetector == null)) {
      return true;
    }
    // Both detectors see every event before the release logic runs.
    this.scaleDetector.onTouchEvent(paramMotionEvent);
    this.gestureDetector.onTouchEvent(paramMotionEvent);
    int i = paramMotionEvent.getAction();
    if (i != MotionEvent.ACTION_UP)
    {
      // A cancelled gesture is pulled back in bounds unless a fling is moving it.
      if (i == MotionEvent.ACTION_CANCEL)
      {
        FlingRunnable localFlingRunnable = this.flingAnimator;
        Preconditions2.checkNotNull(localFlingRunnable);
        if (!localFlingRunnable.running) {
          centerWithinBounds(this, false);
        }
      }
      return true;
    }
    // Releasing a zoomable, non-anchored photo above minScale animates it back to minScale over
    // 100 ms about the view centre. At or below minScale, or when zoom is off, the method returns
    // at once.
    if ((!this.anchored) || (!this.canZoom))
    {
      if (!this.canZoom) {
        return true;
      }
      float f1 = this.scale;
      float f2 = this.minScale;
      if (!(f1 > f2)) {
        return true;
      }
      ZoomAnimator localZoomAnimator = this.zoomAnimator;
      if (localZoomAnimator == null) {
        return true;
      }
      localZoomAnimator.animate(f1, f2, getWidth() / 2, getHeight() / 2, 100L);
    }
    ScaleListener localScaleListener = this.scaleListener;
    if (localScaleListener != null)
    {
      // Compares minScale minus 1 with the dismiss threshold; a value below it notifies the
      // controller.
      float f = this.minScale - 1.0F;
      PhotoController localController = ((ScaleListenerImpl)localScaleListener).host.controller;
      PhotoViewerConfig localConfig = localController.config;
      boolean bool = PhotoViewerConfig.enabled;
      if (f < localConfig.zoomConfig.dismissThreshold)
      {
        PhotoController.onZoomedOut(localController);
        return true;
      }
    }
    return true;
  }
  
  public void setFixedHeight(int paramInt)
  {
    // Sets the measured size at once, but recomputes the fit and asks for layout only when the
    // height changed.
    boolean bool = paramInt != this.fixedHeight;
    this.fixedHeight = paramInt;
    setMeasuredDimension(getMeasuredWidth(), this.fixedHeight);
    if (bool)
    {
      updateImageMatrix(this, true);
      requestLayout();
    }
  }
  
  public void setHeightForInitialScaleCalculation(int paramInt)
  {
    this.initialScaleHeight = paramInt;
  }
  
  public void setIgnoreRescaleOnHeightChange(boolean paramBoolean)
  {
    this.ignoreHeightChange = paramBoolean;
  }
  
  public void setIgnoreRescaleOnWidthChange(boolean paramBoolean)
  {
    this.ignoreWidthChange = paramBoolean;
  }
  
  public void setInitialFitTolerance(float paramFloat)
  {
    this.initialFitTolerance = paramFloat;
  }
  
  public void setInitialScaleType(ScaleType paramScaleType)
  {
    this.scaleType = paramScaleType;
  }
  
  public void setIsVideo(boolean paramBoolean)
  {
    this.isVideo = paramBoolean;
  }
  
  public void setMaxScale(float paramFloat)
  {
    this.maxScale = paramFloat;
  }
  
  @Override
  public void setOnClickListener(View.OnClickListener paramOnClickListener)
  {
    this.clickListener = paramOnClickListener;
  }
  
  public void setScaleListener(ScaleListener paramScaleListener)
  {
    this.scaleListener = paramScaleListener;
  }
}
