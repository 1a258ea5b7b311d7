/*
 * Wires AllRequestionFragment to its layout through ButterKnife. bind finds the recycler view, the
 * refresh layout and the search field by id, casts each to its field's type and stores it on the
 * target. It then attaches one click listener to each of three views, and all three call
 * target.onViewClicked. unbind clears only the three fields; the click listeners stay on their
 * views.
 */
package com.obdevo.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obdevo.app.R;

public class AllRequestionFragment$$ViewBinder<T extends AllRequestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the given description when the id is absent,
    // so a layout missing any of these views stops binding at that point.
    view = finder.findRequiredView(source, R.id.recyclerMyQuestion, "field 'recyclerMyQuestion'");
    target.recyclerMyQuestion = finder.castView(view, R.id.recyclerMyQuestion, "field 'recyclerMyQuestion'");
    view = finder.findRequiredView(source, R.id.smartRefresh, "field 'smartRefresh'");
    target.smartRefresh = finder.castView(view, R.id.smartRefresh, "field 'smartRefresh'");
    view = finder.findRequiredView(source, R.id.edSerch, "field 'edSerch'");
    target.edSerch = finder.castView(view, R.id.edSerch, "field 'edSerch'");
    view = finder.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    // DebouncingOnClickListener drops taps that arrive before an earlier one has been handled. It
    // passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgSearch, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgCance, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerMyQuestion = null;
    target.smartRefresh = null;
    target.edSerch = null;
  }
}
