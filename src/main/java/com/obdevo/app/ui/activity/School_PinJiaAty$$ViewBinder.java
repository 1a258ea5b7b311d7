/*
 * Wires the School_PinJiaAty fields to their views for ButterKnife: each bound field is looked up
 * by id in the source, cast to its declared type and stored on the target. The five star images
 * and the save button also get click listeners that all forward to the activity's single onClick.
 * unbind clears the same fields so the activity no longer holds its views.
 */
package com.obdevo.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obdevo.app.R;

public class School_PinJiaAty$$ViewBinder<T extends School_PinJiaAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the id is absent from the layout; the quoted text
    // only names the field in that error.
    view = finder.findRequiredView(source, R.id.img_topBG, "field 'mImgTopBG'");
    target.mImgTopBG = finder.castView(view, R.id.img_topBG, "field 'mImgTopBG'");
    view = finder.findRequiredView(source, R.id.tv_toVideo, "field 'mTvToVideo'");
    target.mTvToVideo = finder.castView(view, R.id.tv_toVideo, "field 'mTvToVideo'");
    view = finder.findRequiredView(source, R.id.ll_top_toSign, "field 'mLiTopToSign'");
    target.mLiTopToSign = finder.castView(view, R.id.ll_top_toSign, "field 'mLiTopToSign'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_isVip, "field 'tvIsVip'");
    target.tvIsVip = finder.castView(view, R.id.tv_isVip, "field 'tvIsVip'");
    view = finder.findRequiredView(source, R.id.tvSectionCount, "field 'tvSectionCount'");
    target.tvSectionCount = finder.castView(view, R.id.tvSectionCount, "field 'tvSectionCount'");
    view = finder.findRequiredView(source, R.id.tv_maxNum, "field 'tv_maxNum'");
    target.tv_maxNum = finder.castView(view, R.id.tv_maxNum, "field 'tv_maxNum'");
    // The save button is both stored as coursePJ and given a click handler, so its description
    // mentions the method too.
    view = finder.findRequiredView(source, R.id.savePinJia, "field 'coursePJ' and method 'onClick'");
    target.coursePJ = finder.castView(view, R.id.savePinJia, "field 'coursePJ'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap on save sends one request.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each star forwards to the same onClick as save; the activity tells them apart by view id.
    view = finder.findRequiredView(source, R.id.pingjia1, "field 'pingjia1' and method 'onClick'");
    target.pingjia1 = finder.castView(view, R.id.pingjia1, "field 'pingjia1'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pingjia2, "field 'pingjia2' and method 'onClick'");
    target.pingjia2 = finder.castView(view, R.id.pingjia2, "field 'pingjia2'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pingjia3, "field 'pingjia3' and method 'onClick'");
    target.pingjia3 = finder.castView(view, R.id.pingjia3, "field 'pingjia3'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pingjia4, "field 'pingjia4' and method 'onClick'");
    target.pingjia4 = finder.castView(view, R.id.pingjia4, "field 'pingjia4'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pingjia5, "field 'pingjia5' and method 'onClick'");
    target.pingjia5 = finder.castView(view, R.id.pingjia5, "field 'pingjia5'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The comment box gets no listener here; its TextWatcher is attached in onCreate.
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views
    // themselves.
    target.mImgTopBG = null;
    target.mTvToVideo = null;
    target.mLiTopToSign = null;
    target.title = null;
    target.imgHead = null;
    target.tvTitle = null;
    target.tvIsVip = null;
    target.tvSectionCount = null;
    target.tv_maxNum = null;
    target.coursePJ = null;
    target.pingjia1 = null;
    target.pingjia2 = null;
    target.pingjia3 = null;
    target.pingjia4 = null;
    target.pingjia5 = null;
    target.et_content = null;
  }
}
