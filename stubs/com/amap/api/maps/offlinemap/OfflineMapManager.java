/*
 * Imitates the map SDK's offline map manager with a fixed catalogue built here and timed fake
 * downloads. The context argument is ignored, unlike the SDK, which needs it and gets its
 * catalogue from its map service.
 */
package com.amap.api.maps.offlinemap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;

import java.util.Arrays;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * Stand-in for the map SDK's offline map manager: a small catalogue stands for the map server's; an
 * accepted download plays through on the main looper: -2 (downloading), 1 (unzipping), 4 (done).
 */
public class OfflineMapManager {
	public interface OfflineMapDownloadListener {
		void onDownload(int status, int completeCode);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final OfflineMapDownloadListener listener;
	private final List<OfflineMapProvince> provinces = Arrays.asList(
			province("全国概要图", "全国概要图", 5), province("北京市", "北京市", 80),
			province("上海市", "上海市", 70), province("香港", "香港", 20), province("澳门", "澳门", 3),
			province("广东省", "广州市", 50, "深圳市", 40),
			province("浙江省", "杭州市", 35, "宁波市", 25));

	public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
		this.listener = listener;
	}

	private static OfflineMapProvince province(String name, Object... citiesAndMegabytes) {
		OfflineMapProvince province = new OfflineMapProvince();
		province.setProvinceName(name);
		for (int i = 0; i < citiesAndMegabytes.length; i += 2) {
			OfflineMapCity city = new OfflineMapCity();
			city.setCity((String) citiesAndMegabytes[i]);
			city.setSize((Integer) citiesAndMegabytes[i + 1] * 1048576L);
			province.cityList.add(city);
			province.size += city.getSize();
		}
		return province;
	}

	public List<OfflineMapProvince> getOfflineMapProvinceList() {
		return provinces;
	}

	public boolean downloadByProvinceName(String name) throws AMapException {
		for (OfflineMapProvince province : provinces)
			if (province.getProvinceName().equals(name))
				return start(province.getState(), province::setState);
		throw new AMapException("没有该离线地图：" + name);
	}

	public boolean downloadByCityName(String name) throws AMapException {
		for (OfflineMapProvince province : provinces)
			for (OfflineMapCity city : province.getCityList())
				if (city.getCity().equals(name))
					return start(city.getState(), city::setState);
		throw new AMapException("没有该离线地图：" + name);
	}

	private boolean start(int state, IntConsumer mark) {
		if (state != 0)
			return false;
		mark.accept(-2);
		for (int step = 0; step <= 6; step++) {
			int status = step < 5 ? -2 : step == 5 ? 1 : 4;
			int percent = Math.min(step * 25, 100);
			handler.postDelayed(() -> {
				mark.accept(status);
				listener.onDownload(status, percent);
			}, step * 300L);
		}
		return true;
	}
}
