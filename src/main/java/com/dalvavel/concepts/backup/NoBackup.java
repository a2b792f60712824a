/*
 * BackupService that does nothing: both status flows wrap empty arrays, every action returns its
 * result directly without using the continuation, and folder repointing always reports false.
 */
package com.dalvavel.concepts.backup;

import com.dalvavel.concepts.storage.model.GalleryId;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;

public final class NoBackup implements BackupService {
  @Override
  public Flow getBackupStatus() {
    // The status array is empty, so this service supplies no Status values of its own.
    BackupService.Status[] statusArray = new BackupService.Status[]{  };
    return FlowKt.flowOf(statusArray);
  }

  @Override
  public Flow getProviderAuthState() {
    ProviderAuthStatus[] statusArray = new ProviderAuthStatus[]{  };
    return FlowKt.flowOf(statusArray);
  }

  @Override
  public Object signIn(Continuation<? super Unit> $completion) {
    // Returning Unit directly rather than suspending means the call finishes synchronously;
    // sign-in, silent sign-in and sign-out all do nothing.
    return Unit.INSTANCE;
  }

  @Override
  public Object silentSignIn(Continuation<? super Unit> $completion) {
    return Unit.INSTANCE;
  }

  @Override
  public Object signOut(Continuation<? super Unit> $completion) {
    return Unit.INSTANCE;
  }

  @Override
  public Object backupNameChange(GalleryId galleryId, String name, boolean renamed,
      Continuation<? super Unit> $completion) {
    return Unit.INSTANCE;
  }

  @Override
  public Object runBackup(List<DrawingToBackup> drawings,
      Continuation<? super Unit> $completion) {
    return Unit.INSTANCE;
  }

  @Override
  public Object repointFolders(List<RepointFolder> toRepoint,
      Continuation<? super Boolean> $completion) {
    // The result is false for any input list, empty or not.
    return kotlin.coroutines.jvm.internal.Boxing.boxBoolean(false);
  }
}
