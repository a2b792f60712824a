/*
 * Forwards text edits to the delegate of a TextPresenter: beforeTextChanged calls beforeChange and
 * afterTextChanged calls afterChange, and the edit details are ignored. The delegate is fetched
 * again for each event.
 */
package unnamed;

import android.text.Editable;

public final class PresenterTextWatcher extends BaseTextWatcher {
    public final TextPresenter presenter;

    public PresenterTextWatcher(TextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        this.presenter.delegate().beforeChange();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.presenter.delegate().afterChange();
    }
}
