/*
 * Robolectric tests of the all-questions tab of AnswerAndQuesitionAct against the local ApiServer.
 * start signs in, opens the activity, clicks tvAllRequestion to show the second fragment and waits
 * until its RecyclerView holds the first page of 10 rows. Helpers scroll a row into view and drain
 * the main looper before reading it, because a RecyclerView binds only the positions it lays out.
 * The tests cover row contents and hidden buttons, search and cancel, paging by pull-up and
 * refresh by pull-down through TestSupport.drag, a failing request, teardown with a request
 * pending, and the Intent that the reply button starts.
 */
package com.obdevo.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdevo.app.R;
import com.obdevo.app.TestSupport;
import com.obdevo.app.ui.activity.AnswerAndQuesitionAct;
import com.obdevo.app.ui.activity.RequestionAct;
import com.obdevo.app.ui.bean.QuestionResultBean;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AllRequestionFragmentTest {

    private ApiServer server;
    /**
     * Kept so a test can take the activity through pause, stop and destroy while a request is
     * still open.
     */
    private ActivityController<AnswerAndQuesitionAct> controller;
    private AnswerAndQuesitionAct act;
    private View view;
    private RecyclerView list;

    @Before
    public void start() throws Exception {
        server = TestSupport.signIn();
        controller = Robolectric.buildActivity(AnswerAndQuesitionAct.class,
                new Intent(RuntimeEnvironment.getApplication(), AnswerAndQuesitionAct.class)).setup();
        act = controller.get();
        // Selecting the tab adds its fragment, which the test then reads at index 1 of the
        // fragment list.
        act.findViewById(R.id.tvAllRequestion).performClick();
        view = act.getSupportFragmentManager().getFragments().get(1).getView();
        list = (RecyclerView) view.findViewById(R.id.recyclerMyQuestion);
        // Loading is asynchronous: wait until the adapter holds 10 items and at least one row is
        // laid out, so row lookups find views.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that isn't bound, so the list is
     * scrolled there and the looper drained first.
     */
    private View row(int position, int id) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(int position) {
        return ((TextView) row(position, R.id.tvContest)).getText().toString();
    }

    /**
     * Clicks a view of the fragment by id, then drains the main looper so the posted work has run.
     */
    private void click(int id) {
        view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Page 1 of everyone's questions of the exam type, without the ask and like buttons.
    @Test
    public void showsAllQuestions() {
        assertEquals("第1问：会计分录怎么做？", text(0));
        assertEquals("第10问：借贷记账法的规则？", text(9));
        // In this tab the ask button (tvRequestion) and the like button (tvZhang) are hidden, only
        // the reply button shows, and no row carries the new-answer badge.
        assertEquals(View.GONE, row(0, R.id.tvRequestion).getVisibility());
        assertEquals(View.GONE, row(0, R.id.tvZhang).getVisibility());
        assertEquals(View.VISIBLE, row(0, R.id.tvReBack).getVisibility());
        assertEquals(View.GONE, row(1, R.id.imgNoticeNew).getVisibility());
    }

    // 搜索 and the search image filter by the text; cancel clears the box and the filter.
    @Test
    public void searchesAndCancels() throws Exception {
        EditText box = (EditText) view.findViewById(R.id.edSerch);
        box.setText("会计分录");
        click(R.id.tvSearch);
        // The first term matches two questions; the second of them, at index 1, is question 14.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("第14问：会计分录中的借方和贷方？", text(1));
        box.setText("票据");
        click(R.id.imgSearch);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("第15问：票据法的追索权？", text(0));
        // Cancel empties the box and reloads the unfiltered first page of 10.
        click(R.id.imgCance);
        assertEquals("", box.getText().toString());
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    // Pull-up at the end loads page 2 (other users' questions); pull-down at the top reloads page 1.
    @Test
    public void loadsNextPageAndRefreshes() throws Exception {
        View layout = view.findViewById(R.id.smartRefresh);
        // A pull-up starts only when the list can't scroll further down, so the last row is shown
        // first; a drag of -100 is upward.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.drag(layout, -100);
        // Page 2 appends 6 rows for 16 in all, and the last row belongs to another user.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 16);
        assertEquals("第16问：所得税费用怎么算？", text(15));
        assertEquals("考生小李", ((TextView) row(15, R.id.tvName)).getText().toString());
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // A pull-down needs the list at its top; the refresh replaces the rows instead of
        // appending, back to 10.
        TestSupport.drag(layout, 100);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    // A failed pull-up toasts, ends its spinner and asks for the same page again; leaving with a pull pending is safe.
    @Test
    public void failedAndAbandonedPageRequests() throws Exception {
        View layout = view.findViewById(R.id.smartRefresh);
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        // Removing the signed-in user under the server's lock makes the next request fail with the
        // server's message, which the fragment shows as a toast.
        ApiServer.User user = server.user();
        synchronized (server) {
            server.users.remove(ApiServer.MOBILE);
        }
        TestSupport.drag(layout, -100);
        TestSupport.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server) {
            server.users.put(ApiServer.MOBILE, user);
        }
        // With the user back, a second pull-up must start and bring the count to 16, so the failed
        // pull ended its loading state and did not move past page 2.
        TestSupport.drag(layout, -100);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 16);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The pull-down and the activity's destruction run inside crashesWhileHeld, and the test
        // expects it to report no crashes.
        assertEquals(Collections.emptyList(), TestSupport.crashesWhileHeld(server, () -> {
            TestSupport.drag(layout, 100);
            controller.pause().stop().destroy();
        }));
    }

    // 回复 opens the thread read-only (type 1).
    @Test
    public void replyOpensTheThreadReadOnly() {
        // Row 9 is question 10; its answer id 10 travels in the bundle under dataBean, with type
        // 1.
        row(9, R.id.tvReBack).performClick();
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(RequestionAct.class.getName(), intent.getComponent().getClassName());
        Bundle bundle = intent.getBundleExtra("bundle");
        assertEquals(1, bundle.getInt("type"));
        assertEquals(10, ((QuestionResultBean.BodyBean.MyAnswerListBean) bundle.getSerializable("dataBean")).getAnswerId());
    }
}
