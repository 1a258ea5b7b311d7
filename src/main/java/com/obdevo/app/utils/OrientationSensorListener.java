package com.obdevo.app.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

/**
 * Turns accelerometer readings into the device angle (0..359, 0 upright, 90 turned left, -1 when
 * it lies flat) and sends it to the handler as message 888 with arg1 = angle.
 */
public class OrientationSensorListener implements SensorEventListener {

    public static final int ORIENTATION = 888;

    private Handler rotateHandler;

    public OrientationSensorListener(Handler handler) {
        rotateHandler = handler;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = -event.values[0];
        float y = -event.values[1];
        float z = -event.values[2];
        int orientation = -1;
        // Tilted enough from flat for the angle to mean something.
        if ((x * x + y * y) * 4 >= z * z) {
            orientation = 90 - Math.round((float) Math.toDegrees(Math.atan2(-y, x)));
            while (orientation >= 360) {
                orientation -= 360;
            }
            while (orientation < 0) {
                orientation += 360;
            }
        }
        rotateHandler.obtainMessage(ORIENTATION, orientation, 0).sendToTarget();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
