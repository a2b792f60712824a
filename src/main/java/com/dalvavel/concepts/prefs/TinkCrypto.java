/*
 * Encrypts and decrypts strings for the whole process with one AEAD primitive. Its AES256_GCM
 * keyset lives in the "tink_prefs" preferences under "master_keyset" and is wrapped by a key store
 * master key. init must succeed once before encrypt and decrypt do anything; until then, and on
 * any failure, both return an empty string. If building the AEAD fails because the stored keyset
 * can no longer be decrypted, the keyset and master key are discarded and a new keyset is built
 * once. Ciphertext is Base64 without line breaks over UTF-8 plaintext, with no associated data.
 */
package com.dalvavel.concepts.prefs;

import android.content.Context;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.Objects;

import javax.crypto.BadPaddingException;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AeadConfig;
import java.security.KeyStore;
import timber.log.Timber;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.KeyTemplates;
import kotlin.jvm.internal.Intrinsics;

public final class TinkCrypto {
    private final static String PREF_FILE_NAME = "tink_prefs";
    private final static String KEYSET_NAME = "master_keyset";
    private final static String MASTER_KEY_URI = "android-keystore://tink_master_key";
    private final static String MASTER_KEY_ALIAS = "tink_master_key";
    /**
     * Null until init builds it, and shared by every caller. Once it is non-null, later init calls
     * return false at once.
     */
    private static Aead aead;
    public static final com.dalvavel.concepts.prefs.TinkCrypto INSTANCE = new TinkCrypto();
    
    private TinkCrypto() {
        super();
    }
    
    private final android.content.SharedPreferences keysetPrefs(android.content.Context context) {
        // Mode 0 keeps the file private to the app. This same file holds the keyset, so
        // discardKeyset clears it as a whole.
        return context.getSharedPreferences(PREF_FILE_NAME, 0);
    }
    
    /**
     * Returns the stored keyset value, or null if none is stored.
     */
    private final java.lang.Object storedKeyset(android.content.Context context) {
        // Returned as Object only so that init can compare the value before and after building.
        return keysetPrefs(context).getAll().get(KEYSET_NAME);
    }
    
    /**
     * Builds the AEAD, replacing the keyset with a fresh one if the stored keyset can no longer be used for decryption.
     */
    private final com.google.crypto.tink.Aead openAead(android.content.Context context) throws java.io.IOException, java.security.GeneralSecurityException {
        try {
            return buildAead(context);
        } catch (GeneralSecurityException e) {
            // Only a keyset-decryption failure earns a retry. Any other security error, and every
            // IOException, reaches the caller unchanged.
            if (!isStoredKeysetUndecryptable(context, e)) {
                throw e;
            }
            Timber.w(e, "Replacing the Tink keyset, it can no longer be decrypted");
            discardKeyset(context);
            // This is the only retry: if this build also fails, the exception propagates to init,
            // which logs it.
            return buildAead(context);
        }
    }
    
    private final com.google.crypto.tink.Aead buildAead(android.content.Context context) throws java.io.IOException, java.security.GeneralSecurityException {
        AndroidKeysetManager.Builder builder = new AndroidKeysetManager.Builder();
        builder.withSharedPref(context, KEYSET_NAME, PREF_FILE_NAME);
        builder.withKeyTemplate(KeyTemplates.get("AES256_GCM"));
        builder.withMasterKeyUri(MASTER_KEY_URI);
        return builder.build().getKeysetHandle().getPrimitive(Aead.class);
    }
    
