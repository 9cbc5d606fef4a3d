/*
 * Calls ViewTracker.refresh on the host each time a global layout pass of the view tree completes.
 */
package app.tracking;

import android.view.ViewTreeObserver;

public final class LayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
   public final ViewTracker host;

   public LayoutCallback(ViewTracker host) {
      this.host = host;
   }

   @Override
   public final void onGlobalLayout() {
      ViewTracker.refresh(this.host);
   }
}
