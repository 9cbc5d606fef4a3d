/*
 * Calls ViewTracker.refresh on the host whenever any view in the observed tree scrolls.
 */
package app.tracking;

import android.view.ViewTreeObserver;

public final class ScrollCallback implements ViewTreeObserver.OnScrollChangedListener {
   public final ViewTracker host;

   public ScrollCallback(ViewTracker host) {
      this.host = host;
   }

   @Override
   public final void onScrollChanged() {
      ViewTracker.refresh(this.host);
   }
}
