/*
 * The model reads the window display and fills a pager with the given image ids; the view adds
 * nothing to BaseView.
 */
package com.obdevo.app.contract;

import com.garraro.Jbase.BaseView;
import com.garraro.Jview.JviewPager;

public interface WelcomeContract {
    interface Model {
        void getWindowDisplay();

        void addPagerImages(JviewPager viewPager, int[] imgs);
    }

    interface View extends BaseView {
    }
}
