/*
 * Links each bound field of RequestionAct to its view in the layout and stops with an error if a
 * required view is missing. Clicks on the send text and the back image go to onViewClicked through
 * a debouncing listener. unbind clears the same fields so the activity no longer holds the views.
 */
package com.obdevo.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obdevo.app.R;

public class RequestionAct$$ViewBinder<T extends com.obdevo.app.ui.activity.RequestionAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.img_open_icon, "field 'imgOpenIcon'");
    target.imgOpenIcon = finder.castView(view, R.id.img_open_icon, "field 'imgOpenIcon'");
    view = finder.findRequiredView(source, R.id.edit_message, "field 'editMessage'");
    target.editMessage = finder.castView(view, R.id.edit_message, "field 'editMessage'");
    // This view is both a field and a click source; the debouncing listener drops a second tap in
    // quick succession, so a fast double tap does not call onViewClicked twice.
    view = finder.findRequiredView(source, R.id.tv_sendMsg, "field 'tvSendMsg' and method 'onViewClicked'");
    target.tvSendMsg = finder.castView(view, R.id.tv_sendMsg, "field 'tvSendMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_send, "field 'llSend'");
    target.llSend = finder.castView(view, R.id.ll_send, "field 'llSend'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the seven fields that bind set; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.recycler = null;
    target.imgOpenIcon = null;
    target.editMessage = null;
    target.tvSendMsg = null;
    target.llSend = null;
    target.refresh = null;
    target.imgBack = null;
  }
}
