/*
 * Converts data-layer pastime records and filter options (types, cities and universities) into
 * domain objects. Each single-item transform returns null for null input. Each list method maps
 * the items in order and drops those nulls, and a null collection throws NullPointerException at
 * its for-each loop. The class keeps no state.
 */
package com.zenrimex.data.entity.mapper;

import com.zenrimex.data.entity.CityEntity;
import com.zenrimex.data.entity.PastimeEntity;
import com.zenrimex.data.entity.PastimeTypeEntity;
import com.zenrimex.data.entity.UniversityEntity;
import com.zenrimex.domain.entity.Pastime;
import com.zenrimex.domain.entity.PastimeFilterSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PastimeEntityDataMapper {
    @Inject
    PastimeEntityDataMapper() {
    }

    /**
     * Builds a domain Pastime keyed by activityId and copies the other fields across one to one.
     * Several fields are renamed: activityTypeName to type, activityName to title, activityLogo to
     * cover, noteContent to note, participateCount to person count and activityDesc to
     * description.
     */
    public Pastime transform(PastimeEntity pastimeEntity) {
        Pastime pastime = null;
        if (pastimeEntity != null) {
            pastime = new Pastime(pastimeEntity.activityId);
            pastime.setType(pastimeEntity.activityTypeName);
            pastime.setTitle(pastimeEntity.activityName);
            pastime.setCover(pastimeEntity.activityLogo);
            pastime.setLocation(pastimeEntity.location);
            pastime.setBeginTime(pastimeEntity.beginTime);
            pastime.setEndTime(pastimeEntity.endTime);
            pastime.setRegisterBeginTime(pastimeEntity.registerBeginTime);
            pastime.setRegisterEndTime(pastimeEntity.registerEndTime);
            pastime.setNote(pastimeEntity.noteContent);
            pastime.setMaxPerson(pastimeEntity.maxPerson);
            pastime.setPersonCount(pastimeEntity.participateCount);
            // The integer flag counts as true only when it equals exactly 1; 0, 2 or any other
            // value gives false.
            pastime.setFavor(pastimeEntity.favor == 1);
            pastime.setSponsor(pastimeEntity.sponsor);
            pastime.setInitiatorId(pastimeEntity.initiatorId);
            pastime.setInitiatorName(pastimeEntity.initiatorName);
            pastime.setInitiatorMobile(pastimeEntity.initiatorMobile);
            pastime.setDescription(pastimeEntity.activityDesc);
            // The sign-up flag follows the same exactly-1 rule.
            pastime.setSignUp(pastimeEntity.isSignUp == 1);
        }
        return pastime;
    }

    /**
     * Maps each entity in order and skips null results.
     */
    public List<Pastime> transform(Collection<PastimeEntity> pastimeEntities) {
        List<Pastime> pastimeList = new ArrayList<>();
        Pastime pastime;
        for (PastimeEntity pe : pastimeEntities) {
            pastime = transform(pe);
            if (pastime != null) {
                pastimeList.add(pastime);
            }
        }
        return pastimeList;
    }

    /**
     * Wraps a type entity's id and name into a filter option; null yields null.
     */
    public PastimeFilterSource.PastimeType transform(PastimeTypeEntity typeEntity) {
        PastimeFilterSource.PastimeType type = null;
        if (typeEntity != null) {
            type = new PastimeFilterSource.PastimeType(typeEntity.getId(), typeEntity.getName());
        }
        return type;
    }

    /**
     * The type, city and university list methods need distinct names. Overloads on
     * Collection<PastimeTypeEntity>, Collection<CityEntity> and Collection<UniversityEntity> would
     * all erase to transform(Collection) and clash with the Pastime list overload.
     */
    public List<PastimeFilterSource.PastimeType> transformType(Collection<PastimeTypeEntity> typeEntities) {
        List<PastimeFilterSource.PastimeType> typeList = new ArrayList<>();
        PastimeFilterSource.PastimeType type;
        for (PastimeTypeEntity te : typeEntities) {
            type = transform(te);
            if (type != null) {
                typeList.add(type);
            }
        }
        return typeList;
    }

    /**
     * Wraps a city entity's id and name into a filter option; null yields null.
     */
    public PastimeFilterSource.PastimeCity transform(CityEntity cityEntity) {
        PastimeFilterSource.PastimeCity city = null;
        if (cityEntity != null) {
            city = new PastimeFilterSource.PastimeCity(cityEntity.getId(), cityEntity.getName());
        }
        return city;
    }

    public List<PastimeFilterSource.PastimeCity> transformCity(Collection<CityEntity> cityEntities) {
        List<PastimeFilterSource.PastimeCity> cityList = new ArrayList<>();
        PastimeFilterSource.PastimeCity city;
        for (CityEntity ce : cityEntities) {
            city = transform(ce);
            if (city != null) {
                cityList.add(city);
            }
        }
        return cityList;
    }

    /**
     * University options carry the badge URL as well as the id and name.
     */
    public PastimeFilterSource.PastimeUniversity transform(UniversityEntity universityEntity) {
        PastimeFilterSource.PastimeUniversity university = null;
        if (universityEntity != null) {
            university = new PastimeFilterSource.PastimeUniversity(universityEntity.getId(),
                    universityEntity.getName(), universityEntity.getBadgeUrl());
        }
        return university;
    }

    /**
     * Maps each university in order and skips null results.
     */
    public List<PastimeFilterSource.PastimeUniversity> transformUniversity(Collection<UniversityEntity> universityEntities) {
        List<PastimeFilterSource.PastimeUniversity> universityList = new ArrayList<>();
        PastimeFilterSource.PastimeUniversity university;
        for (UniversityEntity ue : universityEntities) {
            university = transform(ue);
            if (university != null) {
                universityList.add(university);
            }
        }
        return universityList;
    }
}
