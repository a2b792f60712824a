/*
 * Defines a lite protobuf message whose only declared field zzd is returned by getUnknownFields,
 * plus a shared default instance and a parser. parseFrom gets a new message from the default and
 * lets the schema for its class read the bytes. It then checks the initialization state through
 * h(1). h answers the runtime's operation codes from the cached default instance or new objects.
 */
package unnamed;

import java.io.IOException;

public final class SchemaMessage extends sv9 {
    private static final SchemaMessage defaultInstance;
    private bw9 zzd = yy9.w;

    static {
        SchemaMessage messageInstance = new SchemaMessage();
        defaultInstance = messageInstance;
        // Registers the default instance with sv9 during class initialization, before any parse
        // can use it.
        sv9.e(messageInstance);
    }

    public static SchemaMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static SchemaMessage parseFrom(byte[] bytes) throws qw9 {
        sv9 defaultInstance = SchemaMessage.defaultInstance;
        int length = bytes.length;
        su9 extensions = su9.a;
        sv9 message = defaultInstance.b();
        vy9 schemas;
        try {
            schemas = vy9.c;
            az9 schema = schemas.a(message.getClass());
            wg0 options = new wg0();
            extensions.getClass();
            // Reads bytes from offset 0 to the array length into the message, then calls b on it.
            schema.c(message, bytes, 0, length, options);
            schema.b(message);
        } catch (qw9 error) {
            throw error;
        } catch (rz9 invalidProtocol) {
            // rz9 and IndexOutOfBoundsException are converted to qw9, so callers only need to
            // catch qw9.
            throw new qw9(invalidProtocol.getMessage());
        } catch (IOException e) {
            if (e.getCause() instanceof qw9) {
                throw (qw9) e.getCause();
            }
            throw new qw9(e.getMessage(), e);
        } catch (IndexOutOfBoundsException e) {
            throw qw9.c();
        }
        // For a SchemaMessage, h(1) yields 1, so the message is returned at once. A 0 leads to the
        // missing-fields error, and any other value asks the schema whether the message is
        // complete.
        byte byteValue = (Byte) message.h(1);
        if (byteValue == 1) {
            return (SchemaMessage) message;
        }
        if (byteValue != 0) {
            boolean initialized = schemas.a(message.getClass()).g(message);
            message.h(2);
            if (initialized) {
                return (SchemaMessage) message;
            }
        }
        Throwable e = new rz9("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
        throw new qw9(e.getMessage());
    }

    // Dispatches the runtime's per-operation requests (initialization state, schema info, new instances, builder, default instance).
    @Override
    public final Object h(int operation) {
        // Operation 1 gives byte 1, 3 gives schema info naming zzd, 4 a new message, 5 an r1a and
        // 6 the default. Operation 2 and any other code give null.
        int caseIndex = operation - 1;
        if (caseIndex != 0) {
            if (caseIndex != 2) {
                if (caseIndex != 3) {
                    if (caseIndex != 4) {
                        if (caseIndex != 5) {
                            return null;
                        }
                        return SchemaMessage.defaultInstance;
                    }
                    return new r1a();
                }
                return new SchemaMessage();
            }
            Object[] args = {"zzd"};
            SchemaMessage defaultInstance = SchemaMessage.defaultInstance;
            return new zy9(defaultInstance, args);
        }
        return (byte) 1;
    }

    public final bw9 getUnknownFields() {
        return this.zzd;
    }
}
