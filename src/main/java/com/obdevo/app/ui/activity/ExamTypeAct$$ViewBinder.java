/*
 * Connects ExamTypeAct's title and recycler fields to views found by id in source, casting each to
 * its field type. Both views must exist, and unbind sets the two fields back to null.
 */
package com.obdevo.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obdevo.app.R;

public class ExamTypeAct$$ViewBinder<T extends com.obdevo.app.ui.activity.ExamTypeAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.recycler = null;
  }
}
