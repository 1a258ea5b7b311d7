/*
 * Drives Notice_Act against the ApiServer returned by TestSupport.signIn. setUp waits until the
 * list holds three notices and APP.provinceBeanList is filled, and the helpers read rows through a
 * forced layout. One test checks the texts and image colours of each row. It also checks that
 * tapping the first row opens a dialog while tapping the second starts DetailsFragmentAty2, and
 * that each tap marks its notice read on the server. The other test picks a city through CityAty's
 * result and expects the title and the list to reload.
 */
package com.obdevo.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.TestSupport;
import com.obdevo.app.utils.HTTPutils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class Notice_ActTest {

    private ApiServer server;
    private ActivityController<Notice_Act> controller;
    private Notice_Act aty;
    private RecyclerView recycler;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.signIn();
        controller = Robolectric.buildActivity(Notice_Act.class, new Intent(RuntimeEnvironment.getApplication(), Notice_Act.class)).setup();
        aty = controller.get();
        recycler = aty.findViewById(R.id.recycler);
        // Both loads are awaited, because a list count of 3 alone would not show that
        // APP.provinceBeanList is ready.
        TestSupport.waitFor(() -> recycler.getAdapter().getItemCount() == 3 && APP.provinceBeanList != null);
    }

    private View row(int i) {
        // Measuring and laying out at a fixed 480 by 800 pixels binds the visible rows, so that a
        // holder can be found for position i.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        return recycler.findViewHolderForAdapterPosition(i).itemView;
    }

    private String text(int i, int id) {
        return ((TextView) row(i).findViewById(id)).getText().toString();
    }

    private boolean read(int newMsgId) {
        // Reads under the server's lock, the same lock the tests take when they change readBy.
        // Message ids count from 1, so id 1 is index 0.
        synchronized (server) {
            return server.notices.get(newMsgId - 1).readBy.contains(ApiServer.USER_ID);
        }
    }

    @Test
    public void listsNoticesAndOpensDialogOrPageMarkingThemRead() throws Exception {
        assertEquals("通知", ((TextView) aty.findViewById(R.id.tv_title_city)).getText().toString());
        assertEquals("选择城市", ((TextView) aty.findViewById(R.id.tv_title_examDir)).getText().toString());
        String[][] rows = {{"加入备考群", "添加客服微信领取资料", "未读"}, {"2024年考试报名通知", "报名时间3月10日至3月25日", "未读"},
                {"准考证打印提醒", "考前一周打印准考证", "已读"}};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], text(i, R.id.item_title));
            assertEquals(rows[i][1], text(i, R.id.item_msg));
            assertEquals(rows[i][2], text(i, R.id.item_notice));
        }
        // Images arrive asynchronously, so the pixel colours are polled. color returns 0 until a
        // bitmap is shown, and 0 never matches these values.
        TestSupport.waitFor(() -> color(0) == 0xFF1AAD19 && color(1) == 0xFF2E86DE);

        row(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup box = (ViewGroup) dialog.findViewById(android.R.id.content);
        assertEquals("加入备考群\n添加客服微信，备注“初级会计”领取资料\n微信号：obdevo_kf01\n复制微信号\n", dump(box));
        // A notice that opens a dialog must not also start an activity.
        assertNull(shadowOf(aty).getNextStartedActivity());
        // The read mark reaches the server after the tap, so it is awaited rather than checked
        // once.
        TestSupport.waitFor(() -> read(1));

        row(1).performClick();
        Intent page = shadowOf(aty).getNextStartedActivity();
        assertEquals(DetailsFragmentAty2.class.getName(), page.getComponent().getClassName());
        assertEquals("2024年考试报名通知", page.getStringExtra("name"));
        assertEquals("http://127.0.0.1:8090/notice/2.html", page.getStringExtra("url"));
        TestSupport.waitFor(() -> read(2));
    }

    @Test
    public void chosenCityShowsInTitleAndReloadsList() throws Exception {
        aty.findViewById(R.id.tv_title_examDir).performClick();
        // Idling the main looper runs the click's posted work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult city = shadowOf(aty).getNextStartedActivityForResult();
        assertEquals(CityAty.class.getName(), city.intent.getComponent().getClassName());
        assertEquals(3, city.requestCode);

        // The city code and the readBy change are both made before the result is delivered. The
        // reload that the result triggers therefore sees code 330100, and the second row comes
        // back marked 已读.
        APP.shared.edit().putString(HTTPutils.CITY_CODE, "330100").apply();
        synchronized (server) {
            server.notices.get(1).readBy.add(ApiServer.USER_ID);
        }
        shadowOf(aty).receiveResult(city.intent, Activity.RESULT_OK, new Intent());
        TestSupport.waitFor(() -> recycler.getAdapter().getItemCount() == 3 && text(1, R.id.item_notice).equals("已读"));
        assertEquals("杭州市", ((TextView) aty.findViewById(R.id.tv_title_examDir)).getText().toString());
    }

    private int color(int i) {
        Drawable d = ((ImageView) row(i).findViewById(R.id.item_img)).getDrawable();
        // During a crossfade Glide shows a TransitionDrawable, whose layer 1 holds the loaded
        // image.
        if (d instanceof TransitionDrawable) d = ((TransitionDrawable) d).getDrawable(1);
        d = d == null ? null : d.getCurrent();
        // The colour of the top-left pixel is taken as the image's colour. Any drawable other than
        // a GlideBitmapDrawable counts as 0.
        return d instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) d).getBitmap().getPixel(0, 0) : 0;
    }

    private static String dump(View v) {
        // Depth first, in child order, each TextView adds its text and a newline and other leaf
        // views add nothing, so the dialog dumps as its texts one per line.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(dump(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
