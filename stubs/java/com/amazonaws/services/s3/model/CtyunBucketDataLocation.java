// Stand-in for CtyunBucketDataLocation of Ctyun's object storage SDK (a modified AWS S3 SDK),
// written for this project: the app builds one but never attaches it, so it only keeps its values.
package com.amazonaws.services.s3.model;

import java.util.List;

public class CtyunBucketDataLocation {

    public enum CtyunBucketDataType {
        Local,
        Specified
    }

    private CtyunBucketDataType type;
    private List<String> dataRegions;

    public CtyunBucketDataType getType() {
        return type;
    }

    public void setType(CtyunBucketDataType type) {
        this.type = type;
    }

    public void setDataRegions(List<String> dataRegions) {
        this.dataRegions = dataRegions;
    }
}
