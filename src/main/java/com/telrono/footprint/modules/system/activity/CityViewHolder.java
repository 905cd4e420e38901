/*
 * Finds the city name, size and state text views in one inflated child row so OfflineMapAdapter
 * can fill them.
 */
package com.telrono.footprint.modules.system.activity;

import android.view.View;
import android.widget.TextView;

import com.youxing.sjghcuwhaihusc.R;

class CityViewHolder {
    final OfflineMapAdapter adapter;
  TextView nameText;
  TextView sizeText;
  TextView stateText;
  
  public CityViewHolder(OfflineMapAdapter adapter,View view){
  	this.adapter=adapter;
  	nameText=view.findViewById(R.id.city_name);
		sizeText = view.findViewById(R.id.city_size);
		stateText = view.findViewById(R.id.city_down);
  }
}
