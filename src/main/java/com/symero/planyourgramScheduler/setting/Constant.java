package com.symero.planyourgramScheduler.setting;

/**
 * The old generation's settings (absent from the tree; written from its callers). The picture limit is held in
 * memory: the plan setters of {@code DataHandler} set it again on each start (10 on the free plan, 120 on a paid
 * one); the access token is the one the Instagram sign-in gave.
 */
public final class Constant {
    public static int LIMIT_PICTURES_NUMBER = 120;
    public static String ACCESS_TOKEN;
    public static final int CAROUSEL_MEDIA_LIMIT = 10;
    public static final String FILE_EXTENTION = "jpg";
    public static final String MESSAGE_FOR_120_IMAGES_LIMIT =
            "You have reached the limit of " + 120 + " planned images. Remove some to add new ones.";

    private Constant() {
    }
}
