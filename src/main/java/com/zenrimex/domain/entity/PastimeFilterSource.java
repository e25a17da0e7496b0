/*
 * Holds the choices for a pastime filter: a list of types and a list of cities, where each city
 * can hold its universities. getPastimeCityById resolves a selected city id to its city object.
 * Neither list is set at construction, so the setters must be called before any lookup.
 */
package com.zenrimex.domain.entity;

import java.util.List;

public class PastimeFilterSource {

    private List<PastimeType> pastimeTypeList;
    private List<PastimeCity> pastimeCityList;

    public List<PastimeType> getPastimeTypeList() {
        return pastimeTypeList;
    }

    public void setPastimeTypeList(List<PastimeType> pastimeTypeList) {
        this.pastimeTypeList = pastimeTypeList;
    }

    public List<PastimeCity> getPastimeCityList() {
        return pastimeCityList;
    }

    public void setPastimeCityList(List<PastimeCity> pastimeCityList) {
        this.pastimeCityList = pastimeCityList;
    }

    /**
     * Scans the cities in order and returns the first one whose id matches, so with duplicate ids
     * the earlier entry wins. It returns null when nothing matches or the list is empty. The city
     * list must already be set, because iterating a null list throws NullPointerException.
     */
    public PastimeCity getPastimeCityById(int cityId) {
        PastimeCity selectedCity = null;
        for (PastimeCity pastimeCity : pastimeCityList) {
            // Reads the private cityId field directly, which Java allows because PastimeCity is
            // nested in this class.
            if (pastimeCity.cityId == cityId) {
                selectedCity = pastimeCity;
                break;
            }
        }
        return selectedCity;
    }

    /**
     * Immutable id and name pair for one pastime type.
     */
    public static final class PastimeType {
        private final int typeId;
        private final String typeName;

        public PastimeType(int typeId, String typeName) {
            this.typeId = typeId;
            this.typeName = typeName;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    public static final class PastimeCity {
        private final int cityId;
        private final String cityName;
        /**
         * Unlike the final id and name, this list is null until setPastimeUniversityList is
         * called.
         */
        private List<PastimeUniversity> pastimeUniversityList;

        public PastimeCity(int cityId, String cityName) {
            this.cityId = cityId;
            this.cityName = cityName;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public List<PastimeUniversity> getPastimeUniversityList() {
            return pastimeUniversityList;
        }

        public void setPastimeUniversityList(List<PastimeUniversity> pastimeUniversityList) {
            this.pastimeUniversityList = pastimeUniversityList;
        }
    }

    /**
     * Immutable record of one university: its id, name and badge image address.
     */
    public static final class PastimeUniversity {
        private final int universityId;
        private final String universityName;
        private final String badgeUrl;

        public PastimeUniversity(int universityId, String universityName, String badgeUrl) {
            this.universityId = universityId;
            this.universityName = universityName;
            this.badgeUrl = badgeUrl;
        }

        public int getUniversityId() {
            return universityId;
        }

        public String getUniversityName() {
            return universityName;
        }

        public String getBadgeUrl() {
            return badgeUrl;
        }
    }

}
