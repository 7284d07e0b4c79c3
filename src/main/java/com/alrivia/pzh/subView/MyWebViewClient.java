/*
 * Keeps link navigation inside MyWebViewActivity's WebView by loading each requested URL in the
 * same view and returning true. It closes the activity's progressDialog once any page finishes
 * loading.
 */
package com.alrivia.pzh.subView;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MyWebViewClient extends WebViewClient 
{
    final MyWebViewActivity activity;

    MyWebViewClient(MyWebViewActivity webViewActivity) 
    {
        super();
        this.activity = webViewActivity;
    }

    public final void onPageFinished(WebView view, String url) 
    {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) 
        {
            activity.progressDialog.cancel();
        }
    }

    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }

}
