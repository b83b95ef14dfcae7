/*
 * Holds the claim-check details of one parking session, built from a JSON response object. The
 * details are the ids, the start time, the zone's address and contact fields, logo URLs for two
 * image shapes, and a list of photos. setClaimCheckData copies each value only when its key is
 * present, so an absent key leaves that field as it was: null for the strings and an empty list
 * for the photos. Logo URLs and versions are picked from provider_images entries by their
 * size_type. Each photo is turned into a Photo with Gson. The getters are what the claim-check
 * screen reads to fill its rows.
 */
package fenbevio.libs.parkingcontrols.claimcheck;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import fenbevio.libs.parkingcontrols.photos.Photo;

public class ClaimCheckData {

    private String claimCheckId;
    private String logoFourOneUrl;
    private String logoFourOneVersion;
    private String logoOneOneUrl;
    private String logoOneOneVersion;
    private String parkingIdHash;
    private String providerName;
    private String startTimeUtc;
    private String zoneAddress;
    private String zoneCity;
    private String zoneDcaLicense;
    private String zoneEmail;
    private String zoneId;
    private String zoneName;
    private String zonePhone;
    private String zonePostalCode;
    private String zoneState;

    /**
     * Created empty in the constructor, so getPhotoList is non-null unless setPhotoList replaces
     * it. setClaimCheckData appends to this list rather than replacing it, so parsing twice into
     * the same object accumulates photos.
     */
    private List<Photo> photoList;

    public ClaimCheckData() {

        this.photoList = new ArrayList<>();
    }

    public String getClaimCheckId() {

        return claimCheckId;
    }

    public String getLogoFourOneUrl() {

        return logoFourOneUrl;
    }

    public String getLogoOneOneUrl() {

        return logoOneOneUrl;
    }

    public String getParkingIdHash() {

        return parkingIdHash;
    }

    public List<Photo> getPhotoList() {

        return photoList;
    }

    public String getProviderName() {

        return providerName;
    }

    public String getStartTimeUtc() {

        return startTimeUtc;
    }

    public String getZoneAddress() {

        return zoneAddress;
    }

    public String getZoneCity() {

        return zoneCity;
    }

    public String getZoneDcaLicense() {

        return zoneDcaLicense;
    }

    public String getZoneEmail() {

        return zoneEmail;
    }

    public String getZoneId() {

        return zoneId;
    }

    public String getZoneName() {

        return zoneName;
    }

    public String getZonePhone() {

        return zonePhone;
    }

    public String getZonePostalCode() {

        return zonePostalCode;
    }

    public String getZoneState() {

        return zoneState;
    }

    /**
     * True only for a non-null, non-empty URL that is not the literal text "null". updateUI relies
     * on this to decide whether to load this logo or fall back to the next choice.
     */
    public boolean hasLogoFourOne() {

        return logoFourOneUrl != null && !logoFourOneUrl.isEmpty() && !logoFourOneUrl.equals("null");
    }

    public boolean hasLogoOneOne() {

        return logoOneOneUrl != null && !logoOneOneUrl.isEmpty() && !logoOneOneUrl.equals("null");
    }

