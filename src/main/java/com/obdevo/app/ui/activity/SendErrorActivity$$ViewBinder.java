/*
 * Binds each annotated view of a SendErrorActivity to its field and routes clicks from the submit
 * button and the five radio buttons to the activity's onClick. bind runs a fixed find, cast and
 * assign sequence against the supplied source. unbind clears the same eleven fields, so the two
 * lists must stay in step whenever a bound view is added or removed.
 */
package com.obdevo.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obdevo.app.R;

/**
 * Generic over T so subclasses of SendErrorActivity reuse this binder; it writes the fields
 * directly, so those fields must stay non-private in the activity.
 */
public class SendErrorActivity$$ViewBinder<T extends SendErrorActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from the source's layout, and the quoted text
   * names the field in that error; castView then casts to the field's declared type, so a layout
   * widget of the wrong class fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'contentMsg'");
    target.contentMsg = finder.castView(view, R.id.et_content, "field 'contentMsg'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.tv_submit, "field 'btnSubmit'");
    // The debouncing listener makes a fast double tap on submit reach onClick once rather than
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.error_type, "field 'error_type'");
    target.error_type = finder.castView(view, R.id.error_type, "field 'error_type'");
    // onClick's switch handles only the submit id, so for the radio buttons their checked state is
    // left to the widgets themselves.
    view = finder.findRequiredView(source, R.id.btn_1, "field 'btn_1' and method 'onClick'");
    target.btn_1 = finder.castView(view, R.id.btn_1, "field 'btn_1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_2, "field 'btn_2' and method 'onClick'");
    target.btn_2 = finder.castView(view, R.id.btn_2, "field 'btn_2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_3, "field 'btn_3' and method 'onClick'");
    target.btn_3 = finder.castView(view, R.id.btn_3, "field 'btn_3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_4, "field 'btn_4' and method 'onClick'");
    target.btn_4 = finder.castView(view, R.id.btn_4, "field 'btn_4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_5, "field 'btn_5' and method 'onClick'");
    target.btn_5 = finder.castView(view, R.id.btn_5, "field 'btn_5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_maxNum, "field 'tv_maxNum'");
    target.tv_maxNum = finder.castView(view, R.id.tv_maxNum, "field 'tv_maxNum'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
  }

  /**
   * Nulls every field set in bind so the activity stops referencing the views; the click listeners
   * set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.contentMsg = null;
    target.btnSubmit = null;
    target.error_type = null;
    target.btn_1 = null;
    target.btn_2 = null;
    target.btn_3 = null;
    target.btn_4 = null;
    target.btn_5 = null;
    target.tv_maxNum = null;
    target.mTitle = null;
  }
}
