/*
 * Builds a title bar as a RelativeLayout with a bold centred title plus a left and a right slot,
 * where each slot shows a text view, an image view or nothing. init creates and adds all five
 * child views from the class-wide static defaults, so editing those statics only affects bars
 * built afterwards. setTitle returns a zTitle whose chained setters change colour, texts,
 * visibility and listeners on the same bar. Its start method then binds click handlers to whatever
 * is visible, so it has to be called last.
 */
package com.garraro.Jview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class JtitleView extends RelativeLayout {
    /**
     * Class-wide defaults shared by every instance; init copies them into the child views at
     * construction, so changing them reaches only bars created later.
     */
    static String leftText="返回";
    static String rightText="确定";
    /**
     * Passed through px2dp before use, so the bar's real pixel height depends on screen density,
     * as traced at px2dp.
     */
    static int titleHeight=100;
    static int leftTxtSize=12;
    static int centerTxtSize=14;
    static int rightTxtSize=12;
    /**
     * Colours are ARGB ints whose leading FF byte makes them opaque.
     */
    static int centerTxtColor=0XFFFFFFFF;
    static int leftTxtColor=0XFFFFFFFF;
    static int rightTxtColor=0XFFFFFF00;
    static int titleColor=0XFF0000FF;
    static int textLeftPadd = 25;
    static int textRightPadd = 25;
    static int leftimgLeftPadd = 25;
    static int leftimgTopPadd = 20;
    static int leftimgRightPadd = 25;
    static int leftimgBottomPadd = 20;
    static int rightimgLeftPadd = 25;
    static int rightimgTopPadd = 20;
    static int rightimgRightPadd = 25;
    static int rightimgBottomPadd = 20;
    static int leftImage= android.R.drawable.ic_menu_revert;
    static int rightImage= android.R.drawable.ic_menu_directions;
    /**
     * With all four flags false both slots start hidden; a text flag set to true hides the image
     * in that slot even when its image flag is also true.
     */
    static boolean showLeftTv =false;
    static boolean showLeftImgv =false;
    static boolean showRightTv =false;
    static boolean showRightImgv =false;

    TextView centerView;
    TextView leftTxtView;
    ImageView leftImgView;
    TextView rightTxtView;
    ImageView rightImgView;

    /**
     * Default title text, replaced by setTitle.
     */
    String centerText="标题未设置";

    Context context;

    private OnLeftListener onLeftListener;
    private OnRightListener onRightListener;
    /**
     * When set, this one takes precedence in zTitle.start and the one-sided listeners are ignored.
     */
    private OnTwoListener onTwoListener;

    public JtitleView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public JtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public JtitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Lays out the children with RelativeLayout rules: title centred, left views vertically
     * centred at the default start edge, right views pinned to the parent's right edge, all at the
     * full bar height.
     */
    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px2dp(titleHeight)));
        setBackgroundColor(titleColor);

        centerView = new TextView(context);
        leftTxtView= new TextView(context);
        leftImgView = new ImageView(context);
        rightTxtView= new TextView(context);
        rightImgView = new ImageView(context);

        LayoutParams paramsCenter = new LayoutParams(LayoutParams.WRAP_CONTENT, px2dp(titleHeight));
        LayoutParams paramsText;
        LayoutParams paramsImage;

        paramsCenter.addRule(RelativeLayout.CENTER_IN_PARENT);


        centerView.setText(centerText);
        // setTextSize with a bare float uses sp units, so 14 scales with the user's font setting.
        centerView.setTextSize(centerTxtSize);
        centerView.setTextColor(centerTxtColor);
        centerView.setLayoutParams(paramsCenter);
        centerView.setGravity(Gravity.CENTER);
        centerView.setSingleLine(true);
        centerView.setEllipsize(TextUtils.TruncateAt.END);
        centerView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Wide side padding keeps the ellipsized title clear of the side slots; at density 3,
        // px2dp(100) is 150 pixels per side.
        centerView.setPadding(px2dp(100), 0, px2dp(100), 0);


        // Each child gets its own LayoutParams object, because a view keeps the params it is
        // given; the variables are reassigned for the right side rather than reused.
        paramsText = new LayoutParams(LayoutParams.WRAP_CONTENT, px2dp(titleHeight));
        paramsText.addRule(RelativeLayout.CENTER_VERTICAL);

        leftTxtView.setPadding(px2dp(textLeftPadd), 0, px2dp(textRightPadd), 0);
        leftTxtView.setText(leftText);
        leftTxtView.setTextColor(leftTxtColor);
        leftTxtView.setTextSize(leftTxtSize);
        leftTxtView.setGravity(Gravity.CENTER);
        leftTxtView.setLayoutParams(paramsText);

        paramsImage = new LayoutParams(LayoutParams.WRAP_CONTENT, px2dp(titleHeight));
        paramsImage.addRule(RelativeLayout.CENTER_VERTICAL);
        leftImgView.setLayoutParams(paramsImage);
        leftImgView.setPadding(px2dp(leftimgLeftPadd), px2dp(leftimgTopPadd), px2dp(leftimgRightPadd), px2dp(leftimgBottomPadd));
        leftImgView.setImageResource(leftImage);

        paramsText = new LayoutParams(LayoutParams.WRAP_CONTENT, px2dp(titleHeight));
        rightTxtView.setGravity(RelativeLayout.CENTER_VERTICAL);
        // No CENTER_VERTICAL rule here; the full-height params together with Gravity.CENTER below
        // centre the text vertically.
        paramsText .addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightTxtView.setLayoutParams(paramsText);
        rightTxtView.setPadding(px2dp(textLeftPadd), 0, px2dp(textRightPadd), 0);
        rightTxtView.setText(rightText);
        rightTxtView.setTextColor(rightTxtColor);
        rightTxtView.setTextSize(rightTxtSize);
        rightTxtView.setGravity(Gravity.CENTER);
        paramsImage = new LayoutParams(LayoutParams.WRAP_CONTENT, px2dp(titleHeight));
        paramsImage.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        paramsImage.addRule(RelativeLayout.CENTER_VERTICAL);
        rightImgView.setLayoutParams(paramsImage);
        rightImgView.setPadding(px2dp(rightimgLeftPadd), px2dp(rightimgTopPadd), px2dp(rightimgRightPadd), px2dp(rightimgBottomPadd));
        rightImgView.setImageResource(rightImage);



        // Add order is drawing order, so where views overlap the side views draw over the title's
        // padded area.
        addView(centerView);
        addView(leftImgView);
        addView(leftTxtView);
        addView(rightImgView);
        addView(rightTxtView);


        // Same visibility rules as zTitle.setShow, applied from the static flags.
        if (showLeftTv){
            leftTxtView.setVisibility(VISIBLE);
            leftImgView.setVisibility(GONE);
        }else {
            leftTxtView.setVisibility(GONE);
            if (showLeftImgv){
                leftImgView.setVisibility(VISIBLE);
            }else {
                leftImgView.setVisibility(GONE);
            }
        }
        if (showRightTv){
            rightTxtView.setVisibility(VISIBLE);
            rightImgView.setVisibility(GONE);
        }else {
            rightTxtView.setVisibility(GONE);
            if (showRightImgv){
                rightImgView.setVisibility(VISIBLE);
            }else {
                rightImgView.setVisibility(GONE);
            }
        }




    }

    /**
     * Direct setters for callers that skip the zTitle chain; they only store the listener, so
     * zTitle.start must still run to bind it.
     */
    public void setLeftListerner(OnLeftListener leftListerner){this.onLeftListener=leftListerner;}
    public void setRightListerner(OnRightListener rightListerner){this.onRightListener=rightListerner;}
    public void setTwoListerner(OnTwoListener twoListerner) {this.onTwoListener=twoListerner;    }


    /**
     * Sets the title text and returns a new zTitle; every zTitle works on this bar's fields, so
     * any instance is equivalent.
     */
    public zTitle setTitle(String center) {

        centerView.setText(center);

        return new zTitle();
    }






    /**
     * Chainable editor for the enclosing bar; its setters return this, and start binds the stored
     * listeners to whichever slot view is visible at that moment.
     */
    public class zTitle{

        /**
         * Binds handlers only to views visible now, so setShow must come before start; a view made
         * visible later has no handler from this call. In each side the text view is checked first
         * and the image only when the text is hidden, so one view per side at most is bound. The
         * handlers read the listener field on every click, so replacing a listener after start
         * changes what a click calls.
         */
        public void start(){
            if (onTwoListener!=null){
                if (leftTxtView.getVisibility()==VISIBLE){
                    leftTxtView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onTwoListener.onLeftClick(v);
                        }
                    });
                }else {
                    if (leftImgView.getVisibility()==VISIBLE){
                        leftImgView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onTwoListener.onLeftClick(v);
                            }
                        });

                    }
                }
                if (rightTxtView.getVisibility()==VISIBLE){
                    rightTxtView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onTwoListener.onRightClick(v);
                        }
                    });
                }else {
                    if (rightImgView.getVisibility()==VISIBLE){
                        rightImgView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onTwoListener.onRightClick(v);
                            }
                        });


                    }
                }
            }else{
                // Reached only when no two-sided listener is set; each side is bound on its own,
                // so a null side is simply skipped.
                if (onLeftListener!=null){
                    if (leftTxtView.getVisibility()==VISIBLE){
                        leftTxtView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onLeftListener.onClick(v);
                            }
                        });
                    }else {
                        if (leftImgView.getVisibility()==VISIBLE){
                            leftImgView.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onLeftListener.onClick(v);
                                }
                            });

                        }
                    }
                }
                if (onRightListener!=null){
                    if (rightTxtView.getVisibility()==VISIBLE){
                        rightTxtView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRightListener.onClick(v);
                            }
                        });
                    }else {
                        if (rightImgView.getVisibility()==VISIBLE){
                            rightImgView.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onRightListener.onClick(v);
                                }
                            });


                        }
                    }
                }
            }
        }

        public zTitle setTitleColor(int titleColor){
            setBackgroundColor(titleColor);
            return this;
        }

        /**
         * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
         * IllegalArgumentException on text it cannot parse; #FF0000 gives opaque red.
         */
        public zTitle setTitleColor(String titleColor) {
            setBackgroundColor(Color.parseColor(titleColor));

            return this;
        }

        public zTitle setLeftListerner(OnLeftListener leftListerner){
            onLeftListener=leftListerner;
            return this;
        }
        public zTitle setRightListerner(OnRightListener rightListerner){
            onRightListener=rightListerner;
            return this;}
        public zTitle setTwoListerner(OnTwoListener twoListerner){
            onTwoListener=twoListerner;
            return this;
        }
        /**
         * Within a side the text flag wins: setShow(true, true, false, true) shows the left text,
         * hides the left image, hides the right text and shows the right image.
         */
        public zTitle setShow(boolean showLeftText, boolean showLeftImg, boolean showRightText, boolean showRightImg) {

            if (showLeftText){
                leftTxtView.setVisibility(VISIBLE);
                leftImgView.setVisibility(GONE);
            }else {
                leftTxtView.setVisibility(GONE);
                if (showLeftImg){
                    leftImgView.setVisibility(VISIBLE);
                }else {
                    leftImgView.setVisibility(GONE);
                }
            }
            if (showRightText){
                rightTxtView.setVisibility(VISIBLE);
                rightImgView.setVisibility(GONE);
            }else {
                rightTxtView.setVisibility(GONE);
                if (showRightImg){
                    rightImgView.setVisibility(VISIBLE);
                }else {
                    rightImgView.setVisibility(GONE);
                }
            }

            return this;
        }
        /**
         * Changes only the text; visibility is untouched, so hidden text stays hidden until
         * setShow shows it.
         */
        public zTitle setLeftText(String leftText) {
            leftTxtView.setText(leftText);
            return this;
        }
        public zTitle setRightText(String rightText) {
            rightTxtView.setText(rightText);
            return this;
        }
    }

        /**
         * Receives clicks from both sides; the View argument is whichever text or image view was
         * clicked.
         */
        public interface OnTwoListener{
        public void onLeftClick(View v);
        public void onRightClick(View v);
        }
        public interface OnLeftListener{
        void onClick(View v);
        }
        public interface OnRightListener{
        void onClick(View v);
        }

    /**
     * Scales by density / 3 + 0.5 rather than by density alone: at density 3 a value of 100
     * becomes (1 + 0.5) * 100 = 150 pixels, and at density 2 it becomes 116 after truncation.
     */
    private int px2dp(float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) ((scale/3+0.5f)*px);
    }

    /**
     * Converts sp to pixels with the font-aware scaledDensity; 14 sp at scaledDensity 3 gives
     * 42.0.
     */
    public float sp2px(float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * fontScale;
    }


}
