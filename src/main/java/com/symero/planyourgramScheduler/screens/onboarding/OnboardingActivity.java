/*
 * Runs the onboarding flow inside a single fragment container. onCreate logs the goal-selection
 * screen and shows that fragment first, and replaceFragment swaps in later steps. finish hands the
 * user on to MainActivity, opened with the post container type. Fade animations play both on
 * entering and on leaving.
 */
package com.symero.planyourgramScheduler.screens.onboarding;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.screens.BaseActivity;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.onboarding.goal.OnboardingGoalFragment;
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper;

import base.ScreenFragment;

import markers.Marker;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingActivity extends BaseActivity implements Marker {
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void finish() {
        // super.finish() runs first, so this activity is already finishing when MainActivity
        // starts. As a result, every call to finish leads to MainActivity.
        super.finish();
        MainActivity.Companion.getClass();
        ContainerType type = ContainerType.POST;
        Intrinsics.checkNotNullParameter(type, "containerType");
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("CONTAINER_TYPE", type);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in_300, R.anim.fade_out_300);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        overridePendingTransition(R.anim.fade_in_300, R.anim.fade_out_300);
        setContentView(R.layout.activity_onboarding);
        MixpanelHelper.trackScreenViewed(this, "onboarding", "goal_selection");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.getClass();
        FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
        OnboardingGoalFragment.Companion.getClass();
        // The goal fragment is added without a tag and outside the back stack as the first step of
        // the flow.
        backStackRecord.add(R.id.fragment_container, new OnboardingGoalFragment(), null);
        backStackRecord.commit();
    }

    public final void replaceFragment(ScreenFragment screenFragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.getClass();
        FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
        // replace removes whatever fragment is in the container. The transaction is never added to
        // the back stack, so Back does not return to the previous step.
        backStackRecord.replace(R.id.fragment_container, screenFragment, null);
        // fragment open transition
        backStackRecord.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit is scheduled asynchronously, so the new fragment is not yet attached when this
        // method returns.
        backStackRecord.commit();
    }
}
