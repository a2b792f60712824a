/*
 * Deferred call on a captured SelectionPresenter: kind 0 calls the static clearSelection and any
 * other kind calls commitSelection. Each invoke returns that method's result.
 */
package unnamed;

import com.dalvavel.concepts.presenter.SelectionPresenter;

import kotlin.jvm.functions.Function0;

public final class SelectionPresenterThunk implements Function0 {
    public final SelectionPresenter presenter;
    public final int kind;

    public SelectionPresenterThunk(SelectionPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SelectionPresenter.clearSelection(presenter);
            default:
                return SelectionPresenter.commitSelection(presenter);
        }
    }
}
