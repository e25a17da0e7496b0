/*
 * Pairs a school id and name, fixed at construction, with a selected flag that SelectorModel
 * callers toggle. After construction, only the flag can change.
 */
package com.cmcc.greenpepper.seearound.model;

/**
 * A school (university) of a city in the school filter.
 */
public class PastimeSchoolModel implements SelectorModel {
    private final int schoolId;
    private final String schoolName;

    /**
     * Starts false, so a new school is unselected until setSelected(true).
     */
    private boolean isSelected;

    public PastimeSchoolModel(int id, String name) {
        schoolId = id;
        schoolName = name;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String getName() {
        return schoolName;
    }

    @Override
    public int getId() {
        return schoolId;
    }
}
