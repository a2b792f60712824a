/*
 * Click listener that routes a view click to one of two static FolderAdapter handlers, passing its
 * stored adapter along.
 */
package unnamed;

import android.view.View;

import com.dalvavel.concepts.gallery.FolderAdapter;

public final class FolderClickListener implements View.OnClickListener {

    public final int kind;
    public final FolderAdapter adapter;

    public FolderClickListener( FolderAdapter adapter, int kind) {
        super();
        this.kind=kind;
        this.adapter=adapter;
    }

    @Override
    public final void onClick( View view) {
        // Kind 0 goes to the group button handler; every other kind, not only 1, goes to the sort
        // handler.
        switch (this.kind) {
            case 0:
                FolderAdapter.onGroupButtonClick(adapter, view);
                break;
            default:
                FolderAdapter.onSortButtonClick(adapter, view);
                break;
        }
    }
}
