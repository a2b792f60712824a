package unnamed;

import android.view.View;

import com.dalvavel.concepts.dialog.AlertView;

/*
 * Click listener that AlertView gives its two buttons: the byte tag chooses which of AlertView's
 * static click entry points runs for the target view (0 submit, 1 cancel).
 */
public final class ClickAdapter implements View.OnClickListener {
    private final Object target;
    private final byte tag;

    public ClickAdapter(Object target, byte tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        switch (this.tag) {
            case 0:
                AlertView.onSubmitClicked((AlertView) this.target, view);
                return;
            case 1:
                AlertView.onCancelClicked((AlertView) this.target, view);
                return;
            default:
                throw new IllegalStateException("ClickAdapter: unknown tag " + this.tag);
        }
    }
}
