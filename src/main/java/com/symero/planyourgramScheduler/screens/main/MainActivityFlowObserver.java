/*
 * Runs a one-time main-screen action, chosen by type, the first time a LiveData emits a non-null
 * value. On that first value it marks itself consumed and detaches from the LiveData before
 * acting, so each instance acts at most once; null values are ignored and leave it attached. Types
 * 0 to 5 set up the two billing helpers, start the Facebook tooltip, show the unpaid-Stripe
 * dialog, open the reactivate-trial What's New screen, show the impulse offer or show the Black
 * Friday offer, and any other type does nothing.
 */
package com.symero.planyourgramScheduler.screens.main;

import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayOfferDialog;
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferDialog;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import com.symero.planyourgramScheduler.screens.ScreenState;
import com.symero.planyourgramScheduler.screens.main.home.HomeFragment;
import app.databinding.MainActivityBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.symero.planyourgramScheduler.screens.whatsNew.WhatsNewActivityDialog;
import com.symero.planyourgramScheduler.screens.whatsNew.WhatsNewType;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.symero.planyourgramScheduler.screens.main.dialogs.stripe_is_unpaid.StripeIsUnpaidDialog;
import com.symero.planyourgramScheduler.utils.paymentHelper.AiCreditsBillingHelper;
import com.symero.planyourgramScheduler.utils.paymentHelper.SubscriptionBillingHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityFlowObserver implements Observer {
    public final MainActivity activity;
    /**
     * Set before any action runs; once it is true, every later value delivered to this instance is
     * ignored, even a non-null one.
     */
    public boolean consumed;
    /**
     * The LiveData being watched; calling removeObservers on it with the lifecycle owner below
     * drops every observer that owner registered there, not just this one.
     */
    public final LiveData owner;
    /**
     * Fixes both the action and the expected value type: 0 needs a Number, 3 a String, 5 a
     * Boolean, and 1, 2 and 4 a Unit; any other value type throws ClassCastException at the cast.
     */
    public final int type;
    public final LifecycleOwner observer;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LifecycleOwner lifecycleOwner = this.observer;
        LiveData liveData = this.owner;
        switch (this.type) {
            case 2:
                // Every case repeats this guard: a null value or an already consumed instance
                // returns without doing anything.
                if (obj != null && !this.consumed) {
                    this.consumed = true;
                    liveData.removeObservers(lifecycleOwner);
                    Unit unit2 = (Unit) obj;
                    StripeIsUnpaidDialog.Companion troubleshootingCompanion = StripeIsUnpaidDialog.Companion;
                    MainActivity mainActivity3 = this.activity;
                    FragmentManager supportFragmentManager = mainActivity3.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    // Shows the dialog through the activity's support fragment manager; the Unit
                    // value only signals that the dialog should appear.
                    troubleshootingCompanion.show(supportFragmentManager);
                    return;
                }
                return;
            case 0:
                if (obj != null && !this.consumed) {
                    this.consumed = true;
                    liveData.removeObservers(lifecycleOwner);
                    // The same number is handed to both purchase listeners and to the offer check,
                    // so all three work from one value.
                    final int intValue = ((Number) obj).intValue();
                    MainActivity mainActivity = this.activity;
                    mainActivity.getClass();
                    // Each run of this case builds a new subscription helper and a new AI-credits
                    // helper and stores them on the activity, replacing whatever those fields
                    // held.
                    SubscriptionBillingHelper subscriptionBillingHelper2 = new SubscriptionBillingHelper();
                    subscriptionBillingHelper2.purchaseListener = InitBillingHelperLambda1Kt.initBillingHelperLambda1(mainActivity, intValue);
                    // Play's product details: the workspace's special offers, if Play offers them.
                    subscriptionBillingHelper2.queryHandler = (result, productDetails) ->
                            CheckBillingHasOffersKt.checkBillingHasOffers(mainActivity.getMainViewModel(), productDetails, intValue);
                    mainActivity.billingHelper = subscriptionBillingHelper2;
                    AiCreditsBillingHelper aiCreditsBillingHelper = new AiCreditsBillingHelper();
                    aiCreditsBillingHelper.purchaseListener = InitBillingHelperLambda3Kt.initBillingHelperLambda3(mainActivity, intValue);
                    mainActivity.billingPurchaseHelper = aiCreditsBillingHelper;
                    // Both helpers are then added as observers of the activity's lifecycle,
                    // subscription helper first, so they receive its lifecycle events from here
                    // on.
                    androidx.lifecycle.Lifecycle lifecycle = mainActivity.getLifecycle();
                    SubscriptionBillingHelper subscriptionBillingHelper3 = mainActivity.billingHelper;
                    if (subscriptionBillingHelper3 != null) {
                        lifecycle.addObserver(subscriptionBillingHelper3);
                        androidx.lifecycle.Lifecycle lifecycle2 = mainActivity.getLifecycle();
                        AiCreditsBillingHelper aiCreditsBillingHelper2 = mainActivity.billingPurchaseHelper;
                        if (aiCreditsBillingHelper2 != null) {
                            lifecycle2.addObserver(aiCreditsBillingHelper2);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("billingPurhaseHelper");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("billingHelper");
                    throw null;
                }
                return;
            case 4:
                if (obj != null && !this.consumed) {
                    this.consumed = true;
                    liveData.removeObservers(lifecycleOwner);
                    Unit unit3 = (Unit) obj;
                    MainActivity mainActivity5 = this.activity;
                    FragmentManager supportFragmentManager2 = mainActivity5.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
                    // The impulse offer dialog is shown with an empty tag, like the Black Friday
                    // dialog below.
                    new ImpulseOfferDialog().show(supportFragmentManager2, "");
                    return;
                }
                return;
            case 5:
                if (obj != null && !this.consumed) {
                    this.consumed = true;
                    liveData.removeObservers(lifecycleOwner);
                    // Type 5 shows the Black Friday dialog, with the emitted boolean passed as
                    // its expiring-period argument.
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    MainActivity mainActivity6 = this.activity;
                    FragmentManager supportFragmentManager3 = mainActivity6.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "getSupportFragmentManager(...)");
                    BlackFridayOfferDialog blackFridayOfferDialog = new BlackFridayOfferDialog();
                    blackFridayOfferDialog.setArguments(BundleKt.bundleOf(new Pair("IS_EXPIRING_PERIOD_START_DATE", Boolean.valueOf(booleanValue))));
                    blackFridayOfferDialog.show(supportFragmentManager3, "");
                    return;
                }
                return;
            case 1:
                if (obj != null && !this.consumed) {
                    this.consumed = true;
                    liveData.removeObservers(lifecycleOwner);
                    Unit unit = (Unit) obj;
                    MainActivity mainActivity2 = this.activity;
                    MainActivityBinding binding = mainActivity2.getBinding();
                    // The tooltip is shown only while the home fragment is the current screen; on
                    // any other screen the signal is still used up and nothing appears.
                    ScreenState screenState = mainActivity2.getCurrentFragment();
                    HomeFragment homeFragment = mainActivity2.homeFragment;
                    if (homeFragment != null) {
                        if (Intrinsics.areEqual(screenState, homeFragment)) {
                            // The tooltip runs as a coroutine in the activity's lifecycle scope,
                            // so it is cancelled if the activity is destroyed before it finishes.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, job) -> ShowFacebookTooltipKt.showFacebookTooltip(mainActivity2, binding, (Continuation) job));
                            return;
                        }
                        return;
                    }
                    // Throws if the activity's homeFragment field is still null when this signal
                    // arrives.
                    Intrinsics.throwUninitializedPropertyAccessException("homeFragment");
                    throw null;
                }
                return;
            case 3:
                if (obj != null && !this.consumed) {
                    this.consumed = true;
                    liveData.removeObservers(lifecycleOwner);
                    String str = (String) obj;
                    MainActivity mainActivity4 = this.activity;
                    Intrinsics.checkNotNullParameter(mainActivity4, "context");
                    // The emitted String goes into the What's New intent as the username extra,
                    // and the screen type is set to reactivate trial.
                    mainActivity4.startActivity(WhatsNewActivityDialog.Companion.newIntent(mainActivity4, WhatsNewType.REACTIVATE_TRIAL).putExtra("username", str));
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * The arguments come in a different order from the fields: the LiveData, its lifecycle owner,
     * the activity to act on, then the action type.
     */
    public MainActivityFlowObserver(LiveData liveData, LifecycleOwner lifecycleOwner, MainActivity mainActivity, int type) {
        this.type = type;
        this.owner = liveData;
        this.observer = lifecycleOwner;
        this.activity = mainActivity;
    }
}
