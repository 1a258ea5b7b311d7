/*
 * Connects Notice_Act's annotated fields and click handler to its layout. bind looks up each
 * required view by id and casts it into the matching field. For the back arrow and the city label
 * it also installs a click listener that forwards to onViewClicked, which tells the two apart by
 * view id. unbind clears the same fields.
 */
package com.obdevo.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obdevo.app.R;

public class Notice_Act$$ViewBinder<T extends com.obdevo.app.ui.activity.Notice_Act> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a missing view or a view of the wrong type is
    // reported against that field.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.imgBack, "field 'imgBack'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one tap cannot finish the page or open the city picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_city, "field 'tvTitleCity'");
    target.tvTitleCity = finder.castView(view, R.id.tv_title_city, "field 'tvTitleCity'");
    view = finder.findRequiredView(source, R.id.img_title_examType, "field 'imgTitleExamType'");
    target.imgTitleExamType = finder.castView(view, R.id.img_title_examType, "field 'imgTitleExamType'");
    view = finder.findRequiredView(source, R.id.tv_title_examType, "field 'tvTitleExamType'");
    target.tvTitleExamType = finder.castView(view, R.id.tv_title_examType, "field 'tvTitleExamType'");
    view = finder.findRequiredView(source, R.id.tv_title_examDir, "field 'tvTitleExamDir' and method 'onViewClicked'");
    target.tvTitleExamDir = finder.castView(view, R.id.tv_title_examDir, "field 'tvTitleExamDir'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_title_Type, "field 'llTitleType'");
    target.llTitleType = finder.castView(view, R.id.ll_title_Type, "field 'llTitleType'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.recycler = null;
    target.imgBack = null;
    target.tvTitleCity = null;
    target.imgTitleExamType = null;
    target.tvTitleExamType = null;
    target.tvTitleExamDir = null;
    target.llTitleType = null;
  }
}
