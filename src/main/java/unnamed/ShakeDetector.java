/*
 * Turns accelerometer readings into shake events. start registers for the default accelerometer,
 * and each reading's magnitude is compared with Earth gravity. stop unregisters. lastShake carries
 * over between readings, so that shakes are at least a second apart.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Hears the accelerometer while started: a jolt past 2.5 g, a second after the last one at the
 * earliest, is a shake, which runs onShake.
 */
public final class ShakeDetector implements SensorEventListener {

	private final SensorManager sensors;

	private final Runnable onShake;

	private long lastShake;

	public ShakeDetector(Context context, Runnable onShake) {
		this.sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.onShake = onShake;
	}

	public void start() {
		Sensor accelerometer = this.sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// On a device without an accelerometer nothing is registered, so onShake never runs.
		if (accelerometer != null) {
			this.sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
		}
	}

	public void stop() {
		this.sensors.unregisterListener(this);
	}

	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// This is the magnitude in multiples of g, and a phone at rest reads about 1. For example,
		// (20, 15, 10) gives sqrt(725) ≈ 26.9, and 26.9 / 9.81 ≈ 2.74, which passes 2.5.
		double force = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
		long now = System.currentTimeMillis();
		if (force > 2.5 && now - this.lastShake > 1000) {
			this.lastShake = now;
			this.onShake.run();
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
