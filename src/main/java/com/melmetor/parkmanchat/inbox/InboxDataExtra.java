/*
 * Holds inbox metadata about a provider and zone, filled from JSON by Gson through the
 * SerializedName keys. getLogoOneOne picks one logo URL from the provider's image list.
 */
package com.melmetor.parkmanchat.inbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InboxDataExtra {
    @SerializedName("provider_id_hash")
    @Expose
    private String providerIdHash;
    /**
     * Stays null when the JSON has no provider_images key, a case getLogoOneOne handles by
     * returning null.
     */
    @SerializedName("provider_images")
    @Expose
    private List<ProviderImage> providerImages = null;
    @SerializedName("provider_name")
    @Expose
    private String providerName;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("is_zone_active")
    @Expose
    private boolean isZoneActive;
    @SerializedName("zone_id_hash")
    @Expose
    private String zoneIdHash;
    @SerializedName("zone_name")
    @Expose
    private String zoneName;

    /**
     * Returns the URL of the first image whose size type is "one_one". If none matches, the loop
     * leaves the URL of the last image, and a null or empty list gives null. For example, types
     * ["two_one" A, "one_one" B, "x" C] return B, while ["two_one" A, "x" C] return C.
     */
    public String getLogoOneOne() {
        String logoUrl = null;

        if (providerImages == null || providerImages.isEmpty()) return logoUrl;

        for (ProviderImage image : providerImages) {
            if (image.getSizeType().equals("one_one")) {
                return image.getLogoUrl();
            }

            logoUrl = image.getLogoUrl();
        }

        return logoUrl;
    }

    public String getProviderIdHash() {
        return providerIdHash;
    }

    public List<ProviderImage> getProviderImages() {
        return providerImages;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getType() {
        return type;
    }

    public String getZoneIdHash() {
        return zoneIdHash;
    }

    public String getZoneName() {
        return zoneName;
    }

    public boolean isZoneActive() {
        return isZoneActive;
    }

    public void setProviderIdHash(String providerIdHash) {
        this.providerIdHash = providerIdHash;
    }

    public void setProviderImages(List<ProviderImage> providerImages) {
        this.providerImages = providerImages;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZoneActive(boolean zoneActive) {
        isZoneActive = zoneActive;
    }

    public void setZoneIdHash(String zoneIdHash) {
        this.zoneIdHash = zoneIdHash;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}
