/*
 * Turns published-post models into horizontal RecyclerView rows. createViewHolder inflates the row
 * layout, looks up every required child view and wraps them in a StrategyItemBinding held by a
 * PublishedContainerViewHolder. bindViewHolder sets the click listeners, shows or hides the
 * carousel and video badges, loads the photo with Glide and fills the caption, then hands the
 * schedule text to the holder's bind. A partial rebind carrying SelectionPayload, which
 * PublishedItemDiffCallback emits when the timezone changes, reruns only that schedule binding.
 */
package app.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StrategyItemBinding;
import kotlin.jvm.functions.Function1;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;
import app.ui.view.ViewFinder;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Delegate chosen for HorizontalPublishedItemModel rows; its two callbacks are stored for the
 * click listener objects, which receive this delegate through the holder.
 */
public final class PublishedContainerDelegate extends ItemDelegate {

   /**
    * One-argument callbacks that no method of this class invokes directly, so any call to them
    * happens through the objects given this delegate.
    */
   public final Function1 onMoreClick;
   public final Function1 onItemClick;

   public PublishedContainerDelegate(Function1 onMoreClick,
                                     Function1 onItemClick) {
      this.onMoreClick = onMoreClick;
      this.onItemClick = onItemClick;
   }

   @Override
   public int getViewType() {
      // The layout resource id doubles as the view type, so rows from different delegates get
      // different types as long as their layouts differ.
      return R.layout.item_horizontal_published_container;
   }

   @Override
   public boolean isForItem(DelegateItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // Any other DelegateItem returns false, so this delegate handles published models alone.
      return item instanceof HorizontalPublishedItemModel;
   }

   @Override
   public void bindViewHolder(RecyclerView.ViewHolder viewHolder, DelegateItem item) {
      // The casts run before the null checks, so a holder or item of the wrong type fails with
      // ClassCastException rather than with the Kotlin null-check message.
      PublishedContainerViewHolder h = (PublishedContainerViewHolder) viewHolder;
      HorizontalPublishedItemModel it = (HorizontalPublishedItemModel) item;
      Intrinsics.checkNotNullParameter(h, "viewHolder");
      Intrinsics.checkNotNullParameter(it, "item");
      // Mode 0 is used for a tap on the whole row and mode 1 for the pinned image just below; both
      // listeners capture the current item, so each bind replaces the listeners a recycled holder
      // had.
      h.itemView.setOnClickListener(new PublishedItemClickListener(h.delegate, it, 0));

      StrategyItemBinding binding = h.binding;
      ((AppCompatImageView) binding.imgPinned)
              .setOnClickListener(new PublishedItemClickListener(h.delegate , it, 1));

      AppCompatImageView imgScheduled = (AppCompatImageView) binding.imgScheduled;
      // Clips the photo to the view's outline, so the image is cut to the shape that outline
      // defines.
      imgScheduled.setClipToOutline(true);
      View itemView = h.itemView;

      AppCompatImageView view = (AppCompatImageView) binding.disabledView;
      Intrinsics.checkNotNullExpressionValue(view, "ivCarousel");
      // A null photo counts as neither carousel nor video, so both badges are hidden.
      boolean isCarousel = it.photo != null && it.photo.isCarousel;
      view.setVisibility(isCarousel ? View.VISIBLE : View.GONE);
      AppCompatImageView videoBadge = (AppCompatImageView) binding.imgScheduledExpired;
      Intrinsics.checkNotNullExpressionValue(videoBadge, "ivVideo");
      boolean isVideo = it.photo != null && it.photo.isVideo;
      videoBadge.setVisibility(isVideo ? View.VISIBLE : View.GONE);

      String photoUrl = it.photo != null ? it.photo.photoUrl : null;
      // A null or empty URL hides the image view, but the Glide request below still runs for it,
      // replacing whatever request a recycled holder had.
      boolean isEmpty = photoUrl == null || photoUrl.length() == 0;
      imgScheduled.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

      // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk; a failed
      // load shows the empty-container drawable, and dontAnimate skips the transition.
      com.bumptech.glide.Glide.with(itemView).load(it.photo != null ? it.photo.photoUrl : null)
              .centerCrop().dontAnimate().error(R.drawable.ic_empty_container)
              .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imgScheduled);
      TextView bindingTextView = (TextView) binding.selectedStateView;
      // A missing caption dims the text to half opacity; for example, caption "" gives alpha 0.5
      // and the no_content placeholder below.
      bindingTextView.setAlpha(it.caption == null || it.caption.length() == 0 ? 0.5F : 1.0F);
      TextView captionView = (TextView) binding.selectedStateView;
      // Null is turned into "" first so one length test covers both null and empty.
      String text = it.caption == null ? "" : it.caption;
      boolean isNullOrEmpty = text.length() == 0;
      String captionText;
      if (isNullOrEmpty) {
         String noContent = itemView.getContext().getString(R.string.no_content);
         Intrinsics.checkNotNullExpressionValue(noContent, "getString(...)");
         captionText = noContent;
      } else {
         captionText = text;
      }

