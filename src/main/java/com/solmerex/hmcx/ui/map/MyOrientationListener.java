package com.solmerex.hmcx.ui.map;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Compass heading from the orientation sensor; the listener hears of changes above one degree.
 */
public class MyOrientationListener implements SensorEventListener {
    private SensorManager mSensorManager;
    private OnOrientationListener mOnOrientationListener;
    /**
     * Starts at 0, so a first reading within one degree of north, such as 0.8, is not reported.
     */
    private float mLastX;

    public MyOrientationListener(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @SuppressWarnings("deprecation")
    public void start() {
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // Without such a sensor the manager refuses the listener and no heading arrives.
        mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        // Unregisters this listener from every sensor. Call stop() to release the sensor.
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is the azimuth in degrees.
        float x = event.values[0];
        // Compared with the previous reading, not the last reported one. For example 10.0, then
        // 10.5, then 11.0 reports nothing. A wrap from 359.5 to 0.2 counts as a change of 359.3.
        if (Math.abs(x - mLastX) > 1.0f && mOnOrientationListener != null) {
            mOnOrientationListener.onOrientationChanged(x);
        }
        mLastX = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        mOnOrientationListener = listener;
    }

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }
}
