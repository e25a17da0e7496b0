/*
 * Holds no bindings; activity subcomponents that need nothing of their own list it.
 */
package com.zenrimex.internal.di.modules;

import dagger.Module;

@Module
abstract class BlankActivityModule {
}
