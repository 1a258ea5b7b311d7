/*
 * Tests School_PinJiaAty, the review screen for a live course passed as a bean parsed from JSON,
 * along with a section count. The five stars are ImageViews counted by drawable resource, and a
 * drawable other than the lit or hollow star fails the count. The tests load an earlier review
 * from the server and save a new grade and text, then check that a stored grade maps to stars.
 * They also check the badge shown for each chargeType and that saving with no stars is refused.
 */
package com.obdevo.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obdevo.app.R;
import com.obdevo.app.TestSupport;
import com.obdevo.app.ui.bean.LiveDirectResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class School_PinJiaAtyTest {

    private static final int[] STARS = {R.id.pingjia1, R.id.pingjia2, R.id.pingjia3, R.id.pingjia4, R.id.pingjia5};
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.signIn();
    }

    private School_PinJiaAty open(int courseId, int chargeType) {
        LiveDirectResult.LiveCourseListBean bean = new Gson().fromJson("{\"liveCourseId\":" + courseId
                + ",\"liveCourseName\":\"会计实务直播课\",\"examTypeId\":11,\"chargeType\":" + chargeType
                + ",\"price\":" + chargeType * 99 + ",\"pictureUrl\":\"\"}", LiveDirectResult.LiveCourseListBean.class);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), School_PinJiaAty.class)
                .putExtra("bean", bean).putExtra("sectionCount", 12);
        return Robolectric.buildActivity(School_PinJiaAty.class, i).setup().get();
    }

    private static int litStars(School_PinJiaAty a) {
        int n = 0;
        for (int id : STARS) {
            int res = shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
            // A star that is not lit must show the hollow drawable.
            if (res == R.drawable.x20200403star) n++;
            else assertEquals(R.drawable.x20200403h_star, res);
        }
        return n;
    }

    private static String text(School_PinJiaAty a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // The earlier review loads; five stars and new text are saved on the stand-in and the screen closes
    @Test
    public void reviewIsSaved() throws Exception {
        final School_PinJiaAty a = open(ApiServer.LIVE_COURSE_PAID, 1);
        assertEquals("会计实务直播课", text(a, R.id.tv_title));
        assertEquals("共12节", text(a, R.id.tvSectionCount));
        TestSupport.waitFor(() -> text(a, R.id.et_content).length() > 0);
        assertEquals("讲得很清楚", text(a, R.id.et_content));
        assertEquals(4, litStars(a));
        // 5/300 counts the 5 characters of the loaded text against a limit of 300.
        assertEquals("5/300", text(a, R.id.tv_maxNum));

        a.findViewById(R.id.pingjia5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, litStars(a));
        ((EditText) a.findViewById(R.id.et_content)).setText("非常好");
        a.findViewById(R.id.savePinJia).performClick();
        TestSupport.waitFor(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Reviews are keyed by the user's mobile and the course id joined with "/".
        ApiServer.Review r = server.reviews.get(ApiServer.MOBILE + "/" + ApiServer.LIVE_COURSE_PAID);
        // Five stars are saved as grade 10.
        assertEquals(10, r.grade);
        assertEquals("非常好", r.remark);
    }

    // grade 7 from the server gives 3 stars; lowering to 2 stars unlights the rest
    @Test
    public void earlierGradeFillsStars() throws Exception {
        // The stored grade is changed before opening, so the screen loads 7.
        server.reviews.get(ApiServer.MOBILE + "/" + ApiServer.LIVE_COURSE_PAID).grade = 7;
        final School_PinJiaAty a = open(ApiServer.LIVE_COURSE_PAID, 1);
        TestSupport.waitFor(() -> text(a, R.id.et_content).length() > 0);
        // Grade 7 must light 3 stars.
        assertEquals(3, litStars(a));
        a.findViewById(R.id.pingjia2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, litStars(a));
    }

    // the badge by chargeType; saving a course without stars is refused with its toast
    @Test
    public void badgeAndSaveWithoutStars() throws Exception {
        School_PinJiaAty paid = open(ApiServer.LIVE_COURSE_PAID, 1);
        assertEquals("会员", text(paid, R.id.tv_isVip));
        School_PinJiaAty a = open(ApiServer.LIVE_COURSE_FREE, 0);
        assertEquals("免费", text(a, R.id.tv_isVip));
        // No star is lit on the free course, so saving must be refused.
        assertEquals(0, litStars(a));
        a.findViewById(R.id.savePinJia).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
    }
}
