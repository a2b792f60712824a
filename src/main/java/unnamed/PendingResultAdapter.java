/*
 * Result holder that answers getResult by calling b on the wrapped pending result and returning
 * it.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultAdapter extends ResultHolder {
  public final BasePendingResult result;

  public PendingResultAdapter(BasePendingResult result) {
    this.result = result;
  }

  @Override
  public final ApiResult getResult() {
    return this.result.b();
  }
}
