/*
 * Holds typed references to the views of the backup dialog content: a ScrollView root whose
 * descendants include two CollapsableSection views, three switches with their labels, a status
 * area and a no-network banner. Callers reach bind either directly with an existing root or
 * through inflate, which first inflates R.layout.dialog_backup_content. bind looks up all
 * twenty-four children by id in a fixed order and constructs the binding only if every one is
 * found; otherwise it reports the first missing id. The private constructor fills final fields
 * once, so the binding is fixed after creation.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.CollapsableSection;
import com.dalvavel.concepts.view.IconButton;
import com.dalvavel.concepts.view.NoNetworkBanner;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

/**
 * The private constructor is called only from bind, and only after every lookup returned non-null.
 * As a result, every public field of a built binding refers to a real view.
 */
public final class DialogBackupContentBinding {
    public final TextView backupMessage;
    /**
     * Both CollapsableSection fields are typed to the app's own class. bind casts their lookups to
     * it, so a view with the right id but another class fails with ClassCastException.
     */
    public final CollapsableSection backupSection;
    public final LinearLayout backupSettingsContainer;
    public final TextView conceptsAiMessage;
    public final TextView conceptsAiTitle;
    public final TextView connectDriveLabel;
    /**
     * Each of the three SwitchCompat fields has a TextView label field next to it. bind checks
     * every switch and every label separately, so a layout missing either one fails to bind.
     */
    public final SwitchCompat connectDriveSwitch;
    public final TextView enableRecognitionLabel;
    public final SwitchCompat enableRecognitionSwitch;
    public final TextView enableSearchLabel;
    public final SwitchCompat enableSearchSwitch;
    public final TextView googleDriveTitle;
    public final IconButton howToSyncButton;
    public final CollapsableSection mlSection;
    /**
     * moreInfoButton is a platform ImageButton while howToSyncButton is the app's IconButton. The
     * two lookups are therefore cast to different classes, and swapping their ids in the layout
     * would fail at the cast.
     */
    public final ImageButton moreInfoButton;
    public final NoNetworkBanner noNetworkBanner;
    public final TextView smallprint;
    public final ConstraintLayout statusContainer;
    public final TextView statusDescription;
    /**
     * statusIcon is kept as a plain View, so bind applies no cast to it and accepts any view class
     * with that id.
     */
    public final View statusIcon;
    public final TextView statusLabel;
    public final TextView statusMessage;
    public final ViewSwitcher statusSmallprintSwitcher;
    public final TextView statusTitle;
    /**
     * Declared last but assigned first in the constructor. It is the view passed to bind, cast to
     * ScrollView.
     */
    private final ScrollView rootView;

    /**
     * Returns the ScrollView that bind received; for an inflated binding, this is the new layout
     * root.
     */
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and no attachment. The inflated root therefore gets no parent-specific
     * layout params, and the caller must add getRoot() to a container.
     */
    public static DialogBackupContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parameter order must match the argument list in bind exactly. Many neighbouring
     * parameters share the TextView or SwitchCompat type, so a swap compiles and quietly connects
     * the wrong view, for example a label in place of its neighbour's label.
     */
    private DialogBackupContentBinding(ScrollView rootView, TextView backupMessage, CollapsableSection backupSection, LinearLayout backupSettingsContainer, TextView conceptsAiMessage, TextView conceptsAiTitle, TextView connectDriveLabel, SwitchCompat connectDriveSwitch, TextView enableRecognitionLabel, SwitchCompat enableRecognitionSwitch, TextView enableSearchLabel, SwitchCompat enableSearchSwitch, TextView googleDriveTitle, IconButton howToSyncButton, CollapsableSection mlSection, ImageButton moreInfoButton, NoNetworkBanner noNetworkBanner, TextView smallprint, ConstraintLayout statusContainer, TextView statusDescription, View statusIcon, TextView statusLabel, TextView statusMessage, ViewSwitcher statusSmallprintSwitcher, TextView statusTitle) {
        this.rootView = rootView;
        this.backupMessage = backupMessage;
        this.backupSection = backupSection;
        this.backupSettingsContainer = backupSettingsContainer;
        this.conceptsAiMessage = conceptsAiMessage;
        this.conceptsAiTitle = conceptsAiTitle;
        this.connectDriveLabel = connectDriveLabel;
        this.connectDriveSwitch = connectDriveSwitch;
        this.enableRecognitionLabel = enableRecognitionLabel;
        this.enableRecognitionSwitch = enableRecognitionSwitch;
        this.enableSearchLabel = enableSearchLabel;
        this.enableSearchSwitch = enableSearchSwitch;
        this.googleDriveTitle = googleDriveTitle;
        this.howToSyncButton = howToSyncButton;
        this.mlSection = mlSection;
        this.moreInfoButton = moreInfoButton;
        this.noNetworkBanner = noNetworkBanner;
        this.smallprint = smallprint;
        this.statusContainer = statusContainer;
        this.statusDescription = statusDescription;
        this.statusIcon = statusIcon;
        this.statusLabel = statusLabel;
        this.statusMessage = statusMessage;
        this.statusSmallprintSwitcher = statusSmallprintSwitcher;
        this.statusTitle = statusTitle;
    }

