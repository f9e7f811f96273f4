/*
 * Shows an empty layout and, on creation, asks the runtime for a garbage collection, which it may
 * ignore.
 */
package com.symero.planyourgramScheduler.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.symero.planyourgramScheduler.R;

public class BlankActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);
        System.gc();
    }
}
