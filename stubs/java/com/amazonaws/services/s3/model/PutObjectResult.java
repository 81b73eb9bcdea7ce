// Replacement for the AWS SDK's PutObjectResult, written for this project.
package com.amazonaws.services.s3.model;

public class PutObjectResult {

    private String eTag;

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }
}
