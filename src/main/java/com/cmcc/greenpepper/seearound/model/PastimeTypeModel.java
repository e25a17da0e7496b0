/*
 * Pairs a type id and name, fixed at construction, with a mutable selected flag. It has the same
 * shape as PastimeSchoolModel, so code written against SelectorModel handles both.
 */
package com.cmcc.greenpepper.seearound.model;

/**
 * A pastime type in the type filter.
 */
public class PastimeTypeModel implements SelectorModel {
    private final int typeId;
    private final String typeName;

    /**
     * Starts false, so a new type is unselected until setSelected(true).
     */
    private boolean isSelected;

    public PastimeTypeModel(int typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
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
        return typeName;
    }

    @Override
    public int getId() {
        return typeId;
    }
}