      captionView.setText(captionText);
      // The schedule date and time are set last, through the same method the payload path calls,
      // so full and partial binds show the same text.
      h.bind(it);
   }

   @Override
   public void bindViewHolderWithPayloads(RecyclerView.ViewHolder viewHolder, DelegateItem item,
                                          List payloads) {
      PublishedContainerViewHolder h = (PublishedContainerViewHolder) viewHolder;
      HorizontalPublishedItemModel it = (HorizontalPublishedItemModel) item;
      Intrinsics.checkNotNullParameter(h, "viewHolder");
      Intrinsics.checkNotNullParameter(it, "item");
      Intrinsics.checkNotNullParameter(payloads, "payloads");

      // An empty payload list means a full rebind, which is handed to the base implementation.
      if (payloads.isEmpty()) {
         super.bindViewHolderWithPayloads(h, it, payloads);
      } else {
         boolean processed = false;

         // Each SelectionPayload in the list reruns bind; a repeated payload just repeats the same
         // work, and any other payload object is skipped here.
         for (Object payload : FlowUtils.iterate(payloads)) {
            if (payload instanceof SelectionPayload) {
               h.bind(it);
               processed = true;
            }
         }

         // When no payload was recognised, the whole list goes to the base implementation
         // unchanged.
         if (!processed) {
            super.bindViewHolderWithPayloads(h, it, payloads);
         }
      }
   }

   @Override
   public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater stableInflater = com.bumptech.glide.c_2.l(parent);
      View inflated = stableInflater
              .inflate(
                      R.layout.item_horizontal_published_container, parent, false);
      // Required children are looked up one by one, and id always holds the id being searched, so
      // on the first miss the code below reports that exact id.
      int id = R.id.ivCarousel;
      AppCompatImageView resultBindingImgDeviceVideo = (AppCompatImageView) ViewFinder.findViewByIdRecursive(id, inflated);

      if (resultBindingImgDeviceVideo != null) {
         id = R.id.ivMore;
         AppCompatImageView resultBindingImgSendNow = (AppCompatImageView) ViewFinder.findViewByIdRecursive(id, inflated);

         if (resultBindingImgSendNow != null) {
            id = R.id.ivPhoto;
            AppCompatImageView view = (AppCompatImageView) ViewFinder.findViewByIdRecursive(id, inflated);

            if (view != null) {
               id = R.id.ivVideo;
               AppCompatImageView resultBindingImgCustomFormat = (AppCompatImageView) ViewFinder.findViewByIdRecursive(id, inflated);

               if (resultBindingImgCustomFormat != null) {
                  // The root view itself is cast to ConstraintLayout and passed as one of the
                  // binding views; a layout whose root has another type fails here with
                  // ClassCastException.
                  ConstraintLayout resultBindingLlInfoFormat = (ConstraintLayout) inflated;
                  id = R.id.tvCaption;
                  TextView resultBindingTxtDate = (TextView) ViewFinder.findViewByIdRecursive(id, inflated);

                  if (resultBindingTxtDate != null) {
                     id = R.id.tvScheduleDate;
                     TextView resultBindingTxtTime = (TextView) ViewFinder.findViewByIdRecursive(id, inflated);

                     if (resultBindingTxtTime != null) {
                        id = R.id.tvScheduleTime;
                        TextView resultBindingTxtNote = (TextView) ViewFinder.findViewByIdRecursive(id, inflated);

                        if (resultBindingTxtNote != null) {
                           // The views in the fields' order (the (ViewGroup, View...) form: an ImageView
                           // typed argument picks another overload, which stores them elsewhere).
                           StrategyItemBinding binding = new StrategyItemBinding((ViewGroup)
                                   inflated, (View) resultBindingImgDeviceVideo,
                                   resultBindingImgSendNow, view,
                                   resultBindingImgCustomFormat,
                                   resultBindingLlInfoFormat, resultBindingTxtDate,
                                   resultBindingTxtTime,
                                   resultBindingTxtNote, 8
                           );
                           return new PublishedContainerViewHolder(this, binding);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the numeric id into its
      // full resource name for the exception message.
      String missingId = inflated.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
