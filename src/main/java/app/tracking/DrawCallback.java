/*
 * Forwards each draw pass of the view tree to ViewTracker.refresh for the host tracker.
 */
package app.tracking;

import android.view.ViewTreeObserver;

public final class DrawCallback implements ViewTreeObserver.OnDrawListener {
   public final ViewTracker host;

   public DrawCallback(ViewTracker host) {
      this.host = host;
   }

   @Override
   public final void onDraw() {
      ViewTracker.refresh(this.host);
   }
}
