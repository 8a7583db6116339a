/*
 * Stand-in for the Xiaomi ad SDK's load error (see MMAdLoader).
 */
package com.xiaomi.ad.mediation;

public class MMAdError {

    public final int errorCode;
    public final int externalErrorCode;
    public final String errorMessage;

    MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.externalErrorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
