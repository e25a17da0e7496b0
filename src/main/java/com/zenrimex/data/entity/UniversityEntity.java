package com.zenrimex.data.entity;

/**
 * One university of a city as the web server lists it: {"id":1,"name":"...","badgeUrl":"..."}.
 */
public class UniversityEntity {

    private int id;

    private String name;

    private String badgeUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }
}
