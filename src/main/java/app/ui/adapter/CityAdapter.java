/*
 * Shows a list of CityItem rows in which entries whose pinyin is a single character act as index
 * headers. getItemViewType picks the row type, and onCreateViewHolder inflates a header
 * TextViewHolder for type 1 or a city TitleViewHolder otherwise. onBindViewHolder writes the city
 * name, and for city rows only it installs a ClickHandler that forwards taps to listener.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.runuser.entity.CityItem;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import com.melvonex.runuser.R;

import app.ui.binding.CityItemBinding;


import kotlin.jvm.internal.Intrinsics;

public final class CityAdapter extends Adapter {
  public final List cities;
  /**
   * Read at click time by ClickHandler case 1, so it can be set before or after rows are bound;
   * while it is null, taps do nothing.
   */
  public OnItemClickListener listener;

  public CityAdapter(ArrayList arrayList) {
    Intrinsics.checkNotNullParameter(arrayList, "list");
    // Keeps the caller's list itself, so that list's size and contents drive getItemCount and
    // binding.
    this.cities = arrayList;
  }

  @Override
  public final int getItemCount() {
    return this.cities.size();
  }

  // A one-letter pinyin marks an index header row (view type 1).
  @Override
  public final int getItemViewType(int i) {
    String cityPinyin = ((CityItem) this.cities.get(i)).getCityPinyin();
    // For example, "B" gives 1 and "beijing" gives 0.
    return cityPinyin.length() != 1 ? 0 : 1;
  }

  @Override
  public final void onBindViewHolder(ViewHolder viewHolder, int i) {
    CityItem cityItem = (CityItem) this.cities.get(i);
    if (viewHolder instanceof TitleViewHolder) {
      TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
      String cityName = cityItem.getCityName();
      TextView textView = titleViewHolder.textView;
      textView.setText(cityName);
      // Passes the position known at bind time; setOnClickListener replaces whatever listener a
      // recycled view had before.
      viewHolder.itemView.setOnClickListener(new ClickHandler(this, i, 1));
      return;
    }
    if (viewHolder instanceof TextViewHolder) {
      TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
      String headerName = cityItem.getCityName();
      TextView headerText = textViewHolder.textView;
      headerText.setText(headerName);
    }
  }

  @Override
  public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
    Intrinsics.checkNotNullParameter(recyclerView, "parent");
    if (i == 1) {
      View headerView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_city_header, recyclerView, false);
      if (headerView == null) {
        throw new NullPointerException("rootView");
      }
      // The header layout's root must be a TextView, or this cast fails.
      return new TextViewHolder(new CityItemBinding((TextView) headerView, 1));
    }
    View cityView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_city, recyclerView, false);
    if (cityView == null) {
      throw new NullPointerException("rootView");
    }
    return new TitleViewHolder(new CityItemBinding((TextView) cityView, 0));
  }
}
