/*
 * Refreshes the host ViewTracker whenever focus moves anywhere in the view tree; the old and new
 * focused views are not used.
 */
package app.tracking;

import android.view.View;
import android.view.ViewTreeObserver;

public final class FocusCallback implements ViewTreeObserver.OnGlobalFocusChangeListener {
   public final ViewTracker host;

   public FocusCallback(ViewTracker host) {
      this.host = host;
   }

   @Override
   public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
      ViewTracker.refresh(this.host);
   }
}
