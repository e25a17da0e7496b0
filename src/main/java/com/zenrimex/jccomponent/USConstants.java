package com.zenrimex.jccomponent;

/**
 * Shared constants of the call component's screens; none is needed by the screens here yet.
 */
public interface USConstants {
}
