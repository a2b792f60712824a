/*
 * Message holding an optional RecognitionConfig, exactly one payload out of several types, and a
 * shared default instance. Static setters write the fields directly. dynamicMethod answers
 * numbered requests for schema info, new instances, builders and the default instance.
 */
package unnamed;

public final class InkRecognitionRecord extends MessageLite2 {
    private static final InkRecognitionRecord DEFAULT_INSTANCE = new InkRecognitionRecord();
    /**
     * Bit 0 is set by setConfig to mark config_ as present.
     */
    private int bitField0_;
    private Object payload_;
    private RecognitionConfig config_;
    private RecordExtra extra_;
    /**
     * Records which setter last filled payload_, as 2, 3, 4, 7 or 8; 0 means no payload was set.
     */
    private int payloadCase_ = 0;

    static {
        MessageLite2.registerDefaultInstance(InkRecognitionRecord.class, DEFAULT_INSTANCE);
    }

    /**
     * Each payload setter replaces whatever payload_ held before, so only the last call's payload
     * and case remain.
     */
    public static void setPayloadFour(InkRecognitionRecord record, InkUnrecognizedPayload payload) {

        record.payload_ = payload;
        record.payloadCase_ = 4;
    }

    public static InkRecognitionRecordBuilder newBuilder() {
        return (InkRecognitionRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setPayloadTwo(InkRecognitionRecord record, InkSuccessPayload inkSuccessProto) {

        record.payload_ = inkSuccessProto;
        record.payloadCase_ = 2;
    }

    public static void setPayloadThree(InkRecognitionRecord record, InkErrorPayload payload) {

        record.payload_ = payload;
        record.payloadCase_ = 3;
    }

    /**
     * getClass() rejects a null payload with NullPointerException before either field changes;
     * setConfig does the same for config.
     */
    public static void setPayloadSeven(InkRecognitionRecord record, ExtensionPayload payload) {

        payload.getClass();
        record.payload_ = payload;
        record.payloadCase_ = 7;
    }

    public static void setConfig(InkRecognitionRecord record, RecognitionConfig config) {

        config.getClass();
        record.config_ = config;
        record.bitField0_ |= 1;
    }

    public static void setPayloadEight(InkRecognitionRecord record, UnsupportedLanguagePayload payload) {

        record.payload_ = payload;
        record.payloadCase_ = 8;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The request number minus one picks the case: 1 returns byte 1, 3 a MessageSchemaInfo
        // built from the default instance and the payload classes, 4 a new empty instance, 5 a
        // builder on the default instance, and 6 the default instance itself; 2 and every other
        // number throw NullPointerException.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] arrobject = new Object[]{"", "", "", "", InkSuccessPayload.class, InkErrorPayload.class,
                        InkUnrecognizedPayload.class, AlternatePayload.class, "", ExtensionPayload.class,
                        UnsupportedLanguagePayload.class};
                InkRecognitionRecord defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", arrobject);
            }
            case 3: {
                return new InkRecognitionRecord();
            }
            case 4: {
                return new InkRecognitionRecordBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default:
                throw null;
        }
    }
}
