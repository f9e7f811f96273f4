/*
 * Holds a grid payload: the strategy items under GridData and two string lists under
 * StrategyGridSequenceArray and StoriesGridSequenceArray. All three lists start null and stay null
 * when their key is absent, so readers must check them before iterating.
 * StrategyGridSequenceResponse carries this type in its dataPacket.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StrategyGridData {


        @SerializedName("GridData")
        @Expose
        private List<StrategyGridDataItem> GridData = null;
        @SerializedName("StrategyGridSequenceArray")
        @Expose
        private List<String> StrategyGridSequenceArray = null;
        @SerializedName("StoriesGridSequenceArray")
        @Expose
        private List<String> StoriesGridSequenceArray = null;


        public List<StrategyGridDataItem> getGridData() {
            return GridData;
        }

        public void setGridData(List<StrategyGridDataItem> gridData) {
            this.GridData = gridData;
        }

        public List<String> getStoriesGridSequenceArray() {
            return StoriesGridSequenceArray;
        }

        public void setStoriesGridSequenceArray(List<String> storiesGridSequenceArray) {
            this.StoriesGridSequenceArray = storiesGridSequenceArray;
        }

        public List<String> getStrategyGridSequenceArray() {
            return StrategyGridSequenceArray;
        }

        public void setStrategyGridSequenceArray(List<String> strategyGridSequenceArray) {
            this.StrategyGridSequenceArray = strategyGridSequenceArray;
        }


}
