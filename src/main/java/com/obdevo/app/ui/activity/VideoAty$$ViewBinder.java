/*
 * Wires the views of a VideoAty layout into the activity's fields and routes taps on ten of them
 * to the activity's one onClick method. bind finds each view by resource id in source through the
 * ButterKnife Finder, casts it to the field's type and assigns it, attaching a debouncing click
 * listener where the description names onClick. unbind sets the same 45 fields back to null. bind
 * must run before the activity reads any of these fields, and after unbind they are null again
 * until the next bind.
 */
package com.obdevo.app.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gensee.view.ChatEditText;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.obdevo.app.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Generic over subclasses of VideoAty, so one binder serves the activity and any subclass; since
 * it assigns the fields directly from another class, each field it writes must be visible to this
 * package, not private.
 */
public class VideoAty$$ViewBinder<T extends VideoAty> implements ButterKnife.ViewBinder<T> {
   /**
    * Lookups run strictly in the written order, so if a view is missing or has another type the
    * Finder throws at that step, leaving earlier fields assigned, later fields unassigned and no
    * later listener attached. source is only ever handed to the Finder, which decides how to
    * search it. target is final so the anonymous listeners below can capture it.
    */
   public void bind(ButterKnife.Finder finder, final T target, Object source) {
      // findRequiredView searches source for the id, and the description string is what the Finder
      // uses to name the field in its error; castView then checks the view against the field's
      // type, e.g. Top_video must be a GSVideoView or castView fails.
      View view = (View)finder.findRequiredView(source, R.id.Top_video, "field 'mTopVideo'");
      target.mTopVideo = (GSVideoView)finder.castView(view, R.id.Top_video, "field 'mTopVideo'");
      view = (View)finder.findRequiredView(source, R.id.Top_doc, "field 'mTopDoc'");
      target.mTopDoc = (GSDocViewGx)finder.castView(view, R.id.Top_doc, "field 'mTopDoc'");
      view = (View)finder.findRequiredView(source, R.id.small_video, "field 'mSmallVideo'");
      target.mSmallVideo = (GSVideoView)finder.castView(view, R.id.small_video, "field 'mSmallVideo'");
      view = (View)finder.findRequiredView(source, R.id.small_doc, "field 'mSmallDoc'");
      target.mSmallDoc = (GSDocViewGx)finder.castView(view, R.id.small_doc, "field 'mSmallDoc'");
      view = (View)finder.findRequiredView(source, R.id.tv_caching, "field 'mTvCaching'");
      target.mTvCaching = (TextView)finder.castView(view, R.id.tv_caching, "field 'mTvCaching'");
      view = (View)finder.findRequiredView(source, R.id.pdfViewPage, "field 'pdfViewPage'");
      target.pdfViewPage = (TextView)finder.castView(view, R.id.pdfViewPage, "field 'pdfViewPage'");
      view = (View)finder.findRequiredView(source, R.id.noPdf, "field 'noPdf'");
      target.noPdf = (TextView)finder.castView(view, R.id.noPdf, "field 'noPdf'");
      view = (View)finder.findRequiredView(source, R.id.max_video, "field 'mMaxVideo'");
      target.mMaxVideo = (GSVideoView)finder.castView(view, R.id.max_video, "field 'mMaxVideo'");
      view = (View)finder.findRequiredView(source, R.id.max_doc, "field 'mMaxDoc'");
      target.mMaxDoc = (GSDocViewGx)finder.castView(view, R.id.max_doc, "field 'mMaxDoc'");
      view = (View)finder.findRequiredView(source, R.id.bottom_video, "field 'mBottomVideo'");
      target.mBottomVideo = (GSVideoView)finder.castView(view, R.id.bottom_video, "field 'mBottomVideo'");
      view = (View)finder.findRequiredView(source, R.id.bottom_doc, "field 'mBottomDoc'");
      target.mBottomDoc = (GSDocViewGx)finder.castView(view, R.id.bottom_doc, "field 'mBottomDoc'");
      view = (View)finder.findRequiredView(source, R.id.rela_max, "field 'mRelaMax'");
      target.mRelaMax = (AutoRelativeLayout)finder.castView(view, R.id.rela_max, "field 'mRelaMax'");
      view = (View)finder.findRequiredView(source, R.id.rela_min, "field 'mRelaMin'");
      target.mRelaMin = (AutoRelativeLayout)finder.castView(view, R.id.rela_min, "field 'mRelaMin'");
      view = (View)finder.findRequiredView(source, R.id.tv_people, "field 'mTvPeople'");
      target.mTvPeople = (TextView)finder.castView(view, R.id.tv_people, "field 'mTvPeople'");
      view = (View)finder.findRequiredView(source, R.id.tv_pause, "field 'mTvPause'");
      target.mTvPause = (TextView)finder.castView(view, R.id.tv_pause, "field 'mTvPause'");
      // The description names the method too because this view also gets a click listener right
      // after the field is assigned.
      view = (View)finder.findRequiredView(source, R.id.tv_sendMsg, "field 'mTvSendMsg' and method 'onClick'");
      target.mTvSendMsg = (TextView)finder.castView(view, R.id.tv_sendMsg, "field 'mTvSendMsg'");
      // The listener must be set before the next lookup reassigns view; placed after it, the
      // listener would land on the wrong widget. All ten listeners call the same target.onClick,
      // passing the clicked view as the argument.
      view.setOnClickListener(new DebouncingOnClickListener() {
         // ButterKnife's debouncing listener ignores clicks that arrive before its posted
         // re-enable runs, so a fast double tap reaches onClick once.
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      // Only the RecyclerView reference is stored; this binder sets no adapter or layout manager
      // on it.
      view = (View)finder.findRequiredView(source, R.id.rv_message, "field 'mRvMessage'");
      target.mRvMessage = (RecyclerView)finder.castView(view, R.id.rv_message, "field 'mRvMessage'");
      view = (View)finder.findRequiredView(source, R.id.edit_message, "field 'mEditMessage'");
      target.mEditMessage = (ChatEditText)finder.castView(view, R.id.edit_message, "field 'mEditMessage'");
      view = (View)finder.findRequiredView(source, R.id.seek_min, "field 'mSeekMin'");
      target.mSeekMin = (SeekBar)finder.castView(view, R.id.seek_min, "field 'mSeekMin'");
      view = (View)finder.findRequiredView(source, R.id.seek_max, "field 'mSeekMax'");
      target.mSeekMax = (SeekBar)finder.castView(view, R.id.seek_max, "field 'mSeekMax'");
      view = (View)finder.findRequiredView(source, R.id.rela_top, "field 'mRelaTop'");
      target.mRelaTop = (AutoRelativeLayout)finder.castView(view, R.id.rela_top, "field 'mRelaTop'");
      view = (View)finder.findRequiredView(source, R.id.rela_maxShow, "field 'mRelaMaxShow'");
      target.mRelaMaxShow = (AutoRelativeLayout)finder.castView(view, R.id.rela_maxShow, "field 'mRelaMaxShow'");
      view = (View)finder.findRequiredView(source, R.id.img_change, "field 'mImgChange' and method 'onClick'");
      target.mImgChange = (ImageView)finder.castView(view, R.id.img_change, "field 'mImgChange'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      // tv_max and, below, tv_min are cast to ImageView, not TextView, so the layout must declare
      // an ImageView or subclass under these ids or castView throws.
      view = (View)finder.findRequiredView(source, R.id.tv_max, "field 'mTvMax' and method 'onClick'");
      target.mTvMax = (ImageView)finder.castView(view, R.id.tv_max, "field 'mTvMax'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      view = (View)finder.findRequiredView(source, R.id.img_max_change, "field 'mImgMaxChange' and method 'onClick'");
      target.mImgMaxChange = (ImageView)finder.castView(view, R.id.img_max_change, "field 'mImgMaxChange'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      view = (View)finder.findRequiredView(source, R.id.tv_min, "field 'mTvMin' and method 'onClick'");
      target.mTvMin = (ImageView)finder.castView(view, R.id.tv_min, "field 'mTvMin'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      // The two back images are bound as fields only; no click listener is set on them here.
      view = (View)finder.findRequiredView(source, R.id.top_back, "field 'mTopBack'");
      target.mTopBack = (ImageView)finder.castView(view, R.id.top_back, "field 'mTopBack'");
      view = (View)finder.findRequiredView(source, R.id.max_back, "field 'mMaxBack'");
      target.mMaxBack = (ImageView)finder.castView(view, R.id.max_back, "field 'mMaxBack'");
      view = (View)finder.findRequiredView(source, R.id.rela_topShowBtn, "field 'mRelaTopShowBtn'");
      target.mRelaTopShowBtn = (AutoRelativeLayout)finder.castView(view, R.id.rela_topShowBtn, "field 'mRelaTopShowBtn'");
      view = (View)finder.findRequiredView(source, R.id.rela_maxShowBtn, "field 'mRelaMaxShowBtn'");
      target.mRelaMaxShowBtn = (AutoRelativeLayout)finder.castView(view, R.id.rela_maxShowBtn, "field 'mRelaMaxShowBtn'");
      view = (View)finder.findRequiredView(source, R.id.rv_icon, "field 'mRvIcon'");
      target.mRvIcon = (RecyclerView)finder.castView(view, R.id.rv_icon, "field 'mRvIcon'");
      view = (View)finder.findRequiredView(source, R.id.ll_send, "field 'mLlSend'");
      target.mLlSend = (AutoLinearLayout)finder.castView(view, R.id.ll_send, "field 'mLlSend'");
      view = (View)finder.findRequiredView(source, R.id.rela_msgALL, "field 'mRelaMsgALL'");
      target.mRelaMsgALL = (AutoRelativeLayout)finder.castView(view, R.id.rela_msgALL, "field 'mRelaMsgALL'");
      // This binder only assigns the Chronometer; it neither starts nor stops it.
      view = (View)finder.findRequiredView(source, R.id.chronometer1, "field 'chronometer1'");
      target.chronometer1 = (Chronometer)finder.castView(view, R.id.chronometer1, "field 'chronometer1'");
      view = (View)finder.findRequiredView(source, R.id.img_open_icon, "field 'imgOpenIcon' and method 'onClick'");
      target.imgOpenIcon = (ImageView)finder.castView(view, R.id.img_open_icon, "field 'imgOpenIcon'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      // small_window and small_window_max each get their own listener, yet both forward to the
      // same onClick as the other clickable views.
      view = (View)finder.findRequiredView(source, R.id.small_window, "field 'smallWindow' and method 'onClick'");
      target.smallWindow = (ImageView)finder.castView(view, R.id.small_window, "field 'smallWindow'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      view = (View)finder.findRequiredView(source, R.id.small_window_max, "field 'smallWindowMax' and method 'onClick'");
      target.smallWindowMax = (ImageView)finder.castView(view, R.id.small_window_max, "field 'smallWindowMax'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      view = (View)finder.findRequiredView(source, R.id.rootview, "field 'rootview'");
      target.rootview = (AutoRelativeLayout)finder.castView(view, R.id.rootview, "field 'rootview'");
      view = (View)finder.findRequiredView(source, R.id.layoutSmail, "field 'layoutSmail'");
      target.layoutSmail = (AutoRelativeLayout)finder.castView(view, R.id.layoutSmail, "field 'layoutSmail'");
      view = (View)finder.findRequiredView(source, R.id.layoutSmail_max, "field 'layoutSmailMax'");
      target.layoutSmailMax = (AutoRelativeLayout)finder.castView(view, R.id.layoutSmail_max, "field 'layoutSmailMax'");
      // Both buttons are cast to Button and report to onClick like the image views above.
      view = (View)finder.findRequiredView(source, R.id.btn_live_chat, "field 'liveChat' and method 'onClick'");
      target.liveChat = (Button)finder.castView(view, R.id.btn_live_chat, "field 'liveChat'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      view = (View)finder.findRequiredView(source, R.id.btn_live_document, "field 'liveDocument' and method 'onClick'");
      target.liveDocument = (Button)finder.castView(view, R.id.btn_live_document, "field 'liveDocument'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      view = (View)finder.findRequiredView(source, R.id.view_chat, "field 'viewChat'");
      target.viewChat = (AutoRelativeLayout)finder.castView(view, R.id.view_chat, "field 'viewChat'");
      view = (View)finder.findRequiredView(source, R.id.view_document, "field 'viewDocument'");
      target.viewDocument = (AutoRelativeLayout)finder.castView(view, R.id.view_document, "field 'viewDocument'");
      // Last lookup: if the layout lacks pdfView or it is not a WebView, all 44 earlier fields are
      // already set and all ten listeners attached when the Finder throws.
      view = (View)finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'");
      target.pdfView = (WebView)finder.castView(view, R.id.pdfView, "field 'pdfView'");
   }

   /**
    * Clears the same 45 fields in the same order bind assigned them, so the activity stops
    * referencing these views. It leaves the click listeners in place on the views, and those
    * listeners still hold target.
    */
   public void unbind(T target) {
      target.mTopVideo = null;
      target.mTopDoc = null;
      target.mSmallVideo = null;
      target.mSmallDoc = null;
      target.mTvCaching = null;
      target.pdfViewPage = null;
      target.noPdf = null;
      target.mMaxVideo = null;
      target.mMaxDoc = null;
      target.mBottomVideo = null;
      target.mBottomDoc = null;
      target.mRelaMax = null;
      target.mRelaMin = null;
      target.mTvPeople = null;
      target.mTvPause = null;
      target.mTvSendMsg = null;
      target.mRvMessage = null;
      target.mEditMessage = null;
      target.mSeekMin = null;
      target.mSeekMax = null;
      target.mRelaTop = null;
      target.mRelaMaxShow = null;
      target.mImgChange = null;
      target.mTvMax = null;
      target.mImgMaxChange = null;
      target.mTvMin = null;
      target.mTopBack = null;
      target.mMaxBack = null;
      target.mRelaTopShowBtn = null;
      target.mRelaMaxShowBtn = null;
      target.mRvIcon = null;
      target.mLlSend = null;
      target.mRelaMsgALL = null;
      target.chronometer1 = null;
      target.imgOpenIcon = null;
      target.smallWindow = null;
      target.smallWindowMax = null;
      target.rootview = null;
      target.layoutSmail = null;
      target.layoutSmailMax = null;
      target.liveChat = null;
      target.liveDocument = null;
      target.viewChat = null;
      target.viewDocument = null;
      // From here until bind runs again every bound field is null, so any access to them in
      // between throws a NullPointerException.
      target.pdfView = null;
   }
}
