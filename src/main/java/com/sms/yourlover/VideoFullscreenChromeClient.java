package com.sms.yourlover;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * Once page loading passes 50 percent, sizes the WebView to the full display and swaps the loading
 * view for the content view. MoreSetUI supplies the window and display metrics, and the three
 * views come from the constructor.
 */
final class VideoFullscreenChromeClient extends WebChromeClient {
   private MoreSetUI activity;
   private final WebView webView;
   private final LinearLayout loadingView;
   private final LinearLayout contentView;

   VideoFullscreenChromeClient(MoreSetUI ui, WebView wb, LinearLayout lv, LinearLayout cv) {
      this.activity = ui;       
      this.webView = wb;
      this.loadingView = lv;
      this.contentView = cv;
   }

   public final void onProgressChanged(WebView view, int newProgress) {
      // Runs on every progress report above 50, so the resize and visibility changes repeat until
      // loading ends, each time with the same values.
      if(newProgress > 50) {
         Rect rect = new Rect();
         Window window = this.activity.getWindow();
         window.getDecorView().getWindowVisibleDisplayFrame(rect);
         DisplayMetrics metrics = new DisplayMetrics();
         this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
         // The cast requires the WebView's parent to be a LinearLayout; another parent gives a
         // different LayoutParams type and the cast throws.
         LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)this.webView.getLayoutParams();
         lp.height = metrics.heightPixels;
         lp.width = metrics.widthPixels;
         this.webView.setLayoutParams(lp);
         this.loadingView.setVisibility(View.GONE);
         this.contentView.setVisibility(View.VISIBLE);
      }

   }
}
