/*
 * Tests AiAnswerActivity, opened with a question id and a Markdown answer. Each test signs in
 * through TestSupport and sets the static APP.isUseAiMore flag, which decides whether the
 * ask-again row appears. A click on that row shows a progress dialog while the request runs on
 * another thread. The tests poll with TestSupport.waitFor until the dialog closes, which means the
 * reply or the error has reached the main thread.
 */
package com.obdevo.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AiAnswerActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.signIn();
    }

    @After
    public void tearDown() {
        // The flag is static on APP, so it is cleared here to keep one test's value out of the
        // next.
        APP.isUseAiMore = null;
    }

    /**
     * setup() runs create, start and resume, so the answer is rendered when this returns. The
     * answer carries "**" markers to show they get stripped.
     */
    private AiAnswerActivity open(int questionId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AiAnswerActivity.class)
                .putExtra("questionId", questionId).putExtra("aiAnswer", "答案是**借方**");
        return Robolectric.buildActivity(AiAnswerActivity.class, i).setup().get();
    }

    private static int shown(AiAnswerActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    // The answer as Markdown; ask again shows the second answer from the server under it
    @Test
    public void asksAgainAndShowsSecondAnswer() throws Exception {
        APP.isUseAiMore = "1";
        final AiAnswerActivity a = open(2);
        // Rendering drops the bold markers, so "答案是**借方**" shows as "答案是借方".
        assertEquals("答案是借方", ((TextView) a.findViewById(R.id.tv_ai_answer)).getText().toString());
        assertEquals(View.GONE, shown(a, R.id.al_ai_answer2));
        assertEquals(View.GONE, shown(a, R.id.tv_next_hint));
        a.findViewById(R.id.tv_ask_next).performClick();
        // The latest dialog is the progress dialog the click opened. Its closing is the only sign
        // that the reply came back.
        final Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        TestSupport.waitFor(() -> !d.isShowing());
        String second = ((TextView) a.findViewById(R.id.tv_ai_answer_next)).getText().toString();
        // For questionId 2 the server's reply holds the follow-up question and its answer. Both
        // are checked, along with the absence of raw "**".
        assertTrue(second, second.contains("第2问：固定资产折旧方法有哪些？"));
        assertTrue(second, second.contains("常用的有年限平均法"));
        assertFalse(second, second.contains("**"));
        // Once the second answer shows, the ask-again row is hidden and the second answer block
        // and hint appear.
        assertEquals(View.GONE, shown(a, R.id.ll_answer));
        assertEquals(View.VISIBLE, shown(a, R.id.al_ai_answer2));
        assertEquals(View.VISIBLE, shown(a, R.id.tv_next_hint));
    }

    // the ask-again row and split line only for isUseAiMore "1"
    @Test
    public void askAgainRowOnlyForFlagOne() {
        // Every value other than exactly "1" hides the row, including null, "0" and "2".
        for (String flag : new String[]{null, "0", "2"}) {
            APP.isUseAiMore = flag;
            AiAnswerActivity a = open(1);
            assertEquals(View.GONE, shown(a, R.id.ll_answer));
            assertEquals(View.GONE, shown(a, R.id.split_line));
        }
        APP.isUseAiMore = "1";
        AiAnswerActivity a = open(1);
        assertEquals(View.VISIBLE, shown(a, R.id.ll_answer));
        assertEquals(View.VISIBLE, shown(a, R.id.split_line));
    }

    // a failed call (the stand-in answers an error) cancels the progress dialog
    @Test
    public void failedCallCancelsDialog() throws Exception {
        APP.isUseAiMore = "1";
        AiAnswerActivity a = open(999);
        a.findViewById(R.id.tv_ask_next).performClick();
        final Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // waitFor fails the test after 10 s. The dialog staying open on an error reply would
        // therefore fail here.
        TestSupport.waitFor(() -> !d.isShowing());
    }
}
