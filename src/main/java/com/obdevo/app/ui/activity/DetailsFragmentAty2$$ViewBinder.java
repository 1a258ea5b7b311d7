/*
 * Sets the activity's title view when ButterKnife.bind runs and clears it again on unbind.
 */
package com.obdevo.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obdevo.app.R;

public class DetailsFragmentAty2$$ViewBinder<T extends com.obdevo.app.ui.activity.DetailsFragmentAty2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails when R.id.title is missing from the layout and names the field in its message.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
  }
}
