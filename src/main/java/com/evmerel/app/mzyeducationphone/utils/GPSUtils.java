/*
 * Process-wide location helper. It checks location permission, picks an enabled provider, reports
 * the last known fix right away, and registers for updates. The listener field is shared by that
 * first report and by the update callback. Each call to getLngAndLat therefore sends later updates
 * to the listener passed last.
 */
package com.evmerel.app.mzyeducationphone.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.util.List;

/**
 * 定位：取最近一次位置，并监听位置变化
 */
public class GPSUtils {
    private static GPSUtils instance;
    private Context mContext;
    private LocationManager locationManager;
    private OnLocationResultListener mOnLocationListener;

    private GPSUtils(Context context) {
        // The singleton keeps the application context, which lives as long as the process, instead
        // of the caller's context.
        mContext = context.getApplicationContext();
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized GPSUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GPSUtils(context);
        }
        return instance;
    }

    /**
     * 有定位权限时返回最近一次位置（可能为 null）并注册位置更新；无权限返回 null
     */
    public Location getLngAndLat(OnLocationResultListener onLocationResultListener) {
        // Stored before the permission check, so even a call that returns null replaces the
        // previous listener.
        mOnLocationListener = onLocationResultListener;
        // Either fine or coarse location permission is enough to go on.
        if (locationManager == null
                || (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return null;
        }
        // true limits the list to enabled providers; GPS is chosen over network when both are on.
        List<String> providers = locationManager.getProviders(true);
        String provider;
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            return null;
        }
        Location location = locationManager.getLastKnownLocation(provider);
        // The last fix goes to onLocationResult immediately, and later fixes arrive through
        // OnLocationChange.
        if (location != null && mOnLocationListener != null) {
            mOnLocationListener.onLocationResult(location);
        }
        // 只保留一个监听，重复调用不会叠加
        locationManager.removeUpdates(locationListener);
        // Updates come at most every 2000 ms and only after a move of at least 1 m, delivered on
        // the main thread.
        locationManager.requestLocationUpdates(provider, 2000, 1, locationListener, Looper.getMainLooper());
        return location;
    }

    /**
     * Kept in a field so removeUpdates receives the same object that was registered.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (mOnLocationListener != null) {
                mOnLocationListener.OnLocationChange(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public interface OnLocationResultListener {
        void onLocationResult(Location location);

        void OnLocationChange(Location location);
    }
}
