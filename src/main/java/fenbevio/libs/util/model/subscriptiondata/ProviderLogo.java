package fenbevio.libs.util.model.subscriptiondata;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one provider logo entry. Any field may be null when absent from the JSON.
 */
public class ProviderLogo {

    @SerializedName("logo_url")
    private String logoUrl;
    /**
     * The version is kept as a string alongside the URL.
     */
    @SerializedName("logo_url_version")
    private String logoUrlVersion;
    /**
     * The size type tells apart several entries of the same logo list.
     */
    @SerializedName("size_type")
    private String sizeType;

    /**
     * Logo url getter
     * @return logo url
     */
    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * Logo url version getter
     * @return logo url version
     */
    public String getLogoUrlVersion() {
        return logoUrlVersion;
    }

    /**
     * Size type getter
     * @return size type
     */
    public String getSizeType() {
        return sizeType;
    }

    /**
     * Logo url setter
     * @param logoUrl logo url
     */
    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     * Logo url version setter
     * @param logoUrlVersion logo url version
     */
    public void setLogoUrlVersion(String logoUrlVersion) {
        this.logoUrlVersion = logoUrlVersion;
    }

    /**
     * Size type setter
     * @param sizeType size type
     */
    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }

}
