package com.symero.planyourgramScheduler.activities;

import android.util.Log;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.setting.Constant;
import java.util.ArrayList;

public class SplashActivity extends BaseActivity {
    private AppManager appManager;
    private DataHandler dataHandler;


    // Stores the subscription flag of a store SKU according to its purchase state and the number of accounts in the app.
    private void checkForUsersPlannFromStore(String inAppStringValue, AppManager appManager, int index, boolean isPurchased) {
        // Unlimited-tier SKUs only act when the permitted account count covers the stored users
        // (permitted >= users). With fewer permitted accounts than users nothing is written and
        // the existing flag is left as it was.
        if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedoneyear")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            Log.d("TEST : ", "purchaseDataList 1" + inAppStringValue + "Permitted account : " + dataHandler.getPermittedAccount(getApplicationContext()) + " User list size : " + userNumbers);
            // getPermittedAccount is read again here rather than reused from the log line, so each
            // branch compares against the current stored value.
            if (dataHandler.getPermittedAccount(getApplicationContext()) >= userNumbers) {

                // Inside this branch the SKU check always holds, so this reduces to isPurchased.
                // The same pattern repeats in every branch below.
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedoneyear");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(),
                            "com.planyourgramscheduler.unlimitedoneyear");
                    // LIMIT_PICTURES_NUMBER is a static field, so the 120 set here stays in effect
                    // for the whole process after any plan is activated.
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.unlimitedoneyear")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "com.planyourgramscheduler.unlimitedoneyear");
                }


            }

        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedaccountsixmonth")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            Log.d("TEST : ", "purchaseDataList 1" + inAppStringValue + "Permitted account : " + dataHandler.getPermittedAccount(getApplicationContext()) + " User list size : " + userNumbers);

            if (dataHandler.getPermittedAccount(getApplicationContext()) >= userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedaccountsixmonth");
                if (isNeedToAddPlan) {
                    // The key differs from the SKU name; it must match whatever reads the
                    // three-month flag elsewhere.
                    DataHandler.setValue(true, getApplicationContext(),
                            "IsSubForUnlimitedAccountsThreeMonths");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                } else if (DataHandler.getValue(getApplicationContext(), "IsSubForUnlimitedAccountsThreeMonths")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "IsSubForUnlimitedAccountsThreeMonths");
                }


            }

        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedthreemonths")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            Log.d("TEST : ", "purchaseDataList 1" + inAppStringValue + "Permitted account : " + dataHandler.getPermittedAccount(getApplicationContext()) + " User list size : " + userNumbers);

            if (dataHandler.getPermittedAccount(getApplicationContext()) >= userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedthreemonths");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(),
                            "com.planyourgramscheduler.unlimitedthreemonths");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.unlimitedthreemonths")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "com.planyourgramscheduler.unlimitedthreemonths");
                }


            }

        }

        //in app - unlimited
        else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedaccountonemonth")
                || inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimited_accounts")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) >= userNumbers) {
                // For the "unlimited_accounts" alias this is always false, even when purchased.
                // That alias can only clear the one-month flag, never set it.
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedaccountonemonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(),
                            "IsSubForUnlimitedAccountsOneMonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;


                } else if (DataHandler.getValue(getApplicationContext(), "IsSubForUnlimitedAccountsOneMonth")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "IsSubForUnlimitedAccountsOneMonth");
                }

            }
        }
        //in app - premium
        else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.premiumoneyear")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) >= userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.premiumoneyear");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.premiumoneyear");
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.premiumoneyear")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "com.planyourgramscheduler.premiumoneyear");
                }


            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.premiumoneyear");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.premiumoneyear");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    // The flag and the picture limit are set before checkForUsersPlann runs, so
                    // that call sees the plan as active.
                    checkForUsersPlann(true, "com.planyourgramscheduler.premiumoneyear");
                }
            }
        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.threeaccountsixmonth")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) >= userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.threeaccountsixmonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(),
                            "IsSubForThreeAccountsThreeMonths");
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "IsSubForThreeAccountsThreeMonths")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "IsSubForThreeAccountsThreeMonths");
                }


            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.threeaccountsixmonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "IsSubForThreeAccountsThreeMonths");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    // The key passed here is the stored flag name, not the SKU string.
                    checkForUsersPlann(true, "IsSubForThreeAccountsThreeMonths");
                }
            }
        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.premiumthreemonths")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) >= userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.premiumthreemonths");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.premiumthreemonths");
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.premiumthreemonths")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "com.planyourgramscheduler.premiumthreemonths");
                }


            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.premiumthreemonths");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.premiumthreemonths");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    checkForUsersPlann(true, "com.planyourgramscheduler.premiumthreemonths");
                }
            }
        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.threeaccountonemonth")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) >= userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.threeaccountonemonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "IsSubForThreeAccountsOneMonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "IsSubForThreeAccountsOneMonth")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "IsSubForThreeAccountsOneMonth");
                }


            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.threeaccountonemonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "IsSubForThreeAccountsOneMonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    checkForUsersPlann(true, "IsSubForThreeAccountsOneMonth");
                }
            }
        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedonemonth")
                || inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimited_accounts")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) >= userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.unlimitedonemonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(),
                            "com.planyourgramscheduler.unlimitedonemonth");// subscription plan for unlimited for one month
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.unlimitedonemonth")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "com.planyourgramscheduler.unlimitedonemonth");
                }
            }
        }

        // in app :Premium plan
        else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.premiumonemonth")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) >= userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.premiumonemonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(),
                            "com.planyourgramscheduler.premiumonemonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;


                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.premiumonemonth")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "com.planyourgramscheduler.premiumonemonth");
                }


            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.premiumonemonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.premiumonemonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    checkForUsersPlann(true, "com.planyourgramscheduler.premiumonemonth");
                }
            }
        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.basiconeyear")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) == userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.basiconeyear");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(),
                            "com.planyourgramscheduler.basiconeyear");
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.basiconeyear")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "com.planyourgramscheduler.basiconeyear");
                }


            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.basiconeyear");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.basiconeyear");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    checkForUsersPlann(true, "com.planyourgramscheduler.basiconeyear");
                } else {
                    DataHandler.setValue(false, getApplicationContext(), "com.planyourgramscheduler.basiconeyear");
                    // The picture limit is set to 120 even when the plan is cleared, so clearing
                    // does not lower it.
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                }
            }
        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.oneaccountsixmonth")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) == userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.oneaccountsixmonth");
                if (isNeedToAddPlan) {
                    // The trailing note names the key's meaning, not this SKU's period.
                    DataHandler.setValue(true, getApplicationContext(), "IsSubForOneAccountThreeMonths");// one_account_three_months
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "IsSubForOneAccountThreeMonths")) {
                    DataHandler.setValue(false, getApplicationContext(), "IsSubForOneAccountThreeMonths");// one_account_three_months
                }


            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.oneaccountsixmonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "IsSubForOneAccountThreeMonths");// one_account_three_months
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    // The key passed here is the stored flag name, matching the setValue call
                    // above it.
                    checkForUsersPlann(true, "IsSubForOneAccountThreeMonths");
                } else {
                    DataHandler.setValue(false, getApplicationContext(), "IsSubForOneAccountThreeMonths");// one_account_three_months
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                }
            }
        }

        //Basic Plan
        else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.basicthreemonths")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) == userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.basicthreemonths");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(),
                            "com.planyourgramscheduler.basicthreemonths");
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.basicthreemonths")) {
                    DataHandler.setValue(false, getApplicationContext(),
                            "com.planyourgramscheduler.basicthreemonths");
                }


            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.basicthreemonths");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.basicthreemonths");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    checkForUsersPlann(true, "com.planyourgramscheduler.basicthreemonths");
                } else {
                    DataHandler.setValue(false, getApplicationContext(), "com.planyourgramscheduler.basicthreemonths");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                }
            }
        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.oneaccountonemonth")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) == userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.oneaccountonemonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "IsSubForOneAccountOneMonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "IsSubForOneAccountOneMonth")) {
                    DataHandler.setValue(false, getApplicationContext(), "IsSubForOneAccountOneMonth");
                }


            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.oneaccountonemonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "IsSubForOneAccountOneMonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    checkForUsersPlann(true, "IsSubForOneAccountOneMonth");
                } else {
                    DataHandler.setValue(false, getApplicationContext(), "IsSubForOneAccountOneMonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                }
            }
        } else if (inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.basiconemonth")) {
            int userNumbers = appManager.getUsersNameInApp().size();
            if (dataHandler.getPermittedAccount(getApplicationContext()) == userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.basiconemonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.basiconemonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;

                } else if (DataHandler.getValue(getApplicationContext(), "com.planyourgramscheduler.basiconemonth")) {
                    DataHandler.setValue(false, getApplicationContext(), "com.planyourgramscheduler.basiconemonth");
                }


            } else if (dataHandler.getPermittedAccount(getApplicationContext()) < userNumbers) {
                boolean isNeedToAddPlan = isPurchased && inAppStringValue.equalsIgnoreCase("com.planyourgramscheduler.basiconemonth");
                if (isNeedToAddPlan) {
                    DataHandler.setValue(true, getApplicationContext(), "com.planyourgramscheduler.basiconemonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                    checkForUsersPlann(true, "com.planyourgramscheduler.basiconemonth");
                } else {
                    DataHandler.setValue(false, getApplicationContext(), "com.planyourgramscheduler.basiconemonth");
                    Constant.LIMIT_PICTURES_NUMBER = 120;
                }
            }
        }
    }


    /**
     * Routes by the number of stored users. With more than one user, the user picks which account
     * keeps the plan. With exactly one user, that user is kept and the plan is applied. With no
     * users, nothing is done and an empty list is returned.
     */
    public ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> selectUserPlannForLittileOrBasicInnApp(String inAppStringValue) {
        // This empty list is replaced right away by the one from appManager, which is what the
        // method returns.
        ArrayList<com.symero.planyourgramScheduler.dataHolder.UserDetails> userlist = new ArrayList<>();
        userlist = appManager.getUsersNameInApp();
        // Any exception from the chooser is swallowed, so callers always get the list back.
        if (userlist.size() > 1)
            try {
                setUserNametoChooseForOneAccount(inAppStringValue);

            } catch (Exception e) {

            }
        else if (userlist.size() == 1) {
            // The single user's id is added to usersToNotRemove before the plan is applied. It
            // stays added even if the next call throws.
            DataHandler.usersToNotRemove.add(userlist.get(0).userIGId);

            try {
                // Exceptions here are swallowed as well, so a failure leaves usersToNotRemove
                // updated but the plan possibly unapplied.
                setUseOnLitPlannAfterFreeTrialOver(inAppStringValue);

            } catch (Exception e) {

            }
        }
        // The returned list is the same one obtained from appManager above.
        return userlist;
    }


}
