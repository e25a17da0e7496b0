/*
 * Declares the two interfaces through which the see-around screen's presenter and view talk. The
 * view drives the Presenter through lifecycle calls, item counts, item lookups by position and
 * toggles for the school, type and time selectors. The presenter reports back through View
 * callbacks that update the city, the list, the selector texts and the visibility of the selector
 * and loading views.
 */
package com.cmcc.greenpepper.seearound;

import com.cmcc.greenpepper.seearound.model.PastimeListModel;
import com.cmcc.greenpepper.seearound.model.SelectorModel;

class SeeAroundContract {


  interface Presenter {
    void resume();

    void pause();

    void destroy();

    void setView(View view);

    void forceRefresh();

    int getSelectorCount();

    SelectorModel getSelectorItem(int position);

    void selectCity(int position);

    int getPastimeListCount();

    PastimeListModel getPastimeItem(int position);

    void toggleSchoolSelector();

    void toggleTypeSelector();

    void toggleTimeSelector();

    void hideSelector();

    boolean hasSelected();

    void filterSelected(int item);
  }


  interface View {

    void onShowCityUpdated(String city);

    void onShowPastimeListInView();

    void onSetSelectorVisibility(int visibility);

    void onShowSelectorTypeChanged();

    void onSetLoadingViewVisibility(int visibility);

    void onPostSelectorType();

    void onSetSelectorTypeText(String type);

    void onSetSelectorTimeText(String time);

    void onSetSelectorSchoolText(String school);
  }

}
