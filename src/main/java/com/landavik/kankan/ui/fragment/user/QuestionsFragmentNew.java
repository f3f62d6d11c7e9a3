/*
 * Shows the bundled asset page qa.html in a WebView, loading it each time getContentView inflates
 * the layout.
 */
package com.landavik.kankan.ui.fragment.user;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.landavik.kankan.R;
import com.landavik.kankan.ui.fragment.base.BaseFragment;

public class QuestionsFragmentNew extends BaseFragment {
    @Override
    protected View getContentView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_question, null);
        WebView webview = (WebView) inflate.findViewById(R.id.webview);
        webview.loadUrl("file:////android_asset/qa.html");

        return inflate;
    }
}
