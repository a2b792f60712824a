/*
 * Runs AES-SIV registration once when the class is initialized, turning any
 * GeneralSecurityException into an ExceptionInInitializerError so that loading the class fails.
 * registerAesSiv first registers the deterministic AEAD wrapper and constructor, then may stop
 * early at RegistrationGuard or at the compatibility check. Otherwise it registers the AES-SIV
 * parameter and key serializers and parsers, the AES-SIV primitive constructor and a read-only map
 * of named parameters. Last come the key deriver, the key creator and the key manager.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Registers AES-SIV support with the shared registries when the class is loaded.
 */
public abstract class AesSivRegistration {

    static {
        int value = ConfigMessage.CONFIG_NAME_FIELD_NUMBER;
        try {
            registerAesSiv();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void registerAesSiv() throws GeneralSecurityException {
        PrimitiveRegistry registry = PrimitiveRegistry.INSTANCE;
        // The wrapper and constructor are registered before either early return, so they stay
        // registered even when the AES-SIV part is skipped or refused.
        registry.registerWrapper(DeterministicAeadWrappers.WRAPPER);
        registry.registerConstructor(DeterministicAeadWrappers.CONSTRUCTOR);
        if (RegistrationGuard.shouldSkip()) {
            return;
        }
        PrimitiveConstructor aead = AesSivSupport.primitiveConstructor;
        if (!HashCombinerKt.isCompatible(1)) {
            // Any exception from SecurityErrors.fail stops registration here, and the return
            // ensures nothing AES-SIV-specific is registered when the check fails.
            SecurityErrors.fail("Registering AES SIV is not supported in FIPS mode");
            return;
        }
        ParametersSerializer parameters = AesSivSerialization.parametersSerializer;
        SerializationRegistry fipsRegistry = SerializationRegistry.INSTANCE;
        fipsRegistry.registerParametersSerializer(AesSivSerialization.parametersSerializer);
        fipsRegistry.registerParametersParser(AesSivSerialization.parametersParser);
        fipsRegistry.registerKeySerializer(AesSivSerialization.keySerializer);
        fipsRegistry.registerKeyParser(AesSivSerialization.keyParser);
        registry.registerConstructor(AesSivSupport.primitiveConstructor);
        NamedParametersRegistry mapRegistry = NamedParametersRegistry.INSTANCE;
        HashMap map = new HashMap();
        map.put("", DefaultParameters.VALUE);
        // Builds the "AES256_SIV_RAW" entry with key size 64 and the no-prefix variant.
        TaggedAdapter builder = AesSivParameters.builder();
        builder.setKeySize(64);
        builder.secondary = AesSivVariant.NO_PREFIX;
        map.put("AES256_SIV_RAW", builder.buildKey());
        // The map is wrapped unmodifiable before being handed over, so the registry gets a
        // read-only view.
        mapRegistry.putAll(Collections.unmodifiableMap(map));
        KeyDerivationRegistry.INSTANCE.add(AesSivSupport.keyDeriver, AesSivParameters.class);
        KeyCreationRegistry.INSTANCE.add(AesSivSupport.keyCreator, AesSivParameters.class);
        KeyManagerRegistry.INSTANCE.register(AesSivSupport.keyManager);
    }
}
