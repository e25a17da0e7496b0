package com.zenrimex.business;

/**
 * Answers whether the device currently has a network connection.
 */
public interface NetworkManager {

    boolean hasNet();

}
