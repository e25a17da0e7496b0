/*
 * Dagger factory for Serializer, which takes no dependencies. One stateless INSTANCE is shared
 * through create, while get still returns a new Serializer on each call.
 */
package com.zenrimex.data.entity.serializer;

import dagger.internal.Factory;

public final class Serializer_Factory implements Factory<Serializer> {
    private static final Serializer_Factory INSTANCE = new Serializer_Factory();

    @Override
    public Serializer get() {
        return new Serializer();
    }

    public static Factory<Serializer> create() {
        return INSTANCE;
    }

    /**
     * Proxies {@link Serializer#Serializer} to allow for use of method
     * reference.
     */
    public static Serializer newSerializer() {
        return new Serializer();
    }
}
