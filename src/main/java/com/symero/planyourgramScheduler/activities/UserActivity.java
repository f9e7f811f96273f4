package com.symero.planyourgramScheduler.activities;

/** The add-media sheet's Instagram user search: the repost screen, which opens on its user search. */
public class UserActivity extends Repost {
}
