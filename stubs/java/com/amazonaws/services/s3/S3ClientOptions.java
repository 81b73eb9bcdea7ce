// Replacement for the AWS SDK's S3ClientOptions, written for this project (the option is only kept).
package com.amazonaws.services.s3;

public class S3ClientOptions {

    private boolean payloadSigningEnabled;

    public void setPayloadSigningEnabled(boolean payloadSigningEnabled) {
        this.payloadSigningEnabled = payloadSigningEnabled;
    }
}
