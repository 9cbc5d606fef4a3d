/*
 * Routes a row tap back to the adapter that bound the row. The handler captures the adapter, the
 * row position and a type code; at click time it reads the adapter's current listener and calls
 * onItemClick(view, position). RunAdapter passes codes 0, 2, 3, 4 and 5 for its address, coupon,
 * POI, recharge and user-sub rows, and CityAdapter passes 1; each of these six cases forwards the
 * same way.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.Adapter;



import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
  public final int type;
  public final Adapter holder;
  /**
   * The position given at bind time; it is not recomputed when the click arrives.
   */
  public final int position;

  /**
   * The type must match the holder's class: 0 and 2 to 5 need a RunAdapter, 1 needs a CityAdapter.
   * Otherwise onClick throws ClassCastException; any other type does nothing.
   */
  public ClickHandler(Adapter holder, int position, int type) {
    this.type = type;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    int type = this.type;
    int position = this.position;
    Adapter adapter = this.holder;
    switch (type) {
      // checkNotNullParameter throws if the adapter is null. The listener is looked up now, so a
      // listener set after binding still receives the tap.
      case 0:
        RunAdapter addressAdapter = (RunAdapter) adapter;
        Intrinsics.checkNotNullParameter(addressAdapter, "this$0");
        OnItemClickListener addressListener = addressAdapter.listener;
        if (addressListener != null) {
          // checkNotNull throws if the clicked view is null.
          Intrinsics.checkNotNull(view);
          addressListener.onItemClick(view, position);
        }
        break;
      // Differs from the other cases only in casting to CityAdapter and reading that adapter's
      // listener.
      case 1:
        CityAdapter cityAdapter = (CityAdapter) adapter;
        Intrinsics.checkNotNullParameter(cityAdapter, "this$0");
        OnItemClickListener cityListener = cityAdapter.listener;
        if (cityListener != null) {
          Intrinsics.checkNotNull(view);
          cityListener.onItemClick(view, position);
        }
        break;
      case 2:
        RunAdapter couponAdapter = (RunAdapter) adapter;
        Intrinsics.checkNotNullParameter(couponAdapter, "this$0");
        OnItemClickListener couponListener = couponAdapter.listener;
        if (couponListener != null) {
          Intrinsics.checkNotNull(view);
          couponListener.onItemClick(view, position);
        }
        break;
      case 3:
        RunAdapter poiAdapter = (RunAdapter) adapter;
        Intrinsics.checkNotNullParameter(poiAdapter, "this$0");
        OnItemClickListener poiListener = poiAdapter.listener;
        if (poiListener != null) {
          Intrinsics.checkNotNull(view);
          poiListener.onItemClick(view, position);
        }
        break;
      case 4:
        RunAdapter rechargeAdapter = (RunAdapter) adapter;
        Intrinsics.checkNotNullParameter(rechargeAdapter, "this$0");
        OnItemClickListener rechargeListener = rechargeAdapter.listener;
        if (rechargeListener != null) {
          Intrinsics.checkNotNull(view);
          rechargeListener.onItemClick(view, position);
        }
        break;
      case 5:
        RunAdapter userSubAdapter = (RunAdapter) adapter;
        Intrinsics.checkNotNullParameter(userSubAdapter, "this$0");
        OnItemClickListener userSubListener = userSubAdapter.listener;
        if (userSubListener != null) {
          Intrinsics.checkNotNull(view);
          userSubListener.onItemClick(view, position);
        }
        break;
    }
  }
}
