/*
 * Adapts a MeasurementClient to the MeasurementApi interface. Reads of screen class, app id,
 * instance id and screen name are posted to the client's executor, and the caller blocks on a
 * BlockingResult until the task fills it or the wait limit passes. Exposure and
 * conditional-property writes are posted without waiting, so they return before the work runs. The
 * remaining calls go straight to the client on the caller's thread.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import com.google.android.gms.internal.measurement.AppIdOrEndExposureTask;
import com.google.android.gms.internal.measurement.BlockingResult;
import com.google.android.gms.internal.measurement.ClearTask;
import com.google.android.gms.internal.measurement.InstanceIdTask;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.ScreenClassOrBeginExposureTask;
import com.google.android.gms.internal.measurement.ScreenNameOrSetPropertyTask;

import com.google.android.gms.measurement.internal.MeasurementApi;

/**
 * Passes measurement calls on to a {@link MeasurementClient}, running most of them on its executor.
 */
public final class MeasurementBridge implements MeasurementApi {

    /**
     * The client every method forwards to; it also supplies the executor that the posted tasks run
     * on.
     */
    public final MeasurementClient delegate;

    public MeasurementBridge(MeasurementClient measurement) {
        this.delegate = measurement;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        delegate.logEvent(origin, name, params);
    }

    @Override
    public final String getScreenClass() {
        MeasurementClient measurement = this.delegate;
        BlockingResult result = new BlockingResult();
        // ScreenClassOrBeginExposureTask is also used by beginExposure; here the constructor taking a
        // BlockingResult is chosen.
        measurement.executor.execute(new ScreenClassOrBeginExposureTask(measurement, result));
        // Blocks the calling thread, with a wait argument of 500, until the task fills the result;
        // getAppId and getInstanceId use the same limit.
        return result.awaitString(500L);
    }

    @Override
    public final String getAppId() {
        MeasurementClient measurement = this.delegate;
        BlockingResult result = new BlockingResult();
        measurement.executor.execute(new AppIdOrEndExposureTask(measurement, result));
        return result.awaitString(500L);
    }

    @Override
    public final String getInstanceId() {
        MeasurementClient measurement = this.delegate;
        BlockingResult result = new BlockingResult();
        measurement.executor.execute(new InstanceIdTask(measurement, result));
        return result.awaitString(500L);
    }

    @Override
    public final long generateEventId() {
        return this.delegate.generateEventId();
    }

    @Override
    public final void beginExposure(String adUnitId) {
        MeasurementClient measurement = this.delegate;
        // Posted without waiting: this is the same task class as getScreenClass, but the String
        // constructor selects the exposure action instead of a read.
        measurement.executor.execute(new ScreenClassOrBeginExposureTask(measurement, adUnitId));
    }

    @Override
    public final void endExposure(String adUnitId) {
        MeasurementClient measurement = this.delegate;
        // Pairs with beginExposure: here the String constructor of AppIdOrEndExposureTask picks
        // the exposure action rather than the app id read.
        measurement.executor.execute(new AppIdOrEndExposureTask(measurement, adUnitId));
    }

    @Override
    public final void clearConditionalProperty(String name, String origin, Bundle params) {
        MeasurementClient measurement = this.delegate;
        // Returns as soon as the task is queued, while getConditionalProperties runs directly on
        // the caller's thread, so a read right after this may not see the change.
        measurement.executor.execute(new ClearTask(measurement, name, origin, params));
    }

    @Override
    public final void setConditionalProperty(Bundle property) {
        MeasurementClient measurement = this.delegate;
        measurement.executor.execute(new ScreenNameOrSetPropertyTask(measurement, property));
    }

    @Override
    public final List<Bundle> getConditionalProperties(String origin, String namePrefix) {
        return this.delegate.getConditionalProperties(origin, namePrefix);
    }

    @Override
    public final String getScreenName() {
        MeasurementClient measurement = this.delegate;
        BlockingResult result = new BlockingResult();
        // ScreenNameOrSetPropertyTask with a BlockingResult is a read, unlike setConditionalProperty's
        // bundle overload.
        measurement.executor.execute(new ScreenNameOrSetPropertyTask(measurement, result));
        // The wait argument here is 50, a tenth of the other reads' 500, so this read gives up
        // sooner when the executor is busy.
        return result.awaitString(50L);
    }

    @Override
    public final int getMaxProperties(String origin) {
        return this.delegate.getMaxProperties(origin);
    }

    @Override
    public final Map<String, Object> getUserProperties(String origin, String namePrefix, boolean includeInternal) {
        return this.delegate.getUserProperties(origin, namePrefix, includeInternal);
    }
}
