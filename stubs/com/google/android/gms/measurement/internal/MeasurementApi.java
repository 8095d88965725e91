// Stand-in for the measurement SDK's API interface (the calls an analytics connector makes).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void logEvent(String origin, String name, Bundle params);

    String getScreenClass();

    String getAppId();

    String getInstanceId();

    long generateEventId();

    void beginExposure(String adUnitId);

    void endExposure(String adUnitId);

    void clearConditionalProperty(String name, String origin, Bundle params);

    void setConditionalProperty(Bundle property);

    List<Bundle> getConditionalProperties(String origin, String namePrefix);

    String getScreenName();

    int getMaxProperties(String origin);

    Map<String, Object> getUserProperties(String origin, String namePrefix, boolean includeInternal);
}
