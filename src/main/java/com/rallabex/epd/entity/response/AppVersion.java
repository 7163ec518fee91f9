/*
 * Holds the fields of an app version record: identifiers, the file location as both fileUrl and
 * relativeFileUrl, size, upgrade title and points, forceFlag and two forms of the version. It is a
 * plain holder with no checks, so every field stays exactly as the deserializer or caller sets it,
 * and each field reads null until then.
 */
package com.rallabex.epd.entity.response;

public class AppVersion {

    private String appCode;
    /**
     * appType and forceFlag are Long rather than long, so an absent value reads as null, not 0.
     */
    private Long appType;
    private String delFlag;
    private String fileUrl;
    private Long forceFlag;
    private Long id;
    /**
     * size is kept as a String, so callers must parse it before doing arithmetic with it.
     */
    private String size;
    private String upgradePoint;
    private String upgradeTitle;
    /**
     * versionNo is numeric and can be compared directly, while versions holds text; nothing here
     * keeps the two in step.
     */
    private Long versionNo;
    private String versions;

    private String relativeFileUrl;

    public String getAppCode() {
        return appCode;
    }

    public Long getAppType() {
        return appType;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public Long getForceFlag() {
        return forceFlag;
    }

    public Long getId() {
        return id;
    }

    public String getRelativeFileUrl() {
        return relativeFileUrl;
    }

    public String getSize() {
        return size;
    }

    public String getUpgradePoint() {
        return upgradePoint;
    }

    public String getUpgradeTitle() {
        return upgradeTitle;
    }

    public Long getVersionNo() {
        return versionNo;
    }

    public String getVersions() {
        return versions;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppType(Long appType) {
        this.appType = appType;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setForceFlag(Long forceFlag) {
        this.forceFlag = forceFlag;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRelativeFileUrl(String relativeFileUrl) {
        this.relativeFileUrl = relativeFileUrl;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUpgradePoint(String upgradePoint) {
        this.upgradePoint = upgradePoint;
    }

    public void setUpgradeTitle(String upgradeTitle) {
        this.upgradeTitle = upgradeTitle;
    }

    public void setVersionNo(Long versionNo) {
        this.versionNo = versionNo;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }
}
