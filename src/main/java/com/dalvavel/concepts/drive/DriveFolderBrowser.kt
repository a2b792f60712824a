/*
 * Compose UI for picking a Drive folder. It is a rounded column with a header row (close button
 * and title), a breadcrumb row, a body chosen by the BrowserState subtype, and a "use" button at
 * the bottom. Kotlin source of the decompiled drive/DriveFolderBrowserKt*.java.
 */
package com.dalvavel.concepts.drive

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.R
import com.dalvavel.concepts.backup.DriveFolder
import com.dalvavel.concepts.compose.CloseButton
import com.dalvavel.concepts.compose.CometProgressIndicator
import com.dalvavel.concepts.compose.ConceptsButton
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.view.extensions.AppColors
import com.dalvavel.concepts.viewmodel.BrowserState
import com.dalvavel.concepts.gallery.R as GalleryR

/**
 * [navigateInto] enters a folder, [navigateUpTo] receives -1 for the root crumb and otherwise the
 * crumb's index, [onDismiss] uses the current folder and [onCancel] closes the browser.
 */
@Composable
fun DriveFolderBrowser(
    state: BrowserState,
    colors: AppColors,
    driveRootFolderId: String,
    navigateInto: (DriveFolder) -> Unit,
    navigateUpTo: (Int) -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
) {
    // This is null at the root. It decides both the title and the wording of the use button.
    val currentFolder = state.crumbs.lastOrNull()
    Column(
        Modifier.fillMaxSize()
            .clip(RoundedCornerShape(16.dp))
            .background(Color(colors.background))
            .padding(Sizes.contentPadding)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            CloseButton(colors.foreground, onClick = onCancel)
            // At the root there is no folder name, so the generic title string is used.
            Text(
                currentFolder?.name ?: stringResource(R.string.drive_folder_browser_title),
                color = Color(colors.foreground),
                fontSize = 18.sp,
                fontWeight = FontWeight(700),
            )
        }
        Breadcrumbs(state.crumbs, colors, navigateUpTo)
        // The body box takes all leftover height, which keeps the use button at the bottom of the
        // column.
        Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            when (state) {
                is BrowserState.Loading -> CometProgressIndicator(Color(colors.foreground))
                // The root chooser offers the user's own drive, built from the root id with a
                // localized name, followed by the shared drives.
                is BrowserState.RootChooser -> FolderList(
                    listOf(DriveFolder(driveRootFolderId, stringResource(R.string.drive_folder_browser_my_drive))),
                    state.sharedDrives,
                    colors,
                    navigateInto,
                )
                // The Folders state never shows a shared-drive section.
                is BrowserState.Folders -> FolderList(state.folders, emptyList(), colors, navigateInto)
                is BrowserState.Empty -> Message(stringResource(R.string.drive_folder_browser_empty), colors)
                is BrowserState.Error -> Message(stringResource(R.string.drive_folder_browser_error), colors)
            }
        }
        // Inside a folder, the button names that folder. At the root it falls back to the generic
        // label.
        val useLabel = currentFolder?.let { stringResource(R.string.drive_folder_browser_use_named, it.name) }
            ?: stringResource(R.string.drive_folder_browser_use)
        // The button is enabled only when crumbs is non-empty, so the root itself can never be
        // chosen.
        ConceptsButton(
            onClick = onDismiss,
            text = null,
            backgroundColor = colors.inputHighlight,
            textColor = colors.white,
            bold = false,
            isEnabled = state.crumbs.isNotEmpty(),
            fontSize = 16.sp,
            modifier = Modifier.padding(top = Sizes.contentPadding).wrapContentWidth().wrapContentHeight(),
            label = useLabel,
        )
    }
}

/**
 * Draws a root crumb, then a chevron and a crumb for each folder in crumbs. onCrumbClick receives
 * -1 for the root and otherwise the folder's index in crumbs. The root is the current crumb only
 * when crumbs is empty; otherwise the last folder is current.
 */
