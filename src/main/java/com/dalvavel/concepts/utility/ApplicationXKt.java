/*
 * Computes hex digests of an installed package's signing certificates, checks whether any
 * connected input device reports a stylus source, and formats the app's first install time.
 * getApplicationSignature hashes each certificate with the "SHA" MessageDigest and hands the bytes
 * to bytesToHex, so every entry is an uppercase hex string. Signature reading picks its Android
 * API by SDK level and turns any failure into an empty list. getInstallDate instead lets a missing
 * package escape, unchecked, through sneakyThrow.
 */
package com.dalvavel.concepts.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.hardware.input.InputManager;
import android.os.Build;
import android.view.InputDevice;

import com.dalvavel.concepts.extensions.DateXKt;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class ApplicationXKt {
   /**
    * Each byte yields two characters, high nibble first: byte -1 masks to 255 and gives "FF", and
    * 0x3A gives "3A". An empty array gives an empty string.
    */
   public static final String bytesToHex(byte[] bytes) {
      char[] symbols = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
      char[] hexChars = new char[bytes.length * 2];
      int index = 0;

      for(int length = bytes.length; index < length; ++index) {
         // Masking with 255 makes the byte unsigned, so a negative byte cannot shift into an index
         // outside the 16-entry table.
         int b = bytes[index] & 255;
         int ord = index * 2;
         hexChars[ord] = symbols[b >>> 4];
         hexChars[ord + 1] = symbols[b & 15];
      }

      return new String(hexChars);
   }

   /**
    * On SDK 28 and up, multiple current signers are each hashed, while a single signer has its
    * whole signing certificate history hashed, so either path can return several entries. Older
    * SDKs hash the signatures array. Any exception, or a null signingInfo or signatures value,
    * returns the shared EmptyListHolder.INSTANCE instead of a new list.
    */
   public static final List<String> getApplicationSignature(PackageManager packageManager, String packageName) {
      try {
         MessageDigest sha;
         if (Build.VERSION.SDK_INT >= 28) {
            SigningInfo signingInfo = packageManager.getPackageInfo(packageName, 134217728).signingInfo;
            if (signingInfo != null) {
               if (signingInfo.hasMultipleSigners()) {
                  Signature[] signers = signingInfo.getApkContentsSigners();
                  ArrayList<String> hashes = new ArrayList<>(signers.length);

                  for (Signature it : signers) {
                     sha = MessageDigest.getInstance("SHA");
                     sha.update(it.toByteArray());
                     byte[] digest = sha.digest();
                     hashes.add(ApplicationXKt.bytesToHex(digest));
                  }

                  return hashes;
               }

               Signature[] history = signingInfo.getSigningCertificateHistory();
               ArrayList<String> hashes = new ArrayList<>(history.length);

               for (Signature it : history) {
                  sha = MessageDigest.getInstance("SHA");
                  sha.update(it.toByteArray());
                  byte[] digest = sha.digest();
                  hashes.add(ApplicationXKt.bytesToHex(digest));
               }

               return hashes;
            }
         } else {
            Signature[] signatures = packageManager.getPackageInfo(packageName, 64).signatures;
            if (signatures != null) {
               ArrayList<String> hashes = new ArrayList<>(signatures.length);

               for (Signature it : signatures) {
                  sha = MessageDigest.getInstance("SHA");
                  sha.update(it.toByteArray());
                  byte[] digest = sha.digest();
                  hashes.add(ApplicationXKt.bytesToHex(digest));
               }

               return hashes;
            }
         }
      } catch (Exception e) {
         // Signatures could not be read; fall back to an empty list.
      }

      return EmptyList.INSTANCE;
   }

   public static final boolean deviceSupportsStylus(Context context) {
      InputManager inputManager = (InputManager)context.getSystemService("input");
      int[] deviceIds = inputManager.getInputDeviceIds();
      ArrayList devices = new ArrayList(deviceIds.length);

      for (int deviceId : deviceIds) {
         // getInputDevice returns null for an id whose device has gone by the time of the lookup,
         // and the next step drops those nulls before any source check.
         InputDevice device = inputManager.getInputDevice(deviceId);
         devices.add(device);
      }

      ArrayList presentDevices = (ArrayList) CollectionsKt.filterNotNull(devices);
      if (!presentDevices.isEmpty()) {
         int size = presentDevices.size();
         int i = 0;

         while(i < size) {
            InputDevice it = (InputDevice)presentDevices.get(i);
            ++i;
            // stylus or Bluetooth stylus input source
            if (!it.supportsSource(16386) && !it.supportsSource(49154)) {
               continue;
            }

            // The first device that supports either source ends the scan with true. With no
            // devices, or none matching, the method returns false.
            return true;
         }
      }

      return false;
   }

   public static final String getInstallDate(Context context) {
      try {
         return DateXKt.toYYYYMMDD(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime);
      } catch (PackageManager.NameNotFoundException e) {
         // The NameNotFoundException is rethrown unchanged but unchecked. The throw keyword only
         // tells the compiler that this path never completes, because sneakyThrow itself always
         // throws.
         throw sneakyThrow(e);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T)throwable;
   }
}
