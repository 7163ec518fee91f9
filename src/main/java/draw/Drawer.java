/*
 * Single-method contract for painting a BarcodeLayout onto a Canvas, given a target width and
 * height and a caller-supplied Paint.
 */
package draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import render.RenderConfig;

import layout.BarcodeLayout;

public interface Drawer {
    void draw(Canvas canvas, RenderConfig c, BarcodeLayout rawResult, float desWidth, float desHeight, Paint paint);
}
