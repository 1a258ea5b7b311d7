/*
 * An image annotation on a page: it keeps its bounds in page units and draws the bitmap scaled
 * into the view through a matrix. The user can drag and resize it within the page. Bounds come
 * from the decoded image at construction. touchMove, scall and updateFromOther each rewrite them
 * and then rebuild the outline path through resetRect. Dragging and scaling are clamped against pw
 * and ph, which stay 0 until setPageWidthAndHeight is called.
 */
package com.gensee.pdu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;

public class AnnoPicture extends AnnoRect {

    private static final String TAG = "AnnoPicture";

    private Bitmap bitmap;
    private String url;
    private String localPath;

    public AnnoPicture() {
        setType(24);
        // Red with line size 2 styles the outline drawn when the picture is selected; resetRect
        // also insets the path by this line size.
        setArgbColor(Color.RED);
        setLinesize((byte) 2);

    }

    public AnnoPicture(String url, String localPath) {
        this();

        Bitmap bitmap = BitmapFactory
                .decodeFile(localPath);

        // The bounds are in page units at origin (0,0); the view matrix is applied only when
        // drawing. A missing or undecodable file gives empty bounds.
        float w = bitmap == null ? 0.0f : bitmap.getWidth() + 0.0f;
        float h = bitmap == null ? 0.0f : bitmap.getHeight() + 0.0f;

        setLeft(0.0f);
        setTop(0.0f);
        setRight(w);
        setBottom(h);

        setUrl(url);
        setBitmap(bitmap);

        setLocalPath(localPath);

    }

    public String getUrl() {
        return url;
    }


    public void setUrl(String url) {
        this.url = url;
    }


