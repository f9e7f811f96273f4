package com.symero.planyourgramScheduler.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/**
 * The old import from Google Drive. Its Google sign-in and Drive REST client are not rebuilt here: the
 * screen says so and closes, and nothing is imported.
 */
public class DriveRESTAPIActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "Google Drive is not available", Toast.LENGTH_SHORT).show();
        finish();
    }
}
