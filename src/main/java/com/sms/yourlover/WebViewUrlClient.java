/*
 * Keeps link navigation inside the WebView: each clicked URL is loaded into the same view, and
 * returning true stops the system from handling it.
 */
package com.sms.yourlover;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewUrlClient extends WebViewClient {
   private MoreSetUI activity;

   WebViewUrlClient(MoreSetUI ui) {
      this.activity = ui;
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, String url) {
      view.loadUrl(url);

      return true;
   }
}
