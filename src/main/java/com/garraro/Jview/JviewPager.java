/*
 * Shows a carousel of caller-supplied ImageViews in a ViewPager, with a row of indicator dots at
 * the bottom, optional timed auto-advance and an optional looping mode. Setup is a chain:
 * setPagerImages stores the list and returns ZpagerStyle, whose setters write the outer fields,
 * and the chain ends in start, which runs updataDate to add the pager and dots and build the
 * adapter. The page listener and the Handler work through shared fields: scroll times postpone the
 * next auto-advance tick, and in looping mode the last page posts a message that jumps back to
 * page 0. onMeasure derives height from width through ratioWH.
 */
package com.garraro.Jview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garraro.R;

import java.util.ArrayList;
import java.util.List;

public class JviewPager extends RelativeLayout{
    List<ImageView> pagerList=new ArrayList<>();
    ViewPager viewPager;
    /**
     * Read once in init and used by scPX.
     */
    float density=0;
    Context context;
    LinearLayout DotLine;
    boolean hasMoveing=false;
    /**
     * Read when updataDate builds the adapter, so it must be set before start; looping multiplies
     * the page count by five.
     */
    boolean hasForever=false;
    boolean hasDotCheck=false;
    boolean DotShow=true;
    /**
     * Width-to-height ratio, used when the height is AT_MOST or UNSPECIFIED. A width of 1080 gives
     * a height of 1080 * 100 / 150 = 720.
     */
    double ratioWH=1.5;

    /**
     * Auto-advance interval in milliseconds, read on every tick, so a change applies from the next
     * reschedule.
     */
    int milliTime=3000;
    /**
     * Time of the latest onPageScrolled call; the tick handler uses it to hold off auto-advance
     * after scrolling.
     */
    long pagerTouchMilli=0;
    boolean pagerTouching=false;
    int dotPadding = 10;
    int dotLineMargin =20;
    /**
     * Dot size and padding are in scPX units; each dot's box is dotSize + dotPadding, and the
     * image inside is that minus twice the padding.
     */
    int dotSize =40;
    int dotCheck = R.drawable.dot_check_blue;
    int dotNormal = R.drawable.dot_normal_white;


    OnPagerChangeListener pagerChangeListener;

    public void setOnPagerChangeListener(OnPagerChangeListener pagerChangeListener) {
        this.pagerChangeListener = pagerChangeListener;
    }

    public interface OnPagerChangeListener {
         void onPagerListener(int position, float positionOffset, int positionOffsetPixels);
    }

    public JviewPager(Context context) {
        super(context);
        init(context);
    }

