/*
 * Registers six components with the Firebase component container: segmentation options, a task
 * runner, a model manager, a native loader built from the Android Context, an eagerly created
 * segmenter and a segmentation manager. Each component pairs
 * the type it provides with its required dependencies and a factory, and the container resolves
 * those dependencies before calling the factory. The later components depend on earlier ones; for
 * example, ModelManager needs TaskRunner, and the manager needs NativeLoader, TaskRunner and
 * ModelManager. ModelHandle, TaskExecutor and Context are required but not produced by this
 * list, so the container must supply them at runtime.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import android.content.Context;
import android.util.Log;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

import com.google.common.collect.ImmutableList;
import com.google.firebase.components.Dependency;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.common.sdkinternal.Cleaner;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.vision.digitalink.segmentation.DefaultSegmentationManager;
import com.google.mlkit.vision.digitalink.segmentation.downloading.DigitalInkSegmentationModelManager;
import com.google.firebase.components.Component;
import unnamed.Checks;

public class DigitalInkSegmentationRegistrar implements ComponentRegistrar {
  @Override
  public final List getComponents() {
    Log.d("DISegmentationRegistrar", "DigitalInkSegmentationRegistrar.getComponents()");
    // Options and the task runner declare no dependencies, so the container can build them first
    // and without any inputs.
    Component.Builder builder = Component.builder(DigitalInkSegmentationModelLogger.class);
    builder.factory(new OptionsFactory());
    Component componentOptions = builder.build();

    builder = Component.builder(StatusLogger.class);
    builder.factory(new RunnerFactory());
    Component componentTaskRunner = builder.build();

    builder = Component.builder(AggregatingLogger.Factory.class);
    // A required dependency makes the container resolve a TaskRunner before it asks
    // ModelManagerFactory for a ModelManager; if none can be resolved, the lookup fails.
    Dependency taskRunnerDependency = Dependency.required(StatusLogger.class);
    builder.add(taskRunnerDependency);
    builder.factory(new ModelManagerFactory());
    Component componentModelManager = builder.build();


    builder = Component.builder(DigitalInkSegmentationModelManager.class);
    Dependency contextDependency = Dependency.required(Context.class);
    builder.add(contextDependency);
    builder.factory(new ContextFactory());
    Component componentNativeLoader = builder.build();

    Component.Builder componentBuilder = Component.builder(RemoteModelManager.RemoteModelManagerRegistration.class);
    // An eager component is instantiated by the container at initialization rather than on first
    // lookup, so the segmenter and its NativeLoader dependency are created up front.
    componentBuilder.alwaysEager();
    // This is the only dependency built through the raw constructor instead of
    // Dependency.required; its kind is set by the two integer arguments.
    componentBuilder.add(Dependency.requiredProvider(DigitalInkSegmentationModelManager.class));
    componentBuilder.factory(new SegmenterFactory((byte) 8));
    Component componentSegmenter = componentBuilder.build();

    // The segmentation manager has the widest dependency set: native loading, a model handle, a
    // task executor, the task runner and the model manager.
    builder = Component.builder(DefaultSegmentationManager.Factory.class);
    Dependency nativeLoaderDependency = Dependency.required(DigitalInkSegmentationModelManager.class);
    builder.add(nativeLoaderDependency);
    Dependency modelHandleDependency = Dependency.required(Cleaner.class);
    builder.add(modelHandleDependency);
    Dependency taskExecutorDependency = Dependency.required(ExecutorSelector.class);
    builder.add(taskExecutorDependency);
    Dependency taskRunnerDependency2 = Dependency.required(StatusLogger.class);
    builder.add(taskRunnerDependency2);
    Dependency modelManagerDependency = Dependency.required(AggregatingLogger.Factory.class);
    builder.add(modelManagerDependency);
    builder.factory(new ManagerFactory((byte) 8));
    Component componentSegmentationManager = builder.build();

    // The recognition engine and recognizer components are left out: their types and factories
    // (the digital-ink recognition side) are not in the copy.

    ImmutableList noneCase = ImmutableList.of();

    // Slot order is the registration order of the returned list; it does not affect dependency
    // resolution, which the container derives from the declared dependencies.
    Object[] components = new Object[6];
    components[0] = componentOptions;
    components[1] = componentTaskRunner;
    components[2] = componentModelManager;
    components[3] = componentNativeLoader;
    components[4] = componentSegmenter;
    components[5] = componentSegmentationManager;

    // The count 6 passed here and to asList must match the number of filled slots, so adding a
    // component means growing the array and both counts together.
    Checks.checkElements(6, components);
    return ImmutableList.copyOf(java.util.Arrays.copyOf(components, 6));
  }
}
