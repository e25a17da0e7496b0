/*
 * Lets GroupListActivity receive field injection. Its class keys a map entry whose factory is the
 * subcomponent Builder; that Builder seeds the activity, builds a subcomponent with
 * GroupListActivityModule, and injects its fields.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.addressbook.group.GroupListActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        BindingActivityModule_GroupListActivity.GroupListActivitySubcomponent.class)
public abstract class BindingActivityModule_GroupListActivity {
    /**
     * Never instantiated, because Dagger reads only the annotations and the abstract binding.
     */
    private BindingActivityModule_GroupListActivity() {
    }

    /**
     * Only one entry may use the GroupListActivity.class key in a component; Dagger rejects a
     * second one at build time.
     */
    @Binds
    @IntoMap
    @ActivityKey(GroupListActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
                GroupListActivitySubcomponent.Builder builder);

    /**
     * Every injected GroupListActivity gets a fresh subcomponent, so ActivityScoped bindings exist
     * once per activity instance.
     */
    @Subcomponent(modules = GroupListActivityModule.class)
    @ActivityScoped
    public interface GroupListActivitySubcomponent extends AndroidInjector<GroupListActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GroupListActivity> {}
    }
}
