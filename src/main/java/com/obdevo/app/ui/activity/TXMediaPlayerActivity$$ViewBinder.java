/*
 * Connects the player screen's layout to its activity. bind looks up each view by id in source,
 * casts it and stores it in the target's field. It then attaches a click listener to eleven of
 * those views, and each listener forwards to the activity's single onClick. unbind clears the
 * twenty fields that bind filled. bind must run before the activity touches any of these fields.
 */
package com.obdevo.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obdevo.app.R;

/**
 * T is bounded by the player activity so the field writes below can reach its package-private view
 * fields from this same package.
 */
public class TXMediaPlayerActivity$$ViewBinder<T extends com.obdevo.app.ui.activity.TXMediaPlayerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and stored before the next one. If an id fails partway through, the
   * fields written before it stay set and the later ones stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id.
    // castView does the same when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.video_layout, "field 'videoLayout'");
    target.videoLayout = finder.castView(view, R.id.video_layout, "field 'videoLayout'");
    view = finder.findRequiredView(source, R.id.chronometer1, "field 'ch'");
    target.ch = finder.castView(view, R.id.chronometer1, "field 'ch'");
    view = finder.findRequiredView(source, R.id.max_back, "field 'mMaxBack'");
    target.mMaxBack = finder.castView(view, R.id.max_back, "field 'mMaxBack'");
    view = finder.findRequiredView(source, R.id.speedLayout, "field 'speedLayout'");
    target.speedLayout = finder.castView(view, R.id.speedLayout, "field 'speedLayout'");
    view = finder.findRequiredView(source, R.id.qualityLayout, "field 'qualityLayout'");
    target.qualityLayout = finder.castView(view, R.id.qualityLayout, "field 'qualityLayout'");
    // The description names both the field and the click method, so a missing id points at both
    // uses.
    view = finder.findRequiredView(source, R.id.speed_1_0, "field 'speed_1_0' and method 'onClick'");
    target.speed_1_0 = finder.castView(view, R.id.speed_1_0, "field 'speed_1_0'");
    // The debouncing listener drops a click that follows another too closely. Every accepted click
    // goes to the one onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.speed_1_25, "field 'speed_1_25' and method 'onClick'");
    target.speed_1_25 = finder.castView(view, R.id.speed_1_25, "field 'speed_1_25'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.speed_1_5, "field 'speed_1_5' and method 'onClick'");
    target.speed_1_5 = finder.castView(view, R.id.speed_1_5, "field 'speed_1_5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.speed_1_75, "field 'speed_1_75' and method 'onClick'");
    target.speed_1_75 = finder.castView(view, R.id.speed_1_75, "field 'speed_1_75'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.speed_2_0, "field 'speed_2_0' and method 'onClick'");
    target.speed_2_0 = finder.castView(view, R.id.speed_2_0, "field 'speed_2_0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.speed_now, "field 'speed_now' and method 'onClick'");
    target.speed_now = finder.castView(view, R.id.speed_now, "field 'speed_now'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quality_low, "field 'qualityLow' and method 'onClick'");
    target.qualityLow = finder.castView(view, R.id.quality_low, "field 'qualityLow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quality_medium, "field 'qualityMedium' and method 'onClick'");
    target.qualityMedium = finder.castView(view, R.id.quality_medium, "field 'qualityMedium'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quality_high, "field 'qualityHigh' and method 'onClick'");
    target.qualityHigh = finder.castView(view, R.id.quality_high, "field 'qualityHigh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_quality, "field 'imgQuality' and method 'onClick'");
    target.imgQuality = finder.castView(view, R.id.img_quality, "field 'imgQuality'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_pause, "field 'imgPause' and method 'onClick'");
    target.imgPause = finder.castView(view, R.id.img_pause, "field 'imgPause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seek bar, time label and control bar get no listener here. The seek bar's listener is
    // set in onCreate.
    view = finder.findRequiredView(source, R.id.seek_max, "field 'mSeekMax'");
    target.mSeekMax = finder.castView(view, R.id.seek_max, "field 'mSeekMax'");
    view = finder.findRequiredView(source, R.id.video_time, "field 'videoTime'");
    target.videoTime = finder.castView(view, R.id.video_time, "field 'videoTime'");
    view = finder.findRequiredView(source, R.id.rela_maxShowBtn, "field 'mRelaMaxShowBtn'");
    target.mRelaMaxShowBtn = finder.castView(view, R.id.rela_maxShowBtn, "field 'mRelaMaxShowBtn'");
  }

  /**
   * Only the fields are cleared. The click listeners stay attached to the views and still hold the
   * target.
   */
  @Override public void unbind(T target) {
    target.videoView = null;
    target.videoLayout = null;
    target.ch = null;
    target.mMaxBack = null;
    target.speedLayout = null;
    target.qualityLayout = null;
    target.speed_1_0 = null;
    target.speed_1_25 = null;
    target.speed_1_5 = null;
    target.speed_1_75 = null;
    target.speed_2_0 = null;
    target.speed_now = null;
    target.qualityLow = null;
    target.qualityMedium = null;
    target.qualityHigh = null;
    target.imgQuality = null;
    target.imgPause = null;
    target.mSeekMax = null;
    target.videoTime = null;
    target.mRelaMaxShowBtn = null;
  }
}
