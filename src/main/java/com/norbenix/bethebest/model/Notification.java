/*
 * Holds a notification's id, message and time stamp as strings and lets Android carry it between
 * screens as a Parcelable. writeToParcel writes the three fields in a fixed order, and CREATOR
 * rebuilds an object through the Parcel constructor, which reads them back in that same order.
 */
package com.norbenix.bethebest.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A notification record, handed to NotificationDetailFragment as a Parcelable.
 */
public class Notification implements Parcelable
{
    private String id;
    private String message;
    private String timeStamp;

    public Notification()
    {

    }

    /**
     * Reads id, message, then time stamp, the order writeToParcel writes them; the strings carry
     * no names, so changing the order on one side only would put each value into the wrong field.
     */
    protected Notification(Parcel in)
    {
        id = in.readString();
        message = in.readString();
        timeStamp = in.readString();
    }

    /**
     * Android calls this to rebuild a single object or to size an array of them.
     */
    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in)
        {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size)
        {
            return new Notification[size];
        }
    };

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public String getTimeStamp()
    {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(id);
        dest.writeString(message);
        dest.writeString(timeStamp);
    }
}
