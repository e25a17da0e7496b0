/*
 * Maps domain pastime data into see-around presentation models: a detail model, list entries with
 * a status derived from the current time, and filter options of types, cities and their
 * universities. Element converters are overloads of transform picked by argument type. Each list
 * method runs its elements through the matching overload, skips nulls and returns an empty list
 * for null input, and the city list nests each city's universities through transformUniversity. No
 * state is kept, but list entries depend on the clock at the moment of the call.
 */
package com.zenrimex.mapper;

import com.cmcc.greenpepper.seearound.model.PastimeCityModel;
import com.cmcc.greenpepper.seearound.model.PastimeDetailsModel;
import com.cmcc.greenpepper.seearound.model.PastimeListModel;
import com.cmcc.greenpepper.seearound.model.PastimeSchoolModel;
import com.cmcc.greenpepper.seearound.model.PastimeTypeModel;
import com.zenrimex.domain.entity.Pastime;
import com.zenrimex.domain.entity.PastimeFilterSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class PastimeModelDataMapper {
    @Inject
    PastimeModelDataMapper() {}

    /**
     * Copies fields one to one, renaming several on the way: note becomes announcement, maxPerson
     * becomes maxParticipant, personCount becomes participantCount and initiatorMobile becomes
     * initiatorPhone; returns null for a null pastime.
     */
    public PastimeDetailsModel transformDetails(Pastime pastime) {
        PastimeDetailsModel result = null;
        if (pastime != null) {
            result = new PastimeDetailsModel();
            result.id = pastime.getPastimeId();
            result.name = pastime.getTitle();
            result.typeName = pastime.getType();
            result.cover = pastime.getCover();
            result.announcement = pastime.getNote();
            result.maxParticipant = pastime.getMaxPerson();
            result.participantCount = pastime.getPersonCount();
            result.favor = pastime.isFavor();
            result.startTime = pastime.getBeginTime();
            result.location = pastime.getLocation();
            result.sponsor = pastime.getSponsor();
            result.initiatorUid = pastime.getInitiatorId();
            result.initiatorName = pastime.getInitiatorName();
            result.initiatorPhone = pastime.getInitiatorMobile();
            result.details = pastime.getDescription();
            result.isSignUp = pastime.isSignUp();
        }
        return result;
    }

    public PastimeTypeModel transform(PastimeFilterSource.PastimeType dataModel) {
        PastimeTypeModel result = null;
        if (dataModel != null) {
            result = new PastimeTypeModel(dataModel.getTypeId(), dataModel.getTypeName());
        }
        return result;
    }

    public List<PastimeTypeModel> transformType(PastimeFilterSource dataModel) {
        List<PastimeTypeModel> result = new ArrayList<>();
        // A null source or a null type list both yield an empty list, never null.
        if (dataModel != null && dataModel.getPastimeTypeList() != null) {
            Iterator<PastimeFilterSource.PastimeType> it = dataModel.getPastimeTypeList().iterator();
            while (it.hasNext()) {
                PastimeTypeModel model = transform(it.next());
                if (model != null) {
                    result.add(model);
                }
            }
        }
        return result;
    }

    public PastimeCityModel transform(PastimeFilterSource.PastimeCity city) {
        PastimeCityModel result = null;
        if (city != null) {
            result = new PastimeCityModel(city.getCityId(), city.getCityName());
        }
        return result;
    }

    public List<PastimeCityModel> transformCity(PastimeFilterSource filterSource) {
        List<PastimeCityModel> cityList = new ArrayList<>();
        if (filterSource != null && filterSource.getPastimeCityList() != null) {
            Iterator<PastimeFilterSource.PastimeCity> it = filterSource.getPastimeCityList().iterator();
            while (it.hasNext()) {
                PastimeFilterSource.PastimeCity city = it.next();
                PastimeCityModel cityModel = transform(city);
                if (cityModel != null) {
                    // Each city's universities are mapped and attached here, so a city with a null
                    // university list gets an empty school list.
                    cityModel.setSchoolModelList(transformUniversity(city.getPastimeUniversityList()));
                    cityList.add(cityModel);
                }
            }
        }
        return cityList;
    }

    /**
     * Builds a list entry whose status is decided at call time, so mapping the same pastime later
     * can give a different status.
     */
    public PastimeListModel transform(Pastime pastime) {
        PastimeListModel result = null;
        if (pastime != null) {
            result = new PastimeListModel();
            result.setActivityId(pastime.getPastimeId());
            result.setActivityName(pastime.getTitle());
            result.setActivityLogo(pastime.getCover());
            result.setActivityType(pastime.getType());
            result.setLocation(pastime.getLocation());
            result.setBeginTime(pastime.getBeginTime());
            // The checks run in order and the first time still in the future wins: status 0 if
            // registration begins later, 1 if registration ends later, 2 if the pastime begins
            // later, 3 if it ends later, otherwise 4. For example, with now at 1000, registration
            // from 500 to 800 and a begin time of 1200, the first two checks fail and the status
            // is 2. All times are compared directly with System.currentTimeMillis(), so they must
            // be epoch milliseconds.
            long currentTime = System.currentTimeMillis();
            if (pastime.getRegisterBeginTime() > currentTime) {
                result.setActivityStatus(0);
            } else if (pastime.getRegisterEndTime() > currentTime) {
                result.setActivityStatus(1);
            } else if (pastime.getBeginTime() > currentTime) {
                result.setActivityStatus(2);
            } else if (pastime.getEndTime() > currentTime) {
                result.setActivityStatus(3);
            } else {
                result.setActivityStatus(4);
            }
        }
        return result;
    }

    /**
     * Preserves the input order and drops null elements; a null list gives an empty result.
     */
    public List<PastimeListModel> transformList(List<Pastime> dataModelList) {
        List<PastimeListModel> modelList = new ArrayList<>();
        if (dataModelList != null) {
            Iterator<Pastime> it = dataModelList.iterator();
            while (it.hasNext()) {
                PastimeListModel model = transform(it.next());
                if (model != null) {
                    modelList.add(model);
                }
            }
        }
        return modelList;
    }

    public PastimeSchoolModel transform(PastimeFilterSource.PastimeUniversity dataModel) {
        PastimeSchoolModel schoolModel = null;
        if (dataModel != null) {
            schoolModel = new PastimeSchoolModel(dataModel.getUniversityId(), dataModel.getUniversityName());
        }
        return schoolModel;
    }

    public List<PastimeSchoolModel> transformUniversity(List<PastimeFilterSource.PastimeUniversity> dataModelList) {
        List<PastimeSchoolModel> schoolModelList = new ArrayList<>();
        if (dataModelList != null) {
            Iterator<PastimeFilterSource.PastimeUniversity> it = dataModelList.iterator();
            while (it.hasNext()) {
                PastimeSchoolModel model = transform(it.next());
                if (model != null) {
                    schoolModelList.add(model);
                }
            }
        }
        return schoolModelList;
    }
}
