/*
 * Stand-in for the in-app billing helper's result (billing is not rebuilt here).
 */
package com.tellevan.guesstheletter.inapppurchase;

public class IabResult {

    private final int response;
    private final String message;

    /**
     * Keeps message unchanged; the real one appends the response description.
     */
    IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response " + response + ")";
    }
}
