/*
 * Connects OnLineDesignAct's fields to its layout. bind finds each required view by id and casts
 * it into its field. It gives the three switch images (imgOpen, imgNot and shouYe) debounced click
 * listeners that all forward to the single onViewClicked, which tells them apart by view id.
 * unbind nulls the fields.
 */
package com.obdevo.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obdevo.app.R;

public class OnLineDesignAct$$ViewBinder<T extends com.obdevo.app.ui.activity.OnLineDesignAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tvText, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tvText, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.imgOpen, "field 'imgOpen' and method 'onViewClicked'");
    target.imgOpen = finder.castView(view, R.id.imgOpen, "field 'imgOpen'");
    // Debouncing drops a repeat tap that arrives before the first one is handled, so one tap flips
    // a switch and sends its request only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imgNot, "field 'imgNot' and method 'onViewClicked'");
    target.imgNot = finder.castView(view, R.id.imgNot, "field 'imgNot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.shouYe, "field 'shouYe' and method 'onViewClicked'");
    target.shouYe = finder.castView(view, R.id.shouYe, "field 'shouYe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are released; the listeners on the three images stay attached.
    target.title = null;
    target.tvText = null;
    target.imgOpen = null;
    target.imgNot = null;
    target.shouYe = null;
  }
}
