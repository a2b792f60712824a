/*
 * Process-wide cache that builds one Schema per message class on first request and returns the
 * cached one afterwards, choosing how to build it from the class's RawMessageInfo flags.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE;

    /**
     * Keyed by class; ConcurrentHashMap lets schemaFor run on several threads without outside
     * locking.
     */
    public final ConcurrentHashMap schemas;
    public final FactoryPool pool;

    static {
        INSTANCE = new SchemaRegistry();
    }

    public SchemaRegistry() {
        this.schemas = new ConcurrentHashMap();
        this.pool = new FactoryPool(2);
    }

    public final Schema schemaFor(Class type) {
        Charset utf8 = Internal.UTF_8;
        Extension noExtension = null;
        if (type == null) {
            // A null class is reported through throwNullPointer; the null return applies only if
            // that call returns.
            ProtoKeyDispatcher.throwNullPointer("messageType");
            return null;
        } else {
            ConcurrentHashMap schemas = this.schemas;
            Schema cached = (Schema) schemas.get(type);
            if (cached != null) {
                return cached;
            }
            FactoryPool pool = this.pool;
            pool.getClass();
            Converter converter = Converters.INSTANCE;
            if (!GeneratedMessage.class.isAssignableFrom(type)) {
                int flags = FlagsA.VALUE;
            }

            RawMessageInfo info = ((MessageInfoFactory) pool.factory).messageInfoFor(type);
            Schema schema;
            // Bit 1 of flags picks the builder: flags 2 or 3 set it and give a RawSchema over
            // info.source, while 0 or 1 leave it clear and go through SchemaFactory.create.
            if ((info.flags >> 1 & 1) == 0) {
                int flagsA = FlagsA.VALUE;
                int flagsB = FlagsB.VALUE;
                int flagsC = FlagsC.VALUE;
                Converter converter1 = Converters.INSTANCE;
                // The extension is null when getSyntax() is 2 and Extensions.NONE for any other
                // syntax.
                Extension extension = info.getSyntax() - 1 != 1 ? Extensions.NONE : noExtension;
                int flagsD = FlagsD.VALUE;
                schema = SchemaFactory.create(info, converter1, extension);
            } else {
                int flagsA = FlagsA.VALUE;
                Converter converter2 = Converters.INSTANCE;
                Extension extension = Extensions.NONE;
                Source source = info.source;
                schema = new RawSchema(converter2, source);
            }

            // If another thread stored a schema first, that one is returned and this one is
            // dropped, so all callers share one instance per class.
            Schema existing = (Schema) schemas.putIfAbsent(type, schema);
            if (existing != null) {
                return existing;
            }
            return schema;
        }
    }
}
