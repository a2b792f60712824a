/* Stands in for the digital-ink manifest parser (digital-ink common SDK): an asset manifest is a JSON object of packs by name, each with name, downloadUrls, compressedSize and sha1Checksum of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.common.downloading;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DigitalInkManifestParser {
    private final Context context;

    public DigitalInkManifestParser(Context context) {
        this.context = context;
    }

    /** A downloadable pack. */
    public static final class Pack {
        private final String name;
        private final List<String> downloadUrls;
        private final long compressedSize;
        private final String sha1Checksum;

        Pack(String name, List<String> downloadUrls, long compressedSize, String sha1Checksum) {
            this.name = name;
            this.downloadUrls = downloadUrls;
            this.compressedSize = compressedSize;
            this.sha1Checksum = sha1Checksum;
        }

        public String getName() { return name; }
        public List<String> getDownloadUrls() { return downloadUrls; }
        public long getCompressedSize() { return compressedSize; }
        public String getSha1Checksum() { return sha1Checksum; }
    }

    /** The packs of an asset manifest by name; a missing or unreadable asset throws IOException. */
    public Map<String, Pack> parseManifestFromAsset(String assetName) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(assetName)) {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                bytes.write(buffer, 0, n);
            }
        }
        try {
            JSONObject manifest = new JSONObject(bytes.toString("UTF-8"));
            Map<String, Pack> packs = new HashMap<>();
            for (Iterator<String> keys = manifest.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONObject pack = manifest.getJSONObject(key);
                JSONArray urls = pack.getJSONArray("downloadUrls");
                List<String> downloadUrls = new ArrayList<>();
                for (int i = 0; i < urls.length(); i++) {
                    downloadUrls.add(urls.getString(i));
                }
                packs.put(key, new Pack(pack.getString("name"), Collections.unmodifiableList(downloadUrls),
                        pack.getLong("compressedSize"), pack.getString("sha1Checksum")));
            }
            return packs;
        } catch (JSONException e) {
            throw new IOException("Cannot parse manifest " + assetName, e);
        }
    }
}
