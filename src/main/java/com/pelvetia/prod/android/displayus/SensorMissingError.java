/*
 * Fragment that shows the missing-sensor error screen by inflating fragment_sensor_missing_error;
 * it has no state and sets no listeners.
 */
package com.pelvetia.prod.android.displayus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class SensorMissingError extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws at once if the framework passes a null inflater, before any inflation is tried.
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_sensor_missing_error, container, false);
    }
}
