/*
 * Converts between key output variants and prefix types, and at class load builds four serializer
 * and parser objects for the XChaCha20Poly1305 key type. toPrefixType and fromPrefixType map in
 * opposite directions and throw GeneralSecurityException for values they do not handle.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class XChaCha20Poly1305Keys {
    public static final ParameterParser templateManager;
    public static final KeyObjectParser publicTemplateManager;
    public static final KeyObjectSerializer publicKeyManager;
    public static final ParameterSerializer keyManager;
    /**
     * Identity comparison covers the three known variants; any other, including null, is reported
     * through Failures.throwWith.
     */
    public static PrefixType toPrefixType(KeyVariant variant) throws GeneralSecurityException {
        if (KeyVariant.TINK == variant) {
            return PrefixType.TINK;
        }
        if (KeyVariant.CRUNCHY == variant) {
            return PrefixType.CRUNCHY;
        }
        if (KeyVariant.NO_PREFIX == variant) {
            return PrefixType.RAW;
        }
        Failures.throwWith(variant, "Unable to serialize variant: ");
        return null;
    }

    /**
     * Goes by ordinal: 1 gives TINK, 2 and 4 give CRUNCHY, 3 gives NO_PREFIX, and any other
     * ordinal throws with the prefix type's number.
     */
    public static KeyVariant fromPrefixType(PrefixType prefixType) throws GeneralSecurityException {
        int ordinal = prefixType.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    return KeyVariant.NO_PREFIX;
                }
                if (ordinal != 4) {
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.number());
                }
            }
            return KeyVariant.CRUNCHY;
        }
        return KeyVariant.TINK;
    }
    static {
        // One type URL shared by both parsers; the two serializers are keyed by class instead.
        ByteSequence typeUrl = PrintableBytes.fromAscii("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        // Each SerializationFunction is selected by its case id, 26 to 29, so changing an id swaps
        // the conversion wired into that object.
        SerializationFunction keyFactory$iv = new SerializationFunction(26);
        ParameterSerializer parameterSerializer = new ParameterSerializer(XChaCha20Poly1305Params.class, keyFactory$iv);
        keyManager = parameterSerializer;
        SerializationFunction keyFactory$iv2 = new SerializationFunction(27);
        templateManager = new ParameterParser(typeUrl, keyFactory$iv2);
        SerializationFunction keyFactory$iv22 = new SerializationFunction(28);
        KeyObjectSerializer keySerializer = new KeyObjectSerializer(XChaCha20Poly1305KeyObject.class, keyFactory$iv22);
        publicKeyManager = keySerializer;
        SerializationFunction keyFactory$iv3 = new SerializationFunction(29);
        KeyObjectParser publicKeyTemplate = new KeyObjectParser(typeUrl, keyFactory$iv3);
        publicTemplateManager = publicKeyTemplate;
    }
}
