/*
 * Tests School_Online_DetailsAty, which shows a study summary for videos and documents and one row
 * per chapter and section for ApiServer.COURSE_ID. Its static studyRecord outlives each instance.
 * A stale value set before opening must be replaced, it is awaited to become null after the player
 * closes, and a resumed screen must fill it again. The tests check the summary figures and row
 * texts, that leaving during loads raises no error, that a rebound row resets its progress bar,
 * and that minutes played change a section and the summary.
 */
package com.obdevo.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.TestSupport;
import com.obdevo.app.ui.bean.studyCourseResult;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class School_Online_DetailsAtyTest {

    private static ActivityController<School_Online_DetailsAty> open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), School_Online_DetailsAty.class)
                .putExtra("courseId", ApiServer.COURSE_ID);
        ActivityController<School_Online_DetailsAty> c = Robolectric.buildActivity(School_Online_DetailsAty.class, intent).setup();
        RecyclerView rv = c.get().findViewById(R.id.recycler);
        // open returns only once the list has an adapter, and then lays the list out so rows can
        // be read by position.
        TestSupport.waitFor(() -> rv.getAdapter() != null);
        layout(rv);
        return c;
    }

    private static void layout(RecyclerView rv) {
        // A 1000 by 5000 layout gives room for all seven rows to attach unscrolled, so
        // getChildAt(position) matches the adapter position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 5000);
    }

    private static String text(School_Online_DetailsAty a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A row's texts: title, or section name | progress | minutes or read state. */
    private static String row(School_Online_DetailsAty a, int position) {
        View v = ((RecyclerView) a.findViewById(R.id.recycler)).getChildAt(position);
        // Chapter rows are plain TextViews; section rows join their three texts with |.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        return ((TextView) v.findViewById(R.id.item_tv_title)).getText() + "|" + ((TextView) v.findViewById(R.id.tvStudyBFB)).getText()
                + "|" + ((TextView) v.findViewById(R.id.tvTotalTime)).getText();
    }

    // Summary and one row per chapter and section, computed from the stand-in's record (a stale cache is dropped)
    @Test
    public void summaryAndRows() throws Exception {
        TestSupport.signIn();
        // An empty studyCourseResult is set before opening. The figures below come from the
        // server's record, so this cached value must be dropped.
        School_Online_DetailsAty.studyRecord = new studyCourseResult();
        School_Online_DetailsAty a = open().get();
        assertEquals(ApiServer.COURSE_ID, a.CourseID);
        // Hours are shown to two decimals, while the percent comes from unrounded totals. 20 of
        // 135 minutes gives 0.33 and 2.25 hours and 14.8%, whereas 0.33/2.25 would give 14.7%.
        assertEquals("0.33", text(a, R.id.tvVideoStudyCnt));
        assertEquals("2.25", text(a, R.id.tvVideototalCnt));
        assertEquals("14.8%", text(a, R.id.tvVideoPrecent));
        assertEquals("1", text(a, R.id.tvTextStudyCnt));
        assertEquals("2", text(a, R.id.tvTextTotalCnt));
        assertEquals("50.0%", text(a, R.id.tvTextPrecent));
        assertEquals(7, ((RecyclerView) a.findViewById(R.id.recycler)).getChildCount());
        assertEquals("第一章 会计概述", row(a, 0));
        // 44.4% is 20 of 45 minutes; this row's progress bar holds 44, as the next test checks.
        assertEquals("1.1 会计的概念|视频已学44.4%|20/45分钟", row(a, 1));
        assertEquals("1.2 会计要素|视频已学0%|0/30分钟", row(a, 2));
        assertEquals("1.3 本章讲义|文档已学100%|已读", row(a, 3));
        assertEquals("第二章 会计核算", row(a, 4));
        assertEquals("2.2 本章练习|文档已学0%|未读", row(a, 6));
    }

    // Leaving while the details or the record are on their way shows no error; a recycled row drops its old section's progress
    @Test
    @SuppressWarnings("unchecked")
    public void leavingEarlyAndRecycledRows() throws Exception {
        ApiServer server = TestSupport.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), School_Online_DetailsAty.class)
                .putExtra("courseId", ApiServer.COURSE_ID);
        // The activity is built and destroyed inside crashesWhileHeld with the server. The
        // returned list must be empty and no toast may follow, so loads that end after the screen
        // has gone raise nothing.
        assertEquals(Collections.emptyList(), TestSupport.crashesWhileHeld(server,
                () -> Robolectric.buildActivity(School_Online_DetailsAty.class, intent).setup().pause().stop().destroy()));
        assertNull(ShadowToast.getTextOfLatestToast());

        ActivityController<School_Online_DetailsAty> c = open();
        RecyclerView rv = c.get().findViewById(R.id.recycler);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(1);
        ProgressBar progress = holder.itemView.findViewById(R.id.tvJDBFB);
        assertEquals(44, progress.getProgress());
        // Binding position 1's holder to position 2 acts as recycling. Section 1.2 has 0 minutes,
        // so the bar must fall from 44 to 0 rather than keep the old value.
        rv.getAdapter().onBindViewHolder(holder, 2);
        assertEquals(0, progress.getProgress());

        c.pause().stop();
        // With studyRecord cleared, the restarted screen must load the record again, and it is
        // torn down during that load.
        School_Online_DetailsAty.studyRecord = null;
        assertEquals(Collections.emptyList(), TestSupport.crashesWhileHeld(server,
                () -> c.restart().start().resume().pause().stop().destroy()));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // After the player: minutes the player reports for a section change its row and the summary when the screen shows again
    @Test
    public void playerTimeChangesSection() throws Exception {
        TestSupport.signIn();
        APP.isRememberTime = "1";
        ActivityController<School_Online_DetailsAty> c = open().pause().stop();
        TXMediaPlayerActivity p = TXMediaPlayerActivityTest.play(502).get();
        TXMediaPlayerActivityTest.idle(1000);
        TXMediaPlayerActivityTest.seek(p, 540000);
        TXMediaPlayerActivityTest.idle(5000);
        p.findViewById(R.id.max_back).performClick();
        // Waiting first for studyRecord to become null and then for it to be filled makes the
        // figures below come from a newly loaded record.
        TestSupport.waitFor(() -> School_Online_DetailsAty.studyRecord == null);
        School_Online_DetailsAty a = c.restart().start().resume().get();
        TestSupport.waitFor(() -> School_Online_DetailsAty.studyRecord != null);
        layout(a.findViewById(R.id.recycler));
        // Section 1.2 now has 10 of 30 minutes, 33.3%. The video total rises from 20 to 30
        // minutes, which is 0.5 hours and 30/135 = 22.2%.
        assertEquals("1.2 会计要素|视频已学33.3%|10/30分钟", row(a, 2));
        assertEquals("0.5", text(a, R.id.tvVideoStudyCnt));
        assertEquals("22.2%", text(a, R.id.tvVideoPrecent));
    }
}
