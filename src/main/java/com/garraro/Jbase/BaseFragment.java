package com.garraro.Jbase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's fragments: onCreat picks the layout with setContentView, onCreateView
 * inflates it, and init runs once the view has been created (and bound by the subclass).
 */
public abstract class BaseFragment extends Fragment {

    private int layoutId;

    protected abstract void onCreat();

    protected abstract void init();

    protected abstract void onResult(int requestCode, Intent data);

    public void setContentView(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onCreat();
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == android.app.Activity.RESULT_OK) {
            onResult(requestCode, data);
        }
    }
}
