/*
 * Tests SendErrorActivity, which reports an error in the exercise given by its title and
 * exerciseContentId. A report needs an error type chosen by button and a description that is not
 * blank. It is sent as the exam type, the mobile and one composed text. The tests check the sent
 * text, the toasts for a missing type or description, and how a long title is cut. They also check
 * that a server error keeps the screen open and sends nothing until the user exists again.
 */
package com.obdevo.app.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.obdevo.app.R;
import com.obdevo.app.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SendErrorActivityTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.signIn();
    }

    private SendErrorActivity open(String title) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SendErrorActivity.class)
                .putExtra("mTvTitle", title).putExtra("exerciseContentId", 77);
        return Robolectric.buildActivity(SendErrorActivity.class, i).setup().get();
    }

    private static void tap(SendErrorActivity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs the click's posted work before a toast is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void describe(SendErrorActivity a, String text) {
        ((EditText) a.findViewById(R.id.et_content)).setText(text);
    }

    // A type and a description send the composed report; the screen thanks and closes
    @Test
    public void reportIsSent() throws Exception {
        final SendErrorActivity a = open("下列属于资产的是");
        tap(a, R.id.btn_2);
        describe(a, "选项B重复");
        // The counter shows the description's 5 characters against a limit of 300.
        assertEquals("5/300", ((TextView) a.findViewById(R.id.tv_maxNum)).getText().toString());
        a.findViewById(R.id.tv_submit).performClick();
        TestSupport.waitFor(a::isFinishing);
        assertEquals("提交成功，感谢您的反馈！", ShadowToast.getTextOfLatestToast());
        // The composed text holds id 77, the title in quotes, the label of the chosen btn_2 and
        // the description.
        assertArrayEquals(new String[]{"" + ApiServer.EXAM_TYPE_1, ApiServer.MOBILE,
                        "题目编号:77，内容:“下列属于资产的是”的试题存在错误，错误类型：题目选项有误；错误描述：选项B重复"},
                server.errorReports.get(0));
    }

    // the toasts for a missing type and an empty description; nothing is sent
    @Test
    public void missingTypeOrDescription() {
        SendErrorActivity a = open("题目");
        describe(a, "有错");
        tap(a, R.id.tv_submit);
        assertEquals("请选择错误类型", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.btn_1);
        // The description of spaces alone counts as empty even though a type is now chosen.
        describe(a, "   ");
        tap(a, R.id.tv_submit);
        assertEquals("请输入错误描述", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    // a long title shows cut at 200 and is sent cut at 200; a server error shows its message and keeps the screen
    @Test
    public void longTitleAndServerError() throws Exception {
        StringBuilder b = new StringBuilder();
        // 25 repetitions give a 250-character title, longer than the 200 shown.
        for (int k = 0; k < 25; k++) b.append("0123456789");
        String title = b.toString();
        final SendErrorActivity a = open(title);
        // A title over 200 characters is cut to 200 with "..." appended, and the report carries
        // the same cut text.
        assertEquals(title.substring(0, 200) + "...", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        tap(a, R.id.btn_5);
        describe(a, "解析错");
        // With the user removed, the server rejects the report with its own message, and no report
        // is stored.
        server.users.remove(ApiServer.MOBILE);
        a.findViewById(R.id.tv_submit).performClick();
        TestSupport.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertTrue(server.errorReports.isEmpty());

        // Signing in again restores the user, and the same screen sends at once with its type and
        // description kept.
        TestSupport.signIn();
        a.findViewById(R.id.tv_submit).performClick();
        TestSupport.waitFor(a::isFinishing);
        assertEquals("题目编号:77，内容:“" + title.substring(0, 200) + "...”的试题存在错误，错误类型：解析与答案不一致；错误描述：解析错",
                server.errorReports.get(0)[2]);
    }
}
