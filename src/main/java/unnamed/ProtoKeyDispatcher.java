package unnamed;

import com.google.firebase.datatransport.TransportRegistrar;

import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;

import javax.crypto.Cipher;

public final class ProtoKeyDispatcher /*
   implements ModuleProvider,
   ValueMapper,
   ObjectFunction,
   PrimitiveProvider,
   PrimitiveFactory,
   KeySerializer,
   KeyParser,
   KeyConverter,
   ParamsFactory */ {
   // Selects which of the implemented behaviours this instance provides
   public final int kind;

   public static void throwNoSuchElement() {
      throw new NoSuchElementException();
   }

   public static void throwWriteFailure(int character, int index) {
      ArrayIndexOutOfBoundsException error = new ArrayIndexOutOfBoundsException("Failed writing " + (char)character + " at index " + index);
      throw error;
   }

   public static void throwLengthOverflow(long length) {
      IllegalArgumentException error = new IllegalArgumentException("UTF-8 length does not fit in int: " + length);
      throw error;
   }

   public static void throwInvalidArgument(Object first, Object second, String prefix) {
      IllegalArgumentException error = new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
      throw error;
   }

   public static void throwNullPointer(String message) {
      NullPointerException error = new NullPointerException(message);
      throw error;
   }

   // The view bindings report a missing required view through these two names as well.
   public static void throwNullPointerException(String message) {
      throwNullPointer(message);
   }

   public static void fail(String message) {
      throwNullPointer(message);
   }

   public static <T extends android.view.View> T findChildViewById(int id, android.view.View rootView) {
      return ViewModelUtils.findViewByIdRecursive(id, rootView);
   }

   public static void throwIllegalArgument(String prefix, Object first, Object second, Object third) {
      StringBuilder message = new StringBuilder(prefix).append(first).append(second).append(third);
      IllegalArgumentException error = new IllegalArgumentException(message.toString());
      throw error;
   }

   public static void throwSecurityFailure(Object first, Object second, String prefix) {
      try {
         throw new GeneralSecurityException(new StringBuilder(prefix).append(first).append(second).toString());
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public ProtoKeyDispatcher(int kind) {
      this.kind = kind;
   }

   /* Library lambdas (Tink proto serialization, androidx.transition, media3 extractors, Firebase transport
   registrar) merged into this class; nothing constructs it and they cannot be built against those libraries.
   @Override
   public final Object apply(Object wrapper) {
      return ((ValueWrapper)wrapper).value;
   }

   @Override
   public KeyParameters parseParameters(KeyProtoWrapper wrapper) throws GeneralSecurityException {
      int kind = this.kind;
      AeadParameters parameters = null;
      switch(kind) {
      case 22: {
         KeyProto proto = (KeyProto)wrapper.proto;
         if(proto.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
            XAesGcmParametersProto format;
            try {
               format = XAesGcmParametersProto.parseFrom(proto.getValue(), ExtensionRegistries.empty());
            } catch(InvalidProtoException e) {
               throw new GeneralSecurityException("Parsing XAesGcmParameters failed: ", e);
            }
            if(format.getVersion() == 0) {
               parameters = XAesGcmParameters.create(XAesGcmVariants.fromPrefix(proto.getOutputPrefixType()), format.getParams().getIvSize());
            } else {
               KeyErrors.fail("Only version 0 parameters are accepted");
            }
         } else {
            ParseErrors.throwWrongTypeUrl(proto.getTypeUrl(), "Wrong type URL in call to XAesGcmProtoSerialization.parseParameters: ");
         }
         return parameters;
      }
      default: {
         KeyProto proto = (KeyProto)wrapper.proto;
         if(proto.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            XChaCha20Poly1305ParamsProto format;
            try {
               format = XChaCha20Poly1305ParamsProto.parseFrom(proto.getValue(), ExtensionRegistries.empty());
            } catch(InvalidProtoException e) {
               throw new GeneralSecurityException("Parsing XChaCha20Poly1305Parameters failed: ", e);
            }
            if(format.getVersion() == 0) {
               XChaCha20Variant variant = XChaCha20Poly1305Keys.fromPrefixType(proto.getOutputPrefixType());
               parameters = new XChaCha20Poly1305Parameters(variant);
            } else {
               KeyErrors.fail("Only version 0 parameters are accepted");
            }
         } else {
            ParseErrors.throwWrongTypeUrl(proto.getTypeUrl(), "Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseParameters: ");
         }
         return parameters;
      }
      }
   }

   @Override
   public SerializedKey serializeKey(KeyMaterial key) throws GeneralSecurityException {
      int kind = this.kind;
      KeyMaterialType type = KeyMaterialType.SYMMETRIC;
      switch(kind) {
      case 23: {
         XAesGcmKey aesKey = (XAesGcmKey)key;
         ExtendableMessage keyBuilder = XAesGcmKeyProto.newBuilder();
         byte[] keyBytes = ((SecretBytes)aesKey.secret.value).toByteArray();
         LiteralByteString keyValue = ByteString.copyFrom(0, keyBytes.length, keyBytes);
         keyBuilder.copyOnWrite();
         XAesGcmKeyProto.setKeyValue((XAesGcmKeyProto)keyBuilder.message, keyValue);
         ExtendableMessage paramsBuilder = AesGcmParamsProto.newBuilder();
         XAesGcmParameters parameters = aesKey.parameters;
         int ivSize = parameters.ivSize;
         paramsBuilder.copyOnWrite();
         AesGcmParamsProto.setIvSize((AesGcmParamsProto)paramsBuilder.message, ivSize);
         AesGcmParamsProto params = (AesGcmParamsProto)paramsBuilder.build();
         keyBuilder.copyOnWrite();
         XAesGcmKeyProto.setParams((XAesGcmKeyProto)keyBuilder.message, params);
         return SerializedKey.create("type.googleapis.com/google.crypto.tink.XAesGcmKey", ((XAesGcmKeyProto)keyBuilder.build()).toByteString(), type,
            XAesGcmVariants.toPrefix(parameters.variant), aesKey.idRequirement);
      }
      default: {
         XChaCha20Poly1305Key chachaKey = (XChaCha20Poly1305Key)key;
         ExtendableMessage keyBuilder = XChaCha20Poly1305KeyProto.newBuilder();
         byte[] keyBytes = ((SecretBytes)chachaKey.secret.value).toByteArray();
         LiteralByteString keyValue = ByteString.copyFrom(0, keyBytes.length, keyBytes);
         keyBuilder.copyOnWrite();
         XChaCha20Poly1305KeyProto.setKeyValue((XChaCha20Poly1305KeyProto)keyBuilder.message, keyValue);
         return SerializedKey.create("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", ((XChaCha20Poly1305KeyProto)keyBuilder.build()).toByteString(), type,
            XChaCha20Poly1305Keys.toPrefixType(chachaKey.parameters.variant), chachaKey.idRequirement);
      }
      }
   }

   @Override
   public void notifyListener(TransitionListener listener, Transition transition, boolean isReverse) {
      switch(this.kind) {
      case 1:
         listener.onTransitionStart(transition, isReverse);
         return;
      case 2:
         listener.onTransitionEnd(transition, isReverse);
         return;
      case 3:
         listener.onTransitionCancel(transition);
         return;
      case 4:
         listener.onTransitionPause(transition);
         return;
      default:
         listener.onTransitionResume(transition);
         return;
      }
   }

   @Override
   public Extractor[] createExtractors() {
      switch(this.kind) {
      case 10: {
         TimeOffset offset = new TimeOffset(0L);
         ImmutableSeq emptyList = SeqDefaults.EMPTY;
         ReaderOptions options = ReaderOptions.DEFAULT;
         ReaderFactory readerFactory = new ReaderFactory(options);
         ParserFactory parserFactory = ParserFactories.DEFAULT;
         return new Extractor[]{new StreamExtractor(1, parserFactory, offset, readerFactory)};
      }
      default:
         return new Extractor[]{new SimpleExtractor()};
      }
   }

   @Override
   public Object create(ComponentScope container) {
      switch(this.kind) {
      case 7:
         return TransportRegistrar.c(container);
      case 8:
         return TransportRegistrar.b(container);
      default:
         return TransportRegistrar.a(container);
      }
   }

   @Override
   public final KeyProtoWrapper serializeParameters(KeyParameters parameters) throws GeneralSecurityException {
      switch(this.kind) {
      case 21:
         XAesGcmParameters aesParameters = (XAesGcmParameters)parameters;
         KeyProtoBuilder aesBuilder = KeyProto.newBuilder();
         aesBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.XAesGcmKey");
         ExtendableMessage formatBuilder = XAesGcmParametersProto.newBuilder();
         ExtendableMessage paramsBuilder = AesGcmParamsProto.newBuilder();
         int ivSize = aesParameters.ivSize;
         paramsBuilder.copyOnWrite();
         AesGcmParamsProto.setIvSize((AesGcmParamsProto)paramsBuilder.message, ivSize);
         AesGcmParamsProto params = (AesGcmParamsProto)paramsBuilder.build();
         formatBuilder.copyOnWrite();
         XAesGcmParametersProto.setParams((XAesGcmParametersProto)formatBuilder.message, params);
         XAesGcmParametersProto format = (XAesGcmParametersProto)formatBuilder.build();
         ByteString formatBytes = format.toByteString();
         aesBuilder.setValue(formatBytes);
         XAesGcmVariant aesVariant = aesParameters.variant;
         OutputPrefixType aesPrefix = XAesGcmVariants.toPrefix(aesVariant);
         aesBuilder.setOutputPrefix(aesPrefix);
         KeyProto aesProto = (KeyProto)aesBuilder.build();
         return KeyProtoWrapper.of(aesProto);
      default:
         XChaCha20Poly1305Parameters chachaParameters = (XChaCha20Poly1305Parameters)parameters;
         KeyProtoBuilder chachaBuilder = KeyProto.newBuilder();
         chachaBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
         XChaCha20Poly1305ParamsProto defaultFormat = XChaCha20Poly1305ParamsProto.getDefaultInstance();
         ByteString defaultBytes = defaultFormat.toByteString();
         chachaBuilder.setValue(defaultBytes);
         XChaCha20Variant chachaVariant = chachaParameters.variant;
         OutputPrefixType chachaPrefix = XChaCha20Poly1305Keys.toPrefixType(chachaVariant);
         chachaBuilder.setOutputPrefix(chachaPrefix);
         KeyProto chachaProto = (KeyProto)chachaBuilder.build();
         return KeyProtoWrapper.of(chachaProto);
      }
   }

   @Override
   public KeyMaterial parseKey(SerializationInput input) {
      try {
         int kind = this.kind;
         AeadKey key = null;
         SerializedKey serialized = (SerializedKey)input;
         switch(kind) {
         case 24:
            if(serialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
               try {
                  XAesGcmKeyProto proto = XAesGcmKeyProto.parseFrom(serialized.value, ExtensionRegistries.empty());
                  if(proto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  }
                  if(proto.getKeyValue().size() != 32) {
                     throw new GeneralSecurityException("Only 32 byte key size is accepted");
                  }
                  XAesGcmParameters parameters = XAesGcmParameters.create(XAesGcmVariants.fromPrefix(serialized.outputPrefixType), proto.getParams().getIvSize());
                  byte[] keyBytes = proto.getKeyValue().toByteArray();
                  key = XAesGcmKey.create(parameters, new SecretHolder(4, SecretBytes.copyFrom(keyBytes)), serialized.idRequirement);
               } catch(InvalidProtoException e) {
                  KeyErrors.fail("Parsing XAesGcmKey failed");
               }
            } else {
               TypeUrlChecks.fail("Wrong type URL in call to XAesGcmProtoSerialization.parseKey");
            }
            return key;
         default:
            if(serialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
               try {
                  XChaCha20Poly1305KeyProto proto = XChaCha20Poly1305KeyProto.parseFrom(serialized.value, ExtensionRegistries.empty());
                  if(proto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  }
                  XChaCha20Variant variant = XChaCha20Poly1305Keys.fromPrefixType(serialized.outputPrefixType);
                  byte[] keyBytes = proto.getKeyValue().toByteArray();
                  key = XChaCha20Poly1305Key.create(variant, new SecretHolder(4, SecretBytes.copyFrom(keyBytes)), serialized.idRequirement);
               } catch(InvalidProtoException e) {
                  KeyErrors.fail("Parsing XChaCha20Poly1305Key failed");
               }
            } else {
               TypeUrlChecks.fail("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseKey");
            }
            return key;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Object createPrimitive(KeyMaterial key) throws GeneralSecurityException {
      switch(this.kind) {
      case 20: {
         XAesGcmKey aesKey = (XAesGcmKey)key;
         int saltSize = aesKey.parameters.ivSize;
         XAesGcm primitive;
         if(saltSize >= 8 && saltSize <= 12) {
            primitive = new XAesGcm(((SecretBytes)aesKey.secret.value).toByteArray(), aesKey.outputPrefix, aesKey.parameters.ivSize);
         } else {
            KeyErrors.fail("invalid salt size");
            primitive = null;
         }
         return primitive;
      }
      default: {
         XChaCha20Poly1305Key chachaKey = (XChaCha20Poly1305Key)key;
         try {
            ChaChaCiphers.getInstance();
         } catch(GeneralSecurityException e) {
            return new FallbackAead(4, ((SecretBytes)chachaKey.secret.value).toByteArray(), chachaKey.outputPrefix.toByteArray());
         }
         Cipher cipher = ChaChaCiphers.getInstance();
         return new XChaCha20Poly1305Jce(((SecretBytes)chachaKey.secret.value).toByteArray(), chachaKey.outputPrefix.toByteArray(), cipher.getProvider());
      }
      }
   }
   */

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
