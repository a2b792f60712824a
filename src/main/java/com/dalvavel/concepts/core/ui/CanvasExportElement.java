/*
 * Export panel element: callers pick a preset, format, region and options, read the outcome
 * through state() and listener onStateChanged, then call exportToFile to write to the File.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.Completion;
import com.dalvavel.concepts.core.ErrorOr;
import com.dalvavel.concepts.core.export.Format;
import com.dalvavel.concepts.core.export.Option;
import com.dalvavel.concepts.core.export.Progress;
import com.dalvavel.concepts.core.export.Region;
import com.dalvavel.concepts.core.export.UpgradeSettings;

import java.io.File;

import kotlin.Unit;

public interface CanvasExportElement {

    void activatePreset(int index);

    void addListener(Listener listener);

    void chooseFormat(Format format);

    void chooseRegion(Region region);

    /**
     * The Completion carries Progress updates and finishes with an ErrorOr; the export Error is
     * written in full because it is not imported, and a bare Error here would resolve to another
     * type.
     */
    Completion<ErrorOr<com.dalvavel.concepts.core.export.Error, Unit>, Progress> exportToFile(File file);

    void invalidate();

    boolean isValid();

    void removeListener(Listener listener);

    CanvasExportElementState state();

    void toggleOption(Option option);

    void upgrade(UpgradeSettings settings);

    interface Listener {
        void onStateChanged();
    }
}
