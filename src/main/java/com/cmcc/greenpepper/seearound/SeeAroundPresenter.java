/*
 * Drives a see-around screen that lists pastimes filtered by type, time, school and city, keeping
 * each filter choice as a selected flag on model lists and pushing results to a view. resume loads
 * the filter options once through one interactor and reloads the list through another. Each filter
 * change or forced refresh builds a new query from the selected flags. At most one selector popup
 * is open at a time, tracked by currentSelector, and the count and item methods read whichever
 * list that popup shows. setView must come before any call that notifies the view.
 */
package com.cmcc.greenpepper.seearound;

import android.view.View;

import com.cmcc.greenpepper.seearound.model.PastimeCityModel;
import com.cmcc.greenpepper.seearound.model.PastimeListModel;
import com.cmcc.greenpepper.seearound.model.PastimeSchoolModel;
import com.cmcc.greenpepper.seearound.model.PastimeTimeModel;
import com.cmcc.greenpepper.seearound.model.PastimeTypeModel;
import com.cmcc.greenpepper.seearound.model.SelectorModel;
import com.zenrimex.domain.entity.Pastime;
import com.zenrimex.domain.entity.PastimeFilterSource;
import com.zenrimex.domain.interactor.DefaultObserver;
import com.zenrimex.domain.interactor.PastimeGetFilterSource;
import com.zenrimex.domain.interactor.PastimeGetPastimeList;
import com.zenrimex.mapper.PastimeModelDataMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

class SeeAroundPresenter implements SeeAroundContract.Presenter {
	/**
	 * Which selector popup is open; SELECTOR_NONE means none, and filterSelected ignores taps in
	 * that state.
	 */
	private static final int SELECTOR_NONE = 0;
	private static final int SELECTOR_TYPE = 1;
	private static final int SELECTOR_TIME = 2;
	private static final int SELECTOR_SCHOOL = 3;

	private final PastimeGetFilterSource pastimeGetFilterSource;
	private final PastimeGetPastimeList pastimeGetPastimeList;
	private final PastimeModelDataMapper pastimeModelDataMapper;

	private SeeAroundContract.View mView;

	private List<PastimeTypeModel> mTypeModelList;
	/**
	 * Time options are taken at construction from PastimeTimeModel, while the type and city lists
	 * stay null until the filter source arrives.
	 */
	private List<PastimeTimeModel> mTimeModelList = PastimeTimeModel.getModelList();
	private List<PastimeCityModel> mCityModelList;
	/**
	 * City whose schools feed the school selector and whose name goes into queries; it is set by
	 * selectCity or defaults to the first loaded city.
	 */
	private PastimeCityModel mCurrentCity;
	/**
	 * Filled by PastimeListObserver; it stays null until the first result, which
	 * getPastimeListCount treats as empty.
	 */
	private List<PastimeListModel> mItemModelList;

	@Inject SeeAroundPresenter(PastimeGetPastimeList pastimeGetPastimeList,
	                                  PastimeGetFilterSource pastimeGetFilterSource,
	                                  PastimeModelDataMapper pastimeModelDataMapper) {
		this.pastimeGetFilterSource = pastimeGetFilterSource;
		this.pastimeGetPastimeList = pastimeGetPastimeList;
		this.pastimeModelDataMapper = pastimeModelDataMapper;
	}

	@Override
	public void setView(SeeAroundContract.View view) {
		mView = view;
	}

	@Override
	public void resume() {
		// A null type list means the filter source was never loaded, so it is fetched only on the
		// first resume; the list is refreshed on every resume with whatever selections exist at
		// that moment.
		if (mTypeModelList == null) {
			refreshFilterSource();
		}

		refreshPastimeList();
	}

	@Override
	public void pause() {

	}

	@Override
	public void destroy() {
		// Disposes both interactors so pending queries stop delivering to observers that call into
		// the view.
		pastimeGetPastimeList.dispose();
		pastimeGetFilterSource.dispose();
	}

	@Override
	public void forceRefresh() {
		refreshPastimeList();
	}

	private int currentSelector = SELECTOR_NONE;

