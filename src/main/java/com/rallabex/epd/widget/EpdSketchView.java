/*
 * A freehand drawing surface with pen and eraser modes, undo and redo, and export onto a white
 * background. Touch moves draw a smoothed path straight into an offscreen bitmap, and on lift the
 * path and a copy of the paint are saved as a stroke. Undo and redo move strokes between two
 * lists, and redrawStrokes rebuilds the bitmap from droppedBitmap plus the kept strokes. The
 * history holds 200 strokes, and the oldest are flattened into droppedBitmap. The view size is set
 * in onMeasure and clamped to the limits from setMaxSize, so those limits must be set before the
 * first measure. The callback is told after each change to the history.
 */
package com.rallabex.epd.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.melrotro.core.app.BaseApplication;

import utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class EpdSketchView extends View {
    /**
     * Three dp converted to pixels, computed once when the class loads, using the application
     * context.
     */
    public static final int DEFAULT_STROKE_WIDTH = DisplayUtils.dp2px(BaseApplication.getContext(), 3);

    /**
     * Upper limits for the measured size. They start at 0, and a 0 limit scales the view to 0,
     * where creating the bitmap fails, so they must be set before the first measure.
     */
    public int maxWidth;
    public int maxHeight;

    public Callback callback;
    /**
     * The bitmap holds everything drawn so far, and the canvas draws into it. Both are replaced on
     * each measure.
     */
    public Bitmap bitmap;
    public Canvas canvas;
    public Paint paint;

    /**
     * The previous touch point, used as the control point of the next curve segment.
     */
    public float lastX;
    public float lastY;
    public Path path;

    /**
     * Saved strokes, oldest first, at most 200. It is null until the first stroke is saved.
     */
    public List<Stroke> strokes;
    /**
     * Undone strokes with the most recently undone last. A new stroke clears it, so redo only
     * follows undo.
     */
    public List<Stroke> undoneStrokes;
    /** Strokes dropped from the 200-stroke history, drawn once; each replay starts from it. */
    public Bitmap droppedBitmap;

    public DrawMode mode = DrawMode.DRAW;
    /**
     * True once a stroke is saved. In eraser mode nothing is drawn or saved while it is false.
     */
    public boolean hasChanges;
    public int penSize;
    /**
     * The pen's alpha, applied to the paint only in DRAW mode.
     */
    public int penAlpha = 255;
    public int eraserSize;

    /**
     * SRC writes the paint's colour over the pixels, while CLEAR makes the touched pixels
     * transparent, which is how the eraser works.
     */
    public Xfermode srcXfermode;
    public Xfermode clearXfermode;

    public int viewWidth;
    public int viewHeight;

    public interface Callback {
        void onChanged();
    }

    public EpdSketchView(Context context) {
        super(context);
        initPaint(context);
    }

    public EpdSketchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public EpdSketchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    public final void initPaint(Context context) {
        // The drawing cache is enabled so exportBitmap can read the rendered view. The paint set
        // up here is shared by live drawing, and each saved stroke gets its own copy.
        setDrawingCacheEnabled(true);
        paint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setFilterBitmap(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        penSize = DEFAULT_STROKE_WIDTH;
        eraserSize = 50;
        paint.setStrokeWidth(penSize);
        paint.setColor(Color.BLACK);
        srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        paint.setXfermode(srcXfermode);
    }

    public final void initBitmap() {
        // Uses the size set by onMeasure and replaces any previous bitmap and canvas, so their
        // content is lost until strokes are replayed.
        bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    /**
     * Does nothing when no stroke has ever been saved, which leaves the bitmap as it is.
     */
    public final void redrawStrokes() {
        if (this.strokes != null) {
            // Replays the dropped strokes, then every stroke in order, onto a cleared bitmap, so
            // eraser strokes again clear what earlier strokes drew.
            bitmap.eraseColor(Color.TRANSPARENT);
            if (droppedBitmap != null) {
                canvas.drawBitmap(droppedBitmap, 0, 0, null);
            }
            for (Stroke stroke : strokes) {
                stroke.draw(canvas);
            }
            invalidate();
        }
    }

    /**
     * Sets the size for the given mode; the paint changes only if that mode is the active one.
     */
    public void setSizeForMode(int value, DrawMode mode) {
        switch (mode) {
            case DRAW:
                setPenRawSize(value);
                break;
            case ERASER:
                setEraserSize(value);
                break;
            default:
                break;
        }
    }

    public enum DrawMode {
        DRAW,
        ERASER,
    }

    public int getPenSize() {
        return penSize;
    }

    public DrawMode getMode() {
        return mode;
    }

    public int getPenAlpha() {
        return penAlpha;
    }

    public int getPenColor() {
        return paint.getColor();
    }

    public int getEraserSize() {
        return eraserSize;
    }

    public boolean canRedo() {
        return undoneStrokes != null && undoneStrokes.size() > 0;
    }

    /**
     * Example: with strokes [A, B], undo gives [A] and undone [B], and redo moves B back to give
     * [A, B].
     */
    public void redo() {
        int size = undoneStrokes == null ? 0 : undoneStrokes.size();
        if (size > 0) {
            int remIndex = size - 1;
            Stroke stroke = undoneStrokes.remove(remIndex);
            strokes.add(stroke);
            hasChanges = true;
            redrawStrokes();
            if (callback != null) {
                callback.onChanged();
            }
        }
    }

    public boolean canUndo() {
        return strokes != null && strokes.size() > 0;
    }

    public void undo() {
        int size = strokes == null ? 0 : strokes.size();
        if (size > 0) {
            Stroke stroke = strokes.remove(size - 1);
            if (undoneStrokes == null) {
                // The list is created on the first undo, with room for 200 entries to match the
                // history limit.
                undoneStrokes = new ArrayList<>(200);
            }
            // Removing the only stroke, with none dropped, leaves nothing drawn, so hasChanges goes
            // back to false.
            if (size == 1 && droppedBitmap == null) {
                hasChanges = false;
            }
            undoneStrokes.add(stroke);
            redrawStrokes();
            if (callback != null) {
                callback.onChanged();
            }
        }
    }

    public void setMaxSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }

    /**
     * The size is always stored, but it reaches the paint only while the pen is active; otherwise
     * setMode applies it when switching to DRAW.
     */
    public void setPenRawSize(int size) {
        penSize = size;
        if (mode == DrawMode.DRAW) {
            paint.setStrokeWidth(penSize);
        }
    }

    public void setEraserSize(int size) {
        eraserSize = size;
        if (mode == DrawMode.ERASER) {
            paint.setStrokeWidth(eraserSize);
        }
    }

    /**
     * As with size, the alpha is stored now and applied to the paint only in DRAW mode.
     */
    public void setPenAlpha(int alpha) {
        this.penAlpha = alpha;
        if (mode == DrawMode.DRAW) {
            paint.setAlpha(penAlpha);
        }
    }

    /**
     * Switching to the current mode returns early and leaves the paint as it is. A real switch
     * swaps the blend mode and width, and for the pen also the alpha.
     */
    public void setMode(DrawMode mode) {
        if (mode == this.mode) {
            return;
        }
        this.mode = mode;
        if (this.mode == DrawMode.DRAW) {
            paint.setXfermode(srcXfermode);
            paint.setStrokeWidth(penSize);
            paint.setAlpha(penAlpha);
        } else {
            paint.setXfermode(clearXfermode);
            paint.setStrokeWidth(eraserSize);
        }
    }

    /**
     * The rendered view is drawn over white, so transparent erased areas export as white. The
     * cache is destroyed afterwards so the next export renders fresh content.
     */
    public Bitmap exportBitmap() {
        final int bw;
        final int bh;
        Bitmap drawingCache = getDrawingCache();

        bw = drawingCache.getWidth();
        bh = drawingCache.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(drawingCache, 0, 0, null);
        destroyDrawingCache();
        return bitmap;
    }

    /**
     * Does nothing before a bitmap exists. Otherwise it drops all history, including flattened
     * strokes, so neither undo nor redo is possible after it.
     */
    public void clear() {
        if (bitmap != null) {
            if (this.strokes != null) {
                this.strokes.clear();
            }
            if (this.undoneStrokes != null) {
                this.undoneStrokes.clear();
            }
            droppedBitmap = null;
            hasChanges = false;
            bitmap.eraseColor(Color.TRANSPARENT);
            invalidate();
            if (callback != null) {
                callback.onChanged();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false while disabled leaves the touch unconsumed, so it passes to the
            // views behind.
            return false;
        }
        int action = event.getAction();
        // Masking removes the pointer index bits. Only the first pointer's coordinates are used.
        int masked = (action & MotionEvent.ACTION_MASK);
        float x = event.getX();
        float y = event.getY();
        switch (masked) {
            case MotionEvent.ACTION_DOWN: // handle touch down
                lastX = x;
                lastY = y;
                if (path == null) {
                    path = new Path();
                }
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                // In eraser mode with nothing drawn, no stroke is saved, so an eraser pass over an
                // empty canvas leaves no history entry.
                if (mode == DrawMode.DRAW || hasChanges) {
                    saveStroke();
                }
                path.reset();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is discarded and its ink is removed from the bitmap.
                if (path != null) {
                    path.reset();
                }
                if (bitmap != null) {
                    // The bitmap is rebuilt from saved strokes only, which removes the part of the
                    // gesture drawn so far.
                    bitmap.eraseColor(Color.TRANSPARENT);
                    redrawStrokes();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE: // handle touch drag
                // Each move adds a quadratic curve with the last point as control and the midpoint
                // as end. For example, last (0,0) and now (10,20) end the curve at (5,10). The
                // path grows from the touch down, and the whole path is redrawn into the bitmap on
                // each move.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                if (bitmap == null) {
                    // A move can come before any measure has made a bitmap, so one is created
                    // here.
                    initBitmap();
                }
                if (mode == DrawMode.ERASER && !hasChanges) {
                    break;
                }
                canvas.drawPath(path, paint);
                invalidate();
                lastX = x;
                lastY = y;
                break;
        }
        return true;
    }

    /**
     * At the limit the oldest stroke is removed and painted into droppedBitmap, so the count stays
     * at 200. For example, the 201st stroke pushes out stroke 1.
     */
    public final void saveStroke() {
        if (this.strokes == null) {
            this.strokes = new ArrayList<>(200);
        } else if (this.strokes.size() == 200) {
            Stroke remove = this.strokes.remove(0);
            // It can no longer be undone, but it stays drawn.
            if (droppedBitmap == null) {
                droppedBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            }
            remove.draw(new Canvas(droppedBitmap));
        }
        // The path and paint are copied, because the live path is reset on lift and the paint
        // changes with later settings.
        Path drawPath = new Path(path);
        Paint drawPaint = new Paint(paint);
        PathStroke stroke = new PathStroke();
        stroke.path = drawPath;
        stroke.paint = drawPaint;
        this.strokes.add(stroke);
        // A new stroke makes the undone strokes unreachable, so they are discarded.
        if (this.undoneStrokes != null) {
            this.undoneStrokes.clear();
        }
        hasChanges = true;
        if (callback != null) {
            callback.onChanged();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            // The view itself shows only the offscreen bitmap, drawn at the origin.
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int specWidthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int specHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int specHeightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // The logged size is the one from the previous pass, because it is printed before the new
        // values are set.
        Log.d("EpdSketchView", "onMeasure width=" + viewWidth + "  height=" + viewHeight);
        // Sizes that are not EXACTLY fall back to the screen size.
        if (specWidthMode == MeasureSpec.EXACTLY) {
            viewWidth = specWidth;
        } else {
            viewWidth = DisplayUtils.getScreenWidth(BaseApplication.getContext());
        }
        if (specHeightMode == MeasureSpec.EXACTLY) {
            viewHeight = specHeight;
        } else {
            viewHeight = DisplayUtils.getScreenHeight(BaseApplication.getContext());
        }
        int limitWidth = Math.min(viewWidth, maxWidth);
        int limitHeight = Math.min(viewHeight, maxHeight);
        // The view is scaled down keeping its aspect ratio, using the tighter of the two ratios.
        // For example, 1080x1920 with limits 960x960 gives scales 0.889 and 0.5, so 0.5 is used
        // and the result is 540x960.
        if (viewWidth > limitWidth || viewHeight > limitHeight) {
            float widthScale = limitWidth / (float) viewWidth;
            float heightScale = limitHeight / (float) viewHeight;
            float scale = Math.min(widthScale, heightScale);
            viewWidth = (int) (viewWidth * scale);
            viewHeight = (int) (viewHeight * scale);
        }
        setMeasuredDimension(viewWidth, viewHeight);
        // Each measure pass replaces the bitmap, and the saved strokes are replayed onto it.
        initBitmap();
        redrawStrokes();
    }

    /**
     * Each stroke carries its own paint, so a replay reproduces its colour, width, alpha and blend
     * mode, including the eraser's CLEAR.
     */
    public abstract static class Stroke {
        public Paint paint;

        public abstract void draw(Canvas canvas);
    }

    /**
     * The path here is the copy made in saveStroke, drawn with the stroke's own paint.
     */
    public static class PathStroke extends Stroke {
        public Path path;

        @Override
        public void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }
}
