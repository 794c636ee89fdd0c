/*
 * Plain holder of one saved schedule entry: topic, display date, speakers and start time, reached
 * through getters and setters only. EventsTest reads the saved JSON back into an array of these
 * and checks each field.
 */
package com.norbenix.bethebest.model;

/**
 * One My Schedule entry, kept by Gson in the ScheduleRecords preferences under "slist".
 */
public class Schedule
{
    private String scheduleTopic;
    private String scheduleDate;
    /**
     * Speakers are kept as one string, not a list.
     */
    private String scheduleSpeakers;
    /**
     * The event's start in unix seconds.
     */
    private Long scheduleUnixTime;

    public String getScheduleTopic()
    {
        return scheduleTopic;
    }

    public void setScheduleTopic(String scheduleTopic)
    {
        this.scheduleTopic = scheduleTopic;
    }

    public String getScheduleDate()
    {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate)
    {
        this.scheduleDate = scheduleDate;
    }

    public String getScheduleSpeakers()
    {
        return scheduleSpeakers;
    }

    public void setScheduleSpeakers(String scheduleSpeakers)
    {
        this.scheduleSpeakers = scheduleSpeakers;
    }

    /**
     * A boxed Long, so the value is null when the stored JSON has no such field.
     */
    public Long getScheduleUnixTime()
    {
        return scheduleUnixTime;
    }

    public void setScheduleUnixTime(Long scheduleUnixTime)
    {
        this.scheduleUnixTime = scheduleUnixTime;
    }
}
