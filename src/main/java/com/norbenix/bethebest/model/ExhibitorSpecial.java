package com.norbenix.bethebest.model;

/**
 * One special offer of an exhibitor: its text and its date-time as Knack gives them.
 */
public class ExhibitorSpecial
{
    private String exhiSpecial;
    private String dateTime;

    public String getExhiSpecial()
    {
        return exhiSpecial;
    }

    public void setExhiSpecial(String exhiSpecial)
    {
        this.exhiSpecial = exhiSpecial;
    }

    public String getDateTime()
    {
        return dateTime;
    }

    public void setDateTime(String dateTime)
    {
        this.dateTime = dateTime;
    }
}
