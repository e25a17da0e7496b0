/*
 * Supplies the fixed time-range choices for a selector: ids 0 to 3, each with a display label, and
 * each item carrying its own selection flag through SelectorModel.
 */
package com.cmcc.greenpepper.seearound.model;

import java.util.ArrayList;
import java.util.List;

public class PastimeTimeModel implements SelectorModel {
    private final int time;
    private final String displayTime;

    private boolean isSelected;

    private PastimeTimeModel(int time, String display) {
        this.time = time;
        displayTime = display;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public int getId() {
        return time;
    }

    @Override
    public String getName() {
        return displayTime;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Builds new instances on every call, so selection flags set on one returned list never show
     * up in another; ids follow list position, so the item at index 2 has id 2.
     */
    public static List<PastimeTimeModel> getModelList() {
        List<PastimeTimeModel> modelList = new ArrayList<>();
        modelList.add(new PastimeTimeModel(0, "昨天"));
        modelList.add(new PastimeTimeModel(1, "今天"));
        modelList.add(new PastimeTimeModel(2, "明天"));
        modelList.add(new PastimeTimeModel(3, "近一周"));
        return modelList;
    }
}
