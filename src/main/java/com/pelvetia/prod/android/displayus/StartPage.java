/*
 * Fragment that shows the start page by inflating fragment_start_page; before inflating, it passes
 * the saved state to the fragment's onCreate.
 */
package com.pelvetia.prod.android.displayus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class StartPage extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        onCreate(savedInstanceState);
        // Returned unattached because attachToRoot is false; the fragment manager places it into
        // container.
        return inflater.inflate(R.layout.fragment_start_page, container, false);
    }
}
