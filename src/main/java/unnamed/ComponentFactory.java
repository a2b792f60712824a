/*
 * Builds one of three components on demand, chosen by the kind fixed at construction: 0 gives a
 * LoggingComponent, 1 gives a SegmenterSettings, and any other value gives a JsonComponent. Each
 * branch takes its context and ConfigService from the ComponentContainer singleton. The first two
 * branches also wrap the key in a helper built with that context.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ComponentFactory extends BaseFunction {
    public final int kind;

    public ComponentFactory(int kind) {
        super(6);
        this.kind = kind;
    }

    @Override
    public final Object provide(Object key) {
        // The key is cast to the options type that the kind expects, so a mismatched key throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                LoggingOptionsKey optionsKey = (LoggingOptionsKey) key;
                Object loggingInstance = LoggingComponent.instance;
                ComponentContainer container = ComponentContainer.getInstance();
                Context context = ComponentContainer.getInstance().getContext();
                // The options key is wrapped together with the container context, so the component
                // receives a factory and never the raw key.
                LoggingOptionsFactory factory = new LoggingOptionsFactory(context, optionsKey);
                Context containerContext = container.getContext();
                ConfigService configService = (ConfigService) container.get(ConfigService.class);
                return new LoggingComponent(containerContext, configService, factory);
            }
            case 1: {
                SegmenterOptions options = (SegmenterOptions) key;
                Object segmenterInstance = SegmenterSettings.instance;
                ComponentContainer container = ComponentContainer.getInstance();
                Context context = ComponentContainer.getInstance().getContext();
                SegmenterDelegate segmenterDelegate = new SegmenterDelegate(context, options);
                Context containerContext = container.getContext();
                ConfigService configService = (ConfigService) container.get(ConfigService.class);
                return new SegmenterSettings(containerContext, configService, segmenterDelegate);
            }
            default: {
                ExternalOptions externalOptions = (ExternalOptions) key;
                Object jsonInstance = JsonComponent.instance;
                ComponentContainer container = ComponentContainer.getInstance();
                Context context = ComponentContainer.getInstance().getContext();
                List list = new ArrayList();
                JsonItem jsonItem = new JsonItem();
                JsonOptions jsonOptions = JsonOptions.defaults;
                // JsonRegistry is initialised with the context before getInstance is called, and
                // the default JsonOptions are registered before the component is built.
                JsonRegistry.init(context);
                JsonRegistry.getInstance().register(jsonOptions);
                JsonOptions.allowed.contains(new JsonValue("json"));
                list.add(jsonItem);
                Context containerContext = container.getContext();
                ConfigService configService = (ConfigService) container.get(ConfigService.class);
                return new JsonComponent(containerContext, configService);
            }
        }
    }
}
