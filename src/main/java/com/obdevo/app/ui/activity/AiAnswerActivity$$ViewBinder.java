/*
 * Wires an AiAnswerActivity target's views to its fields. bind looks up each view by resource id
 * in the given source, casts it to the field's declared type and stores it. On the ask-next view
 * it also attaches a debounced click handler that forwards to the target's onClick. unbind clears
 * the same ten fields so the target stops holding view references. bind must run before any of
 * these fields are read.
 */
package com.obdevo.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obdevo.app.R;

public class AiAnswerActivity$$ViewBinder<T extends com.obdevo.app.ui.activity.AiAnswerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted description in its message, when the id is absent
    // from the source, so every listed view must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.tv_ai_answer, "field 'tv_ai_answer'");
    target.tv_ai_answer = finder.castView(view, R.id.tv_ai_answer, "field 'tv_ai_answer'");
    view = finder.findRequiredView(source, R.id.tv_ai_answer_next, "field 'tv_ai_answer_next'");
    target.tv_ai_answer_next = finder.castView(view, R.id.tv_ai_answer_next, "field 'tv_ai_answer_next'");
    view = finder.findRequiredView(source, R.id.ll_answer, "field 'mLine_answer'");
    target.mLine_answer = finder.castView(view, R.id.ll_answer, "field 'mLine_answer'");
    view = finder.findRequiredView(source, R.id.al_ai_answer2, "field 'mLine_answer2'");
    target.mLine_answer2 = finder.castView(view, R.id.al_ai_answer2, "field 'mLine_answer2'");
    // This view both fills a field and receives a click listener, which is why its description
    // names the method as well.
    view = finder.findRequiredView(source, R.id.tv_ask_next, "field 'tv_ask_next' and method 'onClick'");
    target.tv_ask_next = finder.castView(view, R.id.tv_ask_next, "field 'tv_ask_next'");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once rather than starting two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_hint, "field 'tv_next_hint'");
    target.tv_next_hint = finder.castView(view, R.id.tv_next_hint, "field 'tv_next_hint'");
    view = finder.findRequiredView(source, R.id.tv_not_satisfied, "field 'tv_not_satisfied'");
    target.tv_not_satisfied = finder.castView(view, R.id.tv_not_satisfied, "field 'tv_not_satisfied'");
    view = finder.findRequiredView(source, R.id.view_question, "field 'view_question'");
    target.view_question = finder.castView(view, R.id.view_question, "field 'view_question'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.split_line, "field 'splitLine'");
    // No castView here because the field is declared as plain View, so the found view is stored as
    // it is.
    target.splitLine = view;
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind assigned, leaving no field pointing at a view once the
    // target is unbound.
    target.tv_ai_answer = null;
    target.tv_ai_answer_next = null;
    target.mLine_answer = null;
    target.mLine_answer2 = null;
    target.tv_ask_next = null;
    target.tv_next_hint = null;
    target.tv_not_satisfied = null;
    target.view_question = null;
    target.mTitle = null;
    target.splitLine = null;
  }
}
