/*
 * Draws a straight divider after each visible child of a RecyclerView, either as a rectangle
 * filled with a paint color or as a stretched Drawable, depending on which constructor ran.
 * onDrawOver picks the direction from orientation: a VERTICAL list gets horizontal lines under
 * each child, and a HORIZONTAL list gets vertical lines to the right of each child. The line's
 * thickness is size in pixels, while setMargin takes dp, converts it through dip2px and shortens
 * the line at its two ends. The three conversion helpers all use the display density of the stored
 * context.
 */
package com.garraro.Jutils.RecyclerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ReItemDivider extends RecyclerView.ItemDecoration {
    private Context mContext;
    private int color = -7829368;
    /**
     * Thickness in raw pixels; unlike the margins, it is not converted from dp.
     */
    private int size = 1;
    private int marginLeft =0;
    private int marginTop =0;
    private int marginRight =0;
    private int marginBootom =0;
    private Orientation orientation;

    enum DividerType{
        Color,Drawable
    }
    //绘制线条包括颜色和Drawable
    //颜色使用Paint
    //Drawable直接绘制出来
    private Drawable mDivider;
    private Paint paint;

    /**
     * Set by the constructor that ran; it decides whether drawing uses paint or mDivider, and only
     * that one is initialised.
     */
    private DividerType mType;

    public ReItemDivider(Context context, Orientation orientation) {
        // Delegates with the default color and a thickness of 1 px.
        this(context,-7829368, 1, orientation);
    }
    public ReItemDivider(Context context) {
        this(context,-7829368, 1, Orientation.VERTICAL);
    }
    public ReItemDivider(Context context,@ColorInt int color, Orientation orientation) {
        this(context,color, 1, orientation);
    }

    /**
     *
     * @param context
     * @param color 分割线颜色
     * @param itemSize 分割线宽度
     * @param orientation 方向
     */
    public ReItemDivider(Context context, @ColorInt int color,int itemSize, Orientation orientation) {
        this.orientation = orientation;
        mContext = context;
        paint = new Paint();
        this.color = color;
        paint.setColor(this.color);
        size = itemSize;
        mType= DividerType.Color;
    }

    /**
     *
     * @param context
     * @param draId
     * @param itemSize 分割线宽度
     * @param orientation 方向
     */
    public ReItemDivider(Context context,@DrawableRes int draId ,float itemSize,Orientation orientation){
        this.orientation = orientation;
        mContext = context;
        // paint is not created here; mType, set below, keeps drawing on mDivider.
        mDivider = context.getResources().getDrawable(draId);
        // A fractional thickness is truncated, so 2.7f becomes 2 px.
        size = (int) itemSize;
        mType= DividerType.Drawable;
    }

    //枚举  对应方向
    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    /**
     * 设置默认外填充
     * @param left 左内边距
     * @param top  上内边距
     * @param right 右内边距
     * @param bootom 下内边距
     * @return
     */
    public ReItemDivider setMargin(int left, int top, int right, int bootom){
        // Values arrive in dp and are stored in px; returning this allows chaining after
        // construction. Only the two margins along the line are used: left and right for
        // horizontal lines, top and bottom for vertical ones.
        marginLeft = dip2px(left) ;
        marginTop = dip2px(top);
        marginRight = dip2px(right);
        marginBootom = dip2px(bootom);
        return this;
    }
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // A vertical list stacks its rows, so its separators run horizontally; the method names
        // describe the line, not the list.
        if (orientation == Orientation.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }
    /**
     * 绘制垂直线
     */
    protected void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop()+marginTop;
        // The line spans the parent's inner height, minus the top and bottom margins.
        final int bottom = parent.getHeight() - parent.getPaddingBottom()-marginBootom;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just past the child's right margin; with right 300, rightMargin 4
            // and size 2, it covers x 304 to 306.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + size;

            switch (mType){
                case Color:
                    c.drawRect(left, top, right, bottom, paint);
                    break;
                case Drawable:
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                    break;
            }


        }
    }

    /**
     * 绘制水平线
     */
    protected void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft()+marginLeft;
        final int right = parent.getWidth() - parent.getPaddingRight()-marginRight;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // With child bottom 200, bottomMargin 8 and size 1, the rectangle covers y 208 to 209.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + size;
            switch (mType){
                case Color:
                    c.drawRect(left, top, right, bottom, paint);
                    break;
                case Drawable:
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                    break;
            }


        }
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value: at density 1.5, 3 dp gives
        // 4.5 + 0.5 = 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public int px2dip(float pxValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: at density 2, 5 px gives 2.5 + 0.5 = 3 dp.
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     * @param spValue
     * @return
     */
    public float sp2px(float spValue) {
        final float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        // Uses scaledDensity, which follows the user's font size setting, and returns an unrounded
        // float.
        return (spValue * fontScale);
    }
}
