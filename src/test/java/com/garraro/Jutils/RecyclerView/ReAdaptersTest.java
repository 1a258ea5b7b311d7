/*
 * Robolectric tests for the RecyclerView helpers SingleReAdpt, MultiReAdpt, SuperAdapter and
 * ReItemDivider. Each test builds an adapter and lays it out with laidOut in a 400 by 800
 * RecyclerView. It then checks the bound text, the view types and the click callbacks, which
 * append to the shared events list. Divider drawing is checked by passing a recording Canvas (Rec)
 * to onDrawOver and comparing the rectangles and paint colours it captured.
 */
package com.garraro.Jutils.RecyclerView;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garraro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ReAdaptersTest {

    /**
     * ROW1 inflates a row with only text1; ROW2 inflates a row with text1 and text2.
     */
    private static final int ROW1 = android.R.layout.simple_list_item_1, ROW2 = android.R.layout.simple_list_item_2;
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Listeners append here in call order, so tests compare the exact sequence.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Records each drawRect call instead of drawing; the Rect overload forwards to the float one,
     * so both forms land in the same two parallel lists.
     */
    static class Rec extends Canvas {
        final List<RectF> rects = new ArrayList<>();
        final List<Integer> colors = new ArrayList<>();

        @Override
        public void drawRect(float l, float t, float r, float b, Paint p) {
            rects.add(new RectF(l, t, r, b));
            colors.add(p.getColor());
        }

        @Override
        public void drawRect(Rect r, Paint p) {
            drawRect(r.left, r.top, r.right, r.bottom, p);
        }
    }

    /**
     * Measures and lays out synchronously at exactly 400 by 800, so the children exist and have
     * positions without any main-loop pass; the short lists used here fit entirely on screen.
     */
    private RecyclerView laidOut(RecyclerView.Adapter<?> adapter, int orientation) {
        RecyclerView rv = new RecyclerView(ctx);
        rv.setLayoutManager(new LinearLayoutManager(ctx, orientation, false));
        rv.setAdapter(adapter);
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 400, 800);
        return rv;
    }

    /**
     * row is a child index on screen, not an adapter position; the two coincide here because
     * nothing is scrolled.
     */
    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Draws the divider over the current children into a new Rec and returns it for inspection.
     */
    private static Rec draw(ReItemDivider d, RecyclerView rv) {
        Rec c = new Rec();
        d.onDrawOver(c, rv, new RecyclerView.State());
        return c;
    }

    // The README example: a SingleReAdpt list with item clicks and a divider under each row
    @Test
    public void singleListWithClicksAndDivider() {
        // BindData writes the position followed by the item, so row 2 shows "2c".
        SingleReAdpt<String> adapter = new SingleReAdpt<String>(ctx, ROW1, new ArrayList<>(Arrays.asList("a", "b", "c"))) {
            @Override
            protected void BindData(BaseReHolder holder, int position, String s) {
                holder.getTV(android.R.id.text1).setText(position + s);
            }
        };
        adapter.setOnItemClickListener(new SingleReAdpt.OnItemClickListener() {
            public void onItemClick(View v, int position) { events.add("click" + position); }
            public void onItemLongClick(View v, int position) { events.add("long" + position); }
        });
        RecyclerView rv = laidOut(adapter, LinearLayoutManager.VERTICAL);
        assertEquals(3, rv.getChildCount());
        assertEquals("2c", text(rv, 2, android.R.id.text1));
        // A click on row 2 and then a long click on row 1 must reach the listener as click2
        // followed by long1.
        rv.getChildAt(2).performClick();
        rv.getChildAt(1).performLongClick();
        assertEquals(Arrays.asList("click2", "long1"), events);

        Rec c = draw(new ReItemDivider(ctx), rv);
        // One rectangle per child, including the last row.
        assertEquals(3, c.rects.size());
        int bottom = rv.getChildAt(0).getBottom();
        // The default divider spans x 0 to the full 400 width and is 1 px tall, starting at the
        // first row's bottom.
        assertEquals(new RectF(0, bottom, 400, bottom + 1), c.rects.get(0));
        assertEquals(Integer.valueOf(-7829368), c.colors.get(0));
    }

    // MultiReAdpt: view type = index of bindLayout's id in layoutIds; SuperAdapter: index of the row's layout, bound by its DataHolder
    @Test
    public void viewTypesFromLayouts() {
        MultiReAdpt<String> multi = new MultiReAdpt<String>(ctx, new int[]{ROW1, ROW2}, Arrays.asList("a", "bb", "c")) {
            @Override
            public int bindLayout(String item, int position) {
                return item.length() == 1 ? ROW1 : ROW2;
            }

            @Override
            public void bindData(BaseReHolder holder, int layoutId, int position, String item) {
                holder.getTV(android.R.id.text1).setText(item);
                if (layoutId == ROW2) holder.getTV(android.R.id.text2).setText("two" + position);
            }
        };
        RecyclerView rv = laidOut(multi, LinearLayoutManager.VERTICAL);
        // bindLayout returns ROW2 for "bb", and ROW2 is index 1 in layoutIds, so item 1 has view
        // type 1; "c" maps to ROW1 at index 0.
        assertEquals(1, multi.getItemViewType(1));
        assertEquals(0, multi.getItemViewType(2));
        assertEquals("two1", text(rv, 1, android.R.id.text2));
        // Row 2 was inflated from the ROW1 layout, which has no text2.
        assertEquals(null, rv.getChildAt(2).findViewById(android.R.id.text2));

        // The holder writes item@position plus whether it received the adapter's context, so row
        // 0, holding item 7, reads "7@0true".
        DataHolder<Integer> holder = (context, h, item, position) ->
                ((TextView) h.getView(android.R.id.text1)).setText(item + "@" + position + (context == ctx));
        List<LayoutWrapper> rows = Arrays.<LayoutWrapper>asList(new LayoutWrapper<>(ROW2, 7, holder), new LayoutWrapper<>(ROW1, 8, holder));
        SuperAdapter sup = new SuperAdapter(ctx, new int[]{ROW1, ROW2});
        sup.setData(rows);
        rv = laidOut(sup, LinearLayoutManager.VERTICAL);
        // Row 0 uses ROW2, which is index 1 in the array given to SuperAdapter, so its view type
        // is 1.
        assertEquals(1, sup.getItemViewType(0));
        assertEquals(0, sup.getItemViewType(1));
        assertEquals("7@0true", text(rv, 0, android.R.id.text1));
        assertEquals("8@1true", text(rv, 1, android.R.id.text1));
    }

    // item clicks report the adapter position at click time, after an insert not yet laid out
    @Test
    public void clickPositionFollowsInserts() {
        List<String> list = new ArrayList<>(Arrays.asList("a", "b"));
        MultiReAdpt<String> multi = new MultiReAdpt<String>(ctx, new int[]{ROW1}, list) {
            @Override
            public int bindLayout(String item, int position) { return ROW1; }

            @Override
            public void bindData(BaseReHolder holder, int layoutId, int position, String item) { }
        };
        multi.setOnItemClickListener(new MultiReAdpt.OnItemClickListener() {
            public void onItemClick(View v, int position) { events.add("click" + position); }
            public void onItemLongClick(View v, int position) { events.add("long" + position); }
        });
        RecyclerView rv = laidOut(multi, LinearLayoutManager.VERTICAL);
        // After an insert at 0 with no new layout pass, the child bound as "a" now sits at adapter
        // position 1 and the next child at 2. The listener must report 1 and 2, not the positions
        // 0 and 1 the rows were bound with.
        list.add(0, "new");
        multi.notifyItemInserted(0);
        rv.getChildAt(0).performClick();
        rv.getChildAt(1).performLongClick();
        assertEquals(Arrays.asList("click1", "long2"), events);
    }

    // divider lines per orientation with their margins (dp), by colour and by drawable (width truncated)
    @Test
    public void dividerOrientationsMarginsAndDrawable() {
        SingleReAdpt<String> adapter = new SingleReAdpt<String>(ctx, ROW1, Arrays.asList("a", "b")) {
            @Override
            protected void BindData(BaseReHolder holder, int position, String s) { }
        };
        RecyclerView rv = laidOut(adapter, LinearLayoutManager.VERTICAL);
        // The padding is set after layout; the divider reads it at draw time, 3 on the left and 4
        // on the right.
        rv.setPadding(3, 0, 4, 0);
        // The expected rectangle shows the margin order as left, top, right, bottom, at the test
        // density where dp equal pixels: left = padding 3 + 5 = 8, right = 400 − 4 − 7 = 389, and
        // the thickness is 2 px.
        Rec c = draw(new ReItemDivider(ctx, Color.RED, 2, ReItemDivider.Orientation.VERTICAL).setMargin(5, 6, 7, 8), rv);
        int bottom = rv.getChildAt(1).getBottom();
        assertEquals(new RectF(8, bottom, 389, bottom + 2), c.rects.get(1));
        assertEquals(Integer.valueOf(Color.RED), c.colors.get(1));

        rv = laidOut(adapter, LinearLayoutManager.HORIZONTAL);
        // With a float thickness the colour argument is a resource id, which the divider resolves
        // through resources; 3.8 is truncated to 3 px, and the line runs from the top margin 6 to
        // 800 − 8 = 792.
        c = draw(new ReItemDivider(ctx, R.color.colorAPP, 3.8f, ReItemDivider.Orientation.HORIZONTAL).setMargin(5, 6, 7, 8), rv);
        int right = rv.getChildAt(0).getRight();
        assertEquals(new RectF(right, 6, right + 3, 792), c.rects.get(0));
        assertEquals(Integer.valueOf(ctx.getResources().getColor(R.color.colorAPP)), c.colors.get(0));
    }
}
