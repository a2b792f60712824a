/*
 * A pending result that is created already holding a status and gives that status back as its
 * result.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {
    public final Status status;

    @Override
    public final ApiResult d(Status status1) {
        return this.status;
    }

    public StatusPendingResult(Status status1) {
        super(null);
        this.status = status1;
    }
}
