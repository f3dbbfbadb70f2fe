// Stand-in for the Baidu map SDK: the place search, answered from the stub server's places
// (GET /stub/places?city=&keyword= on the app's server) on a background thread; the answer is
// delivered on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.solmerex.hmcx.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public boolean searchInCity(final PoiCitySearchOption option) {
        new Thread() {
            @Override
            public void run() {
                final PoiResult result = search(option);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onGetPoiResult(result);
                        }
                    }
                });
            }
        }.start();
        return true;
    }

    private static PoiResult search(PoiCitySearchOption option) {
        List<PoiInfo> pois = new ArrayList<>();
        try {
            URL url = new URL(AppConfig.SERVER + "/stub/places?city=" + URLEncoder.encode(option.mCity, "UTF-8")
                    + "&keyword=" + URLEncoder.encode(option.mKeyword, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            JSONArray data = new JSONObject(body.toString("UTF-8")).getJSONArray("data");
            // Only one page is kept. With 25 places and the default capacity of 10, ten are
            // returned. Unlike the Baidu SDK option, this option has no page number.
            for (int i = 0; i < data.length() && i < option.mPageCapacity; i++) {
                JSONObject place = data.getJSONObject(i);
                PoiInfo info = new PoiInfo();
                info.name = place.getString("name");
                info.address = place.getString("address");
                info.city = place.getString("city");
                info.location = new LatLng(place.getDouble("latitude"), place.getDouble("longitude"));
                pois.add(info);
            }
        } catch (Exception e) {
            PoiResult result = new PoiResult(null);
            result.error = SearchResult.ERRORNO.NETWORK_ERROR;
            return result;
        }
        PoiResult result = new PoiResult(pois);
        if (pois.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        return result;
    }
}
