// Stand-in for PictureSelector (no reachable registry serves it): one album (MediaStore bucket) of local media.
package com.luck.picture.lib.entity;

/**
 * Fixed at construction, unlike the library's folder, which is filled in through setters.
 */
public class LocalMediaFolder {

    private final long bucketId;
    private final String folderName;
    private final String firstImagePath;
    private final int folderTotalNum;

    public LocalMediaFolder(long bucketId, String folderName, String firstImagePath, int folderTotalNum) {
        this.bucketId = bucketId;
        this.folderName = folderName;
        this.firstImagePath = firstImagePath;
        this.folderTotalNum = folderTotalNum;
    }

    public long getBucketId() {
        return bucketId;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public int getFolderTotalNum() {
        return folderTotalNum;
    }
}
