package com.zenrimex.data.entity;

/**
 * One entry of the web server's pastime type list: {"id":1,"name":"..."}.
 */
public class PastimeTypeEntity {

    private int id;

    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
