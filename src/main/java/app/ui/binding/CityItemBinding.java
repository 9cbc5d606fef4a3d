/*
 * Wraps a city list row that consists of a single TextView root.
 */
package app.ui.binding;

import android.widget.TextView;

public final class CityItemBinding {
  public final TextView root;

  public CityItemBinding(TextView textView, int i) {
    this.root = textView;
  }
}
