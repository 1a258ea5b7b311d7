/*
 * Tests ExamTypeAct, which lists the project's exam types and switches to the tapped one. A tap
 * stores the choice on APP and in shared preferences. If a user is signed in, it also reports the
 * choice to the server, then restarts MainFragmentActivity as a fresh task and shows a toast. The
 * tests cover a normal switch, rows marked for VIP types, a signed-out switch and a server error.
 * They read the server's user record to see whether the switch was sent.
 */
package com.obdevo.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.TestSupport;
import com.obdevo.app.ui.bean.VipInfoResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ExamTypeActTest {

    private ApiServer server;
    private ExamTypeAct act;
    private RecyclerView list;

    @Before
    public void signIn() throws Exception {
        server = TestSupport.signIn();
    }

    private void open() throws Exception {
        act = Robolectric.buildActivity(ExamTypeAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ExamTypeAct.class)).setup().get();
        list = (RecyclerView) act.findViewById(R.id.recycler);
        // Polls until both exam-type rows are laid out, so row() can find their holders.
        TestSupport.waitFor(() -> list.getChildCount() == 2);
    }

    private View row(int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Both the static fields and the stored values are checked, since startup reads the choice
     * back from the preferences under these same keys.
     */
    private void assertStored(int type, String name) {
        assertEquals(ApiServer.PROJECT_ID, APP.projectID);
        assertEquals(type, APP.examType);
        assertEquals(name, APP.examName);
        assertEquals(ApiServer.PROJECT_ID, APP.shared.getInt("projectID", 0));
        assertEquals(type, APP.shared.getInt("examType", 0));
        assertEquals(name, APP.shared.getString("examName", ""));
    }

    private Intent restart() {
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(MainFragmentActivity.class.getName(), intent.getComponent().getClassName());
        // Masking keeps only the three flags under test, so any other flags on the intent do not
        // affect the comparison.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, intent.getFlags() & flags);
        return intent;
    }

    // A tap stores the type, tells the server and restarts the main screen, which shows the new name.
    @Test
    public void switchesExamType() throws Exception {
        open();
        assertEquals("考试类别", ((TextView) ((ViewGroup) act.findViewById(R.id.title)).getChildAt(0)).getText().toString());
        assertEquals("初级会计", ((TextView) row(0, R.id.tvExamName)).getText().toString());
        assertEquals("中级会计", ((TextView) row(1, R.id.tvExamName)).getText().toString());
        // signIn clears vipInfoResult, so no row counts as VIP and the extra layout and line stay
        // hidden.
        assertEquals(View.GONE, row(1, R.id.layout).getVisibility());
        assertEquals(View.GONE, row(1, R.id.viewLine).getVisibility());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertStored(ApiServer.EXAM_TYPE_2, "中级会计");
        // The activity is already finishing right after the tap, before the server's reply. The
        // toast comes later, hence the wait.
        assertTrue(act.isFinishing());
        TestSupport.waitFor(() -> "项目已启动".equals(ShadowToast.getTextOfLatestToast()));
        // The server's user record now holds the new type, which shows that the switch was sent.
        assertEquals(ApiServer.EXAM_TYPE_2, server.user().examType);
        // Launching from the restart intent shows that the main screen's title takes the new name.
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class, restart()).setup().get();
        assertEquals("中级会计", ((TextView) ((ViewGroup) main.findViewById(R.id.title)).getChildAt(0)).getText().toString());
    }

    // Rows of the user's VIP exam types show their extra layout and line.
    @Test
    public void vipRowsShowTheirLayout() throws Exception {
        // Only EXAM_TYPE_2 is listed as VIP, so row 1 shows its layout and row 0 does not.
        APP.vipInfoResult = new Gson().fromJson("{\"vipInfoList\":[{\"examTypeId\":" + ApiServer.EXAM_TYPE_2 + "}]}", VipInfoResult.class);
        open();
        assertEquals(View.GONE, row(0, R.id.layout).getVisibility());
        assertEquals(View.VISIBLE, row(1, R.id.layout).getVisibility());
        assertEquals(View.VISIBLE, row(1, R.id.viewLine).getVisibility());
    }

    // Signed out, the switch is local: stored, restarted and toasted at once, nothing sent.
    @Test
    public void signedOutSwitchesWithoutServer() throws Exception {
        APP.userInfo = null;
        open();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertStored(ApiServer.EXAM_TYPE_2, "中级会计");
        restart();
        // Without a request, the toast is already up with no waiting needed.
        assertEquals("项目已启动", ShadowToast.getTextOfLatestToast());
        // The server still has EXAM_TYPE_1, so nothing was sent.
        assertEquals(ApiServer.EXAM_TYPE_1, server.user().examType);
    }

    // A server error gives the error toast and no restart; the choice stays stored.
    @Test
    public void serverErrorToasts() throws Exception {
        // With the user removed, the server rejects the update. The choice is stored anyway,
        // because storing happens on the tap before the reply.
        server.users.remove(ApiServer.MOBILE);
        open();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.waitFor(() -> "错误请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(act).getNextStartedActivity());
        assertStored(ApiServer.EXAM_TYPE_2, "中级会计");
    }
}
