package com.obdevo.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garraro.Jbase.BaseFragment;
import com.obdevo.app.R;

/**
 * A web page inside the app: loads the "url" argument; the "isZoom" argument turns pinch zoom on
 * (DetailsFragmentAty2 sets it for images).
 */
public class HtmlFragment extends BaseFragment {

    private WebView webView;

    @Override
    protected void onCreat() {
        setContentView(R.layout.fragment_html);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        webView = (WebView) view.findViewById(R.id.web_html);
        return view;
    }

    @Override
    protected void init() {
        Bundle arguments = getArguments();
        boolean isZoom = arguments.getBoolean("isZoom", false);
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(isZoom);
        settings.setBuiltInZoomControls(isZoom);
        settings.setDisplayZoomControls(false);
        // Links and form posts stay in this page instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(arguments.getString("url"));
    }

    @Override
    protected void onResult(int requestCode, Intent data) {

    }
}
