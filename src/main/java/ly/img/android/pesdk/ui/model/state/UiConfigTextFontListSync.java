/*
 * Keeps the font preview list of a UiConfigText in step with a font list that reports its changes
 * here. Every add, change, removal or invalidation clears the preview list and rebuilds it from
 * the whole current list, so the passed indices are ignored. The two before-removal hooks only
 * check their argument, because the rebuild happens on the matching after-removal call.
 */
package ly.img.android.pesdk.ui.model.state;

import java.util.List;

import ly.img.android.pesdk.ui.panels.item.FontPreviewItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.utils.ListChangeListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rebuilds the font preview list of a {@link UiConfigText} whenever its font list changes.
 */
public final class UiConfigTextFontListSync implements ListChangeListener {
   /**
    * Owner of the preview list that each event rebuilds; the same instance also does the
    * conversion.
    */
   public final UiConfigText uiConfigText;

   public UiConfigTextFontListSync(UiConfigText uiConfigText) {
      this.uiConfigText = uiConfigText;
   }

   /**
    * No rebuild happens here: the list still holds the item about to go, and listItemRemoved
    * rebuilds once it is gone.
    */
   @Override
   public final void beforeListItemRemoved(List data, int index) {
      Intrinsics.checkNotNullParameter(data, "data");
   }

   @Override
   public final void beforeListItemsRemoved(List data, int fromIndex, int toIndex) {
      Intrinsics.checkNotNullParameter(data, "data");
   }

   /**
    * Clearing first means the preview list ends up holding only what the conversion puts in for
    * the current data.
    */
   @Override
   public final void listInvalid(List data) {
      Intrinsics.checkNotNullParameter(data, "data");
      DataSourceIdItemList<FontPreviewItem> fontPreviewList = this.uiConfigText.getFontPreviewList();
      fontPreviewList.clear();
      this.uiConfigText.convertToFontPreviewItemList(data, fontPreviewList);
   }

   /**
    * The index is not used; a single added item costs a full rebuild, so the work grows with the
    * length of the list, not with the size of the change.
    */
   @Override
   public final void listItemAdded(List data, int index) {
      Intrinsics.checkNotNullParameter(data, "data");
      DataSourceIdItemList<FontPreviewItem> fontPreviewList = this.uiConfigText.getFontPreviewList();
      fontPreviewList.clear();
      this.uiConfigText.convertToFontPreviewItemList(data, fontPreviewList);
   }

   @Override
   public final void listItemChanged(List data, int index) {
      Intrinsics.checkNotNullParameter(data, "data");
      DataSourceIdItemList<FontPreviewItem> fontPreviewList = this.uiConfigText.getFontPreviewList();
      fontPreviewList.clear();
      this.uiConfigText.convertToFontPreviewItemList(data, fontPreviewList);
   }

   @Override
   public final void listItemRemoved(List data, int index) {
      Intrinsics.checkNotNullParameter(data, "data");
      DataSourceIdItemList<FontPreviewItem> fontPreviewList = this.uiConfigText.getFontPreviewList();
      fontPreviewList.clear();
      this.uiConfigText.convertToFontPreviewItemList(data, fontPreviewList);
   }

   /**
    * Ranged additions and removals take the same full-rebuild path as single ones; fromIndex and
    * toIndex are not read.
    */
   @Override
   public final void listItemsAdded(List data, int fromIndex, int toIndex) {
      Intrinsics.checkNotNullParameter(data, "data");
      DataSourceIdItemList<FontPreviewItem> fontPreviewList = this.uiConfigText.getFontPreviewList();
      fontPreviewList.clear();
      this.uiConfigText.convertToFontPreviewItemList(data, fontPreviewList);
   }

   @Override
   public final void listItemsRemoved(List data, int fromIndex, int toIndex) {
      Intrinsics.checkNotNullParameter(data, "data");
      DataSourceIdItemList<FontPreviewItem> fontPreviewList = this.uiConfigText.getFontPreviewList();
      fontPreviewList.clear();
      this.uiConfigText.convertToFontPreviewItemList(data, fontPreviewList);
   }
}
