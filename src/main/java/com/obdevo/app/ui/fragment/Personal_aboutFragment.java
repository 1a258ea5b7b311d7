/*
 * Fills the about screen with the app's label and version name, both read in init from the
 * PackageManager record of the app's own package. The layout is chosen in onCreat and the two text
 * views are bound in onCreateView, so init has to run after that view exists.
 */
package com.obdevo.app.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garraro.Jbase.BaseFragment;
import com.obdevo.app.R;

/**
 * The about page: the app's name and version, read from its package info.
 */
public class Personal_aboutFragment extends BaseFragment {

    private TextView tvName;
    private TextView tvVersion;

    @Override
    protected void onCreat() {
        setContentView(R.layout.fragment_personal_about);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        tvName = (TextView) view.findViewById(R.id.tv_about_name);
        tvVersion = (TextView) view.findViewById(R.id.tv_about_version);
        return view;
    }

    @Override
    protected void init() {
        PackageManager pm = getActivity().getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(getActivity().getPackageName(), 0);
            tvName.setText(info.applicationInfo.loadLabel(pm));
            tvVersion.setText("版本 " + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the name falls back to the app_name string and the version view
            // keeps whatever text the layout gave it.
            tvName.setText(R.string.app_name);
        }
    }

    @Override
    protected void onResult(int requestCode, Intent data) {

    }
}
