/*
 * Checked exception whose message is the CloudError's string form, or the text null when the error
 * is null.
 */
package com.dalvavel.concepts.accounts;

import com.dalvavel.concepts.core.Cloud.CloudError;

public final class InvalidCouponException extends Exception {
    public InvalidCouponException(CloudError error) {
        super(String.valueOf(error));
    }
}
