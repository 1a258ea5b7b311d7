/*
 * Tests the question-and-answer screen, which holds two fragments, "my questions" and "all
 * questions", with two tab TextViews to switch between them. The exam type is set to EXAM_TYPE_2
 * before launch, so the title and both lists use that type. The tabs are read from the fragment
 * manager in the order they were added. Clicks are followed by idling the main looper so that
 * fragment transactions and posted work finish before the checks.
 */
package com.obdevo.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.TestSupport;
import com.obdevo.app.ui.fragment.AllRequestionFragment;
import com.obdevo.app.ui.fragment.MyRequestionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AnswerAndQuesitionActTest {

    private AnswerAndQuesitionAct act;
    private List<Fragment> tabs;

    @Before
    public void start() throws Exception {
        TestSupport.signIn();
        // signIn sets EXAM_TYPE_1 and its name. Switching only the type here lets
        // opensOnMyQuestions show that the screen rewrites APP.examName from APP.examType.
        APP.examType = ApiServer.EXAM_TYPE_2;
        act = Robolectric.buildActivity(AnswerAndQuesitionAct.class,
                new Intent(RuntimeEnvironment.getApplication(), AnswerAndQuesitionAct.class)).setup().get();
        // getFragments returns the fragments in the order they were added, giving index 0 as
        // MyRequestionFragment and index 1 as AllRequestionFragment.
        tabs = act.getSupportFragmentManager().getFragments();
    }

    private void click(int id) {
        act.findViewById(id).performClick();
        // Showing and hiding a fragment goes through a transaction that runs on the looper, so
        // isHidden is only current after idling.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The tab backgrounds must be GradientDrawables, or this cast fails. The fill is read as the
     * default colour of the drawable's colour state list.
     */
    private static int fill(View tab) {
        return ((GradientDrawable) tab.getBackground()).getColor().getDefaultColor();
    }

    // The title names APP.examType's exam type; "my questions" shows, both lists load that type.
    @Test
    public void opensOnMyQuestions() throws Exception {
        assertEquals("中级会计", ((TextView) act.findViewById(R.id.tv_title_examDir)).getText().toString());
        assertEquals("中级会计", APP.examName);
        assertTrue(tabs.get(0) instanceof MyRequestionFragment);
        assertTrue(tabs.get(1) instanceof AllRequestionFragment);
        assertFalse(tabs.get(0).isHidden());
        assertTrue(tabs.get(1).isHidden());
        RecyclerView mine = (RecyclerView) tabs.get(0).getView().findViewById(R.id.recyclerMyQuestion);
        // Both fragments use the same RecyclerView id, so each lookup is scoped to that fragment's
        // own view.
        RecyclerView all = (RecyclerView) tabs.get(1).getView().findViewById(R.id.recyclerMyQuestion);
        // With the seeded data for EXAM_TYPE_2, the user has 1 question and 2 exist in total. The
        // lists load on other threads, hence the polling.
        TestSupport.waitFor(() -> mine.getAdapter().getItemCount() == 1 && all.getAdapter().getItemCount() == 2);
    }

    // Each tab shows its fragment, hides the other and takes the selected style (app colour on white).
    @Test
    public void tabsSwitchAndRestyle() {
        TextView my = (TextView) act.findViewById(R.id.tvMyRequestion);
        TextView all = (TextView) act.findViewById(R.id.tvAllRequestion);
        int app = act.getResources().getColor(R.color.colorAPP), white = act.getResources().getColor(R.color.colorWhite);
        // The selected tab takes colorAPP text on a white fill. The other tab takes the reverse,
        // white text on a colorAPP fill.
        click(R.id.tvAllRequestion);
        assertTrue(tabs.get(0).isHidden());
        assertFalse(tabs.get(1).isHidden());
        assertEquals(app, all.getCurrentTextColor());
        assertEquals(white, fill(all));
        assertEquals(white, my.getCurrentTextColor());
        assertEquals(app, fill(my));
        click(R.id.tvMyRequestion);
        assertFalse(tabs.get(0).isHidden());
        assertTrue(tabs.get(1).isHidden());
        assertEquals(app, my.getCurrentTextColor());
        assertEquals(white, fill(my));
        assertEquals(white, all.getCurrentTextColor());
        assertEquals(app, fill(all));
    }

    // The title opens ExamTypeAct; the back image closes the screen.
    @Test
    public void titleOpensExamTypesAndBackFinishes() {
        click(R.id.tv_title_examDir);
        // getNextStartedActivity pops the recorded intent. The screen stays open after the title
        // opens ExamTypeAct.
        assertEquals(ExamTypeAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertFalse(act.isFinishing());
        click(R.id.imgBack);
        assertTrue(act.isFinishing());
    }
}
