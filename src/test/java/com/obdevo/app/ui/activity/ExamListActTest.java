/*
 * Tests ExamListAct, the survey list. setUp starts the activity and waits for the server's three
 * surveys. Tests then read row texts, open a survey page, and change the server data under its
 * lock to check that the list reloads when the screen comes back. Row text is read after forcing a
 * layout, so the view holders reflect the adapter's current data.
 */
package com.obdevo.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ExamListActTest {

    private ApiServer server;
    private ActivityController<ExamListAct> controller;
    private RecyclerView recycler;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.signIn();
        controller = Robolectric.buildActivity(ExamListAct.class, new Intent(RuntimeEnvironment.getApplication(), ExamListAct.class)).setup();
        recycler = controller.get().findViewById(R.id.recycler);
        // Every test starts from a fully loaded list of 3 rows, which the assertions index into.
        TestSupport.waitFor(() -> recycler.getAdapter().getItemCount() == 3);
    }

    private String text(int row, int id) {
        // Layout is forced on every call, because after a reload only a fresh layout rebinds the
        // holders with the new data.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        return ((TextView) recycler.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsSortedSurveysAndOpensTheSurveyPage() {
        ExamListAct aty = controller.get();
        assertEquals("问卷调查", ((TextView) aty.findViewById(R.id.tv_title_city)).getText().toString());
        assertEquals(View.GONE, aty.findViewById(R.id.tv_title_examDir).getVisibility());
        // Row 0 is the server's survey at index 2, as the date check below shows, so the list is
        // not in the server's order.
        String[][] rows = {{"考试意向调查", "未完成"}, {"学习情况调查", "已完成"}, {"课程满意度调查", "未完成"}};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], text(i, R.id.item_tv_title));
            assertEquals(rows[i][1], text(i, R.id.item_tv_state));
        }
        long start = server.surveys.get(2).startDate;
        // The test formats the survey's startDate with the same yyyy-MM-dd pattern in the JVM's
        // default time zone, so it matches whatever zone the run uses.
        assertEquals("时间: " + new SimpleDateFormat("yyyy-MM-dd").format(new Date(start)), text(0, R.id.item_tv_time));

        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(aty).getNextStartedActivity();
        assertEquals(DetailsFragmentAty2.class.getName(), page.getComponent().getClassName());
        assertEquals("html", page.getStringExtra("type"));
        // The URL is built from APP.htmlUrl plus the survey's examId, 23 for row 0, and the
        // signed-in user's mobile.
        assertEquals(APP.htmlUrl + "researchExamAction!produceExam.action?examId=23&mobile=" + ApiServer.MOBILE, page.getStringExtra("url"));

        aty.findViewById(R.id.imgBack).performClick();
        assertTrue(aty.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reloadsWhenShownAgain() throws Exception {
        // The data changes under the server's own monitor, the same lock that
        // TestSupport.crashesWhileHeld holds to stall requests, so no request reads the map
        // halfway through the change.
        synchronized (server) {
            server.surveys.get(2).done.put(ApiServer.MOBILE, 1);
        }
        // The server-side change does not show until the list is fetched again.
        assertEquals("未完成", text(0, R.id.item_tv_state));
        // Only a full cycle back to resume triggers the new fetch, and waitFor then polls until
        // row 0 shows the new state.
        controller.pause().stop().restart().start().resume();
        TestSupport.waitFor(() -> recycler.getAdapter().getItemCount() == 3 && text(0, R.id.item_tv_state).equals("已完成"));
    }
}
