/*
 * Calls MoreSetUI.showSkinDialog for its owner whenever the attached view is clicked.
 */
package com.sms.yourlover;

import android.view.View;

final class MoreSetClickListener implements View.OnClickListener {
	private MoreSetUI owner;

	  MoreSetClickListener(MoreSetUI paramMoreSetUI)
	  {
	    this.owner = paramMoreSetUI;
	  }

	  public final void onClick(View paramView)
	  {
	    MoreSetUI.showSkinDialog(this.owner);
	  }
	}
