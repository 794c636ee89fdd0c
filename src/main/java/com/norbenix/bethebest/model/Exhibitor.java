/*
 * Plain data holder for an exhibitor's account, contact, social, booth and image details, made
 * Serializable so it can be passed or stored as a whole through Java serialization. Every field is
 * a String with a matching getter and setter, and no setter checks its input. Each field starts as
 * null until it is set, and instances sort alphabetically by company name.
 */
package com.norbenix.bethebest.model;

import java.io.Serializable;

public class Exhibitor implements Serializable, Comparable<Exhibitor>
{

    private String Id;
    private String AccountStatus;
    private String Name;
    private String Email;
    private String companyName;
    public String getId()
    {
        return Id;
    }

    public void setId(String id)
    {
        Id = id;
    }

    public String getCompanyName()
    {
        return companyName;
    }

    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }
    public String getAccountStatus()
    {
        return AccountStatus;
    }

    public void setAccountStatus(String accountStatus)
    {
        AccountStatus = accountStatus;
    }

    public String getName()
    {
        return Name;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public String getEmail()
    {
        return Email;
    }

    public void setEmail(String email)
    {
        Email = email;
    }

    public String getThumbUrl()
    {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl)
    {
        this.thumbUrl = thumbUrl;
    }

    public String getNormalImage()
    {
        return normalImage;
    }

    public void setNormalImage(String normalImage)
    {
        this.normalImage = normalImage;
    }

    /**
     * Both images are kept as URL strings, one for the thumbnail and one for the full-size
     * picture.
     */
    private String thumbUrl;
    private String normalImage;

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getAboutSponser()
    {
        return aboutSponser;
    }

    public void setAboutSponser(String aboutSponser)
    {
        this.aboutSponser = aboutSponser;
    }

    public String getFacebook()
    {
        return facebook;
    }

    public void setFacebook(String facebook)
    {
        this.facebook = facebook;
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

    public String getConvention()
    {
        return convention;
    }

    public void setConvention(String convention)
    {
        this.convention = convention;
    }

    public String getHeadlineOrSlogan()
    {
        return headlineOrSlogan;
    }

    public void setHeadlineOrSlogan(String headlineOrSlogan)
    {
        this.headlineOrSlogan = headlineOrSlogan;
    }

    public String getBoothOptions()
    {
        return boothOptions;
    }

    public void setBoothOptions(String boothOptions)
    {
        this.boothOptions = boothOptions;
    }

    private String phone;
    private String aboutSponser;
    private String facebook;
    private String webLink;
    private String twitter;
    private String convention;
    private String headlineOrSlogan;
    private String boothOptions;
    /**
     * SpecialCount is held as a String, so any counting or numeric comparison has to parse it
     * first.
     */
    private String SpecialCount;

    public String getSpecialCount()
    {
        return SpecialCount;
    }

    public void setSpecialCount(String specialCount)
    {
        SpecialCount = specialCount;
    }

    /**
     * Uses String.compareTo, which is case-sensitive and compares UTF-16 code units, so uppercase
     * letters sort before lowercase; e.g. "Zeta" comes before "alpha". companyName must be set on
     * both objects being compared.
     */
    @Override
    public int compareTo(Exhibitor another)
    {
        return companyName.compareTo(another.getCompanyName());
    }
}
