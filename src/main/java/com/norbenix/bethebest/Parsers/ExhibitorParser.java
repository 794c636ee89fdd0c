/*
 * Maps each object in a response's "records" array to an Exhibitor. Five fields are required, and
 * optional raw objects supply the image, social links, web link, booth and special count. Absent
 * or placeholder values are replaced with empty strings or fixed fallback text. A JSONException
 * from any record makes the method return null.
 */
package com.norbenix.bethebest.Parsers;

import com.norbenix.bethebest.model.Exhibitor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExhibitorParser {

	public static List<Exhibitor> parseExhibitorRecords(JSONObject content) {
		List<Exhibitor> exhibitorList = null;
		try {
			JSONArray ar = content.getJSONArray("records");
			exhibitorList = new ArrayList<Exhibitor>();
			for (int i = 0; i < ar.length(); i++) {
				JSONObject jobj = ar.getJSONObject(i);
				Exhibitor eobj = new Exhibitor();
				// The id, name, company and status keys are required, and getString throws if any
				// of them is absent.
				eobj.setId(jobj.getString(ParserConstants.exhibitor_id));
				eobj.setName(jobj.getString(ParserConstants.exhibitor_Name));
				eobj.setCompanyName(jobj.getString(ParserConstants.exhibitor_Company_Name));
				eobj.setAccountStatus(jobj.getString(ParserConstants.exhibitor_Account_Status));
				// optString returns an empty string for a missing key, so the slogan never fails
				// the parse.
				eobj.setHeadlineOrSlogan(jobj.optString(ParserConstants.exhibitor_SloganOrHeadline));
				
			//Getting detail information from Image Object
				
				
						if (jobj.has(ParserConstants.exhibitor_Image_Info_Object)) {
							// An empty image value clears both URLs; a missing key leaves them
							// unset.
							if (jobj.getString(ParserConstants.exhibitor_Image_Info_Object)
									.equals("")) {
								eobj.setThumbUrl("");
								eobj.setNormalImage("");
							} else {
								JSONObject imageObject = jobj
										.getJSONObject(ParserConstants.exhibitor_Image_Info_Object);

								String thumb = imageObject
										.getString(ParserConstants.exhibitor_Thumb_Image);
								String image = imageObject
										.getString(ParserConstants.exhibitor_Normal_Image);
								eobj.setThumbUrl(thumb);
								eobj.setNormalImage(image);
							}

						}
					//Get about the sponser Information	
							if (jobj.has(ParserConstants.exhibitor_About_Sponser)) {
								if (jobj.getString(ParserConstants.exhibitor_About_Sponser)
										.equals("")) {
									eobj.setAboutSponser("About Sponser Not Availble");
									
								} else {
									eobj.setAboutSponser(jobj.getString(ParserConstants.exhibitor_About_Sponser));
									
								}
							}
						//Get Facebook Raw Information 
							if (jobj.has(ParserConstants.exhibitor_Facebook_Raw_Object)) {
								// A value equal to the bare site prefix is treated as no link, and
								// any other value must be an object holding a url entry.
								if (jobj.getString(ParserConstants.exhibitor_Facebook_Raw_Object)
										.equals("www.facebook.com/")) {
									eobj.setFacebook("");
									
								} else {
									JSONObject facebookObject = jobj
											.getJSONObject(ParserConstants.exhibitor_Facebook_Raw_Object);

									String facebook = facebookObject
											.getString(ParserConstants.exhibitor_Facebook);
									
									eobj.setFacebook(facebook);
									
								}
							}
					//Get Web Link Object
							if (jobj.has(ParserConstants.exhibitor_Web_Link_Object)) {
								
									// With no emptiness check, a present key that is not an object
									// throws and fails the whole parse. An absent key stores an
									// empty link.
									JSONObject webLinkObject = jobj
											.getJSONObject(ParserConstants.exhibitor_Web_Link_Object);

									String weblink= webLinkObject
											.getString(ParserConstants.exhibitor_Company_Web_Link);
									
									eobj.setWebLink(weblink);
									
							
							}else {eobj.setWebLink("");}
						//Get Twitter Object
							if (jobj.has(ParserConstants.exhibitor_Twitter_Object)) {
								// This follows the same prefix rule as the Facebook link, with the
								// site prefix as the "no link" marker.
								if (jobj.getString(ParserConstants.exhibitor_Twitter_Object)
										.equals("www.twitter.com/")) {
									eobj.setTwitter("");
									
								} else {
									JSONObject twitterObject = jobj
											.getJSONObject(ParserConstants.exhibitor_Twitter_Object);

									String twitter = twitterObject
											.getString(ParserConstants.exhibitor_Twitter_Link);
									
									eobj.setTwitter(twitter);
									
								}
							}
							//Get Booth Options
							
							if (jobj.has(ParserConstants.exhibitor_Booth_Location)) {
							// An empty booth value is stored as the display text "Booth
							// Location:N/A".
							if (jobj.getString(ParserConstants.exhibitor_Booth_Location).equals("")) {
								
								eobj.setBoothOptions("Booth Location:N/A");
							}else {
								eobj.setBoothOptions(jobj.getString(ParserConstants.exhibitor_Booth_Location));
							}
							
						} 
						//Get Special count
							
							if (jobj.has(ParserConstants.exhibitor_Special_Count)) {
								// The count is kept as a string, and empty text becomes "0".
								if (jobj.getString(ParserConstants.exhibitor_Special_Count).equals("")) {
									
									eobj.setSpecialCount("0");
								}else {
									eobj.setSpecialCount(jobj.getString(ParserConstants.exhibitor_Special_Count));
								}
								
							} 
							
						
							
				exhibitorList.add(eobj);
			}
		} catch (JSONException e) {
			// The list built so far is dropped in favour of null.
			e.printStackTrace();
			exhibitorList = null;
		}
		return exhibitorList;
	}
}
