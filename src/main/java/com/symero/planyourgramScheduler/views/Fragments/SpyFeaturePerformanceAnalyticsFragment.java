/*
 * Inflates a page with three sections. Each section is filled by its own child fragment, committed
 * into its container, and has a spinning loader image. The loaders are kept in public static
 * fields so other code can reach them, and onDestroyView clears each field only while it still
 * points at this view's loader.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.symero.planyourgramScheduler.R;

/**
 * The competitor analytics' page: its best-performing media, best time to post and hashtag sections
 * load below, each under a spinning loader that the section hides once its data is in.
 */
public class SpyFeaturePerformanceAnalyticsFragment extends Fragment {

    /**
     * Static, so they hold the loaders of the most recently created view; a second instance
     * overwrites them.
     */
    public static ImageView _spy_best_performing_media_imageLoader, _spy_best_time_to_post_imageLoader, _spy_hashtag_view_imageloader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_spy_feature_performance_analytics, container, false);
        _spy_best_performing_media_imageLoader = (ImageView) view.findViewById(R.id.spy_best_performing_media_imageLoader);
        _spy_best_time_to_post_imageLoader = (ImageView) view.findViewById(R.id.spy_best_time_to_post_imageLoader);
        _spy_hashtag_view_imageloader = (ImageView) view.findViewById(R.id.spy_hashtag_view_imageloader);
        // Each loader gets its own Animation from R.anim.progressbar; the layout must contain all
        // three ids, or startAnimation is called on null.
        for (ImageView loader : new ImageView[]{_spy_best_performing_media_imageLoader, _spy_best_time_to_post_imageLoader, _spy_hashtag_view_imageloader}) {
            loader.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.progressbar));
        }
        // The child fragment manager ties the three sections to this fragment's lifecycle.
        // replace, rather than add, leaves one child per container.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.spyBestPerformingMediaContainer, new SpyBestPerformingMediaFragment())
                .replace(R.id.spyBestTimeToPostContainer, new SpyBestTimeToPostFragment())
                .replace(R.id.spyHashtagViewContainer, new SpyHashtagViewFragment())
                .commit();
        return view;
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        if (view != null) {
            // The identity check keeps a newer view's loaders, already stored in the fields, from
            // being cleared by this older view's teardown.
            if (_spy_best_performing_media_imageLoader == view.findViewById(R.id.spy_best_performing_media_imageLoader)) {
                _spy_best_performing_media_imageLoader = null;
            }
            if (_spy_best_time_to_post_imageLoader == view.findViewById(R.id.spy_best_time_to_post_imageLoader)) {
                _spy_best_time_to_post_imageLoader = null;
            }
            if (_spy_hashtag_view_imageloader == view.findViewById(R.id.spy_hashtag_view_imageloader)) {
                _spy_hashtag_view_imageloader = null;
            }
        }
        super.onDestroyView();
    }
}
