/*
 * Gson fills the private fields, and the object is then passed between components as a Parcelable.
 * The no-argument constructor leaves every field null until Gson sets them.
 */
package fenbevio.libs.util.model.subscriptiondata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one time slot of a subscription: a start and end time and the days it covers
 * ("mon", "tue" …). Any field may be null when absent from the JSON. Parcelable, so a list of
 * them can go in a fragment's arguments.
 */
public class TimeSlotsData implements Parcelable {

    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("day")
    private List<String> day;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<String> getDay() {
        return day;
    }

    public TimeSlotsData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: start time, end time, then the day
     * list. Changing one order without the other mixes up the fields.
     */
    protected TimeSlotsData(Parcel in) {
        startTime = in.readString();
        endTime = in.readString();
        day = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTime);
        dest.writeString(endTime);
        // A null day list is written as null, and createStringArrayList reads it back as null.
        dest.writeStringList(day);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field to rebuild objects from a Parcel.
     */
    public static final Creator<TimeSlotsData> CREATOR = new Creator<TimeSlotsData>() {
        @Override
        public TimeSlotsData createFromParcel(Parcel in) {
            return new TimeSlotsData(in);
        }

        @Override
        public TimeSlotsData[] newArray(int size) {
            return new TimeSlotsData[size];
        }
    };
}
