/*
 * Declares the app's component tree, with SingletonC as the root @Component and each nested
 * @Subcomponent beneath it. Small modules link each parent to its child: each names the child in
 * its subcomponents attribute and binds the child's Builder to the matching Hilt builder
 * interface. The chain runs from SingletonC to ActivityRetainedC and ServiceC, from
 * ActivityRetainedC to ActivityC and ViewModelC, from ActivityC to FragmentC and ViewC, and from
 * FragmentC to ViewWithFragmentC. Each component also extends the injector interfaces of the
 * classes it serves.
 */
package com.example.newvolumebooster;

import com.demo.billing.di.SingletonModule;
import com.demo.billing.viewmodel.BillingViewModel_HiltModules;
import com.example.newvolumebooster.di.ActivityModule;
import com.example.newvolumebooster.di.FragmentModule;
import com.example.newvolumebooster.media.MediaReceiver_GeneratedInjector;
import com.example.newvolumebooster.media.MediaService_GeneratedInjector;
import com.example.newvolumebooster.ui.BaseActivity_GeneratedInjector;
import com.example.newvolumebooster.ui.BaseFragment_GeneratedInjector;
import com.example.newvolumebooster.ui.HomeActivity_GeneratedInjector;
import com.example.newvolumebooster.ui.PlayFragment_GeneratedInjector;
import com.example.newvolumebooster.ui.StartActivity_GeneratedInjector;
import com.example.newvolumebooster.ui.ThemesActivity_GeneratedInjector;
import com.example.newvolumebooster.ui.ThemesViewModel_HiltModules;
import com.example.newvolumebooster.ui.more.MoreFragment_GeneratedInjector;
import com.example.newvolumebooster.ui.playlist.PlaylistFragment_GeneratedInjector;
import com.example.newvolumebooster.ui.playlist.PlaylistViewModel_HiltModules;
import com.example.newvolumebooster.ui.volume.VolumeFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class BoosterApp_HiltComponents {
  /**
   * The private constructor stops outside code from creating the holder; it exists only to group
   * the nested types.
   */
  private BoosterApp_HiltComponents() {
  }

  @dagger.Module(
    subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Same shape as above; ActivityC installs this module, which makes FragmentC a child of the
   * activity component.
   */
  @dagger.Module(
    subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, so ViewC sees activity bindings but none from FragmentC.
   */
  @dagger.Module(
    subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ViewModelC is a child of ActivityRetainedC rather than ActivityC. View models can therefore
   * reach retained-level bindings but nothing bound in an activity component.
   */
  @dagger.Module(
    subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityC sits under ActivityRetainedC, so every activity component can use bindings from the
   * retained component above it.
   */
  @dagger.Module(
    subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * SingletonC installs this module, which makes the retained component a direct child of the
   * root.
   */
  @dagger.Module(
    subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ServiceC is a direct child of SingletonC, so a service component sees singleton bindings and
   * its own, with nothing from activities.
   */
  @dagger.Module(
    subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * It has no modules and no injectors of its own; it only fulfils the ViewWithFragmentComponent
   * contract.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * FragmentModule supplies the fragment-level bindings. The injector interfaces let this
   * component inject BaseFragment, PlayFragment, MoreFragment, PlaylistFragment and
   * VolumeFragment. The entry points expose the default view-model factories and the builder for
   * ViewWithFragmentC.
   */
  @Subcomponent(
    modules = {
        ViewWithFragmentCBuilderModule.class,
        FragmentModule.class
    }
  )
  public abstract static class FragmentC implements BaseFragment_GeneratedInjector, PlayFragment_GeneratedInjector, MoreFragment_GeneratedInjector, PlaylistFragment_GeneratedInjector, VolumeFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Like ViewWithFragmentC, it carries no modules or injectors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * The three BindsModules put BillingViewModel, PlaylistViewModel and ThemesViewModel into the
   * ViewModel map here. Their matching KeyModules are installed in ActivityRetainedC, so adding a
   * view model needs an entry in both components.
   */
  @Subcomponent(
    modules = {
        BillingViewModel_HiltModules.BindsModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        PlaylistViewModel_HiltModules.BindsModule.class,
        ThemesViewModel_HiltModules.BindsModule.class
    }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * ActivityModule and Hilt's activity modules supply the bindings. The injector interfaces cover
   * BaseActivity, HomeActivity, StartActivity and ThemesActivity. The builder entry points let
   * fragments and views open their child components from here.
   */
  @Subcomponent(
    modules = {
        ActivityModule.class,
        FragmentCBuilderModule.class,
        ViewCBuilderModule.class,
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class
    }
  )
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector, HomeActivity_GeneratedInjector, StartActivity_GeneratedInjector, ThemesActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
    modules = {
        BillingViewModel_HiltModules.KeyModule.class,
        ActivityCBuilderModule.class,
        ViewModelCBuilderModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        PlaylistViewModel_HiltModules.KeyModule.class,
        ThemesViewModel_HiltModules.KeyModule.class
    }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Only MediaService is injected at this level; MediaReceiver is injected by SingletonC instead.
   */
  @Subcomponent
  public abstract static class ServiceC implements MediaService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
    modules = {
        ApplicationContextModule.class,
        ActivityRetainedCBuilderModule.class,
        ServiceCBuilderModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        SingletonModule.class,
        com.example.newvolumebooster.di.SingletonModule.class
    }
  )
  @Singleton
  public abstract static class SingletonC implements BoosterApp_GeneratedInjector, MediaReceiver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
