/*
 * Tests RequestionAct, which shows a question thread opened from a Bundle built out of one of the
 * ApiServer's questions. Rows are told apart by whether layoutMessage is visible: right-hand rows
 * are the student's messages and left-hand rows are replies. The tests page through the thread by
 * dragging the refresh view up, and send a reply whose surrounding spaces are trimmed. They also
 * ask again for a page after the server fails it, and check the blank-reply toast and that type 1
 * hides the send bar.
 */
package com.obdevo.app.ui.activity;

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
import com.obdevo.app.ui.bean.QuestionResultBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RequestionActTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.signIn();
    }

    /**
     * The activity reads the bean and the type from the "bundle" extra. Only the answer id and
     * message come from the server; the user name and time are fixed.
     */
    private RequestionAct open(int answerId, int type) {
        ApiServer.Question q = server.question(answerId);
        QuestionResultBean.BodyBean.MyAnswerListBean bean = new QuestionResultBean.BodyBean.MyAnswerListBean();
        bean.setAnswerId(answerId);
        bean.setMsg(q.msg);
        bean.setUsername("考生小王");
        bean.setMsgTime1("2024-03-01 08:00");
        Bundle b = new Bundle();
        b.putSerializable("dataBean", bean);
        b.putInt("type", type);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RequestionAct.class).putExtra("bundle", b);
        return Robolectric.buildActivity(RequestionAct.class, i).setup().get();
    }

    private static RecyclerView list(RequestionAct a) {
        return (RecyclerView) a.findViewById(R.id.recycler);
    }

    /** The text of row n as shown: the right-hand message or the left-hand reply. */
    private static String row(RequestionAct a, int n) {
        RecyclerView r = list(a);
        // Scrolling and then idling the looper binds row n, so its holder exists even if the row
        // began off screen.
        r.scrollToPosition(n);
        shadowOf(Looper.getMainLooper()).idle();
        View v = r.findViewHolderForAdapterPosition(n).itemView;
        boolean mine = v.findViewById(R.id.layoutMessage).getVisibility() == View.VISIBLE;
        // The suffix records which side the text came from, so one string checks both the text and
        // the side.
        return ((TextView) v.findViewById(mine ? R.id.tvMessage : R.id.tvSys)).getText() + (mine ? "|right" : "|left");
    }

    // Original message, then replies; pull-up loads page 2; a sent reply is added last
    @Test
    public void threadPagesAndReply() throws Exception {
        final RequestionAct a = open(1, 0);
        // 11 rows are the original message plus a first page of 10 replies.
        TestSupport.waitFor(() -> list(a).getAdapter().getItemCount() == 11);
        assertEquals("第1问：会计分录怎么做？|right", row(a, 0));
        assertEquals("老师的第1条回复：借记资产，贷记负债。|left", row(a, 1));
        assertEquals("学生追问第10条：那负债怎么记？|right", row(a, 10));
        // Dragging by -100 pulls up and loads the next page. Question 1 has 12 replies, so page 2
        // adds the last 2 and the count reaches 13.
        TestSupport.drag(a.findViewById(R.id.refresh), -100);
        TestSupport.waitFor(() -> list(a).getAdapter().getItemCount() == 13);
        assertEquals("老师的第11条回复：借记资产，贷记负债。|left", row(a, 11));
        assertEquals("学生追问第12条：那负债怎么记？|right", row(a, 12));

        EditText box = (EditText) a.findViewById(R.id.edit_message);
        // The surrounding spaces must be gone both in the row and on the server, and the box must
        // be empty after sending.
        box.setText("  谢谢老师  ");
        a.findViewById(R.id.tv_sendMsg).performClick();
        TestSupport.waitFor(() -> list(a).getAdapter().getItemCount() == 14);
        assertEquals("谢谢老师|right", row(a, 13));
        assertEquals("", box.getText().toString());
        ApiServer.Question q = server.question(1);
        // The 12 earlier replies plus the new one at index 12.
        assertEquals(13, q.replies.size());
        assertEquals("谢谢老师", q.replies.get(12).msg);
    }

    // a failed pull-up toasts, ends its spinner and asks for the same page again
    @Test
    public void failedPageIsAskedAgain() throws Exception {
        final RequestionAct a = open(1, 0);
        TestSupport.waitFor(() -> list(a).getAdapter().getItemCount() == 11);
        list(a).scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        ApiServer.Question q = server.question(1);
        synchronized (server) {
            // With the question removed under the server's lock, the next page request fails and
            // the server's message is shown as a toast.
            server.questions.remove(q);
        }
        TestSupport.drag(a.findViewById(R.id.refresh), -100);
        TestSupport.waitFor(() -> "问题不存在".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server) {
            // Put back at index 0, the question serves page 2 again. The count goes from 11 to 13
            // and no further, which shows the failed page was not counted as loaded.
            server.questions.add(0, q);
        }
        TestSupport.drag(a.findViewById(R.id.refresh), -100);
        TestSupport.waitFor(() -> list(a).getAdapter().getItemCount() == 13);
        assertEquals("老师的第11条回复：借记资产，贷记负债。|left", row(a, 11));
    }

    // an empty reply gives the toast and sends nothing; type 1 hides the send bar
    @Test
    public void emptyReplyAndReadOnly() throws Exception {
        final RequestionAct a = open(2, 0);
        TestSupport.waitFor(() -> list(a).getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_send).getVisibility());
        ((EditText) a.findViewById(R.id.edit_message)).setText("   ");
        a.findViewById(R.id.tv_sendMsg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("回复内容不能为空！", ShadowToast.getTextOfLatestToast());
        // Question 2 still has its single reply, so nothing was sent.
        assertEquals(1, server.question(2).replies.size());
        assertEquals(2, list(a).getAdapter().getItemCount());

        // The same thread opened with type 1 is read-only.
        RequestionAct b = open(2, 1);
        assertEquals(View.GONE, b.findViewById(R.id.ll_send).getVisibility());
    }
}
