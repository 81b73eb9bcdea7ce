// Replacement for the AWS SDK's AmazonS3Client (used here for the Ctyun object storage), written
// for this project: it stores objects on this machine instead of sending them over the network.
package com.amazonaws.services.s3;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * putObject copies the request's file to &lt;dir&gt;/&lt;bucket&gt;/&lt;key&gt;, where &lt;dir&gt; is
 * the system property "oos.dir", or else &lt;java.io.tmpdir&gt;/oos, and answers a PutObjectResult
 * whose ETag is the hex MD5 of the bytes. {@link #getStoredObject(String, String)} gives that file
 * back. The endpoint, credentials and options are kept but not used.
 */
public class AmazonS3Client {

    private final AWSCredentials credentials;
    private final ClientConfiguration clientConfiguration;
    private String endpoint;
    private S3ClientOptions clientOptions;

    public AmazonS3Client(AWSCredentials credentials, ClientConfiguration clientConfiguration) {
        this.credentials = credentials;
        this.clientConfiguration = clientConfiguration;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setS3ClientOptions(S3ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    public PutObjectResult putObject(PutObjectRequest request) {
        try {
            byte[] bytes = Files.readAllBytes(request.getFile().toPath());
            File target = getStoredObject(request.getBucketName(), request.getKey());
            target.getParentFile().mkdirs();
            Files.write(target.toPath(), bytes);
            PutObjectResult result = new PutObjectResult();
            result.setETag(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes))));
            return result;
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new RuntimeException("Unable to store object " + request.getKey(), e);
        }
    }

    /** The file that holds (or would hold) the object stored under bucket and key. */
    public static File getStoredObject(String bucketName, String key) {
        String dir = System.getProperty("oos.dir");
        File root = dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "oos");
        return new File(new File(root, bucketName), key);
    }
}
