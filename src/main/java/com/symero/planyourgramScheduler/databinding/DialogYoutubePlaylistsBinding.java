/*
 * Binds the playlists dialog's close icon, search field, list and empty-list line. bind finds the
 * four ids in array order and throws a NullPointerException naming the first one missing. It then
 * casts the results by position into the constructor.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_youtube_playlists: the close button, the search field, the playlists and the
 * empty-list line.
 */
public final class DialogYoutubePlaylistsBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView ivClose;

  public final SearchView searchView;

  public final RecyclerView rvPlaylists;

  public final TextView tvEmptyPlaylists;

  public DialogYoutubePlaylistsBinding(LinearLayout root, ImageView ivClose, SearchView searchView, RecyclerView rvPlaylists,
      TextView tvEmptyPlaylists) {
    this.root = root;
    this.ivClose = ivClose;
    this.searchView = searchView;
    this.rvPlaylists = rvPlaylists;
    this.tvEmptyPlaylists = tvEmptyPlaylists;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogYoutubePlaylistsBinding bind(View root) {
    // Position matters: views[1] is cast to SearchView and views[2] to RecyclerView below, so the
    // ids must keep this order.
    int[] ids = {R.id.iv_close, R.id.search_view, R.id.rv_playlists, R.id.tv_empty_playlists};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // The message carries the full resource name of the missing id. Later ids in the array are
        // not looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new DialogYoutubePlaylistsBinding((LinearLayout) root, (ImageView) views[0], (SearchView) views[1],
        (RecyclerView) views[2], (TextView) views[3]);
  }
}