    public JviewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    /**
     * Only creates the pager and dot row and registers the page listener; nothing joins the layout
     * until updataDate runs.
     */
    private void init(Context context) {
        this.context=context;
        density=context.getResources().getDisplayMetrics().density;

        viewPager=new ViewPager(context);
        DotLine =new LinearLayout(context);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pagerChangeListener!=null){
                    pagerChangeListener.onPagerListener(position,positionOffset,positionOffsetPixels);
                }
                // Every scroll frame refreshes this timestamp, which postpones the next
                // auto-advance.
                pagerTouchMilli=System.currentTimeMillis();
                pagerTouching=true;
            }

            @Override
            public void onPageSelected(int position) {
                // setDotCheck maps the position onto a dot with modulo, so looping positions reuse
                // the same dots.
                setDotCheck(position);
                pagerTouching=false;

                // In looping mode with 3 images there are 15 pages, so reaching position 14 posts
                // message 999, which after milliTime jumps to position 0. Without looping there
                // are only 3 pages and position 14 is never reached.
                if (position==(pagerList.size()*5-1)){
                    handler.sendEmptyMessageDelayed(999,milliTime);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }




    /**
     * Adds the pager and dot row as children, builds the adapter from the current flags, adds one
     * dot per image, and starts the first tick if auto-advance is on. It adds children on every
     * call, so it must run once per view; Android rejects adding a view that already has a parent
     * with IllegalStateException.
     */
    private void updataDate() {
        Log.e("====","开始");
        RelativeLayout.LayoutParams params ;
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(params);
        addView(viewPager);

        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Lifts the dot row above the lower edge; the default 20 at density 3 stays 20 pixels.
        params.setMargins(0,0,0,scPX(dotLineMargin));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        DotLine.setLayoutParams(params);
        DotLine.setOrientation(LinearLayout.HORIZONTAL);
        addView(DotLine);

        PagerAdpt pagerAdpt = new PagerAdpt(pagerList, hasForever);
        viewPager.setAdapter(pagerAdpt);

        for (int i = 0; i < pagerList.size(); i++) {
            ImageView dotView=new ImageView(context);
            // At density 3 the default box is 50 pixels, and 10 pixels of padding on each side
            // leave 30 for the dot image.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(scPX(dotSize + dotPadding),scPX(dotSize + dotPadding));
            dotView.setLayoutParams(params1);
            dotView.setPadding(scPX(dotPadding),scPX(dotPadding),scPX(dotPadding),scPX(dotPadding));

            // The first dot starts checked to match the pager's initial item 0.
            if (i==0){
                dotView.setImageResource(dotCheck);
            }else {
                dotView.setImageResource(dotNormal);
            }
            // Each listener captures its own index; a tap jumps to page i, which in looping mode
            // is in the first cycle.
            if (hasDotCheck){
                final  int finalI = i;
                dotView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(finalI);
                    }
                });
            }
            DotLine.addView(dotView);
        }
        if (hasMoveing){
            handler.sendEmptyMessageDelayed(1,milliTime);
        }
    }

    /**
     * Message 1 is the auto-advance tick, which reposts itself; message 999 is the looping reset
     * posted from onPageSelected.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long newTime=System.currentTimeMillis();
            if (msg.what==1) {
                // With milliTime 3000 and the last scroll 1000 ms ago, 1000 + 300 < 3000, so the
                // tick is deferred by 2000 ms; once 2700 ms or more have passed it advances one
                // page.
                if (newTime-pagerTouchMilli+300<milliTime) {
                    handler.sendEmptyMessageDelayed(1,milliTime-(newTime-pagerTouchMilli));
                }else {
                    // Without looping, ViewPager clamps an item past the last page, so
                    // auto-advance stays on the last image while ticks keep running.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    handler.sendEmptyMessageDelayed(1, milliTime);
                }
            }else if (msg.what == 999) {
                // Jumping without animation hides the reset; page 0 shows image 0, the image that
                // follows the last one.
                viewPager.setCurrentItem(0, false);
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto-advance stopped by a detach starts again when the carousel is shown again.
        if (hasMoveing && viewPager.getAdapter() != null && !handler.hasMessages(1)) {
            // Reached only once start has built the adapter and no tick is queued, so a second
            // tick chain is never started.
            handler.sendEmptyMessageDelayed(1, milliTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The ticks would otherwise repost themselves forever and keep this view alive.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * With no dots the loop body never runs, so the modulo by zero is never evaluated; with 3
     * dots, position 7 checks dot 1.
     */
    private void setDotCheck(int position) {
        for (int i=0;i<DotLine.getChildCount();i++){
            ((ImageView)DotLine.getChildAt(i)).setImageResource(dotNormal);
            if (i==(position%DotLine.getChildCount())){
                ((ImageView)DotLine.getChildAt(i)).setImageResource(dotCheck);
            }
        }
    }

    /**
     * The list is kept by reference and read when start builds the adapter and dots.
     */
    public ZpagerStyle setPagerImages(@NonNull List<ImageView> pagerList) {
        this.pagerList = pagerList;
        return new ZpagerStyle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is always taken as given, and both dimensions are passed on as EXACTLY so children
        // measure against the derived height.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int height=0,width=widthSize;

        switch (heightMode){
            case MeasureSpec.AT_MOST:
                // The ratio height is capped at the space offered: width 1080 with 600 available
                // gives 600.
                height= Math.min(heightSize,width*100/(int)(ratioWH*100));
                break;
            case MeasureSpec.UNSPECIFIED:
                // For example inside a vertical scroll container.
                height= width*100/(int)(ratioWH*100);
                break;
            case MeasureSpec.EXACTLY:
                height=heightSize;
                break;

        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Divides by 3 so values equal pixels at density 3; at density 2, 40 becomes 26 after
     * truncation.
     */
    private int scPX(int px){
        return (int) (px*density/3);
    }



    /**
     * Constructing this class does the build, so a chain can end with either start() or
     * setDotHide().
     */
    public class start{
        public start(){
            updataDate();
        }
    }
    /**
     * Each setter writes the outer fields and returns a fresh ZdotStyle; all instances share that
     * state, so the chain continues unchanged. Every setting must come before start, which reads
     * them.
     */
    public class ZdotStyle{
        public ZdotStyle setDotPic(int DotCheck,int DotNormal) {
            dotCheck=DotCheck;
            dotNormal=DotNormal;
            return new ZdotStyle();
        }
        public ZdotStyle setDotSize(int DotSize) {
            // Non-positive sizes are ignored and the previous value kept; setDotPadding does the
            // same, while the bottom margin accepts any value.
            if (DotSize>0) dotSize =DotSize;
            return new ZdotStyle();
        }
        public ZdotStyle setDotPadding(int DotPadding){
            if (DotPadding>0)
                dotPadding=DotPadding;
            return new ZdotStyle();
        }
        public ZdotStyle setDotMarginBootom(int DotLineMarginBootom){
            dotLineMargin = DotLineMarginBootom;
            return new ZdotStyle();
        }
        public ZdotStyle setDotHasCheck(boolean DotCheck){
            hasDotCheck=DotCheck;
            return new ZdotStyle();
        }
        public void start() {
            new start();
        }
    }

    public class ZpagerStyle{
        public ZpagerStyle setPagerForever(boolean isForever){
            hasForever=isForever;
            return new ZpagerStyle();
        }
        public ZpagerStyle setPagerMove(boolean isMoveing,int MoveMilli){
            hasMoveing=isMoveing;
            if (MoveMilli>0) milliTime=MoveMilli;
            return new ZpagerStyle();
        }
        /**
         * Returns ZdotStyle so dot settings can follow; setDotHide instead returns a start, whose
         * constructor builds the carousel at once, so nothing can be configured after it.
         */
        public ZdotStyle setDotShow(){
            DotShow=true;
            DotLine.setVisibility(VISIBLE);
            return new ZdotStyle();
        }
        public start setDotHide(){
            DotShow=false;
            DotLine.setVisibility(GONE);
            return new start();
        }
        public void start() {
            new start();
        }
    }


    /**
     * The looping flag is copied at construction, so a later setPagerForever does not change this
     * adapter.
     */
    private class PagerAdpt extends PagerAdapter {
        List<ImageView> list;
        boolean hasForever;

        public PagerAdpt(List<ImageView> list,boolean hasForever) {
            this.list = list;
            this.hasForever=hasForever;
        }

        @Override
        public int getCount() {
            // Looping is approximated by five repetitions of the list: 4 images give 20 pages.
            return hasForever?list.size()*5:list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }

        /**
         * The given images are never removed here, only the copies that short lists use in forever
         * mode. instantiateItem detaches a reused ImageView from its previous parent before adding
         * it again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (!list.contains(object)) container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (hasForever && list.size() < 3) {
                // With one or two images the two neighbouring pages would share one view, so each
                // page gets its own copy.
                final ImageView image = list.get(position % list.size());
                ImageView copy = new ImageView(context);
                copy.setImageDrawable(image.getDrawable());
                copy.setScaleType(image.getScaleType());
                // The copy forwards clicks to the supplied image, so click listeners set on the
                // given views still fire.
                copy.setOnClickListener(v -> image.performClick());
                container.addView(copy);
                return copy;
            }else if (hasForever){
                // The cast assumes the previous parent is a ViewPager, so supplied images must not
                // sit in any other layout.
                if (list.get(position % list.size()).getParent()!=null){
                    ((ViewPager)list.get(position % list.size()).getParent()).removeView(list.get(position % list.size()));
                }
                container.addView(list.get(position % list.size()));
                return list.get(position % list.size());
            }else {
                // Here position is below list.size(), so the modulo leaves it unchanged.
                if (list.get(position % list.size()).getParent()!=null){
                    ((ViewPager)list.get(position % list.size()).getParent()).removeView(list.get(position % list.size()));
                }
                container.addView(list.get(position));
                return list.get(position);
            }
        }
    }
}
