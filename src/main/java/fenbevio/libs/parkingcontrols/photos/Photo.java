/*
 * Serializable record of one photo: Gson fills the number, key and token from the JSON field
 * names, and cachedFile is set after the file is downloaded. It travels between fragments in
 * Bundle arguments.
 */
package fenbevio.libs.parkingcontrols.photos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

public class Photo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized Photos readable across builds of this class.
     */
    private static final long serialVersionUID = 7174420736983822147L;

    private File cachedFile;

    /**
     * PhotoFragment parses this as an int and shows it plus one in its title.
     */
    @Expose
    @SerializedName("image_number")
    private String imageNumber;

    /**
     * Used by the adapter as the S3 object key, not as a web address.
     */
    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Names the local subfolder the downloaded file is stored in.
     */
    @Expose
    @SerializedName("transaction_token")
    private String transactionToken;

    public File getCachedFile() {
        return cachedFile;
    }

    public String getImageNumber() {
        return imageNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTransactionToken() {
        return transactionToken;
    }

    public void setCachedFile(File cachedFile) {
        this.cachedFile = cachedFile;
    }

    public void setImageNumber(String imageNumber) {
        this.imageNumber = imageNumber;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTransactionToken(String transactionToken) {
        this.transactionToken = transactionToken;
    }
}
