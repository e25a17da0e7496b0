package com.zenrimex.cyvabex.contact;

/**
 * A contact of the device's address book: its id, name and the number it was found by.
 */
public class ContactInfo {
    private long mId;
    private String mName;
    private String mNumber;

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setNumber(String number) {
        mNumber = number;
    }
}
