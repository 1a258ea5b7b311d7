/*
 * Robolectric tests for the Jview widgets: JtitleView, a title bar styled from static fields that
 * J.BuilderTitleView fills, and JviewPager, an image carousel with dots, auto-advance and a
 * looping mode. The builders write static fields, so save snapshots every static field of
 * JtitleView before each test and restore writes them back afterwards; this keeps one test's
 * settings out of the next. Screen is a bare BaseActivity that gives the views a real window. tick
 * advances the main looper so delayed auto-advance messages fire, and dot reports which drawable
 * resource a dot image was made from.
 */
package com.garraro.Jview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.garraro.Jbase.BaseActivity;
import com.garraro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class JviewTest {

    public static class Screen extends BaseActivity {
        @Override protected void init() { }

        @Override protected void onResult(int requestCode, Intent data) { }
    }

    private final Map<Field, Object> saved = new HashMap<>();
    private final List<String> clicks = new ArrayList<>();
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void save() throws Exception {
        for (Field f : JtitleView.class.getDeclaredFields())
            if (Modifier.isStatic(f.getModifiers())) saved.put(f, f.get(null));
    }

    @After
    public void restore() throws Exception {
        for (Map.Entry<Field, Object> e : saved.entrySet()) e.getKey().set(null, e.getValue());
        // BaseActivity.APPcolor is not in the snapshot, so it is set back to 0 by hand.
        BaseActivity.APPcolor = 0;
    }

    private static int dot(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static void tick(int ms) {
        // Advances the main looper's clock by ms and runs every message due in that window; this
        // is how delayed auto-advance posts fire in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private List<ImageView> images(int n) {
        List<ImageView> images = new ArrayList<>();
        for (int i = 0; i < n; i++) images.add(new ImageView(ctx));
        return images;
    }

    // The README example: builders, a title bar with its listeners, a carousel with dots (inside it in ratio mode) and auto-advance
    @Test
    public void buildersTitleBarAndCarousel() {
        // The builder calls set JtitleView statics before any title view exists; the four show
        // flags are left text, left image, right text and right image, so this shows the left text
        // and the right image.
        J.BuilderTitleView().setLeftTxtData("后退", 16, "#FF00FF00").setShow(true, false, false, true).build();
        // The status-bar colour is applied when a BaseActivity is set up, as the assertion on
        // Screen checks.
        J.BuilderBaseAty().setTATUScolor("#FF123456").build();
        Activity a = Robolectric.buildActivity(Screen.class).setup().get();
        assertEquals(0xFF123456, a.getWindow().getStatusBarColor());

        JtitleView t = new JtitleView(a);
        t.setTitle("首页").setLeftListerner(v -> clicks.add("left")).setRightListerner(v -> clicks.add("right")).start();
        assertEquals("首页", t.centerView.getText().toString());
        assertEquals("后退", t.leftTxtView.getText().toString());
        assertEquals(0xFF00FF00, t.leftTxtView.getCurrentTextColor());
        // Size 16 is compared with getTextSize in pixels; the two match at Robolectric's default
        // density.
        assertEquals(16f, t.leftTxtView.getTextSize(), 0.01);
        t.leftTxtView.performClick();
        // The clicks go to the left text and the right image, the views the show flags made
        // visible.
        t.rightImgView.performClick();
        assertEquals(Arrays.asList("left", "right"), clicks);

        JviewPager p = new JviewPager(ctx);
        // Auto-advance is on with time 0; the first move is checked after 3000 ms of looper time.
        p.setPagerImages(images(3)).setPagerMove(true, 0).setDotShow().setDotHasCheck(true).start();
        assertEquals(3, p.viewPager.getAdapter().getCount());
        assertEquals(3, p.DotLine.getChildCount());
        // With setDotHasCheck, the current page's dot uses dot_check_blue and the others use
        // dot_normal_white.
        assertEquals(R.drawable.dot_check_blue, dot((ImageView) p.DotLine.getChildAt(0)));
        p.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        p.layout(0, 0, 480, p.getMeasuredHeight());
        // A width of 480 with height at most 1000 yields 320, a 3:2 width-to-height ratio, and the
        // dot row is laid out inside that height.
        assertEquals(320, p.getHeight());
        assertTrue(p.DotLine.getTop() > 0 && p.DotLine.getBottom() <= 320);
        tick(3000);
        assertEquals(1, p.viewPager.getCurrentItem());
        assertEquals(R.drawable.dot_check_blue, dot((ImageView) p.DotLine.getChildAt(1)));
        assertEquals(R.drawable.dot_normal_white, dot((ImageView) p.DotLine.getChildAt(0)));
        // Dots are clickable because of setDotHasCheck; clicking dot 0 jumps straight back to page
        // 0.
        p.DotLine.getChildAt(0).performClick();
        assertEquals(0, p.viewPager.getCurrentItem());
    }

    // show flags: text wins over image per side, from the statics and from zTitle.setShow
    @Test
    public void textBeforeImageAndListenerOnVisibleViewOnly() {
        // setShow writes the statics without build: the title view created next already reflects
        // these flags, with text taking precedence over the image on each side.
        J.BuilderTitleView().setShow(true, true, false, true);
        JtitleView t = new JtitleView(ctx);
        assertEquals(View.VISIBLE, t.leftTxtView.getVisibility());
        assertEquals(View.GONE, t.leftImgView.getVisibility());
        assertEquals(View.GONE, t.rightTxtView.getVisibility());
        assertEquals(View.VISIBLE, t.rightImgView.getVisibility());

        t.setTitle("x").setLeftListerner(v -> clicks.add("one")).start();
        // The left listener is attached only to the view visible at start, the left text, so the
        // image has none.
        assertFalse(t.leftImgView.hasOnClickListeners());
        // setShow on an instance applies at once; the left image becomes visible but still has no
        // listener, so clicking it records nothing.
        t.setTitle("x").setShow(false, true, true, false);
        assertEquals(View.GONE, t.leftTxtView.getVisibility());
        assertEquals(View.VISIBLE, t.leftImgView.getVisibility());
        assertEquals(View.VISIBLE, t.rightTxtView.getVisibility());
        t.leftImgView.performClick();
        assertEquals(0, clicks.size());

        JtitleView two = new JtitleView(ctx);
        // When both a left listener and an OnTwoListener are given, the clicks go to the
        // OnTwoListener only, so just twoLeft and twoRight are recorded.
        two.setTitle("y").setLeftListerner(v -> clicks.add("one"))
                .setTwoListerner(new JtitleView.OnTwoListener() {
                    public void onLeftClick(View v) { clicks.add("twoLeft"); }
                    public void onRightClick(View v) { clicks.add("twoRight"); }
                }).start();
        two.leftTxtView.performClick();
        two.rightImgView.performClick();
        assertEquals(Arrays.asList("twoLeft", "twoRight"), clicks);
    }

    // builder "not set" values keep sizes, padding, colours and images (the app's own build sets images only); some setters apply at once
    @Test
    public void builderUnsetValuesAndImmediateSetters() {
        // These are the defaults before any build; restore puts them back after each test, so they
        // hold whatever the test order.
        assertEquals(0xFFFFFF00, JtitleView.rightTxtColor);
        assertEquals(android.R.drawable.ic_menu_revert, JtitleView.leftImage);
        JtitleView.leftTxtColor = 0xFF000000;
        // build overwrites only the statics whose builder value was set. leftTxtColor keeps the
        // black assigned by hand, the images and leftText keep their defaults, and setTextPadd's
        // −1 leaves the right padding at 20 while the left becomes 0.
        J.BuilderTitleView().setCenterData(20, 0xFF112233).setTextPadd(0, -1).build();
        assertEquals(20, JtitleView.centerTxtSize);
        assertEquals(0xFF000000, JtitleView.leftTxtColor);
        assertEquals(android.R.drawable.ic_menu_revert, JtitleView.leftImage);
        assertEquals(android.R.drawable.ic_menu_directions, JtitleView.rightImage);
        assertEquals("返回", JtitleView.leftText);
        JtitleView t = new JtitleView(ctx);
        assertEquals(0xFF112233, t.centerView.getCurrentTextColor());
        assertEquals(0, t.leftTxtView.getPaddingLeft());
        assertEquals(20, t.leftTxtView.getPaddingRight());

        // setTitleHeight writes the static at once and a second call with 0 leaves it at 60. Even
        // so, a view created without build has a layout height of 50, while the title colour and
        // right-text flag apply.
        J.BuilderTitleView().setTitleHeight(60).setTitleHeight(0).setTitleColor("#FF445566").setShow(false, false, true, false);
        assertEquals(60, JtitleView.titleHeight);
        t = new JtitleView(ctx);
        assertEquals(50, t.getLayoutParams().height);
        assertEquals(0xFF445566, ((ColorDrawable) t.getBackground()).getColor());
        assertEquals(View.VISIBLE, t.rightTxtView.getVisibility());

        // An empty BaseAty build resets APPcolor to 0 even though it held 5.
        BaseActivity.APPcolor = 5;
        J.BuilderBaseAty().build();
        assertEquals(0, BaseActivity.APPcolor);
    }

    // forever mode: 5 copies, pages fold onto dots, a dot click lands in the first copy, the last page wraps to 0
    @Test
    public void foreverModeWrapsAndFoldsDots() {
        JviewPager p = new JviewPager(ctx);
        p.setPagerImages(images(3)).setPagerForever(true).setDotShow().setDotHasCheck(true).start();
        PagerAdapter adapter = p.viewPager.getAdapter();
        // Forever mode repeats the 3 images 5 times, giving 15 pages, and page n shows image n %
        // 3, so pages 7 and 4 both give image 1.
        assertEquals(15, adapter.getCount());
        assertSame(p.pagerList.get(1), adapter.instantiateItem(p.viewPager, 7));
        assertSame(p.pagerList.get(1), adapter.instantiateItem(p.viewPager, 4));

        p.viewPager.setCurrentItem(7);
        // The dots fold pages the same way: page 7 lights dot 7 % 3 = 1.
        assertEquals(R.drawable.dot_check_blue, dot((ImageView) p.DotLine.getChildAt(1)));
        p.DotLine.getChildAt(2).performClick();
        // A dot click goes to the page in the first copy, index 2, not the nearest copy of image 2
        // around page 7.
        assertEquals(2, p.viewPager.getCurrentItem());
        p.viewPager.setCurrentItem(14);
        assertEquals(R.drawable.dot_check_blue, dot((ImageView) p.DotLine.getChildAt(2)));
        // From the last page, 14, auto-advance wraps to 0 instead of going past the end.
        tick(3000);
        assertEquals(0, p.viewPager.getCurrentItem());
    }

    // forever mode with two images: the current page and both neighbours each get a view showing their image
    @Test
    public void foreverModeWithTwoImagesGivesEveryPageAView() {
        List<ImageView> two = images(2);
        two.get(0).setImageDrawable(new ColorDrawable(0xFFFF0000));
        two.get(1).setImageDrawable(new ColorDrawable(0xFF0000FF));
        two.get(1).setOnClickListener(v -> clicks.add("image1"));
        Activity a = Robolectric.buildActivity(Screen.class).setup().get();
        JviewPager p = new JviewPager(a);
        // There are only two images, yet the pager keeps the current page and both neighbours
        // attached, so two of its three pages share an image and each still needs its own view.
        p.setPagerImages(two).setPagerForever(true).setDotHide();
        a.setContentView(p);
        p.viewPager.setCurrentItem(1, false);
        // idle runs the pending layout so the pager creates its children.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, p.viewPager.getChildCount());
        Set<Object> shown = new HashSet<>();
        for (int i = 0; i < 3; i++) shown.add(((ImageView) p.viewPager.getChildAt(i)).getDrawable());
        // Between them, the three children show both drawables.
        assertEquals(new HashSet<>(Arrays.asList(two.get(0).getDrawable(), two.get(1).getDrawable())), shown);
        // Page 3 shows image 1 (3 % 2); after the jump the pager again holds three children.
        p.viewPager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, p.viewPager.getChildCount());
        // At page 3 both neighbours, pages 2 and 4, map to image 0 and only page 3 maps to image
        // 1, so exactly one click from the image-1 view is expected.
        for (int i = 0; i < 3; i++) p.viewPager.getChildAt(i).performClick();
        assertEquals(Collections.singletonList("image1"), clicks);
    }

    // a carousel in a scroll container (height UNSPECIFIED) takes the ratio height; auto-advance stops while detached
    @Test
    public void unspecifiedHeightAndDetachStopsAutoAdvance() {
        Activity a = Robolectric.buildActivity(Screen.class).setup().get();
        JviewPager p = new JviewPager(a);
        p.setPagerImages(images(3)).setPagerMove(true, 1000).setDotShow().start();
        // An UNSPECIFIED height, as inside a scroll container, still takes the ratio height: 480
        // wide gives 320.
        p.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(320, p.getMeasuredHeight());
        for (int page = 1; page <= 2; page++) {
            a.setContentView(p);
            shadowOf(Looper.getMainLooper()).idle();
            p.pagerTouchMilli = 0; // the layout's scroll callback stamps the real clock
            // With a time of 1000 and the stamp cleared, one second moves one page: page 1 after
            // the first attach, then page 2 after re-attaching, so auto-advance resumes from the
            // current page.
            tick(1000);
            assertEquals(page, p.viewPager.getCurrentItem());
            a.setContentView(new View(a));
            // Detaching by replacing the content view must leave no pending message 1 in the
            // pager's handler, so nothing advances while detached.
            assertFalse(p.handler.hasMessages(1));
        }
    }

    // auto-advance waits out milliTime since the last scroll; dots without setDotHasCheck don't click
    @Test
    public void autoAdvanceWaitsAfterScroll() {
        JviewPager p = new JviewPager(ctx);
        p.setPagerImages(images(3)).setPagerMove(true, 2000).setDotShow().start();
        // Without setDotHasCheck the dots get no click listener.
        assertFalse(p.DotLine.getChildAt(2).hasOnClickListeners());
        // Stamping a scroll at the current time means that, at the first 2000 ms tick, too little
        // time has passed since the scroll, so the page stays at 0.
        p.pagerTouchMilli = System.currentTimeMillis();
        tick(2000);
        assertEquals(0, p.viewPager.getCurrentItem());
        // With the stamp cleared to 0 the wait is always over, so each later 2000 ms tick moves
        // one page, to 1 and then to 2.
        p.pagerTouchMilli = 0;
        tick(2000);
        assertEquals(1, p.viewPager.getCurrentItem());
        tick(2000);
        assertEquals(2, p.viewPager.getCurrentItem());
    }
}
