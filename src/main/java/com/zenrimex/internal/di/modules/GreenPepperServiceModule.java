/*
 * Declares no bindings; service subcomponents list it and so receive only parent-provided
 * dependencies.
 */
package com.zenrimex.internal.di.modules;

import dagger.Module;

@Module
public abstract class GreenPepperServiceModule {}
