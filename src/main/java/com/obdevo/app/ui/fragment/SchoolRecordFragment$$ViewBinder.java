/*
 * Binds the eight view fields of SchoolRecordFragment to views in a given source by resource id,
 * and clears them again. bind looks up each id through the ButterKnife finder, which throws with
 * the quoted field description when a required view is absent, and casts the view to the field's
 * type. unbind sets the same eight fields to null, so the two methods must list the same fields,
 * and bind must run before any code reads them.
 */
package com.obdevo.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obdevo.app.R;

public class SchoolRecordFragment$$ViewBinder<T extends SchoolRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvVideoStudyCnt, "field 'tvVideoStudyCnt'");
    target.tvVideoStudyCnt = finder.castView(view, R.id.tvVideoStudyCnt, "field 'tvVideoStudyCnt'");
    view = finder.findRequiredView(source, R.id.tvVideototalCnt, "field 'tvVideototalCnt'");
    target.tvVideototalCnt = finder.castView(view, R.id.tvVideototalCnt, "field 'tvVideototalCnt'");
    view = finder.findRequiredView(source, R.id.tvVideoPrecent, "field 'tvVideoPrecent'");
    target.tvVideoPrecent = finder.castView(view, R.id.tvVideoPrecent, "field 'tvVideoPrecent'");
    view = finder.findRequiredView(source, R.id.tvTextStudyCnt, "field 'tvTextStudyCnt'");
    target.tvTextStudyCnt = finder.castView(view, R.id.tvTextStudyCnt, "field 'tvTextStudyCnt'");
    view = finder.findRequiredView(source, R.id.tvTextTotalCnt, "field 'tvTextTotalCnt'");
    target.tvTextTotalCnt = finder.castView(view, R.id.tvTextTotalCnt, "field 'tvTextTotalCnt'");
    view = finder.findRequiredView(source, R.id.tvTextPrecent, "field 'tvTextPrecent'");
    target.tvTextPrecent = finder.castView(view, R.id.tvTextPrecent, "field 'tvTextPrecent'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    // The field is named tips, but the view id is tv_tips, so the description names the field
    // rather than the id.
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tv_tips, "field 'tips'");
  }

  @Override public void unbind(T target) {
    target.tvVideoStudyCnt = null;
    target.tvVideototalCnt = null;
    target.tvVideoPrecent = null;
    target.tvTextStudyCnt = null;
    target.tvTextTotalCnt = null;
    target.tvTextPrecent = null;
    target.recycler = null;
    target.tips = null;
  }
}
