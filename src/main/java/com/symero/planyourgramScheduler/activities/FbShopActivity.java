/*
 * Subscription store with three swipeable plan pages (free, power user and want-all) in a custom
 * view pager that opens on the power-user page. The monthly/annual flags are changed from outside
 * through setters. startNowPowerUser and startNowWantAll read those flags to pick the product ID
 * they pass to InappHelper.startPurchase. InappHelper is created in onCreate, is handed every
 * activity result and is torn down in onDestroy. The activity listens on the global event bus
 * between onCreate and onDestroy and closes itself when an FbPurchaseRefreshed event arrives.
 */
package com.symero.planyourgramScheduler.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.InappHelper;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.model.UserDetails;
import com.symero.planyourgramScheduler.views.Fragments.Store_fb_free;
import com.symero.planyourgramScheduler.views.Fragments.Store_fb_power_user;
import com.symero.planyourgramScheduler.views.Fragments.Store_fb_want_all;
import com.symero.planyourgramScheduler.views.ViewPager.ViewPagerCustomDuration;

import org.greenrobot.eventbus.Subscribe;

public class FbShopActivity extends AppCompatActivity{
    /**
     * Billing period for each page: true means monthly and false means annual; every page starts
     * as monthly.
     */
    boolean freePageMonthly=true,powerPageMonthly=true,wantPageMonthly=true;
    CustomFontTextView restoreBtn,backBtn,cancelAnyTime,enterPomoCode;
    ViewPagerCustomDuration shopViewPager;
    ShopAdapter adapter;
    /**
     * Default bold and normal typefaces, created in onCreate and handed out through getBold and
     * getNormal.
     */
    Typeface bold,normal;
    InappHelper inappHelper;
    UserDetails userDetails;

    public Typeface getBold() {
        return bold;
    }

    public Typeface getNormal() {
        return normal;
    }

    /**
     * Event bus callback: once a purchase refresh is posted, the store closes.
     */
    @Subscribe
    public void onPlanPurchased(EventClass.FbPurchaseRefreshed planPurchased)
    {
        finish();
    }

    public boolean isPowerPageMonthly() {
        return powerPageMonthly;
    }

    public void setPowerPageMonthly(boolean powerPageMonthly) {
        this.powerPageMonthly = powerPageMonthly;
    }

    public boolean isWantPageMonthly() {
        return wantPageMonthly;
    }

    public void setWantPageMonthly(boolean wantPageMonthly) {
        this.wantPageMonthly = wantPageMonthly;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fb_shop);
        // The check prevents a second registration, which the event bus rejects with an exception.
        if (!GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
        inappHelper=new InappHelper(this);
        bold=Typeface.defaultFromStyle(Typeface.BOLD);
        normal=Typeface.defaultFromStyle(Typeface.NORMAL);
        shopViewPager=(ViewPagerCustomDuration)findViewById(R.id.store_preview);
        adapter=new ShopAdapter(getSupportFragmentManager());
        shopViewPager.setAdapter(adapter);
        // Index 1 is the power-user page in ShopAdapter, so the store opens in the middle with one
        // page on each side.
        shopViewPager.setCurrentItem(1);

        backBtn=(CustomFontTextView)findViewById(R.id.backText);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        enterPomoCode=(CustomFontTextView)findViewById(R.id.enterPomoCode);



        enterPomoCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchBrowser("https://www.scheduler.example/privacy-and-terms-of-use/?NoHeader=true");
            }
        });

        cancelAnyTime=(CustomFontTextView)findViewById(R.id.cancelAnyTimeStore);


        cancelAnyTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchBrowser("https://help.scheduler.example/?NoHeader=true#1486005510479-7e323904-5ffb");
            }
        });

        restoreBtn=(CustomFontTextView)findViewById(R.id.restoreText);
        restoreBtn.setVisibility(View.GONE);
        restoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    public void launchBrowser(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;

        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // startActivity throws ActivityNotFoundException if no installed app handles the view
        // intent.
        startActivity(openUrlIntent);
    }

    public void startNowPowerUser()
    {

        Toast.makeText(this,"startNowPowerUser",Toast.LENGTH_SHORT).show();

        // Example: while the power page is still on monthly, the monthly power-user product is
        // requested; after setPowerPageMonthly(false), the annual one is requested instead.
        if (isPowerPageMonthly()){
            // The purchase result comes back through onActivityResult, which forwards it to
            // InappHelper.
            inappHelper.startPurchase("com.planyourgramscheduler.powerusermonthly",12345);

        } else{
            inappHelper.startPurchase("com.planyourgramscheduler.poweruserannual",12345);

        }

    }

    public void startNowWantAll()
    {
        Toast.makeText(this,"startNowWantAll",Toast.LENGTH_SHORT).show();

        if (isWantPageMonthly()){
            inappHelper.startPurchase("com.planyourgramscheduler.iwantitallmonthly",12345);

        } else{
            inappHelper.startPurchase("com.planyourgramscheduler.iwantitallannual",12345);


        }
    }

    public void startNowFreeUser()
    {
        // The free plan starts no purchase; only a short toast is shown.
        Toast.makeText(this,"startNowFreeUser",Toast.LENGTH_SHORT).show();
    }

    public class ShopAdapter extends FragmentPagerAdapter {
        public ShopAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return new Store_fb_free();
                case 1:
                    return new Store_fb_power_user();
                case 2:
                    return new Store_fb_want_all();
                default:
                    return new Store_fb_free();
            }
        }

        @Override
        public int getCount() {
            // This count must match the cases handled in getItem.
            return 3;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets InappHelper complete the purchase flow that startPurchase began.
        inappHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        inappHelper.onDestroy();

        // Unregistering here pairs with the registration in onCreate; without it the bus would
        // keep a reference to the destroyed activity.
        if (GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().unregister(this);
        }

    }




}
