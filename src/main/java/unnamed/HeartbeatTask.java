/*
 * Callable that, by mode, either reads all stored heartbeat records and returns them as one
 * gzip-compressed, base64-encoded JSON string, or stores a heartbeat for the current time and user
 * agent. Both paths lock the coordinator first and the storage second, and hand the storage change
 * to the storage's queue rather than doing it inline. Any exception, checked or not, is rethrown
 * unchanged through rethrowUnchecked.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatTask implements Callable {
    /**
     * 0 builds the encoded payload; any other value stores a new heartbeat.
     */
    public final int mode;
    public final HeartbeatCoordinator store;

    public HeartbeatTask(HeartbeatCoordinator store, int i) {
        this.mode = i;
        this.store = store;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.mode) {
            case 0:
                try {
                    synchronized (this.store) {
                        HeartbeatStorage storage = (HeartbeatStorage) this.store.storageProvider.get();
                        // Records are fetched before the follow-up task is queued, all while the
                        // coordinator lock is held.
                        ArrayList allHeartbeatRecords = storage.getAllRecords();
                        synchronized (storage) {
                            storage.queue.submit(new ReferenceFunction(5, storage));
                        }
                        JSONArray jsonHeartbeats = new JSONArray();
                        // Each record becomes an object like {"agent": ..., "dates": [...]}.
                        for (int i = 0; allHeartbeatRecords.size() > i; ++i) {
                            final HeartbeatRecord record = (HeartbeatRecord) allHeartbeatRecords.get(i);
                            final JSONObject jsonObject = new JSONObject();
                            jsonObject.put("agent", (Object) record.agent);
                            jsonObject.put("dates", (Object) new JSONArray(record.dates));
                            jsonHeartbeats.put((Object) jsonObject);
                        }
                        // Final shape is {"heartbeats": [...], "version": "2"}.
                        JSONObject payload = new JSONObject();
                        payload.put("heartbeats", jsonHeartbeats);
                        payload.put("version", "2");
                        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // Bytes flow JSON text, then gzip, then base64, then the in-memory buffer,
                        // so the output is compressed before it is text-encoded.
                        final Base64OutputStream base64OutputStream = new Base64OutputStream((OutputStream) byteArrayOutputStream, 11);
                        try {
                            final OutputStream outputStream = (OutputStream) new GZIPOutputStream((OutputStream) base64OutputStream);
                            try {
                                outputStream.write(payload.toString().getBytes("UTF-8"));
                            }
                            catch (Throwable writeError) {
                                // On a write failure the gzip stream is still closed, any close
                                // error is attached as suppressed, and the original error is
                                // rethrown.
                                try {
                                    outputStream.close();
                                }
                                catch (Throwable closeError) {
                                    writeError.addSuppressed(closeError);
                                }
                                throw writeError;
                            }

                            // Closing the gzip stream writes its trailer; it must precede closing
                            // the base64 stream, and both must precede reading the buffer, or the
                            // output would be cut short.
                            outputStream.close();
                        }
                        catch (Throwable t) {
                            try {
                                base64OutputStream.close();
                            }
                            catch (Throwable t2) {
                                t.addSuppressed(t2);
                            }
                            throw t;
                        }
                        base64OutputStream.close();
                        // The buffer holds only base64 characters, so reading it back as UTF-8
                        // keeps them intact.
                        return byteArrayOutputStream.toString("UTF-8");
                    }
                }
                catch (final Throwable error) {
                    // The throwable is rethrown as is, checked or not, without wrapping.
                    throw rethrowUnchecked(error);
                }
            default:
                try {
                    synchronized (this.store) {
                        final HeartbeatStorage storage = (HeartbeatStorage) this.store.storageProvider.get();
                        // The timestamp is taken before the storage lock, so waiting for that lock
                        // does not move it.
                        final long currentTimeMillis = System.currentTimeMillis();
                        final String userAgent = ((AgentSource) this.store.agentProvider.get()).getAgent();
                        synchronized (storage) {
                            final String dateString = storage.formatDate(currentTimeMillis);
                            // A null agent fails here with NullPointerException before anything is
                            // queued.
                            userAgent.getClass();
                            final AgentEntry ordered = new AgentEntry(userAgent);
                            // The storing work goes to the storage's queue; this branch itself
                            // always returns null.
                            storage.queue.submit(new StoreTask(storage, dateString, userAgent, ordered, 9));
                            return null;
                        }
                    }
                }
                catch (final Throwable error) {
                    throw rethrowUnchecked(error);
                }
        }
    }

    /**
     * The unchecked cast to T lets any Throwable leave without being declared or wrapped; the
     * RuntimeException return type only lets callers write "throw" in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        throw (T)t;
    }
}
