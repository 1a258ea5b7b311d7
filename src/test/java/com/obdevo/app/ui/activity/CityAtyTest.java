/*
 * Tests CityAty, which loads provinces from the server and lists each province row followed by its
 * cities. A tap on a city stores its code, makes it the address name, and finishes with RESULT_OK.
 */
package com.obdevo.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garraro.Jview.JtitleView;
import com.obdevo.app.APP;
import com.obdevo.app.R;
import com.obdevo.app.TestSupport;
import com.obdevo.app.utils.HTTPutils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CityAtyTest {

    @Test
    public void listsProvincesWithCitiesAndTapSavesTheCity() throws Exception {
        TestSupport.signIn();
        CityAty aty = Robolectric.buildActivity(CityAty.class, new Intent(RuntimeEnvironment.getApplication(), CityAty.class)).setup().get();
        RecyclerView recycler = aty.findViewById(R.id.recycler_city);
        // The list loads on another thread, so the test polls until all 10 rows are in. Only the
        // first nine are checked by text.
        TestSupport.waitFor(() -> recycler.getAdapter().getItemCount() == 10);
        assertEquals("选择城市", ((TextView) ((JtitleView) aty.findViewById(R.id.title)).getChildAt(0)).getText().toString());
        // Without an explicit measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        String[] rows = {"北京市", "北京市", "上海市", "上海市", "广东省", "广州市", "深圳市", "浙江省", "杭州市"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], ((TextView) recycler.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }
        // The loaded provinces are also kept on APP, four of them here.
        assertEquals(4, APP.provinceBeanList.size());

        // Position 8 is "杭州市", whose code the tap saves as "330100".
        recycler.findViewHolderForAdapterPosition(8).itemView.performClick();
        assertEquals("330100", APP.shared.getString(HTTPutils.CITY_CODE, ""));
        assertEquals("杭州市", HTTPutils.getAddressName());
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        assertTrue(aty.isFinishing());
    }
}
