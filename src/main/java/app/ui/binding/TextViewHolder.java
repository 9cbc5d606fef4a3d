package app.ui.binding;

import android.widget.TextView;

/**
 * Wraps one TextView. The int argument is not kept.
 */
public final class TextViewHolder {
  public final TextView textView;

  public TextViewHolder(TextView textView, int i) {
    this.textView = textView;
  }
}
