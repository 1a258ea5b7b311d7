/*
 * Binds the activity's four views by id into its fields and routes clicks on each one to
 * onViewClicked through debouncing listeners, while unbind clears the fields again. Every view is
 * looked up as required, so a layout that lacks any of these ids makes binding fail. The
 * description string names the field and method involved. The target type is generic, so
 * subclasses of the activity bind through the same code.
 */
package com.obdevo.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obdevo.app.R;

public class AnswerAndQuesitionAct$$ViewBinder<T extends AnswerAndQuesitionAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view reference serves both the field cast and the listener, so each id gets exactly
    // one listener, and onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.imgBack, "field 'imgBack'");
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a rapid
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMyRequestion, "field 'tvMyRequestion' and method 'onViewClicked'");
    target.tvMyRequestion = finder.castView(view, R.id.tvMyRequestion, "field 'tvMyRequestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAllRequestion, "field 'tvAllRequestion' and method 'onViewClicked'");
    target.tvAllRequestion = finder.castView(view, R.id.tvAllRequestion, "field 'tvAllRequestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resource id tv_title_examDir binds to the field tvTitleExamDir, and the message names
    // the field rather than the id.
    view = finder.findRequiredView(source, R.id.tv_title_examDir, "field 'tvTitleExamDir' and method 'onViewClicked'");
    target.tvTitleExamDir = finder.castView(view, R.id.tv_title_examDir, "field 'tvTitleExamDir'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay attached to the views and still hold
    // the target.
    target.imgBack = null;
    target.tvMyRequestion = null;
    target.tvAllRequestion = null;
    target.tvTitleExamDir = null;
  }
}
