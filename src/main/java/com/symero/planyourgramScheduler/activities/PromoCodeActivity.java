package com.symero.planyourgramScheduler.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/**
 * The store's promo code entry. The server that checks codes is not rebuilt here, and no code unlocks
 * a plan: the screen says so and closes.
 */
public class PromoCodeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "Promo codes can't be checked now", Toast.LENGTH_SHORT).show();
        finish();
    }
}
