package com.zenrimex.data.entity;

/**
 * One entry of the web server's city list: {"id":1,"name":"..."}.
 */
public class CityEntity {

    private int id;

    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
