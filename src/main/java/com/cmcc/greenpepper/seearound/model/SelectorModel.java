package com.cmcc.greenpepper.seearound.model;

/**
 * data model used to show list info
 */
public interface SelectorModel {
    /**
     * Selection state is kept on each model rather than in the list.
     */
    boolean isSelected();
    void setSelected(boolean selected);

    String getName();

    int getId();
}
