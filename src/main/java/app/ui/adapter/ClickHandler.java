package app.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import l0.Adapter;

import A3.OnItemClickListener;

import g5.Link;
import g5.LinkAdapter;
import g5.LinkOpener;

import C0.Checks;

/**
 * Row click listener shared by several adapters. The type chooses which adapter class holder is
 * cast to and what a click does.
 */
public final class ClickHandler implements View.OnClickListener {
  public final int type;
  public final Adapter holder;
  public final int position;

  /**
   * The type must match the holder's class: 0 and 2 to 5 need a RunAdapter, 1 needs a CityAdapter,
   * and any other value needs a LinkAdapter. Otherwise onClick throws ClassCastException.
   */
  public ClickHandler(Adapter holder, int position, int type) {
    this.type = type;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    int type = this.type;
    // Position is captured when the row is bound, not read when it is clicked. The listener is set
    // again on every bind, which keeps it current.
    int position = this.position;
    Adapter adapter = this.holder;
    switch (type) {
      case 0:
        RunAdapter addressAdapter = (RunAdapter) adapter;
        Checks.checkNotNullParameter(addressAdapter, "this$0");
        OnItemClickListener addressListener = addressAdapter.listener;
        // With no listener registered, the click is ignored.
        if (addressListener != null) {
          Checks.checkNotNull(view);
          addressListener.onItemClick(view, position);
        }
        break;
      case 1:
        CityAdapter cityAdapter = (CityAdapter) adapter;
        Checks.checkNotNullParameter(cityAdapter, "this$0");
        OnItemClickListener cityListener = cityAdapter.listener;
        if (cityListener != null) {
          Checks.checkNotNull(view);
          cityListener.onItemClick(view, position);
        }
        break;
      case 2:
        RunAdapter couponAdapter = (RunAdapter) adapter;
        Checks.checkNotNullParameter(couponAdapter, "this$0");
        OnItemClickListener couponListener = couponAdapter.listener;
        if (couponListener != null) {
          Checks.checkNotNull(view);
          couponListener.onItemClick(view, position);
        }
        break;
      case 3:
        RunAdapter poiAdapter = (RunAdapter) adapter;
        Checks.checkNotNullParameter(poiAdapter, "this$0");
        OnItemClickListener poiListener = poiAdapter.listener;
        if (poiListener != null) {
          Checks.checkNotNull(view);
          poiListener.onItemClick(view, position);
        }
        break;
      case 4:
        RunAdapter rechargeAdapter = (RunAdapter) adapter;
        Checks.checkNotNullParameter(rechargeAdapter, "this$0");
        OnItemClickListener rechargeListener = rechargeAdapter.listener;
        if (rechargeListener != null) {
          Checks.checkNotNull(view);
          rechargeListener.onItemClick(view, position);
        }
        break;
      case 5:
        RunAdapter userSubAdapter = (RunAdapter) adapter;
        Checks.checkNotNullParameter(userSubAdapter, "this$0");
        OnItemClickListener userSubListener = userSubAdapter.listener;
        if (userSubListener != null) {
          Checks.checkNotNull(view);
          userSubListener.onItemClick(view, position);
        }
        break;
      // Any other type opens the row's link in an external viewer instead of calling a listener.
      default:
        LinkAdapter linkAdapter = (LinkAdapter) adapter;
        Checks.checkNotNullParameter(linkAdapter, "this$0");
        // Reads the list as it is at click time; a position beyond its size throws.
        String url = ((Link) linkAdapter.items.get(position)).url;
        LinkOpener linkOpener = linkAdapter.linkOpener;
        linkOpener.getClass();
        Checks.checkNotNullParameter(url, "url");
        // Uses the standard VIEW action with the URL as data. If no activity can handle it,
        // startActivity throws.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        linkOpener.activity.startActivity(intent);
        break;
    }
  }
}
