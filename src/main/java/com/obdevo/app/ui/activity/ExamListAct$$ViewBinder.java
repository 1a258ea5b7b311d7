/*
 * Connects ExamListAct's annotated fields to its layout. bind looks up each view by id in source,
 * casts it to the field's type and stores it on target; unbind sets all seven fields back to null.
 * The back button and the exam-directory text also get click listeners that forward to
 * target.onViewClicked, debounced so a rapid repeat tap is dropped.
 */
package com.obdevo.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obdevo.app.R;

public class ExamListAct$$ViewBinder<T extends com.obdevo.app.ui.activity.ExamListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView rejects a missing id and names the field in its message, so a layout
    // lacking any of these views fails at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.imgBack, "field 'imgBack'");
    // Only the two ids listed in @OnClick get listeners, and both pass the clicked view along so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_title_Type, "field 'llTitleType'");
    target.llTitleType = finder.castView(view, R.id.ll_title_Type, "field 'llTitleType'");
  }

  @Override
  public void unbind(T target) {
    // After unbinding the activity no longer holds its views, and any later read of these fields
    // sees null.
    target.recycler = null;
    target.imgBack = null;
    target.tvTitleCity = null;
    target.imgTitleExamType = null;
    target.tvTitleExamType = null;
    target.tvTitleExamDir = null;
    target.llTitleType = null;
  }
}
