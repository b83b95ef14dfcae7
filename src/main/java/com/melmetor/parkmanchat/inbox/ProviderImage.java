/*
 * Describes one provider logo as Gson maps it from the keys size_type, logo_url and
 * logo_url_version. InboxDataExtra.getLogoOneOne scans a list of these by size type to choose a
 * logo URL.
 */
package com.melmetor.parkmanchat.inbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProviderImage {
    @SerializedName("size_type")
    @Expose
    private String sizeType;
    @SerializedName("logo_url")
    @Expose
    private String logoUrl;
    @SerializedName("logo_url_version")
    @Expose
    private String logoUrlVersion;

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getLogoUrlVersion() {
        return logoUrlVersion;
    }

    public String getSizeType() {
        return sizeType;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setLogoUrlVersion(String logoUrlVersion) {
        this.logoUrlVersion = logoUrlVersion;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }
}
