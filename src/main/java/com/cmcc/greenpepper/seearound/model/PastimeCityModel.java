/*
 * Holds a fixed city id and name plus a school list that stays null until setSchoolModelList first
 * copies one in.
 */
package com.cmcc.greenpepper.seearound.model;

import java.util.ArrayList;
import java.util.List;

public class PastimeCityModel {
    private final int cityId;
    private final String cityName;
    private List<PastimeSchoolModel> schoolModelList;

    public PastimeCityModel(int id, String name) {
        cityId = id;
        cityName = name;
    }

    public int getId() {
        return cityId;
    }

    public String getName() {
        return cityName;
    }

    public List<PastimeSchoolModel> getSchoolModelList() {
        return schoolModelList;
    }

    public void setSchoolModelList(List<PastimeSchoolModel> modelList) {
        if (schoolModelList == null) {
            schoolModelList = new ArrayList<>();
        }
        // Because the list is cleared first, passing in the list returned by getSchoolModelList
        // leaves it empty: clear removes the very items addAll would copy.
        schoolModelList.clear();
        schoolModelList.addAll(modelList);
    }
}
