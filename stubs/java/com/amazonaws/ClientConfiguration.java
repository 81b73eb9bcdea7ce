// Replacement for the AWS SDK's ClientConfiguration, written for this project: the object storage
// replacement (AmazonS3Client here) makes no network calls, so the timeouts are only kept.
package com.amazonaws;

public class ClientConfiguration {

    private int connectionTimeout;
    private int socketTimeout;

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }
}
