/*
 * Looks up each required view of the fragment's layout by id, casts it to the field's declared
 * type and stores it on the target, then wires the question button's clicks to the target's
 * onViewClicked. unbind clears the same six fields so the fragment keeps no views after its view
 * is gone.
 */
package com.obdevo.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obdevo.app.R;

public class MyRequestionFragment$$ViewBinder<T extends com.obdevo.app.ui.fragment.MyRequestionFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // every field here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.recyclerMyQuestion, "field 'recyclerMyQuestion'");
    target.recyclerMyQuestion = finder.castView(view, R.id.recyclerMyQuestion, "field 'recyclerMyQuestion'");
    view = finder.findRequiredView(source, R.id.smartRefresh, "field 'smartRefresh'");
    target.smartRefresh = finder.castView(view, R.id.smartRefresh, "field 'smartRefresh'");
    view = finder.findRequiredView(source, R.id.imgSearch, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.imgSearch, "field 'imgSearch'");
    view = finder.findRequiredView(source, R.id.edSerch, "field 'edSerch'");
    target.edSerch = finder.castView(view, R.id.edSerch, "field 'edSerch'");
    view = finder.findRequiredView(source, R.id.imgCance, "field 'imgCance'");
    target.imgCance = finder.castView(view, R.id.imgCance, "field 'imgCance'");
    // The description names both the field and the click method because this one view is used for
    // both.
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so one tap posts one question.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerMyQuestion = null;
    target.smartRefresh = null;
    target.imgSearch = null;
    target.edSerch = null;
    target.imgCance = null;
    target.tvSearch = null;
  }
}