    /**
     * Looks up the children one at a time, each inside the previous non-null check, so the first
     * null skips every later lookup. i carries the id of the most recent lookup. For example, if
     * the first six children are found and connectDriveSwitch is not, i equals
     * R.id.connectDriveSwitch when control leaves the nested ifs, and the remaining seventeen
     * lookups never run.
     */
    public static DialogBackupContentBinding bind(View rootView) {
        // Declared before the nesting so that its final value is still in scope at the error line
        // after the closing braces.
        int i = R.id.backupMessage;
        TextView backupMessage = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
        if (backupMessage != null) {
            i = R.id.backupSection;
            CollapsableSection backupSection = (CollapsableSection) ViewModelUtils.findViewByIdRecursive(i, rootView);
            if (backupSection != null) {
                i = R.id.backupSettingsContainer;
                LinearLayout backupSettingsContainer = (LinearLayout) ViewModelUtils.findViewByIdRecursive(i, rootView);
                if (backupSettingsContainer != null) {
                    i = R.id.conceptsAiMessage;
                    TextView conceptsAiMessage = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                    if (conceptsAiMessage != null) {
                        i = R.id.conceptsAiTitle;
                        TextView conceptsAiTitle = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                        if (conceptsAiTitle != null) {
                            i = R.id.connectDriveLabel;
                            TextView connectDriveLabel = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                            if (connectDriveLabel != null) {
                                i = R.id.connectDriveSwitch;
                                SwitchCompat connectDriveSwitch = (SwitchCompat) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                if (connectDriveSwitch != null) {
                                    i = R.id.enableRecognitionLabel;
                                    TextView enableRecognitionLabel = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                    if (enableRecognitionLabel != null) {
                                        i = R.id.enableRecognitionSwitch;
                                        SwitchCompat enableRecognitionSwitch = (SwitchCompat) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                        if (enableRecognitionSwitch != null) {
                                            i = R.id.enableSearchLabel;
                                            TextView enableSearchLabel = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                            if (enableSearchLabel != null) {
                                                i = R.id.enableSearchSwitch;
                                                SwitchCompat enableSearchSwitch = (SwitchCompat) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                if (enableSearchSwitch != null) {
                                                    i = R.id.googleDriveTitle;
                                                    TextView googleDriveTitle = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                    if (googleDriveTitle != null) {
                                                        i = R.id.howToSyncButton;
                                                        IconButton howToSyncButton = (IconButton) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                        if (howToSyncButton != null) {
                                                            i = R.id.mlSection;
                                                            CollapsableSection mlSection = (CollapsableSection) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                            if (mlSection != null) {
                                                                i = R.id.moreInfoButton;
                                                                ImageButton moreInfoButton = (ImageButton) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                                if (moreInfoButton != null) {
                                                                    i = R.id.noNetworkBanner;
                                                                    NoNetworkBanner noNetworkBanner = (NoNetworkBanner) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                                    if (noNetworkBanner != null) {
                                                                        i = R.id.smallprint;
                                                                        TextView smallprint = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                                        if (smallprint != null) {
                                                                            i = R.id.statusContainer;
                                                                            ConstraintLayout statusContainer = (ConstraintLayout) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                                            if (statusContainer != null) {
                                                                                i = R.id.statusDescription;
                                                                                TextView statusDescription = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                                                if (statusDescription != null) {
                                                                                    i = R.id.statusIcon;
                                                                                    // Unlike every other lookup in this method, this one
                                                                                    // has no cast, matching the View type of the
                                                                                    // statusIcon field.
                                                                                    View statusIcon = ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                                                    if (statusIcon != null) {
                                                                                        i = R.id.statusLabel;
                                                                                        TextView statusLabel = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                                                        if (statusLabel != null) {
                                                                                            i = R.id.statusMessage;
                                                                                            TextView statusMessage = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                                                            if (statusMessage != null) {
                                                                                                i = R.id.statusSmallprintSwitcher;
                                                                                                ViewSwitcher statusSmallprintSwitcher = (ViewSwitcher) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                                                                if (statusSmallprintSwitcher != null) {
                                                                                                    i = R.id.statusTitle;
                                                                                                    TextView statusTitle = (TextView) ViewModelUtils.findViewByIdRecursive(i, rootView);
                                                                                                    if (statusTitle != null) {
                                                                                                        // Reached only after all twenty-four lookups
                                                                                                        // returned non-null. The ScrollView cast of the root
                                                                                                        // comes last, so a root of the wrong class surfaces
                                                                                                        // as a ClassCastException here rather than as a
                                                                                                        // missing-view message.
                                                                                                        return new DialogBackupContentBinding((ScrollView) rootView, backupMessage, backupSection, backupSettingsContainer, conceptsAiMessage, conceptsAiTitle, connectDriveLabel, connectDriveSwitch, enableRecognitionLabel, enableRecognitionSwitch, enableSearchLabel, enableSearchSwitch, googleDriveTitle, howToSyncButton, mlSection, moreInfoButton, noNetworkBanner, smallprint, statusContainer, statusDescription, statusIcon, statusLabel, statusMessage, statusSmallprintSwitcher, statusTitle);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a child lookup returned null. The message appends the full resource
        // name of i, resolved through the root's Resources, to a fixed prefix and passes it to
        // ProtoKeyDispatcher.throwNullPointer.
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        // null is returned only when throwNullPointer returns normally.
        return null;
    }

    /**
     * Inflates R.layout.dialog_backup_content, using parent only for layout params, and attaches
     * it separately when asked so that the bound view is the inflated ScrollView. parent must not
     * be null when attachToParent is true.
     */
    public static DialogBackupContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_backup_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a layout missing a child may already be in
        // parent when the missing-view message is reported.
        return bind(root);
    }
}
