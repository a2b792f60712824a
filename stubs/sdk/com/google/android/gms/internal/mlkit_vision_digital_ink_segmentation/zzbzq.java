/* Stands in for the remote model manager base in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call.
 * The real one fetches a model's file group through Mobile Data Download. Here nothing is fetched: download makes the
 * model's folder under the app's files with its full-page model spec (empty, so it names no segmenter files), and a
 * model's downloaded files are that folder's. Log calls carry no status detail (absent). */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import android.content.Context;
import android.net.Uri;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.model.RemoteModelManagerInterface;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public class zzbzq<M extends RemoteModel, F> implements RemoteModelManagerInterface<M> {
    private static final String SPEC = "/full_page_model_spec.pb";
    private final Context context;
    private final zzbzp<M, F> fileDependencies;
    private final zzaat storage;
    private final zzbzo<M> logger;

    public zzbzq(Context context, zzbzp<M, F> fileDependencies, zzbzo<M> logger) {
        this.context = context;
        this.fileDependencies = fileDependencies;
        this.storage = new zzaat();
        this.logger = logger;
    }

    public zzbzq(Context context, zzey downloads, zzaat storage, ExecutorService background,
            zzbzp<M, F> fileDependencies, zzbzo<M> logger, WorkManager workManager) {
        this.context = context;
        this.fileDependencies = fileDependencies;
        this.storage = storage;
        this.logger = logger;
    }

    /** The download worker's work: nothing to fetch. */
    public static ListenableWorker.Result zza(Context context, Data input) {
        return ListenableWorker.Result.success();
    }

    private File spec(M model) {
        return new File(new File(new File(context.getFilesDir(), fileDependencies.zzg()), fileDependencies.zzf(model)), SPEC);
    }

    @Override
    public Task<Void> download(M model, DownloadConditions conditions) {
        long start = System.currentTimeMillis();
        logger.zzd(model, conditions);
        File spec = spec(model);
        try {
            spec.getParentFile().mkdirs();
            spec.createNewFile();
        } catch (IOException e) {
            return Tasks.forException(e);
        } finally {
            logger.zzc(model, conditions, zzaip.zzf(), Collections.emptyList(), start);
        }
        return Tasks.forResult(null);
    }

    /** The downloaded files of a model. */
    @SuppressWarnings("unchecked")
    public Task<F> zzg(M model) {
        long start = System.currentTimeMillis();
        File spec = spec(model);
        logger.zze(model, zzaip.zzf(), start);
        if (!spec.exists()) {
            return Tasks.forException(new IllegalStateException("Model is not downloaded: " + fileDependencies.zzf(model)));
        }
        zzab files = new zzab(Collections.singletonList(new zzx(SPEC, Uri.fromFile(spec).toString(), spec.length())));
        return Tasks.forResult((F) fileDependencies.zze(storage, files));
    }

    @Override
    public Task<Void> deleteDownloadedModel(M model) {
        File spec = spec(model);
        spec.delete();
        spec.getParentFile().delete();
        logger.zza(model, zzaip.zzf(), System.currentTimeMillis());
        return Tasks.forResult(null);
    }

    @Override
    public Task<Boolean> isModelDownloaded(M model) {
        logger.zzg(model, zzaip.zzf(), System.currentTimeMillis());
        return Tasks.forResult(spec(model).exists());
    }

    @Override
    public Task<Set<M>> getDownloadedModels() {
        logger.zzf(true, System.currentTimeMillis());
        return Tasks.forResult(Collections.<M>emptySet());
    }
}