    /**
     * Whether a keyset is stored and the failure shows it can no longer be decrypted: a cause in the
     * failure's chain is a BadPaddingException, or the key store master key is gone.
     */
    private final boolean isStoredKeysetUndecryptable(android.content.Context context, java.security.GeneralSecurityException e) {
        // With nothing stored there is no keyset to blame, so false is returned and openAead
        // rethrows the original failure.
        if (storedKeyset(context) != null) {
            for (Iterator iterator = SequencesKt.generateSequence((Throwable) e, next -> next.getCause()).iterator(); iterator.hasNext();) {
                Throwable cause = (Throwable) iterator.next();
                if (cause instanceof BadPaddingException) {
                    return true;
                }
            }
            // Reached only when no cause is a BadPaddingException. A key store that can't be
            // queried counts as the key being present, so the keyset is kept.
            if (!isMasterKeyMissing()) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Whether the key store master key is gone. Returns false if the key store can't be queried.
     */
    private final boolean isMasterKeyMissing() {
        boolean containsAlias;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore"); keyStore.load(null); containsAlias = keyStore.containsAlias(MASTER_KEY_ALIAS);
        } catch (Exception e) {
            Timber.w(e, "Could not look up the Tink master key");
            return false;
        }
        return !containsAlias;
    }
    
    /**
     * Discards the encrypted keyset and deletes the master key it was wrapped with.
     */
    private final void discardKeyset(android.content.Context context) {
        // Clears every entry in the keyset file, not only the keyset, before the master key is
        // deleted.
        keysetPrefs(context).edit().clear().apply();
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore"); keyStore.load(null); keyStore.deleteEntry(MASTER_KEY_ALIAS);
        } catch (Exception e) {
            // A failed deletion is only logged, so openAead still goes on to build a fresh keyset.
            Timber.w(e, "Could not delete the Tink master key");
        }
    }
    
    private final <T extends java.lang.Throwable>boolean hasCause(java.lang.Throwable e) {
        Iterator iterator = SequencesKt.generateSequence(e, next -> next.getCause()).iterator();
        if (!iterator.hasNext()) {
            return false;
        }
        Throwable cause = (Throwable) iterator.next();
        Intrinsics.throwUndefinedForReified("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
        return false;
    }
    
    /**
     * Sets up the encryption, replacing the keyset if it can no longer be decrypted.
     *
     * The application context of the given context is used.
     *
     * @return true if the stored keyset changed; false if the encryption was already set up
     */
    public final boolean init(android.content.Context context) {
        if (aead == null) {
            Context applicationContext = context.getApplicationContext();
            // Captured before building so the return value shows whether building wrote or
            // replaced the keyset. Nothing before and a keyset after gives true; the same value
            // before and after gives false.
            Object previousKeyset = storedKeyset(applicationContext);
            try {
                // Registration errors are caught together with the build errors below. On any
                // failure aead stays null, so the next init tries again.
                AeadConfig.register();
                aead = openAead(applicationContext);
            } catch (Exception e) {
                Timber.e(e, "Failed to initialize Tink");
            }
            // This is evaluated even after a failure, so a discard followed by a failed rebuild
            // still reports true.
            return !Intrinsics.areEqual(storedKeyset(applicationContext), previousKeyset);
        }
        return false;
    }
    
    /**
     * Clears the cached AEAD so that [init] will build it again. For testing only.
     */
    public final void resetForTests$accounts() {
        aead = null;
    }
    
    /**
     * Encrypt the string. Returns empty string on any failure.
     */
    public final java.lang.String encrypt(java.lang.String plaintext) {
        // Read once into a local so that the check and the use see the same instance.
        Aead aead = TinkCrypto.aead;
        // Empty input returns the same empty string as a failure, so callers can't tell the two
        // apart.
        if (aead != null && plaintext.length() > 0) {
            try {
                byte[] bytes = plaintext.getBytes(Charsets.UTF_8);
                // No associated data is bound, so decrypt must also pass null. NO_WRAP keeps the
                // output on one line and matches the flag decrypt decodes with.
                return Base64.encodeToString(aead.encrypt(bytes, null), Base64.NO_WRAP);
            } catch (Exception e) {
                Timber.e(e, "Encryption failed");
                return "";
            }
        }
        return "";
    }
    
    /**
     * Decrypt the string. Returns empty string on failure.
     */
    public final java.lang.String decrypt(java.lang.String ciphertext) {
        Aead aead = TinkCrypto.aead;
        String plaintext = "";
        // Malformed Base64, or ciphertext from another keyset, throws inside the try and yields
        // the empty string.
        if (aead != null && ciphertext.length() > 0) {
            try {
                byte[] bytes = aead.decrypt(Base64.decode(ciphertext, Base64.NO_WRAP), null);
                plaintext = new String(Objects.requireNonNull(bytes), Charsets.UTF_8);
            } catch (Exception e) {
                Timber.e(e, "Decryption failed");
            }
        }
        return plaintext;
    }
}
