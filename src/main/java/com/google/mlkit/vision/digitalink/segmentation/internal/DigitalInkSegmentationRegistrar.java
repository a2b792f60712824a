/*
 * Registers eight components with the Firebase component container: segmentation options, a task
 * runner, a model manager, a native loader built from the Android Context, an eagerly created
 * segmenter, a segmentation manager, a recognition engine and a recognizer. Each component pairs
 * the type it provides with its required dependencies and a factory, and the container resolves
 * those dependencies before calling the factory. The later components depend on earlier ones; for
 * example, ModelManager needs TaskRunner, and the manager and engine need NativeLoader, TaskRunner
 * and ModelManager. ModelHandle, TaskExecutor and Context are required but not produced by this
 * list, so the container must supply them at runtime.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import android.content.Context;
import android.util.Log;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

import unnamed.ModelManager;
import com.google.common.collect.ImmutableList;
import unnamed.Recognizer;
import com.google.firebase.components.Dependency;
import unnamed.ModelManagerFactory;
import unnamed.EngineFactory;
import unnamed.OptionsFactory;
import unnamed.ContextFactory;
import com.google.mlkit.vision.digitalink.segmentation.DefaultSegmentationManager;
import unnamed.ComponentBuilder;
import unnamed.SegmenterFactory;
import com.google.firebase.components.Component;
import unnamed.RecognitionEngine;
import unnamed.ModelHandle;
import unnamed.RunnerFactory;
import unnamed.ManagerFactory;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmenterOptions;
import unnamed.TaskRunner;
import unnamed.NativeLoader;
import unnamed.TaskExecutor;
import unnamed.RecognizerFactory;
import unnamed.Segmenter;
import unnamed.Checks;

public class DigitalInkSegmentationRegistrar implements ComponentRegistrar {
  @Override
  public final List getComponents() {
    Log.d("DISegmentationRegistrar", "DigitalInkSegmentationRegistrar.getComponents()");
    // Options and the task runner declare no dependencies, so the container can build them first
    // and without any inputs.
    Component.Builder builder = Component.builder(DigitalInkSegmenterOptions.class);
    builder.factory(new OptionsFactory());
    Component componentOptions = builder.build();

    builder = Component.builder(TaskRunner.class);
    builder.factory(new RunnerFactory());
    Component componentTaskRunner = builder.build();

    builder = Component.builder(ModelManager.class);
    // A required dependency makes the container resolve a TaskRunner before it asks
    // ModelManagerFactory for a ModelManager; if none can be resolved, the lookup fails.
    Dependency taskRunnerDependency = Dependency.required(TaskRunner.class);
    builder.add(taskRunnerDependency);
    builder.factory(new ModelManagerFactory());
    Component componentModelManager = builder.build();


    builder = Component.builder(NativeLoader.class);
    Dependency contextDependency = Dependency.required(Context.class);
    builder.add(contextDependency);
    builder.factory(new ContextFactory());
    Component componentNativeLoader = builder.build();

    Component.Builder componentBuilder = Component.builder(Segmenter.class);
    // An eager component is instantiated by the container at initialization rather than on first
    // lookup, so the segmenter and its NativeLoader dependency are created up front.
    componentBuilder.alwaysEager();
    // This is the only dependency built through the raw constructor instead of
    // Dependency.required; its kind is set by the two integer arguments.
    componentBuilder.add(Dependency.requiredProvider(NativeLoader.class));
    componentBuilder.factory(new SegmenterFactory((byte) 8));
    Component componentSegmenter = componentBuilder.build();

    // The segmentation manager has the widest dependency set: native loading, a model handle, a
    // task executor, the task runner and the model manager.
    builder = Component.builder(DefaultSegmentationManager.class);
    Dependency nativeLoaderDependency = Dependency.required(NativeLoader.class);
    builder.add(nativeLoaderDependency);
    Dependency modelHandleDependency = Dependency.required(ModelHandle.class);
    builder.add(modelHandleDependency);
    Dependency taskExecutorDependency = Dependency.required(TaskExecutor.class);
    builder.add(taskExecutorDependency);
    Dependency taskRunnerDependency2 = Dependency.required(TaskRunner.class);
    builder.add(taskRunnerDependency2);
    Dependency modelManagerDependency = Dependency.required(ModelManager.class);
    builder.add(modelManagerDependency);
    builder.factory(new ManagerFactory((byte) 8));
    Component componentSegmentationManager = builder.build();

    builder = Component.builder(RecognitionEngine.class);
    Dependency nativeLoaderDependency2 = Dependency.required(NativeLoader.class);
    builder.add(nativeLoaderDependency2);
    Dependency modelHandleDependency2 = Dependency.required(ModelHandle.class);
    builder.add(modelHandleDependency2);
    Dependency taskRunnerDependency3 = Dependency.required(TaskRunner.class);
    builder.add(taskRunnerDependency3);
    Dependency modelManagerDependency2 = Dependency.required(ModelManager.class);
    builder.add(modelManagerDependency2);
    builder.factory(new EngineFactory((byte) 8));
    Component componentRecEngine = builder.build();

    // The recognizer sits on top of the recognition engine and also needs a TaskExecutor.
    builder = Component.builder(Recognizer.class);
    Dependency recEngineDependency = Dependency.required(RecognitionEngine.class);
    builder.add(recEngineDependency);
    Dependency taskExecutorDependency2 = Dependency.required(TaskExecutor.class);
    builder.add(taskExecutorDependency2);
    builder.factory(new RecognizerFactory((byte) 9));
    Component componentRecognizer = builder.build();

    ImmutableList noneCase = ImmutableList.of();

    // Slot order is the registration order of the returned list; it does not affect dependency
    // resolution, which the container derives from the declared dependencies.
    Object[] components = new Object[8];
    components[0] = componentOptions;
    components[1] = componentTaskRunner;
    components[2] = componentModelManager;
    components[3] = componentNativeLoader;
    components[4] = componentSegmenter;
    components[5] = componentSegmentationManager;
    components[6] = componentRecEngine;
    components[7] = componentRecognizer;

    // The count 8 passed here and to asList must match the number of filled slots, so adding a
    // component means growing the array and both counts together.
    Checks.checkElements(8, components);
    return ImmutableList.copyOf(java.util.Arrays.copyOf(components, 8));
  }
}
