// Replacement for the AWS SDK's ObjectMetadata, written for this project (the app sets no metadata).
package com.amazonaws.services.s3.model;

public class ObjectMetadata {
}
