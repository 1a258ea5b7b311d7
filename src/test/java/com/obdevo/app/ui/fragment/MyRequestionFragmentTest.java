/*
 * Robolectric tests of the my-questions tab of AnswerAndQuesitionAct against the local ApiServer.
 * start signs in, opens the activity and takes the fragment at index 0, shown without any tab
 * click, then waits for the first page of 10 rows. Helpers scroll a row into view and drain the
 * main looper before reading it, because a RecyclerView binds only the positions it lays out. The
 * tests cover row text and the unread badge, asking a question through the same box and button
 * used for search in the other tab, paging, reloading on restart and on pull-down, a failing
 * request, teardown with a request pending, and the Intent the row buttons start.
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
public class MyRequestionFragmentTest {

    private ApiServer server;
    /**
     * Kept so a test can restart the activity or destroy it while a request is still open.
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
        // The default tab's fragment is available right after setup, at index 0.
        view = act.getSupportFragmentManager().getFragments().get(0).getView();
        list = (RecyclerView) view.findViewById(R.id.recyclerMyQuestion);
        // Loading is asynchronous: wait for 10 items and at least one laid-out row, so row lookups
        // find views.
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

    private String text(int position, int id) {
        return ((TextView) row(position, id)).getText().toString();
    }

    // Page 1 of the user's questions, newest first, with the badge on unread answers only.
    @Test
    public void showsMyQuestionsWithUnreadBadge() {
        assertEquals("第1问：会计分录怎么做？", text(0, R.id.tvContest));
        assertEquals("考生小王", text(0, R.id.tvName));
        // Dates show as year-month-day and hour:minute.
        assertEquals("2024-03-01 08:00", text(0, R.id.tvData));
        // Row 1 has an unread answer and shows the badge; row 2 doesn't.
        assertEquals(View.VISIBLE, row(1, R.id.imgNoticeNew).getVisibility());
        assertEquals(View.GONE, row(2, R.id.imgNoticeNew).getVisibility());
        // In this tab tvSearch reads 提问 and serves as the ask button, while the search image and
        // cancel button stay hidden.
        assertEquals("提问", ((TextView) view.findViewById(R.id.tvSearch)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.imgSearch).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.imgCance).getVisibility());
    }

    // 提问 with empty text only toasts; with text it posts, clears the box and reloads page 1.
    @Test
    public void asksAQuestion() throws Exception {
        EditText box = (EditText) view.findViewById(R.id.edSerch);
        // Whitespace alone counts as empty: only the toast appears, and the server still holds its
        // 18 questions.
        box.setText("  ");
        view.findViewById(R.id.tvSearch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("提问内容不能为空！", ShadowToast.getTextOfLatestToast());
        // The 18 questions here are the server's starting data, so index 18 below is the one just
        // asked.
        assertEquals(18, server.questions.size());
        box.setText("权责发生制是什么意思");
        view.findViewById(R.id.tvSearch).performClick();
        // Waits for both the success toast and the reload of page 1, since posting and reloading
        // run asynchronously.
        TestSupport.waitFor(() -> "提问成功！".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 10);
        // The new question is appended to the server's list yet shows first in the fragment, which
        // lists newest first.
        ApiServer.Question asked = server.questions.get(18);
        assertEquals("权责发生制是什么意思", asked.msg);
        assertEquals(ApiServer.USER_ID, asked.userId);
        assertEquals(ApiServer.EXAM_TYPE_1, asked.examTypeId);
        assertEquals("", box.getText().toString());
        assertEquals("权责发生制是什么意思", text(0, R.id.tvContest));
    }

    // Pull-up at the end loads page 2; coming back, or pull-down at the top, reloads page 1 with fresh data.
    @Test
    public void loadsNextPageAndRefreshes() throws Exception {
        View layout = view.findViewById(R.id.smartRefresh);
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.drag(layout, -100);
        // Page 2 adds only 2 rows, for 12.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Going through stop, restart and resume reloads page 1, so the 12 rows drop back to 10.
        controller.pause().stop().restart().start().resume();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("第1问：会计分录怎么做？", text(0, R.id.tvContest));
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.drag(layout, -100);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Marking question 3 unread on the server checks that a pull-down fetches fresh data: its
        // row, at index 2, now shows the badge.
        server.question(3).readFlag = 0;
        TestSupport.drag(layout, 100);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, row(2, R.id.imgNoticeNew).getVisibility());
    }

    // A failed pull-up toasts, ends its spinner and asks for the same page again; leaving with a pull pending is safe.
    @Test
    public void failedAndAbandonedPageRequests() throws Exception {
        View layout = view.findViewById(R.id.smartRefresh);
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        // Removing the signed-in user under the server's lock makes the next pull-up fail with the
        // server's message as a toast.
        ApiServer.User user = server.user();
        synchronized (server) {
            server.users.remove(ApiServer.MOBILE);
        }
        TestSupport.drag(layout, -100);
        TestSupport.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server) {
            server.users.put(ApiServer.MOBILE, user);
        }
        TestSupport.drag(layout, -100);
        // Reaching 12 shows the failed pull ended its loading state and still asked for page 2.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The pull-down and the activity's destruction run inside crashesWhileHeld, and the test
        // expects it to report no crashes.
        assertEquals(Collections.emptyList(), TestSupport.crashesWhileHeld(server, () -> {
            TestSupport.drag(layout, 100);
            controller.pause().stop().destroy();
        }));
    }

    // Both row buttons open the reply thread of that question with type 0.
    @Test
    public void rowButtonsOpenTheThread() {
        // Each button of row 1 (answer id 2) must open RequestionAct with type 0, where the
        // all-questions tab uses type 1.
        for (int id : new int[]{R.id.tvReBack, R.id.tvRequestion}) {
            row(1, id).performClick();
            Intent intent = shadowOf(act).getNextStartedActivity();
            assertEquals(RequestionAct.class.getName(), intent.getComponent().getClassName());
            Bundle bundle = intent.getBundleExtra("bundle");
            assertEquals(0, bundle.getInt("type"));
            assertEquals(2, ((QuestionResultBean.BodyBean.MyAnswerListBean) bundle.getSerializable("dataBean")).getAnswerId());
        }
    }
}