    /**
     * Fills fields from the response's data object. Top-level keys give parking_id, claim_id,
     * start_time_utc and photos, and the nested zone_data object gives the zone fields and logos.
     * Each field is set only when its key exists, so a partial response keeps earlier values.
     */
    public void setClaimCheckData(JSONObject result) {

        if (result.has("parking_id")) {

            setParkingIdHash(result.optString("parking_id"));
        }

        if (result.has("claim_id")) {

            setClaimCheckId(result.optString("claim_id"));
        }

        // zone_data must be present and hold an object. Otherwise every zone field and both logo
        // pairs stay unchanged.
        if (result.has("zone_data") && result.optJSONObject("zone_data") != null) {

            JSONObject zoneData = result.optJSONObject("zone_data");

            if (zoneData.has("name")) {

                setZoneName(zoneData.optString("name"));
            }

            if (zoneData.has("provider_name")) {

                setProviderName(zoneData.optString("provider_name"));
            }

            if (zoneData.has("address")) {

                setZoneAddress(zoneData.optString("address"));
            }

            if (zoneData.has("postal_code")) {

                setZonePostalCode(zoneData.optString("postal_code"));
            }

            if (zoneData.has("state")) {

                setZoneState(zoneData.optString("state"));
            }

            if (zoneData.has("city")) {

                setZoneCity(zoneData.optString("city"));
            }

            if (zoneData.has("dca_license")) {

                setZoneDcaLicense(zoneData.optString("dca_license"));
            }

            if (zoneData.has("phone")) {

                setZonePhone(zoneData.optString("phone"));
            }

            if (zoneData.has("email")) {

                setZoneEmail(zoneData.optString("email"));
            }

            if (zoneData.has("zone_id")) {

                setZoneId(zoneData.optString("zone_id"));
            }

            if (zoneData.has("provider_images")) {

                JSONArray providerImages = zoneData.optJSONArray("provider_images");

                // Each entry's size_type chooses which logo pair it fills, and entries with any
                // other size_type are ignored. If two entries share a size_type, the later one
                // wins. Example: [{size_type:"one_one", logo_url:"a"}, {size_type:"four_one",
                // logo_url:"b"}] gives logoOneOneUrl "a" and logoFourOneUrl "b".
                for (int i = 0; i < providerImages.length(); i++) {

                    JSONObject providerImage = providerImages.optJSONObject(i);

                    if (providerImage.optString("size_type").equals("one_one")) {

                        this.logoOneOneUrl = providerImage.optString("logo_url");
                        this.logoOneOneVersion = providerImage.optString("logo_url_version");

                    } else if (providerImage.optString("size_type").equals("four_one")) {

                        this.logoFourOneUrl = providerImage.optString("logo_url");
                        this.logoFourOneVersion = providerImage.optString("logo_url_version");
                    }
                }
            }
        }

        if (result.has("start_time_utc")) {

            setStartTimeUtc(result.optString("start_time_utc"));
        }

        if (result.has("photos")) {

            JSONArray photos = result.optJSONArray("photos");
            Gson gson = new Gson();

            for (int i = 0; i < photos.length(); i++) {

                // optString(i) yields the element as JSON text; for an object element that is its
                // serialized form. Gson then maps that text onto Photo's fields, and the resulting
                // object is appended in array order.
                Photo photo = gson.fromJson(photos.optString(i), Photo.class);

                this.photoList.add(photo);
            }
        }
    }

    public void setClaimCheckId(String claimCheckId) {

        this.claimCheckId = claimCheckId;
    }

    public void setParkingIdHash(String parkingIdHash) {

        this.parkingIdHash = parkingIdHash;
    }

    /**
     * Replaces the list reference itself. A later setClaimCheckData adds its photos to whatever
     * list was set here.
     */
    public void setPhotoList(List<Photo> photoList) {

        this.photoList = photoList;
    }

    public void setProviderName(String providerName) {

        this.providerName = providerName;
    }

    public void setStartTimeUtc(String startTimeUtc) {

        this.startTimeUtc = startTimeUtc;
    }

    public void setZoneAddress(String zoneAddress) {

        this.zoneAddress = zoneAddress;
    }

    public void setZoneCity(String zoneCity) {

        this.zoneCity = zoneCity;
    }

    public void setZoneDcaLicense(String zoneDcaLicense) {

        this.zoneDcaLicense = zoneDcaLicense;
    }

    public void setZoneEmail(String zoneEmail) {

        this.zoneEmail = zoneEmail;
    }

    public void setZoneId(String zoneId) {

        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {

        this.zoneName = zoneName;
    }

    public void setZonePhone(String zonePhone) {

        this.zonePhone = zonePhone;
    }

    public void setZonePostalCode(String zonePostalCode) {

        this.zonePostalCode = zonePostalCode;
    }

    public void setZoneState(String zoneState) {

        this.zoneState = zoneState;
    }
}
