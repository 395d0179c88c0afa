/*
 * Shows the launcher screen by inflating activity_main on creation; everything the user then sees
 * comes from that layout's content.
 */
package com.pelvetia.prod.android.displayus;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The launcher activity: its layout hosts the navigation graph, which starts with the tutorial.
 */
public final class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