@Composable
private fun Breadcrumbs(crumbs: List<DriveFolder>, colors: AppColors, onCrumbClick: (Int) -> Unit) {
    // The row scrolls sideways, so a deep path stays on one line instead of wrapping.
    Row(
        Modifier.fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(vertical = Sizes.contentPaddingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Crumb(stringResource(R.string.drive_folder_browser_root_crumb), colors, crumbs.isEmpty()) { onCrumbClick(-1) }
        crumbs.forEachIndexed { index, folder ->
            Icon(
                painterResource(GalleryR.drawable.section_chevron_collapsed),
                null,
                Modifier.size(14.dp),
                tint = Color(colors.subdued),
            )
            // Only the deepest folder is marked current, which makes it bold and highlighted.
            Crumb(folder.name, colors, index == crumbs.size - 1) { onCrumbClick(index) }
        }
    }
}

/**
 * A single clickable text crumb. A current crumb uses the foreground color, weight 700 and a faint
 * rounded highlight. Any other crumb uses the subdued color and weight 400.
 */
@Composable
private fun Crumb(label: String, colors: AppColors, current: Boolean, onClick: () -> Unit) {
    val highlight = if (current) Modifier.background(Color(colors.foreground alpha 30)) else Modifier
    // The padding comes after clickable, so the padded area around the label also responds to
    // taps.
    Text(
        label,
        Modifier.clip(RoundedCornerShape(6.dp))
            .then(highlight)
            .clickable(onClick = onClick)
            .padding(horizontal = Sizes.contentPaddingSmall, vertical = 4.dp),
        color = Color(if (current) colors.foreground else colors.subdued),
        fontSize = 14.sp,
        fontWeight = FontWeight(if (current) 700 else 400),
    )
}

/**
 * A full-size lazy column of folder rows, followed by a "Shared drives" header and rows only when
 * there are shared drives.
 */
@Composable
private fun FolderList(
    folders: List<DriveFolder>,
    sharedDrives: List<DriveFolder>,
    colors: AppColors,
    onEnter: (DriveFolder) -> Unit,
) {
    LazyColumn(Modifier.fillMaxSize()) {
        // Keys in a lazy list must be unique: the "f_" and "s_" prefixes keep a folder's key apart
        // from a shared drive with the same id.
        items(folders, key = { "f_${it.id}" }) { FolderRow(it, colors, onEnter) }
        if (sharedDrives.isNotEmpty()) {
            item(key = "shared_header") {
                Text(
                    stringResource(R.string.drive_folder_browser_shared_drives),
                    Modifier.padding(top = Sizes.contentPadding, bottom = Sizes.contentPaddingSmall),
                    color = Color(colors.subdued),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(700),
                )
            }
            items(sharedDrives, key = { "s_${it.id}" }) { FolderRow(it, colors, onEnter) }
        }
    }
}

/**
 * One full-width, tappable folder row: an icon, the name, then a chevron. A tap calls onEnter with
 * this folder.
 */
@Composable
internal fun FolderRow(folder: DriveFolder, colors: AppColors, onEnter: (DriveFolder) -> Unit) {
    // The 12dp vertical padding sits inside the clickable area, so the whole row height responds
    // to taps.
    Row(
        Modifier.fillMaxWidth().clickable { onEnter(folder) }.padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(GalleryR.drawable.ic_folder), null, Modifier.size(24.dp), tint = Color(colors.foreground))
        Spacer(Modifier.width(Sizes.contentPadding))
        // The name takes weight 1, which pushes the chevron to the row's end edge.
        Text(folder.name, Modifier.weight(1f), color = Color(colors.foreground), fontSize = 16.sp)
        Icon(
            painterResource(GalleryR.drawable.section_chevron_collapsed),
            null,
            Modifier.size(14.dp),
            tint = Color(colors.subdued),
        )
    }
}

/**
 * Padded, subdued text used for the empty and error bodies.
 */
@Composable
private fun Message(message: String, colors: AppColors) {
    Text(message, Modifier.padding(Sizes.contentPadding), color = Color(colors.subdued), fontSize = 14.sp)
}