    public String getLocalPath() {
        return localPath;
    }


    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * 重写画图制定
     */
    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        // Nothing is drawn, not even the selection outline, when no bitmap can be obtained.
        Bitmap bitmap = getBitmap();
        if (null != bitmap) {
            float[] msValues = new float[9];
            matrix.getValues(msValues);

            // Only scale and translation are taken from the matrix: scale 2 and translation 10 map
            // page x 5 to view x 20; any rotation or skew is ignored.
            RectF rectF = new RectF(getX(msValues, getLeft()),
                    getY(msValues, getTop()), getX(msValues, getRight()),
                    getY(msValues, getBottom()));
            canvas.drawBitmap(bitmap, null, rectF, new Paint());
            if (isSelected) {
                // Dashes of 5 on and 5 off with phase 1 mark the selection; the effect is set on
                // the parent's paint before the parent draws.
                PathEffect pathEffect = new DashPathEffect(new float[]{5, 5,
                        5, 5}, 1);
                getPaint().setPathEffect(pathEffect);

                super.draw(canvas, matrix);
            }
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Decodes lazily from localPath on first need and caches the result; while decoding fails it
     * returns null and retries on each call.
     */
    private Bitmap getBitmap() {
        if (null != this.bitmap)
            return bitmap;
        if (null != localPath)
            bitmap = BitmapFactory
                    .decodeFile(localPath);
        return bitmap;
    }

    /**
     * 重写touchDown
     */
    public void touchDown(float x, float y) {
        // The pre values track the last pointer position for incremental moves, and the down
        // values keep where the touch began.
        preX = x;
        downX = x;
        preY = y;
        downY = y;
    }

    /**
     * 重写处理moveTo事件,仅移动坐标即可
     */
    public void touchMove(float x, float y) {
        // Moves by the delta since the last event, not since touch-down, then clamps so the box
        // stays within 0..pw and 0..ph while keeping its size.
        float xl = x - preX;
        float yl = y - preY;

        float dLeft = getLeft() + xl;
        float dRight = getRight() + xl;
        float dTop = getTop() + yl;
        float dBottom = getBottom() + yl;

        if (dLeft <= 0.0f) {
            dLeft = 0.0f;
            dRight = getRight() - getLeft();
        } else if (dRight > pw) {
            // Example: left 10, right 60, pw 100 and a move of 50 give right 110, so left becomes
            // 10 + (100 - 60) = 50 and right becomes 100, keeping the width at 50.
            dLeft = getLeft() + (pw - getRight());
            dRight = pw;
        }

        if (dTop < 0.0f) {
            dTop = 0.0f;
            dBottom = getBottom() - getTop();
        } else if (dBottom > ph) {
            dTop = getTop() + (ph - getBottom());
            dBottom = ph;
        }

        setLeft(dLeft);
        setRight(dRight);
        setTop(dTop);
        setBottom(dBottom);

        preX = x;
        preY = y;
        resetRect();
    }

    float getX(float[] msValues, float x) {
        return x * msValues[Matrix.MSCALE_X] + msValues[Matrix.MTRANS_X];
    }

    float getY(float[] msValues, float y) {
        return y * msValues[Matrix.MSCALE_Y] + msValues[Matrix.MTRANS_Y];
    }

    /**
     * 重写touch绘制期间处理
     */
    public void touchDraw(Canvas canvas, Matrix matrix) {
        draw(canvas, matrix);
    }

    /**
     * 重写判断是否有效选中矩形框 <br/>
     * return true 表示可以有效处理<br/>
     * return false 表示不可以有效处理<br/>
     */
    public boolean contain(float oriX, float oriY) {
        // Compares against the page-unit bounds, edges inclusive, so callers must pass points that
        // have not been mapped through the view matrix.
        return oriX <= getRight() && oriX >= getLeft() && oriY >= getTop() && oriY <= getBottom();
    }

    /**
     * Scales about (cx, cy) by s, shrinking s where the result would cross a page edge; one final
     * factor is applied to both axes, so the aspect ratio is kept.
     */
    public void scall(float s, float cx, float cy) {
        float left = getLeft();
        float right = getRight();
        float top = getTop();
        float bottom = getBottom();

        float l_width = cx - left;
        float l_height = cy - top;

        float r_width = right - cx;
        float r_height = bottom - cy;

        float r_width1 = cx + s * (r_width);
        float r_height1 = cy + s * (r_height);

        float left1 = cx - s * l_width;
        float top1 = cy - s * l_height;

        // limit the scale so the picture stays inside the page horizontally
        float leftScale = cx / l_width;
        float rightScale = (pw - cx) / r_width;
        float xs;
        // Example: left 20, right 60, cx 40, pw 100 and s 3 give left1 -20 and right edge 100, so
        // xs = min(40/20, 60/20) = 2 and the new bounds run from 0 to 80.
        if (left1 <= 0.0f && r_width1 >= pw)
            xs = Math.min(leftScale, rightScale);
        else if (left1 <= 0.0f)
            xs = leftScale;
        else if (r_width1 >= pw)
            xs = rightScale;
        else
            xs = s;

        // and vertically
        float topScale = cy / l_height;
        float bottomScale = (ph - cy) / r_height;
        if (top1 <= 0.0f && r_height1 >= ph)
            s = Math.min(topScale, bottomScale);
        else if (top1 <= 0.0f)
            s = topScale;
        else if (r_height1 >= ph)
            s = bottomScale;

        // The smaller of the horizontal and vertical limits wins.
        s = Math.min(xs, s);

        setLeft(cx - s * l_width);
        setRight(cx + s * (r_width));
        setTop(cy - s * l_height);
        setBottom(cy + s * (r_height));

        resetRect();
    }

    /**
     * 重置path
     */
    private void resetRect() {
        // The path is inset by the line size on every side of the bounds.
        Path path = getPath();
        path.reset();
        float linesize = getLinesize();
        path.addRect(getLeft() + linesize, getTop() + linesize, getRight() - linesize, getBottom() - linesize, Path.Direction.CW);
    }

    private float pw;
    private float ph;

    public void updateFromOther(AbsAnno abstractAnnoBase) {
        // Copies only the bounds from another picture, leaving bitmap, url and localPath
        // unchanged; anything that is not an AnnoPicture is ignored.
        if (abstractAnnoBase instanceof AnnoPicture) {
            AnnoPicture takeLineAnnotation = (AnnoPicture) abstractAnnoBase;
            setLeft(takeLineAnnotation.getLeft());
            setRight(takeLineAnnotation.getRight());
            setTop(takeLineAnnotation.getTop());
            setBottom(takeLineAnnotation.getBottom());
            resetRect();
        }

    }

    public void setPageWidthAndHeight(float pw, float ph) {
        this.pw = pw;
        this.ph = ph;
    }

}