	@Override
	public void filterSelected(int index) {
		if (currentSelector == SELECTOR_NONE) return;

		// Default label, kept only when the row at index 0 is chosen.
		String selector = "全部";

		// Row 0 deselects every item, because the loop starts at 1 and never matches it; an
		// unselected row becomes the single selected item. Tapping a row that is already selected
		// keeps it selected and only re-reads its name, so a choice is cleared only through row 0.
		// Example: with rows 0..3 and row 2 selected, tapping row 3 selects 3 and clears 1 and 2.
		if (index == 0 || !getSelectorItem(index).isSelected()) {
			for (int i = 1; i < getSelectorCount(); ++i) {
				SelectorModel item = getSelectorItem(i);
				if (i == index) {
					item.setSelected(true);
					selector = item.getName();
				} else {
					if (item != null) {
						item.setSelected(false);
					}
				}
			}
		} else {
			selector = getSelectorItem(index).getName();
		}

		// Only the open selector's label is updated; the popup then closes and the list is queried
		// with the new selection.
		switch (currentSelector) {
		case SELECTOR_TYPE:
			mView.onSetSelectorTypeText(selector);
			break;
		case SELECTOR_TIME:
			mView.onSetSelectorTimeText(selector);
			break;
		case SELECTOR_SCHOOL:
			mView.onSetSelectorSchoolText(selector);
			break;
		}

		currentSelector = SELECTOR_NONE;
		mView.onSetSelectorVisibility(View.INVISIBLE);

		refreshPastimeList();
	}

	@Override
	public void toggleTypeSelector() {
		// Tapping the open selector closes it; otherwise this selector replaces any other open one
		// and the view is asked to redraw its rows.
		if (currentSelector == SELECTOR_TYPE) {
			currentSelector = SELECTOR_NONE;
			mView.onSetSelectorVisibility(View.INVISIBLE);
		} else {
			currentSelector = SELECTOR_TYPE;
			mView.onSetSelectorVisibility(View.VISIBLE);
			mView.onShowSelectorTypeChanged();
		}
	}

	@Override
	public int getSelectorCount() {
		// One extra row is counted for the leading "all" entry, so 3 type models give 4 rows, and
		// a list not yet loaded gives 0.
		int count = 0;
		switch (currentSelector) {
		case SELECTOR_TYPE:
			if (mTypeModelList != null) {
				count = mTypeModelList.size() + 1;
			}
			break;
		case SELECTOR_TIME:
			if (mTimeModelList != null) {
				count = mTimeModelList.size() + 1;
			}
			break;
		case SELECTOR_SCHOOL:
			if (mCurrentCity != null && mCurrentCity.getSchoolModelList() != null) {
				count = mCurrentCity.getSchoolModelList().size() + 1;
			}
			break;
		}

		return count;
	}

	@Override
	public SelectorModel getSelectorItem(int index) {
		SelectorModel item = null;
		// index 0 is the "all" entry and has no model
		if (index == 0) {
			return null;
		}

		// Row n maps to list index n - 1, so rows 1..3 read elements 0..2. Unlike
		// getSelectorCount, the type and time lists are not null-checked here, so callers must
		// stay below getSelectorCount.
		switch (currentSelector) {
		case SELECTOR_TYPE:
			item = mTypeModelList.get(index - 1);
			break;
		case SELECTOR_TIME:
			item = mTimeModelList.get(index - 1);
			break;
		case SELECTOR_SCHOOL:
			if (mCurrentCity != null) {
				item = mCurrentCity.getSchoolModelList().get(index - 1);
			}
			break;
		}

		return item;
	}

	@Override
	public boolean hasSelected() {
		// True when the open selector's list has a selected item; with no selector open it is
		// false.
		boolean hasSelected = false;

		switch (currentSelector) {
		case SELECTOR_TYPE:
			if (getSelectType() != null) {
				hasSelected = true;
			}
			break;
		case SELECTOR_TIME:
			if (getSelectTime() != null) {
				hasSelected = true;
			}
			break;
		case SELECTOR_SCHOOL:
			if (getSelectSchool() != null) {
				hasSelected = true;
			}
			break;
		}

		return hasSelected;
	}

	@Override
	public void toggleTimeSelector() {
		if (currentSelector == SELECTOR_TIME) {
			currentSelector = SELECTOR_NONE;
			mView.onSetSelectorVisibility(View.INVISIBLE);
		} else {
			currentSelector = SELECTOR_TIME;
			mView.onSetSelectorVisibility(View.VISIBLE);
			mView.onShowSelectorTypeChanged();
		}
	}

	@Override
	public void toggleSchoolSelector() {
		if (currentSelector == SELECTOR_SCHOOL) {
			currentSelector = SELECTOR_NONE;
			mView.onSetSelectorVisibility(View.INVISIBLE);
		} else {
			currentSelector = SELECTOR_SCHOOL;
			mView.onSetSelectorVisibility(View.VISIBLE);
			// The school selector notifies the view through onPostSelectorType, whereas the type
			// and time selectors use onShowSelectorTypeChanged.
			mView.onPostSelectorType();
		}
	}

	@Override
	public void hideSelector() {
		currentSelector = SELECTOR_NONE;
		mView.onSetSelectorVisibility(View.INVISIBLE);
	}

	@Override
	public int getPastimeListCount() {
		return (mItemModelList == null) ? 0 : mItemModelList.size();
	}

