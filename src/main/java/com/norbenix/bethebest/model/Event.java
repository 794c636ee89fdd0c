/*
 * Holds one event record as parsed from JSON, so it can be passed between Android components as a
 * Parcelable and sorted by its Unix timestamp. SoftBallEventparser fills it through the setters.
 * The Parcel constructor and writeToParcel must move the same nineteen strings, followed by one
 * double, in the same order, because a Parcel is read back by position. The team field and the
 * event speaker name, title, organization and image URL fields are not filled by
 * SoftBallEventparser and stay null unless set through their setters.
 */
package com.norbenix.bethebest.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Event implements Parcelable, Comparable<Event>
{
    private String Id;
    private String talkDescription;
    private String typeOfEvent;
    private String topic;
    private String eventDescription;
    private String dateShowInEventDeatil;
    /**
     * Speaker1 and Speaker2 hold the raw speaker strings from the record, separate from the linked
     * speakerId.
     */
    private String Speaker1;
    private String Speaker2;
    private String dateShowInEventHead;
    private String team;
    private String dateForFilters;
    private String locationEvent;
    private String speakerIdtwo;
    private String eventSpkeakerName;
    private String eventSpeakerTitle;
    private String eventSpeakerOrginization;
    private String eventSpeakerImageUrl;
    /**
     * Boxed Double, null until setUnix_TimeStamp is called; compareTo and writeToParcel both read
     * it as a number.
     */
    private Double unix_TimeStamp;

    public String getEventTags()
    {
        return eventTags;
    }

    public void setEventTags(String eventtags)
    {
        this.eventTags = eventtags;
    }

    /**
     * Set by the parser to the record's tag text, or "none" when that text is empty.
     */
    private String eventTags;

    public String getId()
    {
        return Id;
    }

    public void setId(String id)
    {
        Id = id;
    }

    public String getTalkDescription()
    {
        return talkDescription;
    }


    public void setTalkDescription(String talkDescription)
    {
        this.talkDescription = talkDescription;
    }


    public String getTypeOfEvent()
    {
        return typeOfEvent;
    }


    public void setTypeOfEvent(String typeOfEvent)
    {
        this.typeOfEvent = typeOfEvent;
    }

    public String getTopic()
    {
        return topic;
    }


    public void setTopic(String topic)
    {
        this.topic = topic;
    }


    public String getEventDescription()
    {
        return eventDescription;
    }


    public void setEventDescription(String eventDescription)
    {
        this.eventDescription = eventDescription;
    }


    public String getDateShowInEventDeatil()
    {
        return dateShowInEventDeatil;
    }


    public void setDateShowInEventDeatil(String dateShowInEventDeatil)
    {
        this.dateShowInEventDeatil = dateShowInEventDeatil;
    }

    public String getSpeaker1()
    {
        return Speaker1;
    }

    public void setSpeaker1(String speaker1)
    {
        Speaker1 = speaker1;
    }

    public String getSpeaker2()
    {
        return Speaker2;
    }


    public void setSpeaker2(String speaker2)
    {
        Speaker2 = speaker2;
    }


    public String getDateShowInEventHead()
    {
        return dateShowInEventHead;
    }


    public void setDateShowInEventHead(String dateShowInEventHead)
    {
        this.dateShowInEventHead = dateShowInEventHead;
    }


    public String getTeam()
    {
        return team;
    }

    public void setTeam(String team)
    {
        this.team = team;
    }



    public String getDateForFilters()
    {
        return dateForFilters;
    }


    public void setDateForFilters(String dateForFilters)
    {
        this.dateForFilters = dateForFilters;
    }


    public String getLocationEvent()
    {
        return locationEvent;
    }


    public void setLocationEvent(String locationEvent)
    {
        this.locationEvent = locationEvent;
    }



    public String getSpeakerIdtwo()
    {
        return speakerIdtwo;
    }


    public void setSpeakerIdtwo(String speakerIdtwo)
    {
        this.speakerIdtwo = speakerIdtwo;
    }



    public String getEventSpkeakerName()
    {
        return eventSpkeakerName;
    }

    public void setEventSpkeakerName(String eventSpkeakerName)
    {
        this.eventSpkeakerName = eventSpkeakerName;
    }

    public String getEventSpeakerTitle()
    {
        return eventSpeakerTitle;
    }


    public void setEventSpeakerTitle(String eventSpeakerTitle)
    {
        this.eventSpeakerTitle = eventSpeakerTitle;
    }

    public String getEventSpeakerOrginization()
    {
        return eventSpeakerOrginization;
    }


    public void setEventSpeakerOrginization(String eventSpeakerOrginization)
    {
        this.eventSpeakerOrginization = eventSpeakerOrginization;
    }

    public String getEventSpeakerImageUrl()
    {
        return eventSpeakerImageUrl;
    }


    public void setEventSpeakerImageUrl(String eventSpeakerImageUrl)
    {
        this.eventSpeakerImageUrl = eventSpeakerImageUrl;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later value, so for example the timestamp would be
     * read from a string slot.
     */
    protected Event(Parcel in)
    {
        Id = in.readString();
        talkDescription = in.readString();
        typeOfEvent = in.readString();
        topic = in.readString();
        eventDescription = in.readString();
        dateShowInEventDeatil = in.readString();
        Speaker1 = in.readString();
        Speaker2 = in.readString();
        dateShowInEventHead = in.readString();
        team = in.readString();
        dateForFilters = in.readString();
        locationEvent = in.readString();
        speakerIdtwo = in.readString();
        eventSpkeakerName = in.readString();
        eventSpeakerTitle = in.readString();
        eventSpeakerOrginization = in.readString();
        eventSpeakerImageUrl = in.readString();
        eventTags = in.readString();
        speakerId = in.readString();
        unix_TimeStamp = in.readDouble();
    }

    /**
     * Parcelable requires this public static CREATOR field; Android uses it to rebuild Event
     * instances and arrays from a Parcel.
     */
    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in)
        {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size)
        {
            return new Event[size];
        }
    };



    public String getSpeakerId()
    {
        return speakerId;
    }

    public void setSpeakerId(String speakerId)
    {
        this.speakerId = speakerId;
    }

    /**
     * Set by the parser to the first linked speaker's id, or "" when the linked array is empty; it
     * is parcelled right after eventTags.
     */
    private String speakerId;

    public Double getUnix_TimeStamp()
    {
        return unix_TimeStamp;
    }

    public void setUnix_TimeStamp(Double unix_timestamp)
    {
        this.unix_TimeStamp = unix_timestamp;
    }

    public Event()
    {

    }

    /**
     * Orders events by ascending timestamp through Double.compareTo; e.g. 1000.0 against 2000.0
     * gives a negative value, so sorting places the earlier event first.
     */
    @Override
    public int compareTo(Event another)
    {
        return this.getUnix_TimeStamp().compareTo(another.getUnix_TimeStamp());
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(Id);
        dest.writeString(talkDescription);
        dest.writeString(typeOfEvent);
        dest.writeString(topic);
        dest.writeString(eventDescription);
        dest.writeString(dateShowInEventDeatil);
        dest.writeString(Speaker1);
        dest.writeString(Speaker2);
        dest.writeString(dateShowInEventHead);
        dest.writeString(team);
        dest.writeString(dateForFilters);
        dest.writeString(locationEvent);
        dest.writeString(speakerIdtwo);
        dest.writeString(eventSpkeakerName);
        dest.writeString(eventSpeakerTitle);
        dest.writeString(eventSpeakerOrginization);
        dest.writeString(eventSpeakerImageUrl);
        dest.writeString(eventTags);
        dest.writeString(speakerId);
        // writeDouble takes a primitive, so the boxed timestamp is unboxed here; it is the last
        // value written, matching the last read in the Parcel constructor.
        dest.writeDouble(unix_TimeStamp);
    }

}
