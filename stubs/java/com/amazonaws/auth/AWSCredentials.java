// Replacement for the AWS SDK's AWSCredentials, written for this project.
package com.amazonaws.auth;

public interface AWSCredentials {

    String getAWSAccessKeyId();

    String getAWSSecretKey();
}
