/*
 * Draws strategy cells for a reorderable grid. Each cell is keyed by a string in localItems, and
 * its data comes from dataHandler.strategyGridDataHashMap. A cell shows the strategy's colour and
 * name, an overlay when the static StrategyActivity.colorPickerIndex equals its position, and a
 * shade when its key is in StrategyActivity.strategyDeletedItemList. Callers set selectedItemPos
 * before calling setColorPicked, which writes the colour into the shared map entry and redraws the
 * grid.
 */
package com.symero.planyourgramScheduler.views.Adapters;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.StrategyGridData;
import com.symero.planyourgramScheduler.UserData;
import com.symero.planyourgramScheduler.activities.StrategyActivity;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;

import java.util.ArrayList;

import org.askerov.dynamicgrid.BaseDynamicGridAdapter;

public class DynamicStrategyAskerovAdapter extends BaseDynamicGridAdapter {

	private String TAG = "DynAskAdptr";
	private StrategyGridData strategyGridItem;
	private DataHandler dataHandler = DataHandler.getInstance();
	private Activity activity;
	private int width;
	private Picasso mPicasso;
	private AppManager appManager;
	/**
	 * The colour layer currently shown; showChooseColorLayer hides it before showing the next one.
	 */
	View editLayer;
	private ArrayList<String> localItems;
	private String userId;
	private int selectedItemPos;
	public DynamicStrategyAskerovAdapter(Activity context, ArrayList<String> items, String userId, int columnCount,int width) {
		super(context, items, columnCount);
		this.activity = context;
		this.width = width;
		this.userId = userId;
		this.appManager = (AppManager) context.getApplication();
		this.localItems = items;
		mPicasso = Picasso.get();
	}

	public void setSelectedItemPos(int selectedItemPos) {
		this.selectedItemPos = selectedItemPos;
	}

	@Override
	public int getCount() {

		// A null list counts as empty.
		if(localItems!=null) {
			return localItems.size();
		}
		return 0;

	}

	public class ViewHolder {
		ImageView image, deleteOverlayShade, colorPickerBtn, closeBtn;
		FrameLayout overlay;
		ProximaNovaRegular strategyGridItemText;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		strategyGridItem = new StrategyGridData("","","","","","","","");
		// An empty list or an out-of-range position returns convertView unchanged, which may be
		// null.
		if (localItems == null || localItems.size()==0){
			return convertView;
		} else if (position >= localItems.size()){
			return convertView;
		}
			strategyGridItem = new StrategyGridData("","","","","","","","");

		// A key that is missing from the map gives null. The cell then stays white with no text,
		// and none of its tags are set.
		strategyGridItem = dataHandler.strategyGridDataHashMap.get(localItems.get(position));
		Log.d("Strategy item : "," TEST : "+(strategyGridItem != null ? strategyGridItem.strategyGridId : null));
		final ViewHolder holder = new ViewHolder();
		convertView = LayoutInflater.from(activity).inflate(R.layout.strategy_item, null);
		holder.image = (ImageView) convertView.findViewById(R.id.strategyGridItem);
		holder.deleteOverlayShade = (ImageView) convertView.findViewById(R.id.delete_overlay_shade);
		holder.deleteOverlayShade.setAlpha(0.4f);
		holder.deleteOverlayShade.setVisibility(View.INVISIBLE);
		holder.colorPickerBtn = (ImageView) convertView.findViewById(R.id.color_picker_btn);
		holder.strategyGridItemText = (ProximaNovaRegular) convertView.findViewById(R.id.strategyGridItemText);
		holder.overlay = (FrameLayout) convertView.findViewById(R.id.strategy_overlay_shade);
		// Cells are nearly square; a width of 300 gives 297 by 299.
		final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width-3,
				width-1);
		holder.image.setLayoutParams(layoutParams);
		holder.overlay.setLayoutParams(layoutParams);
		holder.overlay.setVisibility(View.INVISIBLE);
		holder.image.setBackgroundColor(Color.parseColor("white"));
		if (strategyGridItem != null){
			if (strategyGridItem.strategyGridId != null){
				// getRGBColor turns strategyColor into three channels, read as [0], [1] and [2].
				// setColorPicked stores the colour as "r,g,b" text.
				int[] rgbColors = dataHandler.getRGBColor(strategyGridItem.strategyColor);
				holder.image.setBackgroundColor(Color.rgb(rgbColors[0], rgbColors[1], rgbColors[2]));
				holder.strategyGridItemText.setText(strategyGridItem.strategyName);
			}

            try{
                // An empty index means no picker is open. Otherwise the index is compared as text
                // with the position, such as "4".
                if (!StrategyActivity.colorPickerIndex.equalsIgnoreCase("")) {
                    if (StrategyActivity.colorPickerIndex.equalsIgnoreCase(""+position)){
                        holder.overlay.setVisibility(View.VISIBLE);
                    } else{
                        holder.overlay.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.overlay.setVisibility(View.INVISIBLE);
                }
            } catch (Exception ex){
                ex.printStackTrace();
            }
			try{
                if (StrategyActivity.strategyDeletedItemList.containsKey(localItems.get(position))){
                    holder.deleteOverlayShade.setVisibility(View.VISIBLE);
                } else {
                    holder.deleteOverlayShade.setVisibility(View.INVISIBLE);
                }
				// The later setTag call replaces the holder as the plain tag, so the plain tag
				// ends up as the item key. The grid id is kept separately under the
				// R.string.strategy_grid_id key.
				convertView.setTag(holder);
				convertView.setTag(R.string.strategy_grid_id, strategyGridItem.strategyGridId);
				convertView.setTag(localItems.get(position));
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			} catch (Exception e){
				e.printStackTrace();
			}

		}

		return convertView;
	}

	/**
	 * Requires selectedItemPos to point at a key that is present in the map. A picked colour of
	 * 0xFFFF8000 is stored as "255,128,0".
	 */
	public void setColorPicked(int pickedColor) {
		dataHandler.strategyGridDataHashMap.get(localItems.get(selectedItemPos)).setStrategyColor(
				Color.red(pickedColor) + "," + Color.green(pickedColor) + "," + Color.blue(pickedColor));
		notifyDataSetInvalidated();
	}

	/**
	 * Replaces the id at position with the fetched imageId and drops that id's cached grid entry.
	 * For example, ids [a, b, c] at position 1 with fetched id x become [a, x, c].
	 */
	public void refreshAnItem(final UserData userData, final int position, ImageItem fetchedItem) {
		userData.ids.remove(position);
		userData.ids.add(position, fetchedItem.imageId);
		dataHandler.gridViewHashmap.remove(fetchedItem.imageId);
		notifyDataSetInvalidated();
		notifyDataSetChanged();
	}

	public void refreshAdapter() {
		notifyDataSetInvalidated();
		notifyDataSetChanged();
	}

	/**
	 * Keeps only one colour layer visible at a time by hiding the one shown before.
	 */
	public void showChooseColorLayer(View editLayer1) {
		if (editLayer != null) {
			editLayer.setVisibility(View.GONE);
		}
		editLayer = editLayer1;
		editLayer1.setVisibility(View.VISIBLE);
	}
}
