/*
 * Carries one speaker's profile, contact links and display sort order, can be passed between
 * Android components as a Parcelable, and sorts by sortOrder. The Parcel constructor and
 * writeToParcel move fifteen strings followed by one int in the same order, because a Parcel is
 * read back by position. SoftBallSpeakerParser fills the id, name, organization, title, bio, type,
 * sort order and image URLs. The phone, email, web, social and rating fields are not set there and
 * stay null unless set through their setters.
 */
package com.norbenix.bethebest.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Speakermodel implements Parcelable, Comparable<Speakermodel>
{

    public int getSortOrder()
    {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder)
    {
        this.sortOrder = sortOrder;
    }

    /**
     * Primitive int, so it is 0 when never set; the parser sets it from the record's sort order
     * text.
     */
    private int sortOrder;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    private String id;

    public String getSpeakerName()
    {
        return speakerName;
    }

    public void setSpeakerName(String speakerName)
    {
        this.speakerName = speakerName;
    }

    public String getOrginization()
    {
        return orginization;
    }

    public void setOrginization(String orginization)
    {
        this.orginization = orginization;
    }

    public String getSpeakertitle()
    {
        return speakertitle;
    }


    public void setSpeakertitle(String speakertitle)
    {
        this.speakertitle = speakertitle;
    }

    public String getBio()
    {
        return Bio;
    }

    public void setBio(String bio)
    {
        Bio = bio;
    }

    public String getThumImage()
    {
        return thumImage;
    }

    public void setThumImage(String thumImage)
    {
        this.thumImage = thumImage;
    }

    public String getNormalImage()
    {
        return normalImage;
    }

    public void setNormalImage(String normalImage)
    {
        this.normalImage = normalImage;
    }

    public String getTypeOfGameSpeaker()
    {
        return typeOfGameSpeaker;
    }

    public void setTypeOfGameSpeaker(String typeOfGameSpeaker)
    {
        this.typeOfGameSpeaker = typeOfGameSpeaker;
    }

    private String speakerName;
    private String orginization;
    private String speakertitle;
    private String Bio;
    private String thumImage;
    private String normalImage;
    /**
     * Holds the full type-of-speaker text that the record was matched on, not just the matched
     * word.
     */
    private String typeOfGameSpeaker;


    /**
     * Must read in the same order that writeToParcel writes; the int sortOrder comes last, after
     * all fifteen strings.
     */
    protected Speakermodel(Parcel in)
    {
        id = in.readString();
        speakerName = in.readString();
        orginization = in.readString();
        speakertitle = in.readString();
        Bio = in.readString();
        thumImage = in.readString();
        normalImage = in.readString();
        typeOfGameSpeaker = in.readString();
        phone = in.readString();
        email = in.readString();
        webLink = in.readString();
        twitter = in.readString();
        facebook = in.readString();
        linkedIn = in.readString();
        rating = in.readString();
        sortOrder = in.readInt();
    }

    /**
     * Required by Parcelable; Android calls it to rebuild Speakermodel objects and arrays from a
     * Parcel.
     */
    public static final Creator<Speakermodel> CREATOR = new Creator<Speakermodel>() {
        @Override
        public Speakermodel createFromParcel(Parcel in) {
            return new Speakermodel(in);
        }

        @Override
        public Speakermodel[] newArray(int size) {
            return new Speakermodel[size];
        }
    };




    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getWebLink()
    {
        return webLink;
    }

    public void setWebLink(String webLink)
    {
        this.webLink = webLink;
    }

    public String getTwitter()
    {
        return twitter;
    }

    public void setTwitter(String twitter)
    {
        this.twitter = twitter;
    }

    public String getFacebook()
    {
        return facebook;
    }

    public void setFacebook(String facebook)
    {
        this.facebook = facebook;
    }

    public String getLinkedIn()
    {
        return linkedIn;
    }

    public void setLinkedIn(String linkedIn)
    {
        this.linkedIn = linkedIn;
    }

    public String getRating()
    {
        return rating;
    }

    public void setRating(String rating)
    {
        this.rating = rating;
    }

    private String phone;
    private String email;
    private String webLink;
    private String twitter;
    private String facebook;
    private String linkedIn;
    private String rating;

    public Speakermodel()
    {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(id);
        dest.writeString(speakerName);
        dest.writeString(orginization);
        dest.writeString(speakertitle);
        dest.writeString(Bio);
        dest.writeString(thumImage);
        dest.writeString(normalImage);
        dest.writeString(typeOfGameSpeaker);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(webLink);
        dest.writeString(twitter);
        dest.writeString(facebook);
        dest.writeString(linkedIn);
        dest.writeString(rating);
        dest.writeInt(sortOrder);
    }

    /**
     * Returns the difference of the two sort orders, so only its sign matters; e.g. 3 against 5
     * returns -2 and the speaker with order 3 sorts first, while equal orders compare as 0.
     */
    @Override
    public int compareTo(Speakermodel another) {
        return sortOrder - another.getSortOrder();
    }
}
