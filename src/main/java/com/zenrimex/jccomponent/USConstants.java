package com.zenrimex.jccomponent;

/**
 * Shared constants of the call component's screens.
 */
public interface USConstants {
}
