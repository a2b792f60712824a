/*
 * One View.OnClickListener class serves many screens. kind picks a static handler, and target and
 * arg are passed to it through casts, so their types must match the kind or the click throws
 * ClassCastException. Nothing is checked at construction. Kinds 0 to 13 each route to one handler;
 * any other kind wraps another ClickDispatcher, runs its click and then an animation.
 */
package unnamed;

import android.view.View;

import com.dalvavel.concepts.GalleryFragment;
import com.dalvavel.concepts.accounts.AccountsViewModel;
import com.dalvavel.concepts.accounts.AccountsViewModelState;
import com.dalvavel.concepts.accounts.view.AccountSignedInView;
import com.dalvavel.concepts.accounts.view.AccountSignedOutView;
import com.dalvavel.concepts.accounts.view.QuestionnaireView;
import com.dalvavel.concepts.brushes.adapter.BrushPacksListAdapter;
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireActivity;
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireApplication;
import com.dalvavel.concepts.gallery.GallerySidePanelAdapter;
import com.dalvavel.concepts.gallery.SearchResultsAdapter;
import com.dalvavel.concepts.gallery.search.SearchResultItem;
import com.dalvavel.concepts.gallery.view.ActionsView;
import com.dalvavel.concepts.importsupport.ImportImagesViewHolder;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Second operand for most handlers; for kind 8 it is the ImportImagesViewHolder, and for the
     * fallback kind the wrapped ClickDispatcher.
     */
    public final Object arg;
    /**
     * First operand for most handlers; for kinds 0 and 8 it is a Function1 callback, and for the
     * fallback kind a ClickAnimationTarget.
     */
    public final Object target;
    public final int kind;


    /**
     * Fixes kind 8 and stores the holder in arg and the callback in target, matching what case 8
     * casts.
     */
    public ClickDispatcher(ImportImagesViewHolder viewHolder, Function1 onClick) {
        this.kind = 8;
        this.arg = viewHolder;
        this.target = onClick;
    }

    /**
     * o goes to target and o1 to arg, so building kind 8 here means passing the callback first and
     * the holder second, the reverse of the other constructor's parameter order.
     */
    public ClickDispatcher(int kind, Object o, Object o1) {
        this.kind =kind;
        this.target = o;
        this.arg = o1;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                // Argument order differs between kinds: here target comes first, while case 8
                // passes arg first.
                AccountSignedInView.onSignOutClick((Function1)this.target, (AccountSignedInView)this.arg, view);
                return;
            case 1:
                AccountSignedOutView.onLogInClick((AccountSignedOutView)this.target, (AccountsViewModel)this.arg, view);
                return;
            case 2:
                AccountSignedOutView.onForgotPasswordClick((AccountSignedOutView)this.target, (AccountsViewModelState.NotLoggedIn)this.arg, view);
                return;
            case 3:
                ActionsView.onTitleClick((ActionsView)this.target, (ActionsView.Entry.Title)this.arg, view);
                return;
            case 4:
                BrushPacksListAdapter.onBrushPackRowClick((BrushPacksListAdapter)this.target, (BrushPacksListAdapter.BrushPackRow)this.arg, view);
                return;
            case 5:
                GalleryFragment.onSnackbarActionClick((GalleryFragment.SnackbarType)this.target, (GalleryFragment)this.arg, view);
                return;
            case 6:
                GallerySidePanelAdapter.onFolderClick((GallerySidePanelAdapter)this.target, (GallerySidePanelAdapter.SideBarItem.Folder)this.arg, view);
                return;
            case 7:
                GallerySidePanelAdapter.onCreateFolderClick((GallerySidePanelAdapter)this.target, (GallerySidePanelAdapter.SideBarItem.CreateFolder)this.arg, view);
                return;
            case 8:
                ImportImagesViewHolder.onImportClick((ImportImagesViewHolder)this.arg, (Function1)this.target, view);
                return;
            case 9:
                QuestionnaireView.onApplicationClick((QuestionnaireView)this.target, (UserQuestionnaireApplication)this.arg, view);
                return;
            case 10:
                QuestionnaireView.onActivityClick((QuestionnaireView)this.target, (UserQuestionnaireActivity)this.arg, view);
                return;
            case 11:
                SearchResultsAdapter.onFolderItemClick((SearchResultsAdapter)this.target, (SearchResultItem.FolderItem)this.arg, view);
                return;
            case 12:
                SearchResultsAdapter.onDrawingItemClick((SearchResultsAdapter)this.target, (SearchResultItem.DrawingItem)this.arg, view);
                return;
            case 13:
                SearchResultsAdapter.onSecondaryMatchClick((SearchResultsAdapter)this.target, (SearchResultItem.DrawingItemSecondaryMatch)this.arg, view);
                return;
            default:
                // Fallback for any kind outside 0 to 13: the wrapped dispatcher's handler runs
                // first and animate(1) only after it returns, so an exception in the wrapped
                // handler skips the animation; nested dispatchers recurse through this same path.
                AnimationTarget allegroLogger = (ClickAnimationTarget) this.target;
                ((ClickDispatcher)this.arg).onClick(view);
                allegroLogger.animate(1);
        }
    }
}