	@Override
	public PastimeListModel getPastimeItem(int index) {
		// Throws if called before the first result arrives, while mItemModelList is still null;
		// callers should stay below getPastimeListCount.
		return mItemModelList.get(index);
	}

	@Override
	public void selectCity(int cityId) {
		if (mCityModelList == null) return;
		// Every city is scanned, so the last one with a matching id wins. An unknown id or an
		// unloaded list leaves mCurrentCity unchanged, and the list is not re-queried here.
		for (PastimeCityModel city : mCityModelList) {
			if (city.getId() == cityId) {
				mCurrentCity = city;
			}
		}
	}

	private void refreshPastimeList() {
		// Each filter left unselected is passed as null, and so is the city before any is chosen.
		PastimeGetPastimeList.Param param = PastimeGetPastimeList.Param.forFilter();
		param.setType(getSelectType());
		param.setTime(getSelectTime());
		param.setSchoolName(getSelectSchool());
		param.setCity(mCurrentCity == null ? null : mCurrentCity.getName());

		pastimeGetPastimeList.execute(new PastimeListObserver(), param);

		// PastimeListObserver hides the loading view again on completion or error.
		mView.onSetLoadingViewVisibility(View.VISIBLE);
	}

	private void refreshFilterSource() {
		pastimeGetFilterSource.execute(new FilterSourceRefreshObserver(), null);
	}

	/**
	 * Returns the id of the first selected type; filterSelected keeps at most one selected, and
	 * null means no type filter.
	 */
	private Integer getSelectType() {
		if (mTypeModelList != null) {
			for (PastimeTypeModel typeModel : mTypeModelList) {
				if (typeModel.isSelected()) {
					return typeModel.getId();
				}
			}
		}
		return null;
	}

	/**
	 * The school selection is read only from the current city's school models, so switching cities
	 * changes which flags count.
	 */
	private String getSelectSchool() {
		if (mCurrentCity != null && mCurrentCity.getSchoolModelList() != null) {
			for (PastimeSchoolModel schoolModel : mCurrentCity.getSchoolModelList()) {
				if (schoolModel.isSelected()) {
					return schoolModel.getName();
				}
			}
		}
		return null;
	}

	private Integer getSelectTime() {
		if (mTimeModelList != null) {
			for (PastimeTimeModel timeModel : mTimeModelList) {
				if (timeModel.isSelected()) {
					return timeModel.getId();
				}
			}
		}

		return null;
	}

	private class PastimeListObserver extends DefaultObserver<List<Pastime>> {
		@Override
		public void onComplete() {
			mView.onSetLoadingViewVisibility(View.GONE);
		}

		@Override
		public void onError(@io.reactivex.annotations.NonNull Throwable e) {
			mView.onSetLoadingViewVisibility(View.GONE);
		}

		@Override
		public void onNext(@io.reactivex.annotations.NonNull List<Pastime> pastimeList) {
			// The same list instance is cleared and refilled, so anything holding it sees the new
			// items.
			if (mItemModelList == null) {
				mItemModelList = new ArrayList<>();
			}

			mItemModelList.clear();
			mItemModelList.addAll(pastimeModelDataMapper.transformList(pastimeList));

			mView.onShowPastimeListInView();
		}
	}

	private class FilterSourceRefreshObserver extends DefaultObserver<PastimeFilterSource> {
		@Override
		public void onComplete() {
			super.onComplete();
		}

		@Override
		public void onError(@io.reactivex.annotations.NonNull Throwable e) {
			super.onError(e);
		}

		@Override
		public void onNext(@io.reactivex.annotations.NonNull PastimeFilterSource filterSource) {
			// The selected type id is read before clearing, because clearing discards the models
			// that carry the selection flag.
			Integer typeId = null;

			if (mTypeModelList != null) {
				typeId = getSelectType();
				mTypeModelList.clear();
			} else {
				mTypeModelList = new ArrayList<>();
			}
			mTypeModelList.addAll(pastimeModelDataMapper.transformType(filterSource));

			// keep the previously selected type selected after reload
			if (typeId != null) {
				for (PastimeTypeModel type : mTypeModelList) {
					if (type.getId() == typeId) {
						type.setSelected(true);
					}
				}
			}

			if (mCityModelList == null) {
				mCityModelList = new ArrayList<>();
			} else {
				mCityModelList.clear();
			}
			mCityModelList.addAll(pastimeModelDataMapper.transformCity(filterSource));

			// An existing mCurrentCity is kept although the city list was rebuilt, so it may refer
			// to a model no longer in mCityModelList; only the first load defaults to the first
			// city.
			if (mCurrentCity == null && mCityModelList.size() > 0) {
				mCurrentCity = mCityModelList.get(0);
			}
		}
	}
}
