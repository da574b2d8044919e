/*
 * Holds the identity of the emulated set-top box: its model name and extension, the firmware image
 * version, date and description it reports, and two update URLs. The model fields and URLs are
 * fixed at construction. The three image fields can be replaced later through setVersion, setDate
 * and setDescription, so readers see the latest values set.
 */
package com.telvovia.stbemu.portal.mag.device;

/**
 * The emulated box: its model and the firmware image it reports.
 */
public class StbDevice {

    private final String modelName;
    private final String modelExt;
    /**
     * These three image fields are the only state that can change after construction, which is why
     * they are not final.
     */
    private String imageVersion;
    private String imageDate;
    private String imageDescription;
    private final String updateUrl;
    private final String autoUpdateUrl;

    /**
     * All seven arguments are strings, so the order matters: model name, extension, image version,
     * date, description, update URL, then auto-update URL.
     */
    public StbDevice(String modelName, String modelExt, String imageVersion, String imageDate,
            String imageDescription, String updateUrl, String autoUpdateUrl) {
        this.modelName = modelName;
        this.modelExt = modelExt;
        this.imageVersion = imageVersion;
        this.imageDate = imageDate;
        this.imageDescription = imageDescription;
        this.updateUrl = updateUrl;
        this.autoUpdateUrl = autoUpdateUrl;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelExt() {
        return modelExt;
    }

    public String getImageVersion() {
        return imageVersion;
    }

    public String getImageDate() {
        return imageDate;
    }

    public String getImageDescription() {
        return imageDescription;
    }

    /**
     * Each of these setters writes the matching image field as given, with no check, so a null is
     * stored as null.
     */
    public void setVersion(String imageVersion) {
        this.imageVersion = imageVersion;
    }

    public void setDate(String imageDate) {
        this.imageDate = imageDate;
    }

    public void setDescription(String imageDescription) {
        this.imageDescription = imageDescription;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getAutoUpdateUrl() {
        return autoUpdateUrl;
    }
}
